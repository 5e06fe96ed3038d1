/*
 * Wires X5WebActivity's four @BindView fields to views found by id under a source view, and
 * releases them again in unbind. The one-argument constructor uses the activity's window decor
 * view as the source, and both constructors pass through the base binding first. Each lookup fails
 * with an error naming the quoted field when the id is missing or the view has another type.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.SimpleWebView;

public class X5WebActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
    private X5WebActivity target;

    @UiThread
    public X5WebActivity_ViewBinding(X5WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public X5WebActivity_ViewBinding(X5WebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mToolbarCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mToolbarCommonTitleTextView'", TextView.class);
        target.mActivityCommonToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mActivityCommonToolbar'", Toolbar.class);
        target.mMWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mMWebView'", SimpleWebView.class);
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg1'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        X5WebActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again; the fields
        // are then nulled so the activity stops holding the views before the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarCommonTitleTextView = null;
        target.mActivityCommonToolbar = null;
        target.mMWebView = null;
        target.pg1 = null;

        super.unbind();
    }
}
