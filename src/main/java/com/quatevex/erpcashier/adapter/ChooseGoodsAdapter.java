/*
 * Shows a list of goods for choosing one. Each row is bound from the MainGoodsListModel.DataBean
 * at its position in the base adapter's data. A row shows the image, name, producer, retail and
 * cost prices and a registration number that depends on the category. The placeholder drawable
 * returned for cat_id also decides which number label appears. A tap on a row goes to the listener
 * set through setOnSelectListener.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.ViewHolder.ChooseGoodsListViewHolder;
import com.quatevex.erpcashier.oss.OssService;

public class ChooseGoodsAdapter extends BaseAdapter {
    /**
     * Passed to GlideUtils.loadGoodsImg as the image-loading context; row background colours are
     * resolved through RxTool's context instead.
     */
    private Context mContext;
    /**
     * Stays null until setOnSelectListener is called, and row taps do nothing while it is null.
     */
    private OnSelectListener mOperationListener;

    public void setOnSelectListener(OnSelectListener mOperationListener) {
        this.mOperationListener = mOperationListener;
    }

    public ChooseGoodsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_goods, parent, false);
        return new ChooseGoodsListViewHolder(view);
    }


    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseGoodsListViewHolder viewHolder = (ChooseGoodsListViewHolder) holder;
        MainGoodsListModel.DataBean model = (MainGoodsListModel.DataBean) getAdapterData().get(position);
        // This default image resource also serves as the category key for the switch below, so it
        // is looked up once per bind.
        int defaultImg = GoodsUtils.getDefaultImg(model.cat_id);
        // Rows alternate colours, for example position 0 white, 1 line_gray, 2 white. Both
        // branches set a colour, so a recycled holder never keeps the colour of its previous row.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        GlideUtils.loadGoodsImg(mContext, viewHolder.itemGoodsListIv, OssService.getGoodsImgUrl(UserInfoManager.getShopId(), model.sku_id, model.ratio), false, defaultImg);
        viewHolder.itemGoodsName.setText(model.sku_name.trim());
        // A null or empty producer shows the placeholder "空" instead.
        viewHolder.itemCompany.setText("生产企业：" + (TextUtils.isEmpty(model.scqy) ? "空" : model.scqy));
        // Multi-unit goods, as judged by GoodsUtils.isMutil on ratio, show the single-unit price
        // and the package price on one line; other goods show only the package price and unit.
        if (GoodsUtils.isMutil(model.ratio)) {
            viewHolder.itemGoodsSalePrice.setText("零售价：" + model.single_goods_price + "元/" + model.single_unit_name + "      " + model.goods_price + "元/" + model.unit_name);
            viewHolder.itemGoodsTradePrice.setText("成本价：" + model.single_cost_price + "元/" + model.single_unit_name + "      " + model.cost_price + "元/" + model.unit_name);
        } else {
            viewHolder.itemGoodsSalePrice.setText("零售价：" + model.goods_price + "元/" + model.unit_name);
            viewHolder.itemGoodsTradePrice.setText("成本价：" + model.cost_price + "元/" + model.unit_name);
        }
        // Reset to VISIBLE first because the holder may be recycled from a fodder or shop row that
        // hid this field.
        viewHolder.itemGoodsSN.setVisibility(View.VISIBLE);
        // Each category labels the number differently; fodder and the generic shop placeholder
        // have no number, so the field is hidden.
        switch (defaultImg) {
            case R.drawable.icon_fodder_defalut:
            case R.mipmap.icon_shop:
                viewHolder.itemGoodsSN.setVisibility(View.GONE);
                break;
            case R.drawable.icon_manure_defalut:
                viewHolder.itemGoodsSN.setText("登记证号：" + (TextUtils.isEmpty(model.djzh) ? "空" : model.djzh));
                break;
            case R.drawable.icon_pesticide_defalut:
                viewHolder.itemGoodsSN.setText("登记证号：" + (TextUtils.isEmpty(model.djzh) ? "空" : model.djzh));
                break;
            case R.drawable.icon_seed_dealut:
                viewHolder.itemGoodsSN.setText("登记/审定编号：" + (TextUtils.isEmpty(model.djzh) ? "空" : model.djzh));
                break;
            case R.drawable.icon_veterinary_defalut:
                viewHolder.itemGoodsSN.setText("批准文号：" + (TextUtils.isEmpty(model.djzh) ? "空" : model.djzh));
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position and model are captured from this bind, so the listener gets the row's
                // values as of its latest bind.
                if (mOperationListener != null)
                    mOperationListener.selectGoods(position, model);
            }
        });

    }

    public interface OnSelectListener {
        void selectGoods(int position, MainGoodsListModel.DataBean model);
    }
}
