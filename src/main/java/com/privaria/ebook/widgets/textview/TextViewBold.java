/*
 * Applies the shared bold typeface in every constructor, so views built from code and views
 * inflated from layouts get the same face.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBold extends TextView {
    public TextViewBold(Context context) {
        super(context);
        // The field is read once, at construction, so initTypeFace must already have run; faces
        // loaded later do not reach views that already exist.
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because setTypeface runs after super, it replaces any typeface that the XML attributes
        // or style applied.
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
