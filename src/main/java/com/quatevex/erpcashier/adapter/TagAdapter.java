/*
 * Supplies name tags from ChooseDataUtils.DataBean items to a ListView-style widget and answers
 * the tag library's initial-selection query. Items live in an owned ArrayList that callers fill by
 * appending or by replacing the whole list. Both ways notify the widget.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ChooseDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the platform android.widget.BaseAdapter, not the project's BaseAdapter.
 */
public class TagAdapter extends android.widget.BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private int selectInt;
    private final List<ChooseDataUtils.DataBean> mDataList;


    public TagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View superView, ViewGroup parent) {
        // A new tag_item view is inflated on every call, and the given superView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(mDataList.get(i).name);

        return view;
    }

    /**
     * Appends to the current items without clearing them, so calling it twice with the same list
     * shows each tag twice.
     */
    public void onlyAddAll(List<ChooseDataUtils.DataBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<ChooseDataUtils.DataBean> list) {
        mDataList.clear();
        // Clearing first and then reusing onlyAddAll means the widget gets a single
        // notifyDataSetChanged for the replacement.
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // 这里简单实现下，选中偶数位
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }
}
