/*
 * Lists Bluetooth devices in a ListView, each row showing the device name above its address.
 * getView reuses convert views through a ViewHolder stored as the view's tag. Taps on the text go
 * to an optional OnItemClickListener with the position and device. setData replaces the list and
 * addData appends one device, creating the list if needed; both redraw.
 */
package com.quatevex.erpcashier.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的设备列表
 */
public class BlueAdapter extends android.widget.BaseAdapter {

    /**
     * May be null until setData or addData supplies a list. getCount and getItem treat null as
     * empty.
     */
    private List<BluetoothDevice> mDatas;

    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public BlueAdapter(Context context, List<BluetoothDevice> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and look up the TextView only for a fresh row. A recycled row gets its holder
        // back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_device_name_item, parent, false);
            viewHolder = new ViewHolder();
            // 获得组件，实例化组件
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BluetoothDevice device = mDatas.get(position);
        viewHolder.tv_name.setText(device.getName() + "\n" + device.getAddress());
        // A new listener is attached on every getView, bound to this position and its device.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, device);
                }
            }
        });
        return convertView;
    }

    public void setData(List<BluetoothDevice> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * No duplicate check: a device added twice appears in two rows.
     */
    public void addData(BluetoothDevice device) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(device);
        notifyDataSetChanged();
    }

    public final class ViewHolder {
        public TextView tv_name;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BluetoothDevice device);
    }
}
