/*
 * Provides a reusable two-button confirmation dialog and a runtime permission check. The dialog
 * dismisses itself before handing control to the IConfirmation callback of whichever button was
 * tapped. isGranted checks the permissions in order on Android 6.0 and later, and at the first
 * missing one shows an optional toast and asks the system for the whole set.
 */
package com.privaria.ebook.configs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.ebook.R;
import com.privaria.ebook.listener.IConfirmation;

public class CheckPermission {
    /**
     * Request code callers can pass to isGranted and match when the permission result comes back.
     */
    public static final int RC_PERMISSIONS = 1;

    public static void showConfirmationDialog(Context mContext, String sMsg, String sPositive, String sNegative, boolean isCanceledOnTouchOutside, final IConfirmation iConfirmation) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog_confirmation layout draw its own shape.
        ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView lbl_msg = (TextView) dialog.findViewById(R.id.lbl_msg);
        TextView lbl_negative = (TextView) dialog.findViewById(R.id.lbl_negative);
        TextView lbl_positive = (TextView) dialog.findViewById(R.id.lbl_positive);
        lbl_msg.setText(sMsg);
        lbl_negative.setText(sNegative);
        lbl_positive.setText(sPositive);
        lbl_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iConfirmation.onNegative();
            }
        });
        lbl_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iConfirmation.onPositive();
            }
        });
        // setCancelable governs both the back key and touches outside the dialog, so this one flag
        // controls both ways of dismissing it.
        dialog.setCancelable(isCanceledOnTouchOutside);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static boolean isGranted(Activity mContext, String[] permissions, int requestCode, String message) {
        boolean isGranted = true;
        if (isMarshmallow()) {
            for (int i = 0; i < permissions.length; i++) {
                // Overwritten on each pass; the break below keeps the first denial, so false means
                // at least one permission is missing.
                isGranted = ContextCompat.checkSelfPermission(mContext, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (!isGranted) {
                    if (message != null && message.length() > 0) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
            if (!isGranted) {
                // The whole array is requested, not only the missing entry; the answer arrives
                // later in the activity's callback, so false here means not yet granted.
                ActivityCompat.requestPermissions(mContext, permissions, requestCode);
            }
            return isGranted;
        }
        // Below Android 6.0 permissions are granted at install, so this path reports true.
        return isGranted;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
