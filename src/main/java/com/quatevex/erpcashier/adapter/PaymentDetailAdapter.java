/*
 * Shows the detail lines of one collection-or-payment record, one row per entry. Each row shows
 * the purchase number, creation time, debt, remaining and payment amounts, with labels and values
 * in separate colours. The sale-amount view in the shared layout is hidden. Neither getItemCount
 * nor getItemViewType is overridden here, so the row count and types come from BaseAdapter. The
 * Handler, countMoney and listener are only stored through their setters.
 */
package com.quatevex.erpcashier.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.ResponseModel.CollectionAndPaymentDetailModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.ViewHolder.ReceiptPaymentDocViewHolder;

public class PaymentDetailAdapter extends BaseAdapter {
    private boolean flag = false;
    private double countMoney;
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private Handler handler;


    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        // Every position gets the same layout regardless of viewType.
        View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shou_fu_sheet, parent, false);
        return new ReceiptPaymentDocViewHolder(infoView);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiptPaymentDocViewHolder viewHolder = (ReceiptPaymentDocViewHolder) holder;
        // The cast requires CollectionAndPaymentDetailModel.Data.DetailList entries; any other
        // type throws ClassCastException.
        final CollectionAndPaymentDetailModel.Data.DetailList buyBean = (CollectionAndPaymentDetailModel.Data.DetailList) getAdapterData().get(position);
        RxTextTool.getBuilder("编号：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .append("  " + buyBean.getPurchase_sn())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .into(viewHolder.danju_number);
        DateUtil.getDateByString(buyBean.getCreate_time());
        // The date row shows create_time as received, after two spaces.
        RxTextTool.getBuilder("日期：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .append("  " + buyBean.getCreate_time())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                .into(viewHolder.danju_date);
        RxTextTool.getBuilder("欠款金额：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append("  " + buyBean.getDebt_amount())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201))
                .into(viewHolder.dept_money);


        // Only the remaining amount goes through keepTwoDecimal, after being turned into a string;
        // the debt and payment amounts are appended as received.
        RxTextTool.getBuilder("剩余结算：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append("  " + Utils.keepTwoDecimal("" + buyBean.getUnclearing_amount()))
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201))
                .into(viewHolder.surplus_money);
        RxTextTool.getBuilder("付款金额：")
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                .append("  " + buyBean.getClearing_amount())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201))
                .into(viewHolder.collection_money);
        // The holder layout also has a sale-amount view that this list does not show; hiding it on
        // every bind keeps recycled holders consistent.
        viewHolder.sale_money.setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setDate(double countMoney) {
        this.countMoney = countMoney;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }


    public interface OnSelectedChangeListener {
        void onSelectedChange(RecipeResponseModel.DataBean bean);
    }

}
