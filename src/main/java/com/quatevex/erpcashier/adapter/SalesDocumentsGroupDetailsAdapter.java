/*
 * Binds combination goods of a sales document into order-detail rows, each tagged with a red
 * label. A group's details come from a JSON string in its content field, and its unit price is the
 * group total divided by the group count. In sale mode the number of returned groups comes from
 * the separate component lines passed to the constructor. The adapter finds a component of the
 * group and divides that component's returned quantity by how many of it one group holds. setType
 * switches to return mode, where the group count itself is shown as the refund count.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.OrderDetailsViewHolder;

import java.util.List;

public class SalesDocumentsGroupDetailsAdapter extends BaseAdapter {
    private boolean isReturn;
    /**
     * The document's component goods lines, searched by comb_prod_id when counting returned
     * groups. Null means no refund counts are shown.
     */
    public List<SalesDocumentsBean.GoodsBean> mBeans;

    public SalesDocumentsGroupDetailsAdapter(List<SalesDocumentsBean.GoodsBean> mBeans) {
        this.mBeans = mBeans;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new OrderDetailsViewHolder(v);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder) holder;
        SalesDocumentsBean.GroupGoodsModel goodsModel = (SalesDocumentsBean.GroupGoodsModel) getAdapterData().get(position);
        final GoodsGroupListModel.SubmitBean bean = JSON.parseObject(goodsModel.content, GoodsGroupListModel.SubmitBean.class);//拼接商品对象数据
        orderDetailsViewHolder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
        orderDetailsViewHolder.label.setText("组合");
        orderDetailsViewHolder.tvName.setText(bean.goods_name);
        // A null or empty sale_amount falls back to the group price stored in the JSON content.
        // Either total is divided by num, so "30" over "3" shows ￥10.00.
        if (goodsModel.sale_amount == null || goodsModel.sale_amount.equals("")) {
            Double price = Double.parseDouble(bean.group_goods_price)/Double.parseDouble(goodsModel.num);
            orderDetailsViewHolder.tvPrice.setText("￥" + Utils.keepTwoDecimal(price.toString()));
        } else {
            // 单价
            Double price = Double.parseDouble(goodsModel.sale_amount)/Double.parseDouble(goodsModel.num);
            orderDetailsViewHolder.tvPrice.setText("￥" + Utils.keepTwoDecimal(price.toString()));
        }
        orderDetailsViewHolder.tvOldPrice.setVisibility(View.GONE);
        if (!isReturn) {
            orderDetailsViewHolder.tvNum.setText("购买数：X" + goodsModel.num);
            int listSize = mBeans == null ? 0 : mBeans.size();
            int num = 0;
            boolean is_exist = false;
            for (int k = 0; k < listSize; k++) {
                SalesDocumentsBean.GoodsBean goodsBean = mBeans.get(k);
                // Only components that belong to this group, matched by comb_prod_id, are
                // considered.
                if (goodsBean.comb_prod_id.equals(goodsModel.comb_prod_id)) {
                    List<GoodsGroupListModel.GoodsBean> list = bean.goods;

                    // A probe carrying only sku_id and ratio. indexOf finds the group's component
                    // through GoodsBean's equals, so the match depends on how that method compares
                    // these fields.
                    GoodsGroupListModel.GoodsBean subBean = new GoodsGroupListModel.GoodsBean();
                    subBean.sku_id = goodsBean.sku_id;
                    subBean.ratio = goodsBean.ratio;
                    int current = bean.goods.indexOf(subBean);

                    if (current >= 0) {
                        GoodsGroupListModel.GoodsBean indexGroupBean = bean.goods.get(current);
                        is_exist = true;
                        // Both counts are integers, so the division truncates. 4 returned units
                        // with 2 per group gives 2 groups, and 5 with 2 also gives 2. The loop
                        // stops at the first component found.
                        num = GoodsUtils.getGoodsNum(goodsBean.return_num, goodsBean.ratio)
                                / GoodsUtils.getGoodsNum(indexGroupBean.buy_number);
                        break;
                    }
                }
            }
            // A group with no matching component, or a result of zero, hides the refund line.
            if (is_exist && num != 0) {
                orderDetailsViewHolder.tvRefundNum.setVisibility(View.VISIBLE);
                orderDetailsViewHolder.tvRefundNum.setText("退货数：X" + num);
            } else
                orderDetailsViewHolder.tvRefundNum.setVisibility(View.GONE);
        } else {
            orderDetailsViewHolder.tvRefundNum.setVisibility(View.VISIBLE);
            // In return mode the group count num is shown as the refund count, and tvNum is left
            // unset.
            orderDetailsViewHolder.tvRefundNum.setText("退货数：X" + goodsModel.num);
        }
    }

    public void setType(String type) {
        // As in the other detail adapter, only "-1" selects return mode, and type must be
        // non-null.
        this.isReturn = type.equals("-1");
    }
}
