/*
 * Base for paged list screens: onCreateView sets a vertical LinearLayoutManager, links
 * back-to-top, the scroll listener and the optional pull header, then calls setAdapter, initView,
 * initListener and requestData in that order. Scrolling to rest near the end runs onLoadMore once
 * until mIsLoading is cleared by a result, an offline request or a cancelled pull. A top pull sets
 * mIsPull, and the next result finishes the header through setPullResult.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.IView.IViewList;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.BackToTopView;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.adapter.BaseAdapter;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Inteface.OnPullListener;
import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;

import java.util.List;

public abstract class BaseDataListFragment extends BaseCommonFragment implements IViewList, OnPullListener {
    //触底加载之前的列表项距离
    protected static final int LAZY_LOAD_SIZE = 5;
    //总页数
    protected int mTotalPage;
    //当前页
    protected int mPage;
    //是否正在加载
    protected boolean mIsLoading;
    protected boolean mAlarm;
    @BindView(R.id.layout_data_list_recyclerView)
    protected CommonRecyclerView mRecyclerView;
    /**
     * Optional: when the layout lacks it this stays null and no pull listener is set.
     */
    @Nullable
    @BindView(R.id.layout_data_list_pullLayout)
    protected PullableLayout mPullLayout;
    @BindView(R.id.layout_data_list_backToTopImageView)
    protected BackToTopView mBackToTopView;

    //保存此值可知道列表是否正在滚动
    protected int mRecyclerViewScrollState;
    //当前是否正在下拉刷新
    private boolean mIsPull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //初始化设置LayoutManager和加载更多
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mBackToTopView.setRecyclerView(mRecyclerView, 0);
        mRecyclerView.setEmptyViewClickListener(this);
        mRecyclerView.addOnScrollListener(onScrollListener);
        //通过mPullLayout是否存在确定是否支持下拉刷新
        if (mPullLayout != null) {
            // Only the top component gets a listener, matching onLoading, which acts on the TOP
            // side alone.
            mPullLayout.topComponent.setOnPullListener(this);
        }
        // The adapter is set before initView, initListener and the first request, so subclasses
        // can use it in those hooks and in the first response.
        setAdapter();
        initView();
        initListener();
        requestData();
        return view;
    }

    //由子类设置Adapter
    protected abstract void setAdapter();

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * @param tag     请求标志，用于在onRequestCallback方法中判断请求的哪个接口
     * @param reponse 具体返回字符串
     */
    protected abstract void onRequestCallback(int tag, String reponse);

    /**
     * 只有失败回调时调用
     *
     * @param tag
     * @param reponse
     */
    protected void onRequestCallBackFailed(int tag, String reponse) {

    }

    /**
     * 加载更多失败：去掉加载中的行，页码退回
     */
    protected void dropLoadingRow(BaseAdapter adapter) {
        List<Object> data = adapter.getAdapterData();
        // Acts only when the last row is a loading placeholder, so mPage drops once per removed
        // row; a call with no such row changes nothing.
        if (!data.isEmpty() && data.get(data.size() - 1) instanceof ViewModelLoading) {
            data.remove(data.size() - 1);
            adapter.notifyDataSetChanged();
            mPage--;
        }
    }

    @Override
    protected void onRequestSucceed(int tag, String response) {
        // Loading and pull state are cleared before the subclass callback, so the callback may
        // start another load or request.
        mIsLoading = false;
        setPullResult(Result.SUCCEED);
        onRequestCallback(tag, response);
    }

    @Override
    protected void onRequestFailed(int tag, String response) {
        mIsLoading = false;
        setPullResult(Result.FAILED);
        showToast(getString(R.string.requestFailed));
        onRequestCallBackFailed(tag, response);
    }

    @Override
    public void addCommonRequest(CommonRequest request) {
        if (Utils.isConnected(getContext())) {
            addRequest(request);
        } else {
            // No request is sent, so the flag is cleared here to let load-more fire again; this
            // branch leaves mIsPull and the pull header as they are.
            mIsLoading = false;
            showOfflineTip();
        }
    }

    /**
     * 设置刷新loading结果
     *
     * @param result
     */
    private void setPullResult(Result result) {
        // Only a pull begun in onLoading is finished, so load-more results never touch the header;
        // clearing mIsPull first makes each pull finish at most once.
        if (mIsPull) {
            mIsPull = false;
            if (mPullLayout != null && mPullLayout.topComponent != null)
                mPullLayout.topComponent.finish(result);
        }
    }

    @Override
    public void onCanceled(PullableComponent component) {
        // setPullResult runs while mIsPull is still true, so the header finishes with FAILED
        // before the queued requests are cancelled and the loading flag is reset.
        setPullResult(Result.FAILED);
        mRequestQueue.cancelAll();
        mIsLoading = false;
        mIsPull = false;
    }

    @Override
    public void onLoading(PullableComponent component) {
        // Set before the side check, so both a later result and the offline branch below close
        // this pull through setPullResult.
        mIsPull = true;
        Side side = component.getSide();
        switch (side) {
            case TOP:
                if (Utils.isConnected(getContext())) {
                    onPullLoading();
                } else {
                    setPullResult(Result.FAILED);
                    showToast(getString(R.string.pleaseCheckYourNetwork));
                }
                break;
        }
    }

    @Override
    public void onSizeChanged(PullableComponent component, int size) {

    }

    /**
     * The header stays loading until onRequestSucceed, onRequestFailed or onCanceled finishes it.
     */
    protected abstract void onPullLoading();

    protected RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Read by isRecyclerViewScrolling, where any non-zero state counts as scrolling.
            mRecyclerViewScrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast relies on the LinearLayoutManager set in onCreateView; another manager
                // type would throw ClassCastException here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                // Example: with 20 items the check 20 < last + 5 first passes at last visible
                // position 16; an empty list reports -1, and 0 < 4 also passes.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //触底加载
                if (!mIsLoading && totalItemCount < lastVisibleItem + LAZY_LOAD_SIZE) {
                    //防止请求返回前重复加载
                    mIsLoading = true;
                    onLoadMore();
                }
            }
        }
    };

    /**
     * Only a request result, an offline request or a cancelled pull clears mIsLoading. If this
     * sends no request, load-more stops firing.
     */
    protected abstract void onLoadMore();

    /**
     * 列表是否正在滚动
     */
    protected boolean isRecyclerViewScrolling() {
        /**
         * 滚动状态改变时的回调接口有3个状态:
         * 静止，没有滚动 RecyclerView.SCROLL_STATE_IDLE
         * 正在被外部拖拽,一般为用户正在用手指滚动 RecyclerView.SCROLL_STATE_DRAGGING
         * 自动滚动开始 RecyclerView.SCROLL_STATE_SETTLING
         */
        return mRecyclerViewScrollState != 0;
    }
}
