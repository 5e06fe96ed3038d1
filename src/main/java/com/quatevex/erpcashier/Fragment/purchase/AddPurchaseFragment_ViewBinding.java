/*
 * Connects an AddPurchaseFragment to its layout. The constructor finds each required view under
 * source and stores it in the fragment's fields. Clickable views get a debouncing listener that
 * forwards to the fragment's single onViewClicked(View), which then tells the views apart itself.
 * Those clickable views are also kept in this object's fields so that unbind can detach their
 * listeners later. unbind may run only once after construction: it clears the fragment's view
 * fields, removes every listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddPurchaseFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment that receives the views; it is set to null by unbind, and that null is how a
	 * repeated unbind is detected.
	 */
	private AddPurchaseFragment target;

	/**
	 * Views that have a click listener, kept only so unbind can remove it; the supplier, choose,
	 * purchase time and department views are also fragment fields, while the scan, hand, add
	 * account, cancel and sure views are held only here.
	 */
	private View view2131297429;
	private View view2131297335;
	private View view2131297403;
	private View view2131297401;
	private View view2131296893;
	private View view2131296858;
	private View view2131297321;
	private View view2131296344;
	private View view2131296361;

	/**
	 * Must run on the UI thread with a source that contains every id below; each lookup is
	 * required, so a missing view or one of the wrong type fails, and the error quotes the
	 * description string given with that lookup.
	 */
	@UiThread
	public AddPurchaseFragment_ViewBinding(final AddPurchaseFragment target, View source) {
		this.target = target;

		View view;
		// The supplier view is both a field and a click target, so it is found once as a plain
		// View, cast for the field, and that same instance gets the listener.
		view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'mTvSupplier' and method 'onViewClicked'");
		target.mTvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
		view2131297429 = view;
		// The anonymous listener captures target, so the view keeps the fragment reachable until
		// unbind clears the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
		target.mLlSupplier = Utils.findRequiredViewAsType(source, R.id.ll_supplier, "field 'mLlSupplier'", LinearLayout.class);
		target.mMainGoods = Utils.findRequiredViewAsType(source, R.id.mMainGoods, "field 'mMainGoods'", RecyclerView.class);
		target.mItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'mItemTotalAmount'", TextView.class);
		target.mItemPayCurrent = Utils.findRequiredViewAsType(source, R.id.item_pay_current, "field 'mItemPayCurrent'", EditText.class);
		target.mItemDiscounts = Utils.findRequiredViewAsType(source, R.id.item_discounts, "field 'mItemDiscounts'", EditText.class);
		target.mItemOnCredit = Utils.findRequiredViewAsType(source, R.id.item_on_credit, "field 'mItemOnCredit'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
		target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
		view2131297335 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_purchase_time, "field 'mTvPurchaseTime' and method 'onViewClicked'");
		target.mTvPurchaseTime = Utils.castView(view, R.id.tv_purchase_time, "field 'mTvPurchaseTime'", TextView.class);
		view2131297403 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mItemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'mItemRemark'", EditText.class);
		target.mLlPurchaseDept = Utils.findRequiredViewAsType(source, R.id.ll_purcahse_dept, "field 'mLlPurchaseDept'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_purcahse_dept, "field 'mTvPurchaseDept' and method 'onViewClicked'");
		target.mTvPurchaseDept = Utils.castView(view, R.id.tv_purcahse_dept, "field 'mTvPurchaseDept'", TextView.class);
		view2131297401 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Scan and hand get only a listener and no fragment field, so the fragment can reach these
		// views only through the View argument of onViewClicked.
		view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
		view2131296893 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_hand, "method 'onViewClicked'");
		view2131296858 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add_account, "method 'onViewClicked'");
		view2131297321 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
		view2131296344 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
		view2131296361 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Reads target and then sets it to null before any other teardown, so that a repeated call
	 * fails at the check below instead of clearing things twice.
	 */
	@Override
	@CallSuper
	public void unbind() {
		AddPurchaseFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's fields are cleared so it keeps no references to views from a layout that
		// is going away.
		target.mTvSupplier = null;
		target.mLlRoot = null;
		target.mLlSupplier = null;
		target.mMainGoods = null;
		target.mItemTotalAmount = null;
		target.mItemPayCurrent = null;
		target.mItemDiscounts = null;
		target.mItemOnCredit = null;
		target.mTvChoose = null;
		target.mTvPurchaseTime = null;
		target.mItemRemark = null;
		target.mLlPurchaseDept = null;
		target.mTvPurchaseDept = null;

		// Removing each listener breaks the link from the view back to the fragment through the
		// captured target; each stored view is then released as well.
		view2131297429.setOnClickListener(null);
		view2131297429 = null;
		view2131297335.setOnClickListener(null);
		view2131297335 = null;
		view2131297403.setOnClickListener(null);
		view2131297403 = null;
		view2131297401.setOnClickListener(null);
		view2131297401 = null;
		view2131296893.setOnClickListener(null);
		view2131296893 = null;
		view2131296858.setOnClickListener(null);
		view2131296858 = null;
		view2131297321.setOnClickListener(null);
		view2131297321 = null;
		view2131296344.setOnClickListener(null);
		view2131296344 = null;
		view2131296361.setOnClickListener(null);
		view2131296361 = null;
	}
}
