/*
 * Base for RecyclerView lists whose one data list mixes content items with footer marker objects.
 * getItemViewType looks at each item's class: ViewModelLoading maps to the loading footer,
 * ViewModelNoMore to the no-more footer, and anything else to content. onCreateViewHolder and
 * onBindViewHolder send both footers to a shared footer layout. Content rows go to the two
 * abstract methods that subclasses implement. setAdapterData appends items and reports an empty
 * list to OnEmptyListener.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.ViewHolder.FooterViewHolder;
import com.quatevex.erpcashier.ViewModel.ViewModelLoading;
import com.quatevex.erpcashier.ViewModel.ViewModelNoMore;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseAdapter extends RecyclerView.Adapter {

    protected static final int VIEW_TYPE_NO_MORE = 1001;//没有更多视图
    protected static final int VIEW_TYPE_LOADING = 1002;//加载更多视图
    protected static final int VIEW_TYPE_CONTENT = 1003;//内容视图

    /**
     * Holds both content items and footer markers. getAdapterData returns this same list, so
     * changes made through it change the adapter's rows.
     */
    private List<Object> data = new ArrayList<>();

    protected OnEmptyListener onEmptyListener;
    /**
     * One listener shared with subclasses, which attach it to their rows.
     */
    protected View.OnClickListener onClickListener;

    public List<Object> getAdapterData() {
        return data;
    }

    /**
     * Appends to the existing items instead of replacing them, and calls no notify method. onEmpty
     * fires only if the list is still empty after the append, e.g. when the first batch added has
     * zero items.
     */
    public void setAdapterData(List data) {
        this.data.addAll(data);
        if (getAdapterDataSize() == 0 && onEmptyListener != null) {
            onEmptyListener.onEmpty();
        }
    }

    public void setOnEmptyListener(OnEmptyListener onEmptyListener) {
        this.onEmptyListener = onEmptyListener;
    }

    public int getAdapterDataSize(){
        return data.size();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both footer types share one layout. Any other view type, CONTENT included, goes to the
        // subclass.
        switch (viewType) {
            case VIEW_TYPE_NO_MORE:
            case VIEW_TYPE_LOADING:
                return createFooterViewHolder(parent, viewType);
            case VIEW_TYPE_CONTENT:
            default:
                return createContentListViewHolder(parent, viewType);
        }
    }

    protected abstract RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType);

    private FooterViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item at this position, so each cast matches the
        // holder onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_NO_MORE:
                BindViewNoMoreViewHolder((FooterViewHolder) holder);
                break;
            case VIEW_TYPE_LOADING:
                BindViewLoadingViewHolder((FooterViewHolder) holder);
                break;
            case VIEW_TYPE_CONTENT:
            default:
                BindViewContentListViewHolder(holder, position);
        }
    }

    protected abstract void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position);

    private void BindViewLoadingViewHolder(FooterViewHolder holder) {
        holder.loadingImageView.setVisibility(View.VISIBLE);
    }

    private void BindViewNoMoreViewHolder(FooterViewHolder holder) {
        holder.noMoreTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The item's class decides the type: a list [bean, bean, ViewModelLoading] yields CONTENT,
     * CONTENT, LOADING.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof ViewModelLoading) {
            return VIEW_TYPE_LOADING;
        } else if (item instanceof ViewModelNoMore) {
            return VIEW_TYPE_NO_MORE;
        } else {
            return VIEW_TYPE_CONTENT;
        }
    }

    /**
     * Called from setAdapterData when the list is empty after appending.
     */
    public static interface OnEmptyListener {
        void onEmpty();
    }
}
