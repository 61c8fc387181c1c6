/*
 * Applies the shared bold italic typeface in each of its three constructors, so every way of
 * creating the view gives the same face.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBoldItalic extends TextView {

    public TextViewBoldItalic(Context context) {
        super(context);
        // The field is null until TypeFaceUtil.initTypeFace has loaded the fonts, so this view
        // must be created after that call.
        setTypeface(TypeFaceUtil.getInstant().boldItalic);
    }

    public TextViewBoldItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().boldItalic);
    }

    public TextViewBoldItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because setTypeface runs after super, it overrides any typeface or style that the layout
        // attributes set.
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().boldItalic);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
