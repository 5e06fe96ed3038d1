/*
 * Binds GoodsKindsActivity's title text view, toolbar and two recycler views into the activity's
 * fields, and clears them on unbind. The base binding runs first in the constructor and last in
 * unbind, so it brackets this class's own work.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

/**
 * Holds the activity between binding and unbind; a null target means the bindings have been
 * cleared.
 */
public class GoodsKindsActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
	private GoodsKindsActivity target;

	@UiThread
	public GoodsKindsActivity_ViewBinding(GoodsKindsActivity target) {
		// With no source view, the window's decor view is searched, so the layout must already be
		// set on the activity before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodsKindsActivity_ViewBinding(GoodsKindsActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup is required, so a layout without one of these ids stops binding with an
		// exception instead of leaving a null field.
		target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
		target.mActivityCommonToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mActivityCommonToolbar'", Toolbar.class);
		target.main_goods = Utils.findRequiredViewAsType(source, R.id.main_goods, "field 'main_goods'", RecyclerView.class);
		target.main_child_goods = Utils.findRequiredViewAsType(source, R.id.main_child_goods, "field 'main_child_goods'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GoodsKindsActivity target = this.target;
		// A second unbind finds target already null and throws, so each binding can be unbound
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarCommonTitleTextView = null;
		target.mActivityCommonToolbar = null;
		target.main_goods = null;
		target.main_child_goods = null;

		// The fields declared here are cleared before the base class clears its own.
		super.unbind();
	}
}
