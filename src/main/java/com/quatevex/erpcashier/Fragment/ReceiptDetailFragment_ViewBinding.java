/*
 * Connects the seven TextView fields of ReceiptDetailFragment to views found in the inflated
 * layout, and clears them again. The constructor lets the base binding handle inherited fields
 * first, then looks up each id in source. unbind nulls the fields and then calls the base unbind,
 * and it can run only once per binding.
 */
package com.quatevex.erpcashier.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseDataListFragment_ViewBinding;
import com.quatevex.erpcashier.R;

public class ReceiptDetailFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    /**
     * Kept until unbind; a null value means the bindings are already cleared.
     */
    private ReceiptDetailFragment target;

    @UiThread
    public ReceiptDetailFragment_ViewBinding(ReceiptDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or is not a TextView; the
        // quoted field name is used in that error message.
        target.danju_number = Utils.findRequiredViewAsType(source, R.id.danju_number, "field 'danju_number'", TextView.class);
        target.danju_date = Utils.findRequiredViewAsType(source, R.id.danju_date, "field 'danju_date'", TextView.class);
        target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
        target.jingbanren = Utils.findRequiredViewAsType(source, R.id.jingbanren, "field 'jingbanren'", TextView.class);
        target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
        target.shoukuan_amount = Utils.findRequiredViewAsType(source, R.id.shoukuan_amount, "field 'shoukuan_amount'", TextView.class);
        target.sale_account = Utils.findRequiredViewAsType(source, R.id.sale_account, "field 'sale_account'", TextView.class);

    }

    @Override
    public void unbind() {
        ReceiptDetailFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.danju_number = null;
        target.danju_date = null;
        target.department = null;
        target.jingbanren = null;
        target.member_name = null;
        target.shoukuan_amount = null;
        target.sale_account = null;


        // The base class is called last, so it clears its own fields after this class's fields are
        // cleared.
        super.unbind();
    }
}
