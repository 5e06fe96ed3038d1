// Stand-in for zhy.com.highlight.position.OnBottomPosCallback (HighLight guide library, not served
// on Maven Central): puts the tip layout below the highlighted view, offset by the given dp.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnBottomPosCallback implements HighLight.OnPosCallback {

    private final float mOffset;

    public OnBottomPosCallback(float offset) {
        mOffset = offset;
    }

    @Override
    public void getPos(RectF highlightRect, float density, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = highlightRect.left;
        marginInfo.topMargin = highlightRect.bottom + mOffset * density;
    }
}
