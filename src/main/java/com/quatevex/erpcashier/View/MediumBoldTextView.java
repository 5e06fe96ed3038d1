/*
 * Draws its text in a weight between regular and bold by stroking the glyph outlines as well as
 * filling them.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 中粗字体的 TextView（比普通字重，比 bold 细）
 */
public class MediumBoldTextView extends AppCompatTextView {

    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // A 0.8px stroke added around the filled glyphs thickens each letter slightly. Setting it
        // on every draw means that any style change made elsewhere to the shared paint is
        // overwritten.
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
