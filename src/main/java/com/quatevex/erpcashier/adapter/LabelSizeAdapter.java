/*
 * Backs a ListView drop-down of label sizes with one highlighted choice. checkItemPosition marks
 * that choice and starts at the first row, and only setCheckItem moves it and redraws the list.
 * Rows are recycled through a holder kept in each view's tag. Toggling a box only reports the
 * row's text to CheckChangeListener, so the highlight moves only if the caller then calls
 * setCheckItem.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quatevex.erpcashier.R;

import java.util.List;

/**
 * des:标签大小
 **/
public class LabelSizeAdapter extends android.widget.BaseAdapter {
    private CheckChangeListener mCheckChangeListener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据源dataList
     */
    private List<String> list;

    /**
     * 选中项
     */
    private int checkItemPosition = 0;


    public LabelSizeAdapter(Context context, List<String> mDataList) {
        this.context = context;
        this.list = mDataList;
    }

    /**
     * Any int is accepted. -1 clears the highlight, and a value past the last row matches no row,
     * so every row shows unselected.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so items are reached through the list by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries the holder that was put in its tag when it was first
        // inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        fillValue(position, holder);

        // This listener is set after fillValue and fires on both checking and unchecking, passing
        // this position's text.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCheckChangeListener != null) {
                    mCheckChangeListener.onCheckedChanged(list.get(position));
                }
            }
        });

        return convertView;
    }

    /**
     * holder 类
     */
    static class ViewHolder {
        CheckBox mCheckBox;

        ViewHolder(View view) {
            mCheckBox = (CheckBox) view.findViewById(R.id.mCheckBox);
        }
    }


    /**
     * value 赋值
     *
     * @param position
     * @param holder
     */
    private void fillValue(int position, ViewHolder holder) {
        holder.mCheckBox.setText(list.get(position));
        // With -1, no row gets a highlight colour, and each box keeps whatever checked state its
        // recycled view already had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
            holder.mCheckBox.setChecked(checkItemPosition == position);
        }
    }

    public interface CheckChangeListener {
        void onCheckedChanged(String text);
    }

    /**
     * 监听
     *
     * @param listener
     */
    public void setCheckChangeListener(CheckChangeListener listener) {
        this.mCheckChangeListener = listener;
    }

    /**
     * Swaps the list without notifyDataSetChanged, so rows refresh only on a later notify, such as
     * one from setCheckItem.
     */
    public void setData(List<String> strings) {
        this.list=strings;
    }
}
