// Stand-in for me.zongren.pullablelayout.Main.PullableLayout (PullableLayout, not served on Maven
// Central): wraps one scrolling child; pulling down while the child is at its top pulls the top
// component out above it.
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.zongren.pullablelayout.Constant.Side;

public class PullableLayout extends FrameLayout {

    /**
     * This stub has only a top component; the library also offers pullable components for the
     * other edges.
     */
    public PullableComponent topComponent;

    private final int mTouchSlop;
    private float mDownY;
    private int mDownSize;
    private boolean mDragging;

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        topComponent = new PullableComponent(context, this, Side.TOP);
        addView(topComponent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topComponent.getLoadingSize()));
        topComponent.setTranslationY(-topComponent.getLoadingSize());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownSize = topComponent.getSize();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                PullableComponent.State state = topComponent.getState();
                if (state == PullableComponent.State.LOADING) {
                    // 加载中可以上下拖动头部
                    mDragging = Math.abs(dy) > mTouchSlop;
                } else if (state == PullableComponent.State.IDLE) {
                    View content = getContent();
                    mDragging = dy > mTouchSlop && (content == null || !content.canScrollVertically(-1));
                }
                if (mDragging) {
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // 阻尼：手指移动距离的一半
                topComponent.drag(mDownSize + Math.round((ev.getY() - mDownY) / 2f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                topComponent.release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    void onComponentSizeChanged(PullableComponent component, int size) {
        component.setTranslationY(size - component.getLoadingSize());
        View content = getContent();
        if (content != null) {
            content.setTranslationY(size);
        }
    }

    // 被下拉的内容：第一个不是头部的子 View
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != topComponent) {
                return child;
            }
        }
        return null;
    }
}
