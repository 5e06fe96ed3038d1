/*
 * Holds four text views of one points record row, for type, times, amount and change, all bound by
 * id when the holder is created.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class PointsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_points_type)
    public TextView itemPointsType;
    @BindView(R.id.item_points_times)
    public TextView itemPointsTimes;
    @BindView(R.id.item_point_num)
    public TextView itemPointsNum;
    @BindView(R.id.item_points_change)
    public TextView itemPointsChange;

    /**
     * The tag is set after binding, so getTag() on the row gives back this holder already filled.
     */
    public PointsListViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
    }
}
