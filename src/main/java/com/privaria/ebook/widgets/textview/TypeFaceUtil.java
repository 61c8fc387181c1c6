/*
 * Keeps one lazily created holder for six typefaces read from the app's font assets. initTypeFace
 * fills all six fields, and each TextView class in this package reads one field in its
 * constructors.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;

public class TypeFaceUtil {
    private static TypeFaceUtil instance;

    public Typeface bold, normal, light, boldItalic, italic ,lightItalic;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TypeFaceUtil getInstant() {
        if (instance == null) {
            instance = new TypeFaceUtil();
        }
        return instance;
    }

    /**
     * Assigns to the static instance rather than this, so call it through getInstant();
     * createFromAsset throws if any named asset file is missing.
     */
    public void initTypeFace(Context context) {
        instance.bold = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Bold.ttf");
        instance.normal = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Regular.ttf");
        instance.italic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Italic.ttf");
        instance.boldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-BoldItalic.ttf");
        instance.light = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Light.ttf");
        instance.lightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-LightItalic.ttf");
    }
}
