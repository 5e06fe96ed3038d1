/*
 * Wires an AddVeterinaryFragment to its inflated layout: the constructor looks up each required
 * view and stores it in the fragment's fields. It also attaches debounced click listeners to the
 * confirm button and the category text view, and both call onViewClicked, which branches on the
 * view id. unbind undoes this a single time, clearing the fields and removing the listeners.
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

public class AddVeterinaryFragment_ViewBinding implements Unbinder {
    private AddVeterinaryFragment target;

    /**
     * Kept only so unbind can detach the two click listeners.
     */
    private View viewBtnSure;
    private View viewTvSpfl;

    @UiThread
    public AddVeterinaryFragment_ViewBinding(final AddVeterinaryFragment target, View source) {
        this.target = target;

        View view;
        // A layout lacking any of these ids makes findRequiredView throw an exception naming the
        // quoted field, so the fragment's layout must define every one of them.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        viewBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
        target.mTvDjzh = Utils.findRequiredViewAsType(source, R.id.tv_djzh, "field 'mTvDjzh'", EditText.class);
        target.mTvNymc = Utils.findRequiredViewAsType(source, R.id.tv_nymc, "field 'mTvNymc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_spfl, "field 'mTvSpfl' and method 'onViewClicked'");
        target.mTvSpfl = Utils.castView(view, R.id.tv_spfl, "field 'mTvSpfl'", TextView.class);
        viewTvSpfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'mTvJx'", EditText.class);
        // Unlike the seed screen, tv_scqy here is a plain EditText with no click listener.
        target.mTvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'mTvScqy'", EditText.class);
        target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
        target.mTvXzxy = Utils.findRequiredViewAsType(source, R.id.tv_xzxy, "field 'mTvXzxy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVeterinaryFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSure = null;
        target.mLlButton = null;
        target.mTvDjzh = null;
        target.mTvNymc = null;
        target.mTvSpfl = null;
        target.mTvJx = null;
        target.mTvScqy = null;
        target.mTvPy = null;
        target.mTvXzxy = null;

        // Removing the listeners drops the references to the fragment that the anonymous listeners
        // captured.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
        viewTvSpfl.setOnClickListener(null);
        viewTvSpfl = null;
    }
}
