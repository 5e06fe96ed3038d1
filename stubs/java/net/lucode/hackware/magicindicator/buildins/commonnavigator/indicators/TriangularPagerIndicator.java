// Stand-in for MagicIndicator's TriangularPagerIndicator (not served on Maven Central): a line
// along the bottom with a small triangle under the current title that slides with the pages;
// reversed, the triangle points down instead of up.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class TriangularPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<Rect> mTitleBounds = new ArrayList<>();
    private int mLineHeight;
    private int mTriangleHeight;
    private int mTriangleWidth;
    private boolean mReverse;
    private float mAnchorX;

    public TriangularPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = Math.round(3 * density);
        mTriangleHeight = Math.round(8 * density);
        mTriangleWidth = Math.round(14 * density);
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        canvas.drawRect(0, height - mLineHeight, getWidth(), height, mPaint);
        float base = height - mLineHeight;
        float half = mTriangleWidth / 2f;
        mPath.reset();
        if (mReverse) {
            // 尖朝下
            mPath.moveTo(mAnchorX - half, base - mTriangleHeight);
            mPath.lineTo(mAnchorX + half, base - mTriangleHeight);
            mPath.lineTo(mAnchorX, base);
        } else {
            // 尖朝上
            mPath.moveTo(mAnchorX - half, base);
            mPath.lineTo(mAnchorX + half, base);
            mPath.lineTo(mAnchorX, base - mTriangleHeight);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds.isEmpty()) {
            return;
        }
        // Positions outside the list are clamped to the first or last title in this stub; the
        // library instead imitates a position beyond the edge.
        Rect current = mTitleBounds.get(Math.min(Math.max(position, 0), mTitleBounds.size() - 1));
        Rect next = mTitleBounds.get(Math.min(Math.max(position + 1, 0), mTitleBounds.size() - 1));
        mAnchorX = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
    }
}
