/*
 * Shows debt-sheet entries followed by one trailing spacer row, and lets the user edit each
 * entry's settlement amount in a money dialog. BaseAdapter holds the data list and calls
 * createContentListViewHolder and BindViewContentListViewHolder. The type from getItemViewType
 * decides which holder is built and whether binding fills it. Tapping an entry's amount field
 * opens MoneyDialog with the field's current text. Confirming writes the new amount into both the
 * field and the entry, then sends a what=1 message with the position, the amount and the entry to
 * the Handler given through setHandler.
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

public class PayPrivateDeptSheetAdapter extends BaseAdapter {
    private boolean flag = false;
    private Context mContext;
    private double countMoney;
    private OnSelectedChangeListener onSelectedChangeListener;


    /**
     * Receives the Handler that onPositiveClick sends its message to; this class never creates
     * one, so it has to be set before the user confirms an amount.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private Handler handler;

    /**
     * The context is kept only to build MoneyDialog; layout inflation uses the parent view's
     * context instead.
     */
    public PayPrivateDeptSheetAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a debt entry; any other type, which getItemViewType gives only for the
        // position just past the data, gets the spacer layout.
        if (viewType == 0) {
            View infoView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pay_private_dept_sheet, parent, false);
            return new PrivateDeptSheetViewHolder(infoView);
        } else {
            View spaceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_and_space, parent, false);
            return new SpaceViewHolder(spaceView);
        }
    }


    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer rows carry no data, so only type 0 holders are filled.
        if (holder.getItemViewType() == 0) {
            final PrivateDeptSheetViewHolder viewHolder = (PrivateDeptSheetViewHolder) holder;
            // The cast requires the list to hold PrivateDebtSheetBean.Data entries; any other type
            // throws ClassCastException here.
            final PrivateDebtSheetBean.Data model = (PrivateDebtSheetBean.Data) getAdapterData().get(position);
            RxTextTool.getBuilder("编号：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .append(model.getPurchase_sn())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(viewHolder.danju_number);

            RxTextTool.getBuilder("日期：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .append(model.getCreate_time())
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_gray))
                    .into(viewHolder.danju_date);

            RxTextTool.getBuilder("欠款金额：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append(Utils.keepTwoDecimal(model.getDebt_amount()))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .into(viewHolder.dept_money);
            // The remaining amount is the debt minus the current settlement amount, computed as
            // doubles and turned back into a string, e.g. debt "100.00" and settlement "30.5" give
            // "69.5", which keepTwoDecimal then formats; a null or non-numeric field makes
            // parseDouble throw.
            String shengyu = Double.parseDouble(model.getDebt_amount()) - Double.parseDouble(model.getJiesuanAmount()) + "";
            RxTextTool.getBuilder("剩余结算：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append(Utils.keepTwoDecimal(shengyu))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .into(viewHolder.surplus_money);
            RxTextTool.getBuilder("结算金额：")
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .append(Utils.keepTwoDecimal(model.getJiesuanAmount()))
                    .setForegroundColor(RxTool.getContext().getResources().getColor(R.color.text_black))
                    .into(viewHolder.sale_money);
            // The editable field starts at the entry's settlement amount, and initDialog later
            // reads this text as the dialog's starting value.
            viewHolder.collection_money.setText(Utils.keepTwoDecimal(model.getJiesuanAmount()));


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The holder and entry are final so the listener keeps the ones bound at this
            // position; only this field opens the dialog.
            viewHolder.collection_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initDialog(viewHolder.collection_money, model, position);
                }
            });
        }
    }

    private void initDialog(final TextView collection_money, final PrivateDebtSheetBean.Data model, final int position) {
        // The dialog is seeded with the field's trimmed text.
        final MoneyDialog dialog = new MoneyDialog(mContext, collection_money.getText().toString().trim());
        dialog.setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {

            @Override
            public void onPositiveClick(String money) {
                dialog.dismiss();
                // The field is updated first and then read back trimmed, so an empty or
                // whitespace-only result leaves the field blank and sends no message.
                collection_money.setText(money);
                String collection = collection_money.getText().toString().trim();
                if (collection.isEmpty()) {
                    return;
                }
                // The receiving Handler depends on these keys: position, minAmount as a double and
                // deptsheetBean; for input "25" it gets minAmount 25.0 and the entry with
                // settlement amount "25". Non-numeric text makes parseDouble throw before anything
                // is sent.
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putDouble("minAmount", Double.parseDouble(collection));
                // The entry is changed in place before it goes into the bundle, so the adapter's
                // list already holds the new amount and the next bind recomputes the remaining
                // amount from it.
                model.setJiesuanAmount(collection);
                bundle.putSerializable("deptsheetBean", model);
                message.setData(bundle);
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
        // the extra position after the data is the trailing space row
        if (position == getAdapterData().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, so the spacer appears only with at least one
        // entry; otherwise 3 entries give 4 rows.
        if (getAdapterData() != null && getAdapterData().size() != 0) {
            return getAdapterData().size() + 1;
        } else {
            return 0;
        }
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
