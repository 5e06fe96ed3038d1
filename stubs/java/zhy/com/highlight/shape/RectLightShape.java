// Stand-in for zhy.com.highlight.shape.RectLightShape (HighLight guide library, not served on
// Maven Central): cuts a rectangle out of the dim layer over the highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {

    @Override
    public void shape(Canvas canvas, Paint clearPaint, RectF highlightRect) {
        canvas.drawRect(highlightRect, clearPaint);
    }
}
