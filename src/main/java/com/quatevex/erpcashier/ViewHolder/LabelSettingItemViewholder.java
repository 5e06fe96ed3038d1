/*
 * Row holder for a label settings list. It pairs a name TextView with a SwitchCompat, both bound
 * by ButterKnife and reachable from the row view through its tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class LabelSettingItemViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.mSwitch)
    public SwitchCompat mSwitch;

    public LabelSettingItemViewholder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
