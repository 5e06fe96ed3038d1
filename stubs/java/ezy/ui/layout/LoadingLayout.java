// Stand-in for ezy.ui.layout.LoadingLayout (czy1121/loadinglayout, not served on Maven Central):
// shows either its content (the children given in the layout), a loading spinner, an empty text
// or an error text with a retry button.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {

    private final List<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private TextView mEmptyView;
    private LinearLayout mErrorView;
    private OnClickListener mRetryListener;

    /**
     * Custom attributes in attrs are ignored in this stub, which builds its loading, empty and
     * error views in code with fixed texts and grey colour; the library reads its styleable
     * attributes and inflates those views from layouts.
     */
    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写的子 View 就是内容
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        createStateViews();
        showContent();
    }

    private void createStateViews() {
        if (mLoadingView != null) {
            return;
        }
        Context context = getContext();
        LayoutParams center = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(center));

        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
        mEmptyView.setTextColor(Color.GRAY);
        addView(mEmptyView, new LayoutParams(center));

        mErrorView = new LinearLayout(context);
        mErrorView.setOrientation(LinearLayout.VERTICAL);
        mErrorView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView errorText = new TextView(context);
        errorText.setText("加载失败");
        errorText.setTextColor(Color.GRAY);
        mErrorView.addView(errorText);
        Button retryButton = new Button(context);
        retryButton.setText("重试");
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
        mErrorView.addView(retryButton);
        addView(mErrorView, new LayoutParams(center));
    }

    public void setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void setEmptyText(String text) {
        createStateViews();
        mEmptyView.setText(text);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showContent() {
        show(null);
    }

    // null 表示显示内容
    private void show(View stateView) {
        createStateViews();
        for (View content : mContentViews) {
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(stateView == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(stateView == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(stateView == mErrorView ? VISIBLE : GONE);
    }
}
