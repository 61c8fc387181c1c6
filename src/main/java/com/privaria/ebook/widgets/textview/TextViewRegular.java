/*
 * Applies the shared regular typeface, held in the normal field, in every constructor, so views
 * created in code and from layouts match.
 */
package com.privaria.ebook.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRegular extends TextView {
    public TextViewRegular(Context context) {
        super(context);
        // The field is read once, at construction, and stays null until initTypeFace loads the
        // fonts, so that call must come first.
        setTypeface(TypeFaceUtil.getInstant().normal);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().normal);
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because setTypeface runs after super, it overrides any typeface that the XML attributes
        // or style set.
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().normal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
