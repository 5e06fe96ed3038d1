/*
 * Binds points-history entries, showing each entry's category, remaining balance, creation day and
 * points change. The change is coloured and signed from RxTool.compare of income against expense.
 * Only the sign of that result matters. getStatus maps status codes 3 to 7 to fixed labels.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.PointsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.TimeUtils;
import com.quatevex.erpcashier.ViewHolder.PointsListViewHolder;

import java.util.List;

/**
 * 积分列表适配器
 */

public class PointsAdapter extends BaseAdapter {


    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View infoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_points_list, parent, false);
        return new PointsListViewHolder(infoView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsListViewHolder viewHolder = (PointsListViewHolder) holder;
        Object model = getAdapterData().get(position);
        // Entries of any other type are skipped, so their holder keeps the text of whatever row it
        // showed before.
        if (model instanceof PointsListModel.DataBean) {
            PointsListModel.DataBean points = (PointsListModel.DataBean) model;
            viewHolder.itemPointsType.setText(points.type_category);
            viewHolder.itemPointsNum.setText("剩余" + points.balance + "分");
            viewHolder.itemPointsTimes.setText(TimeUtils.getTimeDateToDay(points.create_time));
            // Above zero shows the income with a plus in blue, below zero the expense with a minus
            // in red, and zero a grey 0; each branch sets the colour as well as the text because
            // holders are recycled.
            int integer = RxTool.compare(points.income, points.expense);
            if (integer == 0) {
                viewHolder.itemPointsChange.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
                viewHolder.itemPointsChange.setText("0 ");
            } else if (integer > 0) {
                viewHolder.itemPointsChange.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
                viewHolder.itemPointsChange.setText("+ " + points.income);
            } else {
                viewHolder.itemPointsChange.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_red));
                viewHolder.itemPointsChange.setText("- " + points.expense);
            }
        }
    }


    /**
     * Any code outside 3 to 7 maps to an empty string; a null status throws because equals is
     * called on it.
     */
    private String getStatus(String status) {
        if (status.equals("3")) {
            return "全部盘点";
        } else if (status.equals("4")) {
            return "部分盘点";
        } else if (status.equals("5")) {
            return "年盘点";
        } else if (status.equals("6")) {
            return "半月盘";
        } else if (status.equals("7")) {
            return "清仓";
        } else {
            return "";
        }
    }

    @Override
    public void setAdapterData(List tlist) {
        super.setAdapterData(tlist);

        getAdapterDataSize();
    }
}
