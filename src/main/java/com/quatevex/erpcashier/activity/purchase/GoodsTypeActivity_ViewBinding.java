/*
 * Binds GoodsTypeActivity's category grid into mRecyclerView after the base binding runs, and
 * clears the field before the base unbind.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class GoodsTypeActivity_ViewBinding extends BaseCommonActivity_ViewBinding
{
	private GoodsTypeActivity target;

	@UiThread
	public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target)
	{
		// Searches the window's decor view, so the activity's layout must already be in place.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source)
	{
		super(target, source);

		this.target = target;

		// A missing mRecycleView id makes binding throw instead of leaving the field null.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		GoodsTypeActivity target = this.target;
		// A repeated unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		super.unbind();
	}
}
