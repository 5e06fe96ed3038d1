// Stand-in for zhy.com.highlight.HighLight (HighLight guide library, not served on Maven Central):
// a first-use guide. Over the anchor it lays a dim layer with holes over the views to highlight and
// their tip layouts beside them; in "next" mode the highlights are shown one at a time.
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    /** 提示布局相对高亮区域的位置 */
    public interface OnPosCallback {
        void getPos(RectF highlightRect, float density, MarginInfo marginInfo);
    }

    /** 高亮区域的形状 */
    public interface LightShape {
        void shape(Canvas canvas, Paint clearPaint, RectF highlightRect);
    }

    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
    }

    private static class ViewPosInfo {
        RectF rect;
        int decorLayoutId;
        MarginInfo marginInfo;
        LightShape shape;
    }

    private final Context mContext;
    private View mAnchor;
    private boolean mAutoRemove = true;
    private boolean mNext;
    private HighLightInterface.OnClickCallback mClickCallback;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private int mPosition = -1;
    private HighLightView mHighLightView;

    public HighLight(Context context) {
        mContext = context;
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        mClickCallback = clickCallback;
        return this;
    }

    /**
     * anchor 布局完成后回调一次
     */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback layoutCallback) {
        if (mAnchor == null || layoutCallback == null) {
            return this;
        }
        mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutCallback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        View view = mAnchor == null ? null : mAnchor.findViewById(viewId);
        if (view == null) {
            return this;
        }
        ViewPosInfo info = new ViewPosInfo();
        info.rect = locationInAnchor(view);
        info.decorLayoutId = decorLayoutId;
        info.marginInfo = new MarginInfo();
        onPosCallback.getPos(info.rect, mContext.getResources().getDisplayMetrics().density, info.marginInfo);
        info.shape = lightShape;
        mViewRects.add(info);
        return this;
    }

    public HighLight show() {
        if (mAnchor == null || mViewRects.isEmpty() || isShowing()) {
            return this;
        }
        FrameLayout container = container();
        mHighLightView = new HighLightView(mContext);
        container.addView(mHighLightView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHighLightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallback != null) {
                    mClickCallback.onClick();
                }
                if (mAutoRemove) {
                    remove();
                }
            }
        });
        mPosition = -1;
        if (mNext) {
            next();
        } else {
            mHighLightView.showInfos(mViewRects);
        }
        return this;
    }

    /**
     * 显示下一个高亮，已是最后一个时移除引导
     */
    public HighLight next() {
        if (!isShowing()) {
            return this;
        }
        mPosition++;
        if (mPosition >= mViewRects.size()) {
            remove();
        } else {
            List<ViewPosInfo> one = new ArrayList<>();
            one.add(mViewRects.get(mPosition));
            mHighLightView.showInfos(one);
        }
        return this;
    }

    public void remove() {
        if (mHighLightView != null && mHighLightView.getParent() != null) {
            ((ViewGroup) mHighLightView.getParent()).removeView(mHighLightView);
        }
        mHighLightView = null;
        mPosition = -1;
    }

    public boolean isShowing() {
        return mHighLightView != null && mHighLightView.getParent() != null;
    }

    // 蒙层要盖在 anchor 上：anchor 不是 FrameLayout 时用一个 FrameLayout 把它包起来
    private FrameLayout container() {
        if (mAnchor instanceof FrameLayout) {
            return (FrameLayout) mAnchor;
        }
        ViewGroup parent = (ViewGroup) mAnchor.getParent();
        if (parent instanceof FrameLayout && parent.getTag() == HighLight.class) {
            return (FrameLayout) parent;
        }
        FrameLayout frame = new FrameLayout(mContext);
        frame.setTag(HighLight.class);
        int index = parent.indexOfChild(mAnchor);
        ViewGroup.LayoutParams params = mAnchor.getLayoutParams();
        parent.removeView(mAnchor);
        frame.addView(mAnchor, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        return frame;
    }

    // 高亮 View 在 anchor 中的位置
    private RectF locationInAnchor(View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        if (mAnchor instanceof ViewGroup && view != mAnchor) {
            ((ViewGroup) mAnchor).offsetDescendantRectToMyCoords(view, rect);
        }
        return new RectF(rect);
    }

    /**
     * 蒙层：半透明黑底，挖出高亮区域，提示布局放在各自位置
     */
    private class HighLightView extends FrameLayout {

        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<ViewPosInfo> mShown = new ArrayList<>();

        HighLightView(Context context) {
            super(context);
            setWillNotDraw(false);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void showInfos(List<ViewPosInfo> infos) {
            mShown = infos;
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (ViewPosInfo info : infos) {
                View decor = inflater.inflate(info.decorLayoutId, this, false);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = Math.round(info.marginInfo.leftMargin);
                lp.topMargin = Math.round(info.marginInfo.topMargin);
                addView(decor, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mask);
            maskCanvas.drawColor(0xCC000000);
            for (ViewPosInfo info : mShown) {
                info.shape.shape(maskCanvas, mClearPaint, info.rect);
            }
            canvas.drawBitmap(mask, 0, 0, null);
            mask.recycle();
        }
    }
}
