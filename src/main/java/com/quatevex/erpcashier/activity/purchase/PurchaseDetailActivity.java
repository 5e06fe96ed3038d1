/*
 * Shows one purchase record passed in the "purchase_detail" extra: amounts, supplier, operator,
 * time, remark and a non-scrolling list of its goods. onCreate goes through ScreenAspect's around
 * advice, which runs onCreateBody by way of PurchaseDetailActivityOnCreateClosure. That body sets
 * the layout, calls the base onCreate, and then fills the views through refreshView, or finishes
 * if the extra is missing.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Model.entity.PurcharsesBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.View.DividerItemDecorations;
import com.quatevex.erpcashier.adapter.PurchaseGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PurchaseDetailActivity extends BaseCommonActivity
{
	private static JoinPoint.StaticPart onCreateJoinPoint = null;
	@BindView(R.id.mGoodsList)
	RecyclerView mGoodsList;
	@BindView(R.id.toolbar_common_titleTextView)
	TextView mToolbarCommonTitleTextView;
	@BindView(R.id.tv_purchase_time)
	TextView mTvPurchaseTime;
	@BindView(R.id.tv_purchase_num)
	TextView mTvPurcahseNum;
	@BindView(R.id.tv_discounts)
	TextView mTvDiscounts;
	@BindView(R.id.tv_supplier_name)
	TextView mTvSupplierName;
	@BindView(R.id.tv_billing_name)
	TextView mTvBillingName;
	@BindView(R.id.tv_goods_num)
	TextView mTvGoodsNum;
	@BindView(R.id.tv_total_amount)
	TextView mTvTotalAmount;
	@BindView(R.id.tv_on_credit_amount)
	TextView mTvOnCreditAmount;
	@BindView(R.id.tv_pay_amount)
	TextView mTvPayAmount;
	@BindView(R.id.tv_remark)
	TextView mTvRemark;
	private PurchaseGoodsAdapter mPurchaseGoodsAdapter;
	private PurcharsesBean mDataBean;

	static
	{
		initJoinPoints();
	}

	// join point describing onCreate for ScreenAspect's around advice
	private static void initJoinPoints()
	{
		Factory factory = new Factory("PurchaseDetailActivity.java", PurchaseDetailActivity.class);
		onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.PurchaseDetailActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 64);
	}

	/**
	 * Body of onCreate, run through PurchaseDetailActivityOnCreateClosure. mLayoutId must be set
	 * before superOnCreate.
	 */
	static final void onCreateBody(PurchaseDetailActivity activity, Bundle savedInstanceState, JoinPoint point)
	{
		activity.mLayoutId = R.layout.activity_purchase_detail;
		activity.superOnCreate(savedInstanceState);

		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);

		if (toolbar != null)
		{
			toolbar.setBackgroundResource(R.color.colorPrimary);
			TextView mToolbarTitle = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
			mToolbarTitle.setTextColor(activity.getResources().getColor(R.color.white));
		}
		Bundle bundle = activity.getIntent().getExtras();
		// Without the extra the screen closes and no view is filled.
		if (bundle != null && bundle.containsKey("purchase_detail"))
		{
			activity.mDataBean = (PurcharsesBean) bundle.get("purchase_detail");

			activity.refreshView(activity.mDataBean);
		}
		else
		{
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
			ScreenAspect aspect = ScreenAspect.aspectOf();
			Object[] args = {this, savedInstanceState, point};
			aspect.around(new PurchaseDetailActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	private void refreshView(PurcharsesBean dataBean)
	{
		mTvDiscounts.setText(dataBean.discount_amount + "元");
		mTvPurcahseNum.setText(dataBean.purchase_sn);
		mTvSupplierName.setText(dataBean.supplier_name);
		// The count in the heading covers all goods, including those that the is_show filter below
		// hides.
		mTvGoodsNum.setText("商品（" +( dataBean.goods == null ? 0 : dataBean.goods.size())+"）");
		mTvTotalAmount.setText(dataBean.purchase_amount	+ "元");
		mTvPayAmount.setText(dataBean.deposit + "元");
		try
		{
			// The credit amount is purchase_amount minus deposit: for example, "100" and "30" give
			// 70, which RxTool then formats. Any parse failure, a null included, shows 0.00
			// instead.
			mTvOnCreditAmount.setText(RxTool.getPriceString(Double.parseDouble(dataBean.purchase_amount) - Double.parseDouble(dataBean.deposit)) + "元");
		}catch (Exception e)
		{
			mTvOnCreditAmount.setText("0.00" + "元");
		}
		mTvBillingName.setText(dataBean.operate_name);
		mTvPurchaseTime.setText(DateUtil.getPurchaseTime(dataBean.purchase_time));
		mTvRemark.setText(dataBean.purchase_remark);
		List<PurcharsesBean.GoodsBean> goodsList = new ArrayList<>();
		int count = dataBean.goods == null ? 0 : dataBean.goods.size();
		for (int i = 0; i < count; i++)
		{
			PurcharsesBean.GoodsBean goodsBean = dataBean.goods.get(i);
			// Only goods whose is_show equals "1" are listed, so is_show must not be null for any
			// item.
			if (goodsBean.is_show.equals("1"))
			{
				goodsList.add(goodsBean);
			}
		}

		mPurchaseGoodsAdapter = new PurchaseGoodsAdapter(this, goodsList);
		// This manager refuses vertical scrolling, so the goods list never scrolls by itself.
		LinearLayoutManager manager = new LinearLayoutManager(this)
		{
			@Override
			public boolean canScrollVertically()
			{
				return false;
			}
		};
		manager.setReverseLayout(false);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mGoodsList.setLayoutManager(manager);
		mGoodsList.addItemDecoration(new DividerItemDecorations());
		mGoodsList.setAdapter(mPurchaseGoodsAdapter);
	}

	@Override
	protected CommonFragment createFragment()
	{
		return null;
	}

	@Override
	public String getUmengEvent()
	{
		return "purchase_detail";
	}

	/**
	 * Throws any Throwable unchecked; the RuntimeException return type only lets onCreate write
	 * "throw rethrow(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Lets the static onCreateBody run the base class's onCreate after mLayoutId is set.
	 */
	private void superOnCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
