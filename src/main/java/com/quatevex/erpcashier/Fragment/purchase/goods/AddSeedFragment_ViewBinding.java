/*
 * Wires an AddSeedFragment to its inflated layout: the constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also attaches debounced click listeners
 * to the confirm button and to the text views at tv_spfl and tv_scqy, and all three call the
 * fragment's onViewClicked. unbind reverses this a single time after construction, nulling the
 * fields and detaching the listeners.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class AddSeedFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private AddSeedFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewBtnSure;
    private View viewTvSpfl;
    private View viewTvScqy;

    @UiThread
    public AddSeedFragment_ViewBinding(final AddSeedFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the quoted field and method, when the id is absent from
        // source, so a layout missing any of these ids fails at binding time.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        viewBtnSure = view;
        // The debouncing listener filters out rapid repeat clicks and passes the clicked view on,
        // so onViewClicked must tell the three sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
        target.mSys = Utils.findRequiredViewAsType(source, R.id.mSys, "field 'mSys'", RadioButton.class);
        target.mHandle = Utils.findRequiredViewAsType(source, R.id.mHandle, "field 'mHandle'", RadioButton.class);
        target.mTvDjzh = Utils.findRequiredViewAsType(source, R.id.tv_djzh, "field 'mTvDjzh'", EditText.class);
        target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_spfl, "field 'mTvSpfl' and method 'onViewClicked'");
        target.mTvSpfl = Utils.castView(view, R.id.tv_spfl, "field 'mTvSpfl'", TextView.class);
        viewTvSpfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scqy, "field 'mTvScqy' and method 'onViewClicked'");
        target.mTvScqy = Utils.castView(view, R.id.tv_scqy, "field 'mTvScqy'", TextView.class);
        viewTvScqy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtScqy = Utils.findRequiredViewAsType(source, R.id.et_scqy, "field 'mEtScqy'", EditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
        target.mTvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'mTvPy'", EditText.class);
        target.mLlGgtm = Utils.findRequiredViewAsType(source, R.id.ll_ggtm, "field 'mLlGgtm'", LinearLayout.class);
        // The view at R.id.tv_ggtm goes into the field mEtGgtm, so the id and the field name
        // differ here.
        target.mEtGgtm = Utils.findRequiredViewAsType(source, R.id.tv_ggtm, "field 'mEtGgtm'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSeedFragment target = this.target;
        // Nulling this.target first makes any later call hit this check instead of touching a
        // fragment whose fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSure = null;
        target.mLlButton = null;
        target.mSys = null;
        target.mHandle = null;
        target.mTvDjzh = null;
        target.mTvUrl = null;
        target.mTvSpfl = null;
        target.mTvScqy = null;
        target.mEtScqy = null;
        target.mTvName = null;
        target.mTvPy = null;
        target.mLlGgtm = null;
        target.mEtGgtm = null;

        // Removing the listeners drops the references to the fragment that the anonymous listeners
        // captured.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
        viewTvSpfl.setOnClickListener(null);
        viewTvSpfl = null;
        viewTvScqy.setOnClickListener(null);
        viewTvScqy = null;
    }
}
