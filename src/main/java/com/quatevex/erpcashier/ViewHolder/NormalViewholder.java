/*
 * Holds the text views and main linear layout of one row so an adapter can set them per position.
 * Every bound field, the edit and delete controls included, is a TextView except ll_main.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class NormalViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_goods_name)
    public TextView tv_goods_name;
    @BindView(R.id.tv_user_hours)
    public TextView tv_user_hours;
    @BindView(R.id.tv_radio)
    public TextView tv_radio;
    @BindView(R.id.ll_main)
    public LinearLayout ll_main;
    @BindView(R.id.iv_edit)
    public TextView iv_edit;
    @BindView(R.id.company)
    public TextView company;
    @BindView(R.id.shuliang)
    public TextView shuliang;
    @BindView(R.id.iv_del)
    public TextView iv_del;

    /**
     * After this constructor ends, the row carries this holder as its tag.
     */
    public NormalViewholder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
