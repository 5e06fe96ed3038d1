/*
 * Lists SupplierBean rows with numbered, striped text and highlights the row whose id matches a
 * selected supplier id. The caller sets that id with setSelectId and passes the list to
 * BaseAdapter through setAdapterData. Row taps hand the bean to an optional listener, which can
 * then update the selection.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.SupplierBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.ViewHolder.SupplierViewholder;

import java.util.List;

public class SupplierAdapter extends BaseAdapter {



    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_supplier, parent, false);
        return new SupplierViewholder(inflate);
    }

    /**
     * Starts at 0, so before setSelectId is called only a supplier whose id is 0 would be
     * highlighted.
     */
    private int supplier_id;
    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SupplierViewholder viewholder = (SupplierViewholder) holder;
        Object mBean = getAdapterData().get(position);
        // Stripes alternate white and line_gray and are reset on every bind because holders are
        // recycled.
        if (position % 2 == 0) {
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        } else {
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }

        if (mBean instanceof SupplierBean) {
            final SupplierBean model = (SupplierBean) mBean;
            // Numbering is one-based from the adapter position, so the first row reads "1.  "
            // followed by getInfo().
            viewholder.itemTextConten.setText((position + 1) + ".  " + model.getInfo());
            // getId() is unboxed with intValue() for the comparison. After setSelectId(7), the row
            // with id 7 is blue and every other row is gray.
            if (supplier_id == model.getId().intValue()) {
                viewholder.itemTextConten.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
            } else {
                viewholder.itemTextConten.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
            }
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelectedChange(model);
                    }

                }
            });
        }

    }

    /**
     * Only stores the id; rows already on screen keep their colours until the adapter is
     * refreshed.
     */
    public void setSelectId(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(SupplierBean recipeBean);
    }
    @Override
    public void setAdapterData(List adapterData) {
        super.setAdapterData(adapterData);
        getAdapterDataSize();
    }
}
