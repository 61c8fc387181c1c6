/*
 * Applies the shared light italic typeface in every constructor, so each creation path, whether
 * from code or layout, ends with the same face.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLightItalic extends TextView {
    public TextViewLightItalic(Context context) {
        super(context);
        // The face is read once, at construction, so initTypeFace must come first; later loads
        // leave existing views unchanged.
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    public TextViewLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    public TextViewLightItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because setTypeface runs after super, it replaces whatever typeface the attributes or
        // the default style selected.
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
