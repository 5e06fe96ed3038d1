/*
 * Shows debt-sheet records (PrivateDebtSheetBean.Data) plus one extra spacer row at the end, and
 * lets the user edit each record's settlement amount. The row count is the data size plus one, so
 * the position equal to the size gets view type 1 and the spacer layout. Record rows show number,
 * date, debt, remaining balance and settlement amount. Tapping the amount opens a MoneyDialog; a
 * confirmed value is written into the row's TextView and into the record, then posted to the
 * Handler as message what 1 with position, amount and record, so setHandler must be called before
 * any amount is confirmed.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.Model.entity.PrivateDebtSheetBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.View.dialog.MoneyDialog;
import com.quatevex.erpcashier.ViewHolder.PrivateDeptSheetViewHolder;
import com.quatevex.erpcashier.ViewHolder.SpaceViewHolder;

public class PrivateDeptSheetAdapter extends BaseAdapter {

    private boolean flag = false;
    /**
     * Receives the what-1 message built in initDialog; it is used there without a null check.
     */
    private Handler handler;
    private OnSelectedChangeListener onSelectedChangeListener;
    private Context mContext;
    private double countMoney;

    public PrivateDeptSheetAdapter(Context context) {
        this.mContext = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int ViewType) {
        // View type 0 is a record row; any other value, which is 1 from getItemViewType, inflates
        // the spacer layout.
        if (ViewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_dept_sheet, parent, false);
            return new PrivateDeptSheetViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_space, parent, false);
            return new SpaceViewHolder(view);
        }

    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only record rows are bound, because the spacer at index size has no entry in the data
        // list and get would go out of range.
        if (holder.getItemViewType() == 0) {
            final PrivateDeptSheetViewHolder viewHolder = (PrivateDeptSheetViewHolder) holder;
            // The data list must hold only PrivateDebtSheetBean.Data, or this cast throws
            // ClassCastException.
            final PrivateDebtSheetBean.Data model = (PrivateDebtSheetBean.Data) getAdapterData().get(position);

            RxTextTool.getBuilder("编号：").setForegroundColor(
                    RxTool.getContext().getResources().getColor(R.color.text_gray)).append(model.getPurchase_sn())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(viewHolder.danju_number);

            RxTextTool.getBuilder("日期：").setForegroundColor(
                    RxTool.getContext().getResources().getColor(R.color.text_gray)).append(model.getCreate_time())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray)).into(viewHolder.danju_date);

            RxTextTool.getBuilder("欠款金额：").setForegroundColor(
                    RxTool.getContext().getResources().getColor(R.color.text_black)).append(Utils.keepTwoDecimal(model.getDebt_amount()))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).into(viewHolder.dept_money);

            // Remaining balance is debt minus the current settlement amount. For example, debt
            // "100.50" and settlement "30" give 70.5, which keepTwoDecimal then formats. Both
            // strings must parse as numbers, or parseDouble throws NumberFormatException and the
            // bind fails.
            String yue = "" + (Double.parseDouble(model.getDebt_amount()) - Double.parseDouble(model.getJiesuanAmount()));
            RxTextTool.getBuilder("剩余结算：").setForegroundColor(
                    RxTool.getContext().getResources().getColor(R.color.text_black)).append(Utils.keepTwoDecimal(yue))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).into(viewHolder.surplus_money);

            RxTextTool.getBuilder("结算金额：").setForegroundColor(
                    RxTool.getContext().getResources().getColor(R.color.text_black)).append(Utils.keepTwoDecimal(model.getJiesuanAmount()))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black)).into(viewHolder.sale_money);

            // The tappable amount field is seeded with the current settlement amount, and
            // initDialog reads it back as the dialog's starting value.
            viewHolder.collection_money.setText(Utils.keepTwoDecimal(model.getJiesuanAmount()));
            // The icon is chosen by document type (retail, wholesale or purchase), and any other
            // type sets no icon here. getDanju_type must not be null because equals is called on
            // it.
            if (model.getDanju_type().equals("零售单")) {
                viewHolder.icon_pic.setImageResource(R.mipmap.icon_ling);
            } else if (model.getDanju_type().equals("批发单")) {
                viewHolder.icon_pic.setImageResource(R.mipmap.icon_pi);
            } else if (model.getDanju_type().equals("采购单")) {
                viewHolder.icon_pic.setImageResource(R.mipmap.icon_cai);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedChangeListener != null) {
                    }

                }

            });

            /*
             * 点击出现金额弹窗
             */
            viewHolder.collection_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was last bound, and it is passed
                    // on so the Handler message can name the row.
                    initDialog(viewHolder.collection_money, model, position);

                }
            });
        }
    }


    /**
     * 点击金额输入框出现弹窗
     */
    private void initDialog(TextView collection_money, PrivateDebtSheetBean.Data model, int position) {
        // The dialog starts from the text currently shown in the amount field.
        final MoneyDialog dialog = new MoneyDialog(mContext, collection_money.getText().toString().trim());
        dialog.setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String PayMoney) {
                dialog.dismiss();
                // The dialog's value is shown first and then read back trimmed. An empty value
                // stops here, leaving the field blank and the record and Handler untouched.
                collection_money.setText(PayMoney);
                String Money = collection_money.getText().toString().trim();
                if ("".equals(Money)) {
                    return;
                }

                Message message = new Message();
                message.what = 1;
                Bundle data = new Bundle();
                // The receiver uses position to locate the row, and minAmount carries the parsed
                // amount. A non-numeric dialog value makes parseDouble throw before anything is
                // sent.
                data.putInt("position", position); //点击ITEM项错位量
                data.putDouble("minAmount", Double.parseDouble(Money)); //修改值
                // The record is updated in place in the adapter's list, so a later rebind shows
                // the new settlement amount and the recomputed remaining balance.
                model.setJiesuanAmount(Money);  //修改值
                data.putSerializable("deptsheetBean", model);

                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public int getItemViewType(int position) {
        // The position equal to the data size is the extra last row counted by getItemCount. For
        // example, 3 records give positions 0 to 2 as type 0 and position 3 as type 1.
        if (position == getAdapterData().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 so that a lone spacer row is never shown; otherwise one row
        // is added for the spacer.
        return getAdapterData() == null || getAdapterData().size() == 0 ? 0 : getAdapterData().size() + 1;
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
