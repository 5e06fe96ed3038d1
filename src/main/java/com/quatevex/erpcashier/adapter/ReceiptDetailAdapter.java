/*
 * Binds receipt and payment detail lines (CollectionAndPaymentDetailModel.Data.DetailList), one
 * row type only, showing document number, date, debt, remaining unsettled amount and received
 * amount. Each value follows a colored label and two spaces. Unlike the debt-sheet adapter, there
 * is no spacer row and no editing dialog, and the sale amount view is hidden on every row. Values
 * come straight from the model; only the unsettled amount goes through keepTwoDecimal.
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

public class ReceiptDetailAdapter extends BaseAdapter {

    private boolean flag = false;
    private Handler handler;
    private OnSelectedChangeListener onSelectedChangeListener;
    private double countMoney;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shou_fu_sheet, parent, false);
        return new ReceiptPaymentDocViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReceiptPaymentDocViewHolder viewHolder = (ReceiptPaymentDocViewHolder) holder;
        // The data list must hold only DetailList elements, or this cast throws
        // ClassCastException.
        final CollectionAndPaymentDetailModel.Data.DetailList model = (CollectionAndPaymentDetailModel.Data.DetailList)
                getAdapterData().get(position);

        RxTextTool.getBuilder("编号：").setForegroundColor(
                RxTool.getContext().getResources().getColor(R.color.text_gray)).append("  " + model.getOrder_erp_sn())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(viewHolder.danju_number);

        DateUtil.getDateByString(model.getCreate_time());
        RxTextTool.getBuilder("日期：").setForegroundColor(
                RxTool.getContext().getResources().getColor(R.color.text_gray)).append("  " + model.getCreate_time())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(viewHolder.danju_date);

        // Labels stay black while the amount values use the new_r_ee0201 color. Debt and received
        // amounts are shown exactly as the model returns them, unformatted.
        RxTextTool.getBuilder("欠款金额：").setForegroundColor(
                RxTool.getContext().getResources().getColor(R.color.text_black)).append("  " + model.getDebt_amount())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201)).into(viewHolder.dept_money);


        // getUnclearing_amount is concatenated with an empty string to get the text keepTwoDecimal
        // expects, which then formats it to two decimals.
        RxTextTool.getBuilder("剩余结算：").setForegroundColor(
                RxTool.getContext().getResources().getColor(R.color.text_black)).append("  " + Utils.keepTwoDecimal(model.getUnclearing_amount() + ""))
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201)).into(viewHolder.surplus_money);

        RxTextTool.getBuilder("收款金额：").setForegroundColor(
                RxTool.getContext().getResources().getColor(R.color.text_black)).append("  " + model.getClearing_amount())
                .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.new_r_ee0201)).into(viewHolder.collection_money);

        // The shared item layout's sale amount view is hidden on every bind, so a recycled holder
        // never shows it.
        viewHolder.sale_money.setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedChangeListener != null) {
                }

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
        void onSelectedChange(RecipeResponseModel.DataBean dataBean);
    }


}
