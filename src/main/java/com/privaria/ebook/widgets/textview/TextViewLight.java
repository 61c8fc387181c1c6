/*
 * Applies the shared light typeface in each constructor, keeping views created in code and
 * inflated from layouts in the same face.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLight extends TextView {
    public TextViewLight(Context context) {
        super(context);
        // The field stays null until initTypeFace runs, so the font must be loaded before any of
        // these views is created.
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    public TextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because setTypeface runs after super, it overrides any typeface that the XML attributes
        // or style supplied.
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
