/*
 * Lists buyer records from a retrospect search in a RecyclerView. Each row shows the product
 * specification, the buyer name and the purchase time as a bold black label followed by a gray
 * value, built with RxTextTool. Tapping a row passes its DataBean to an optional
 * OnItemClickListener. setData only swaps the list reference and does not notify the adapter
 * itself.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.SearchRetrospectModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtils;
import com.quatevex.erpcashier.View.RxTextTool;

import java.util.List;

/**
 * 购买者列表
 */
public class BuyerAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; null shows as zero rows.
     */
    private List<SearchRetrospectModel.DataBean> mData;

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public BuyerAdapter(Context context, List<SearchRetrospectModel.DataBean> data) {
        this.context = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<SearchRetrospectModel.DataBean> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_buyer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        final SearchRetrospectModel.DataBean model = mData.get(position);
        // Each RxTextTool chain colors and bolds the label, then appends two spaces and the value
        // in gray, and writes the result into the target TextView.
        RxTextTool.getBuilder("商品规格:").setForegroundColor(context.getResources().getColor(R.color.text_black)).setBold().
                append("  " + model.sku_name).setForegroundColor(context.getResources().getColor(R.color.text_gray)).into(mHolder.tv_radio);

        RxTextTool.getBuilder("姓名:").setForegroundColor(context.getResources().getColor(R.color.text_black)).setBold().
                append("  " + model.buy_name).setForegroundColor(context.getResources().getColor(R.color.text_gray)).into(mHolder.tv_name);

        // sale_time is formatted by DateUtils.timeStamp2Date with the pattern "yy-MM-dd HH:mm:ss",
        // so the year has two digits.
        RxTextTool.getBuilder("购买时间:").setForegroundColor(context.getResources().getColor(R.color.text_black)).setBold().
                append("  " + DateUtils.timeStamp2Date(model.sale_time, "yy-MM-dd HH:mm:ss")).setForegroundColor(context.getResources().getColor(R.color.text_gray)).into(mHolder.tv_time);

        // The listener is replaced on every bind. It captures the model, so a tap reports the bean
        // shown at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the three row TextViews once, when the holder is built, so binds don't repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_radio, tv_name, tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            tv_radio = itemView.findViewById(R.id.tv_radio);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onClick(SearchRetrospectModel.DataBean model);
    }
}
