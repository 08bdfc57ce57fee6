/*
 * A text view that moves its start compound drawable to line up with the first text line's centre.
 */
package com.gardanor.alharamain.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDrawable extends AppCompatTextView {
    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        final int dy = this.getHeight() / 2;
        final Rect drawableTextBounds = new Rect();
        getLineBounds(0, drawableTextBounds);
        // Offset from the view's centre, e.g. line height 41 and view height 100 give 21 - 50 =
        // -29.
        final int lineCenter = (drawableTextBounds.bottom - drawableTextBounds.top + 1) / 2 - dy;
        final Drawable[] drawables = getCompoundDrawablesRelative();
        if (null != drawables[0]) {
            final Drawable dr = drawables[0];
            // Bounds change after drawing, so they take effect on the next draw.
            dr.setBounds(
                    0,
                    lineCenter,
                    dr.getIntrinsicWidth(),
                    dr.getIntrinsicHeight() + lineCenter);
        }
    }

}
