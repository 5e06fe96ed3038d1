/*
 * RecyclerView that swaps its adapter for a one-item EmptyAdapter to show an empty or offline
 * placeholder, and restores the content adapter in hideEmptyView. setAdapter always records the
 * content adapter but applies it only when no placeholder is showing, so an adapter set while the
 * placeholder is up appears once the placeholder is hidden. EmptyAdapter reads mShownViewModel at
 * bind time, and that model decides both what is drawn and where the button click goes.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.R;
import com.quatevex.common.ViewHolder.EmptyViewHolder;
import com.quatevex.common.ViewModel.BaseEmptyViewModel;
import com.quatevex.common.ViewModel.BaseOfflineViewModel;

/**
 * 可显示空视图和无网络视图的 RecyclerView。
 * 显示时换上只有一项（空视图）的 Adapter，隐藏时换回列表自己的 Adapter。
 */
public class CommonRecyclerView extends RecyclerView {

    private Adapter mContentAdapter;
    private boolean mShowingEmptyView;
    /**
     * One reusable model for the empty state; setEmptyImage and setEmptySubtitle change it in
     * place, and changes show the next time it is bound.
     */
    private BaseEmptyViewModel mEmptyViewModel = new BaseEmptyViewModel();
    private BaseEmptyViewModel mShownViewModel;
    private OnClickListener mEmptyViewClickListener;

    public CommonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mContentAdapter = adapter;
        if (!mShowingEmptyView) {
            super.setAdapter(adapter);
        }
    }

    /**
     * 空视图按钮的点击监听
     */
    public void setEmptyViewClickListener(OnClickListener listener) {
        mEmptyViewClickListener = listener;
    }

    public void setEmptyImage(int image) {
        mEmptyViewModel.image = image;
    }

    public void setEmptySubtitle(int subtitle) {
        mEmptyViewModel.subtitle = subtitle;
    }

    public void showEmptyView() {
        showViewModel(mEmptyViewModel);
    }

    public void showOfflineView() {
        // A new offline model on every call, so the empty-state setters do not affect it.
        showViewModel(new BaseOfflineViewModel());
    }

    public void hideEmptyView() {
        // Acts only while a placeholder is showing, so repeated calls do not reset the content
        // adapter again.
        if (mShowingEmptyView) {
            mShowingEmptyView = false;
            super.setAdapter(mContentAdapter);
        }
    }

    private void showViewModel(BaseEmptyViewModel viewModel) {
        mShownViewModel = viewModel;
        mShowingEmptyView = true;
        // A fresh adapter on each show makes the single item bind again with the new model.
        super.setAdapter(new EmptyAdapter());
    }

    private class EmptyAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_empty_view, parent, false);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A new EmptyViewHolder wraps the item view on each bind.
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(holder.itemView);
            emptyViewHolder.bind(mShownViewModel);
            emptyViewHolder.button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 无网络视图的重新加载交给 Fragment 的 onOfflineViewClicked
                    if (mShownViewModel.type == -1 && mEmptyViewClickListener instanceof CommonFragment) {
                        ((CommonFragment) mEmptyViewClickListener).onOfflineViewClicked();
                    } else if (mEmptyViewClickListener != null) {
                        mEmptyViewClickListener.onClick(v);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one row: the placeholder itself.
            return 1;
        }
    }
}
