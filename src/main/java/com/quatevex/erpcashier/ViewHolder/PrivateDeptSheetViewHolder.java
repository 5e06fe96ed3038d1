/*
 * Holds the views of one list row for a RecyclerView adapter to fill: six text values, an icon and
 * the row's ConstraintLayout. The constructor binds every @BindView field through
 * PrivateDeptSheetViewHolder_ViewBinding and then stores the holder as the row view's tag.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class PrivateDeptSheetViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.danju_number)
    public TextView danju_number;
    @BindView(R.id.danju_date)
    public TextView danju_date;
    @BindView(R.id.dept_money)
    public TextView dept_money;
    @BindView(R.id.collection_money)
    public TextView collection_money;
    @BindView(R.id.surplus_money)
    public TextView surplus_money;
    @BindView(R.id.sale_money)
    public TextView sale_money;
    @BindView(R.id.icon_pic)
    public ImageView icon_pic;
    @BindView(R.id.constrint)
    public ConstraintLayout constrint;


    public PrivateDeptSheetViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Code that holds only the row View can get this holder back through getTag().
        view.setTag(this);
    }
}
