/*
 * Binds AddFodderFragment's confirm button, button row and form fields. Clicks on the confirm
 * button and the category view go to onViewClicked through debouncing listeners. unbind may run
 * once: it clears the fields, removes both listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddFodderFragment_ViewBinding implements Unbinder {
	private AddFodderFragment target;

	/**
	 * Kept only so that unbind can detach the listeners of the confirm button and the category
	 * view.
	 */
	private View view2131296361;
	private View view2131297420;

	@UiThread
	public AddFodderFragment_ViewBinding(final AddFodderFragment target, View source) {
		this.target = target;

		View view;
		// The confirm button is both a field and a click target, so it is found once, cast for the
		// field, and that same instance gets the listener.
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
		target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
		view2131296361 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
		target.mTvNymc = Utils.findRequiredViewAsType(source, R.id.tv_nymc, "field 'mTvNymc'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_spfl, "field 'mTvSpfl' and method 'onViewClicked'");
		target.mTvSpfl = Utils.castView(view, R.id.tv_spfl, "field 'mTvSpfl'", TextView.class);
		view2131297420 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvGgtm = Utils.findRequiredViewAsType(source, R.id.tv_ggtm, "field 'mTvGgtm'", EditText.class);
		target.mTvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'mTvScqy'", EditText.class);
		target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
	}

	/**
	 * Target is set to null first so that a repeated call fails fast; the fields are then cleared
	 * and the listeners removed, so no view keeps the fragment through the captured target.
	 */
	@Override
	@CallSuper
	public void unbind() {
		AddFodderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBtnSure = null;
		target.mLlButton = null;
		target.mTvNymc = null;
		target.mTvSpfl = null;
		target.mTvGgtm = null;
		target.mTvScqy = null;
		target.mTvPy = null;

		view2131296361.setOnClickListener(null);
		view2131296361 = null;
		view2131297420.setOnClickListener(null);
		view2131297420 = null;
	}
}
