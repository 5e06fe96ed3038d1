/*
 * Shows one combination product passed in the goods_detail extra: its name, its price kept to two
 * decimals, its barcode, its remark and the list of goods it contains. If the extra is missing,
 * the screen closes at once. Tapping a listed good opens the goods detail screen with
 * no_goods_price set to true.
 */
package com.quatevex.erpcashier.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.GoodsDetailActivity;
import com.quatevex.erpcashier.adapter.GoodsGroupDetailListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合商品详情：组合信息和其中的商品
 */
public class GoodsGroupActivity extends BaseCommonActivity {

    @BindView(R.id.goods_group_tv_name)
    TextView mTvName;
    @BindView(R.id.goods_group_tv_price)
    TextView mTvPrice;
    @BindView(R.id.goods_group_tv_barcode)
    TextView mTvBarcode;
    @BindView(R.id.goods_group_tv_remark)
    TextView mTvRemark;
    @BindView(R.id.goods_group_recycler)
    RecyclerView mRecyclerView;

    private GoodsGroupListModel.DataBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_goods_group;
        super.onCreate(savedInstanceState);
        mDataBean = (GoodsGroupListModel.DataBean) getIntent().getSerializableExtra("goods_detail");
        // Without the extra there is nothing to show, so the screen finishes, and the return keeps
        // the setup below from dereferencing null.
        if (mDataBean == null) {
            finish();
            return;
        }
        mTvName.setText(mDataBean.goods_name);
        mTvPrice.setText("￥" + Utils.keepTwoDecimal(mDataBean.group_goods_price));
        // A barcode that Utils.isNull rejects shows only the label "条码：" with an empty value; the
        // remark below is handled the same way.
        mTvBarcode.setText("条码：" + (Utils.isNull(mDataBean.goods_barcode) ? "" : mDataBean.goods_barcode));
        mTvRemark.setText("备注：" + (Utils.isNull(mDataBean.remark) ? "" : mDataBean.remark));

        // 组合里的商品与本店商品对照，本店没有的标为非本仓库
        List<MainGoodsListModel.DataBean> goodsList = new ArrayList<>();
        // Either level may be null; in that case the adapter gets the empty list built above,
        // never null.
        if (mDataBean.goods_list != null && mDataBean.goods_list.data != null) {
            goodsList = mDataBean.goods_list.data;
        }
        // The adapter receives mDataBean.goods alongside the goods list, which is never null at
        // this point.
        GoodsGroupDetailListAdapter adapter = new GoodsGroupDetailListAdapter(this, mDataBean.goods, goodsList);
        adapter.setOnItemClickListener(new GoodsGroupDetailListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(MainGoodsListModel.DataBean goodsModel) {
                Bundle bundle = new Bundle();
                // Besides the tapped good, the detail screen receives no_goods_price set to true.
                bundle.putBoolean("no_goods_price", true);
                bundle.putSerializable("goods_detail", goodsModel);
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "goods_group";
    }
}
