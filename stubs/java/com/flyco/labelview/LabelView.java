// Stand-in for com.flyco.labelview.LabelView (FlycoLabelView, not served on Maven Central): a
// corner ribbon drawn across the top-right corner of the view, with its text along the ribbon.
package com.flyco.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class LabelView extends View {

    private String mText = "";
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * The attrs are only passed on to View. FlycoLabelView reads its own label attributes (text,
     * colours, size, corner) from them, while this stub always starts with white 9sp text on red
     * in the top-right corner.
     */
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        mBgPaint.setColor(bgColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = UIUtil.dip2px(getContext(), 36);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        float size = Math.min(w, getHeight());
        if (size <= 0) {
            return;
        }
        // 斜带：距右上角 inner 到 outer 之间的区域
        float inner = size * 0.3f;
        float outer = size * 0.85f;
        mPath.reset();
        mPath.moveTo(w - outer, 0);
        mPath.lineTo(w - inner, 0);
        mPath.lineTo(w, inner);
        mPath.lineTo(w, outer);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);

        float middle = (inner + outer) / 2f;
        float cx = w - middle / 2f;
        float cy = middle / 2f;
        canvas.save();
        canvas.rotate(45, cx, cy);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        canvas.restore();
    }
}
