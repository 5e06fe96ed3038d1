/*
 * Shows one inventory check record passed in through the intent extra inventory_detail: header
 * fields, a list of its non-deleted goods, and totals of surplus, shortage and net difference.
 * onCreate sets the layout id before the base onCreate, styles the toolbar, then either hands the
 * record to refreshView or finishes when the extra is missing. refreshView does all the work in
 * one pass: it filters the goods, sums the differences between counted and prior quantities
 * through RxTool, fills the labels, colors the net result, then attaches a fresh adapter over the
 * filtered list.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Model.entity.InventoryBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.DividerItemDecorations;
import com.quatevex.erpcashier.View.MediumBoldTextView;
import com.quatevex.erpcashier.adapter.InventoryGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailActivity extends BaseCommonActivity {

    @BindView(R.id.toolbar_common_titleTextView)
    TextView mToolbarCommonTitleTextView;
    @BindView(R.id.tv_inventory_name)
    TextView mTvInventoryName;
    @BindView(R.id.tv_inventory_time)
    TextView mTvInventoryTime;
    @BindView(R.id.mGoodsList)
    RecyclerView mGoodsList;
    @BindView(R.id.tv_inventory_sn)
    TextView mTvInventorySn;
    @BindView(R.id.tv_inventory_remark)
    TextView mTvInventoryRemark;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_inventory_profit)
    TextView mTvInventoryProfit;
    @BindView(R.id.tv_inventory_loss)
    TextView mTvInventoryLoss;
    @BindView(R.id.tv_inventory_num)
    MediumBoldTextView mTvInventoryNum;

    /**
     * Created in refreshView over the filtered goods; refreshView is only called from onCreate, so
     * one adapter is built per screen.
     */
    private InventoryGoodsAdapter mInventoryeGoodsAdapter;
    /**
     * Record taken from the inventory_detail extra in onCreate.
     */
    private InventoryBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set when the base class's onCreate runs.
        mLayoutId = R.layout.activity_inventory_deatil;
        super.onCreate(savedInstanceState);
        Toolbar toolbar =  findViewById(R.id.activity_common_toolbar);
        // The toolbar may be absent from the layout, so it is null-checked before its background
        // and title color are changed.
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView textView = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("inventory_detail")) {
            // bundle.get returns Object, so the value is cast; a value of another type would throw
            // ClassCastException here.
            mDataBean = (InventoryBean) bundle.get("inventory_detail");
            refreshView(mDataBean);
        } else {
            // Without the extra there is no record to show, so the screen closes instead of
            // showing empty labels.
            finish();
        }
    }

    private void refreshView(InventoryBean inventoryBean) {
        mTvInventoryTime.setText("盘点时间:" + DateUtil.getStandardTime(inventoryBean.inventory_time));
        mTvInventoryName.setText("盘点人：" + inventoryBean.inventory_user_name);
        mTvInventorySn.setText("盘点单号：" + inventoryBean.inventory_sn);
        List<InventoryBean.GoodsBean> realGoods = new ArrayList<>();
        // profit sums positive differences, loss sums the size of negative ones, and zs is the
        // signed net; all start at zero, so a record with no goods shows zero totals and the
        // normal state.
        double profit = 0;
        double loss = 0;
        double zs = 0;
        if (inventoryBean.goods != null && inventoryBean.goods.size() > 0) {
            int size = inventoryBean.goods.size();
            for (int i = 0; i < size; i++) {
                InventoryBean.GoodsBean goodsBean = inventoryBean.goods.get(i);
                // Deleted goods are left out of the list and the totals
                if ("0".equals(goodsBean.is_deleted)) {
                    realGoods.add(goodsBean);
                    // Example, if RxTool.compare and sub act as numeric comparison and
                    // subtraction: counted 12 against prior 10 gives result > 0 and adds 2 to
                    // profit; counted 3 against prior 5 gives result < 0 and adds 2 to loss; zs
                    // gets +2 then -2 and ends at 0.
                    int result = RxTool.compare(goodsBean.inventory_num, goodsBean.before_inventory_num);
                    if (result > 0) {
                        String temp = RxTool.sub(goodsBean.inventory_num, goodsBean.before_inventory_num);
                        profit = RxTool.add(profit, temp);
                    }
                    if (result < 0) {
                        String a = RxTool.sub(goodsBean.before_inventory_num, goodsBean.inventory_num);
                        loss = RxTool.add(loss, a);
                    }
                    // Added for every kept item, including equal counts whose difference is zero,
                    // so zs tracks profit minus loss.
                    zs = RxTool.add(zs, RxTool.sub(goodsBean.inventory_num, goodsBean.before_inventory_num));
                }
            }
        }
        mTvGoodsNum.setText("共" + realGoods.size() + "种商品");
        mTvInventoryProfit.setText("盈：" + RxTool.getNum(profit));
        mTvInventoryLoss.setText("亏：" + RxTool.getNum(loss));
        // zs is turned into text such as 0.0 before comparing with 0, and the sign picks the gray
        // normal, blue surplus or red shortage display; the shortage case shows Math.abs(zs)
        // because its label already marks it as a loss.
        int t = RxTool.compare(zs + "", "0");
        if (t == 0) {
            mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
            mTvInventoryNum.setText("正常 ");
        } else if (t > 0) {
            mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
            mTvInventoryNum.setText("盈 " + RxTool.getNum(zs));
        } else {
            mTvInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_red));
            mTvInventoryNum.setText("亏 " + RxTool.getNum(Math.abs(zs)));
        }
        mInventoryeGoodsAdapter = new InventoryGoodsAdapter(this, realGoods);
        // Vertical scrolling is explicitly reported as allowed, and the list is laid out top to
        // bottom in normal order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsList.setLayoutManager(linearLayoutManager);
        mGoodsList.addItemDecoration(new DividerItemDecorations());
        mGoodsList.setAdapter(mInventoryeGoodsAdapter);
        // The remark row is hidden when check_remark is empty, so no bare label is shown.
        if (RxTool.isEmpty(inventoryBean.check_remark)) {
            mTvInventoryRemark.setVisibility(View.GONE);
        } else {
            mTvInventoryRemark.setVisibility(View.VISIBLE);
            mTvInventoryRemark.setText("备注：" + inventoryBean.check_remark);
        }

    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is supplied; the screen's views come from the layout set in mLayoutId.
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "inventory_detail";
    }
}
