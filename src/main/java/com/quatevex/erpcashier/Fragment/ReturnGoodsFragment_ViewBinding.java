/*
 * Binds views found under a source view to a ReturnGoodsFragment's fields and sends confirm-text
 * clicks to its onViewClicked. The constructor looks up each required view by id and assigns it.
 * unbind clears every field once; a second call throws.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.R;

public class ReturnGoodsFragment_ViewBinding implements Unbinder {
    private ReturnGoodsFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvConfirmView;

    @UiThread
    public ReturnGoodsFragment_ViewBinding(final ReturnGoodsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_rv, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Fetched as a plain View because it fills tvConfirm and also takes the listener; the
        // string names both in the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.fragment_settlement_tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.fragment_settlement_tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // Debounced, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_tv_num, "field 'tvNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.fragment_settlement_tv_money, "field 'tvMoney'", TextView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        ReturnGoodsFragment target = this.target;
        // A null target means unbind already ran.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.tvConfirm = null;
            target.tvNum = null;
            target.tvMoney = null;
            target.llVip = null;

            // Detaching drops the anonymous listener's hold on the fragment.
            tvConfirmView.setOnClickListener(null);
            tvConfirmView = null;
        }
    }
}
