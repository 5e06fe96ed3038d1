// Stand-in for me.zongren.pullablelayout.Main.PullableComponent (PullableLayout, not served on
// Maven Central): the header pulled out of an edge of a PullableLayout. Pulled past its height
// and released it starts loading; finish(Result) shows the result and closes it.
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Inteface.OnPullListener;

public class PullableComponent extends TextView {

    enum State {
        IDLE, PULLING, LOADING, FINISHING
    }

    // 结果提示停留时间
    private static final long FINISH_DELAY = 400;

    private final Side mSide;
    private final PullableLayout mLayout;
    private final int mLoadingSize;
    private OnPullListener mListener;
    private State mState = State.IDLE;
    private int mSize;

    PullableComponent(Context context, PullableLayout layout, Side side) {
        super(context);
        mLayout = layout;
        mSide = side;
        mLoadingSize = Math.round(50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    public Side getSide() {
        return mSide;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void finish(Result result) {
        if (mState != State.LOADING) {
            return;
        }
        mState = State.FINISHING;
        setText(result == Result.SUCCEED ? "刷新成功" : "刷新失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == State.FINISHING) {
                    mState = State.IDLE;
                    setSize(0);
                }
            }
        }, FINISH_DELAY);
    }

    int getLoadingSize() {
        return mLoadingSize;
    }

    State getState() {
        return mState;
    }

    int getSize() {
        return mSize;
    }

    // 手指拖动
    void drag(int size) {
        if (mState == State.FINISHING) {
            return;
        }
        if (mState == State.IDLE) {
            mState = State.PULLING;
        }
        if (mState == State.PULLING) {
            setText(size >= mLoadingSize ? "释放刷新" : "下拉刷新");
        }
        setSize(size);
    }

    // 手指抬起
    void release() {
        if (mState == State.PULLING) {
            if (mSize >= mLoadingSize) {
                mState = State.LOADING;
                setText("正在加载...");
                setSize(mLoadingSize);
                if (mListener != null) {
                    mListener.onLoading(this);
                }
            } else {
                mState = State.IDLE;
                setSize(0);
            }
        } else if (mState == State.LOADING) {
            // 加载中被推回去一半以上，取消本次加载
            if (mSize < mLoadingSize / 2) {
                mState = State.IDLE;
                setSize(0);
                if (mListener != null) {
                    mListener.onCanceled(this);
                }
            } else {
                setSize(mLoadingSize);
            }
        }
    }

    private void setSize(int size) {
        size = Math.max(0, size);
        if (size == mSize) {
            return;
        }
        mSize = size;
        mLayout.onComponentSizeChanged(this, size);
        if (mListener != null) {
            mListener.onSizeChanged(this, size);
        }
    }
}
