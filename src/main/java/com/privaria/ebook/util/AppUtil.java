package com.privaria.ebook.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.privaria.ebook.R;
import com.squareup.picasso.Picasso;

/**
 * Small helpers shared by the screens: messages, navigation, images and the keyboard.
 */
public class AppUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivityClearTop(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Loads the image at url; an empty url leaves the view empty.
     */
    public static void setImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(StringUtil.isEmpty(url) ? null : url).into(imageView);
    }

    public static void setImage(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Loads a book cover, showing the placeholder while it loads or when there is none.
     */
    public static void setImageBook(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(StringUtil.isEmpty(url) ? null : url)
                .placeholder(R.drawable.placeholder).into(imageView);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
