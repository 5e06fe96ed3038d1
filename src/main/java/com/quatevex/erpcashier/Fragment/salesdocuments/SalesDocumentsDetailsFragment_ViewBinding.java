/*
 * Binds a sales document details fragment's views to its fields and routes clicks on the return
 * text view to the fragment's onViewClicked. The constructor must run on the UI thread, with
 * source being the fragment's inflated layout. It fills every field in one pass, and each lookup
 * fails if its id is missing or the view is of another type. unbind undoes this once: it clears
 * every field and detaches the click listener.
 */
package com.quatevex.erpcashier.Fragment.salesdocuments;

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

public class SalesDocumentsDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it as its only "still bound" flag.
     */
    private SalesDocumentsDetailsFragment target;
    /**
     * Keeps the return view, which is bound both to a field and to a click listener, so unbind can
     * detach that listener.
     */
    private View view2131296600;

    @UiThread
    public SalesDocumentsDetailsFragment_ViewBinding(final SalesDocumentsDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_num, "field 'tvNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_group_rv, "field 'mGroupRecyclerView'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_money, "field 'tvMoney'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_pay_method, "field 'tvPayMethod'", TextView.class);
        // The view is looked up first and cast afterwards because the same view is also kept and
        // given a listener, unlike the plain field lookups.
        view = Utils.findRequiredView(source, R.id.fragment_order_details_tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.fragment_order_details_tv_return, "field 'tvReturn'", TextView.class);
        view2131296600 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.moneyTip = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_money_tip, "field 'moneyTip'", TextView.class);
        target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_old_money, "field 'tvOldMoney'", TextView.class);
        target.tvArrMoney = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_arrearages_money, "field 'tvArrMoney'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_member_name, "field 'tvMemberName'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_tv_member_phone, "field 'tvMemberPhone'", TextView.class);
        target.llOldMoney = Utils.findRequiredViewAsType(source, R.id.ll_old_money, "field 'llOldMoney'", LinearLayout.class);
        target.llArrearages = Utils.findRequiredViewAsType(source, R.id.ll_arrearages, "field 'llArrearages'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesDocumentsDetailsFragment target = this.target;
        // A second unbind call fails fast instead of silently clearing an already cleared
        // fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so a failure below still leaves
        // this binding marked as unbound.
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvNum = null;
        target.mRecyclerView = null;
        target.mGroupRecyclerView = null;
        target.tvMoney = null;
        target.tvPayMethod = null;
        target.tvReturn = null;
        target.moneyTip = null;
        target.tvOldMoney = null;
        target.tvArrMoney = null;
        target.tvMemberName = null;
        target.tvMemberPhone = null;
        target.llOldMoney = null;
        target.llArrearages = null;

        // The anonymous listener captures the fragment, so it is detached here to stop the view
        // from still reaching the fragment after unbind.
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
    }
}
