/*
 * Binds purchase-order records (PurcharsesBean) into rows with alternating backgrounds. Each row
 * shows time, supplier, the names of visible goods, order number, amount due, an audit label and
 * payment-status text. A row tap is forwarded to OnSelectedChangeListener with that row's record.
 * The amount field depends on status: "1" shows purchase amount minus deposit, "0" shows the raw
 * purchase amount, and any other status hides it. Elements that are not PurcharsesBean get only
 * the row background.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.PurcharsesBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.ViewHolder.PurchasesListViewHolder;

import java.util.List;

public class PurcharsesAdapter extends BaseAdapter {
    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_list, parent, false);
        return new PurchasesListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchasesListViewHolder purchasesListViewHolder = (PurchasesListViewHolder) holder;
        Object adapterData = getAdapterData().get(position);

        // Even positions are white and odd positions gray. The color is set on every bind because
        // holders are recycled.
        if (position % 2 == 0) {
            purchasesListViewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            purchasesListViewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }

        if (adapterData instanceof PurcharsesBean) {
            final PurcharsesBean model = (PurcharsesBean) adapterData;
            purchasesListViewHolder.itemPurchaseTime.setText(DateUtil.getPurchaseTime(model.purchase_time));
            purchasesListViewHolder.itemPurchaseSupplierName.setText("供应商：" + model.supplier_name);
            purchasesListViewHolder.itemPurchaseGoodsName.setText("商品：" + getgoodsName(model.goods));
            purchasesListViewHolder.itemPurchasNum.setText("单号：" + model.purchase_sn);
            // status must not be null since equals is called on it, and the same holds for
            // check_status below.
            if (model.status.equals("1")) {
                purchasesListViewHolder.itemPurchasePayNum.setVisibility(View.VISIBLE);
                try {
                    // For status "1", the amount due is purchase_amount minus deposit; for
                    // example, "500" and "120" give 380 before getPriceString formats it. A
                    // missing or non-numeric value is caught here, and the field is hidden instead
                    // of failing the bind.
                    double pay = Double.parseDouble(model.purchase_amount) - Double.parseDouble(model.deposit);
                    purchasesListViewHolder.itemPurchasePayNum.setText(RxTool.getPriceString(pay) + "元");
                } catch (Exception e) {
                    purchasesListViewHolder.itemPurchasePayNum.setVisibility(View.GONE);
                }
            } else if (model.status.equals("0")) {
                purchasesListViewHolder.itemPurchasePayNum.setVisibility(View.VISIBLE);
                // Status "0" shows purchase_amount exactly as received, with no numeric
                // formatting.
                purchasesListViewHolder.itemPurchasePayNum.setText(model.purchase_amount + "元");
            } else {
                purchasesListViewHolder.itemPurchasePayNum.setVisibility(View.GONE);
            }

            // A check_status of "0" gets the red unaudited label; every other value, including
            // unknown ones, is shown as audited.
            if (model.check_status.equals("0")) {
                purchasesListViewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
                purchasesListViewHolder.label.setText("未审核");
            } else {
                purchasesListViewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
                purchasesListViewHolder.label.setText("已审核");
            }
            purchasesListViewHolder.itemPurchasePayStatus.setText(getpaystatus(model.status));
            purchasesListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }
                }
            });
        }
    }

    /**
     * 根据支付状态获取显示文字
     */
    private String getpaystatus(String status) {
        // Statuses "0" and "1" both map to the debt label, and every other value maps to the
        // fully-paid text.
        if (status.equals("0")) {
            return "欠款:";
        } else if (status.equals("1")) {
            return "欠款:";
        } else if (status.equals("2")) {
            return "全部付款";
        } else {
            return "全部付款";
        }
    }

    /**
     * Joins the sku_name of goods whose is_show is "1" with commas; a null list gives an empty
     * string.
     */
    private String getgoodsName(List<PurcharsesBean.GoodsBean> goods) {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        if (goods != null) {
            int size = goods.size();
            for (int i = 0; i < size; i++) {
                PurcharsesBean.GoodsBean goodsName = goods.get(i);
                if (goodsName.is_show.equals("1")) {
                    sb.append(goodsName.sku_name);
                    // A comma follows each shown name except at the last index, so a hidden last
                    // item leaves a trailing comma. For example, A shown, B shown and C hidden
                    // builds "A,B,", and the trim below returns "A,B".
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
        }
        String result;
        result = sb.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(PurcharsesBean dataBean);
    }

    @Override
    public void setAdapterData(List entity) {
        super.setAdapterData(entity);
        getAdapterDataSize();
    }
}
