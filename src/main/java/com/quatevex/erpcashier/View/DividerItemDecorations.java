/*
 * Draws a one-pixel line of the line_gray colour under every row of a vertical RecyclerView.
 * getItemOffsets makes room for the line below each row, and onDraw paints into that gap.
 */
package com.quatevex.erpcashier.View;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatevex.erpcashier.R;

/**
 * 竖向列表每行下面画一条 1px 的分割线
 */
public class DividerItemDecorations extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 1;
    private final Paint mPaint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves DIVIDER_HEIGHT pixels under each item, including the last one, so the gap that
        // onDraw fills always exists.
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour is looked up again on each draw from the RecyclerView's context, so a theme
        // or resource change is picked up without recreating the decoration.
        mPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.line_gray));
        // The line spans the list's inner width: for a 720px list with 16px padding on each side,
        // it runs from x=16 to x=704.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the children currently laid out get a line; rows that are off screen are not in
        // getChildCount().
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin places the line exactly in the space added by
            // getItemOffsets, not over the row's own content.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, mPaint);
        }
    }
}
