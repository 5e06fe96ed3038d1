/*
 * Holds the name text and icon image of one personal center row. Both are bound once in the
 * constructor, which also tags the row with the holder so code with only the View can reach it.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class PersonCenterItemViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;

    public PersonCenterItemViewholder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
