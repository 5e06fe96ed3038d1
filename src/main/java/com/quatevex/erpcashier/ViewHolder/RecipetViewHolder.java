/*
 * Holds four TextViews of one row for a RecyclerView adapter; two of them share ids with the other
 * document holders. The constructor binds them through RecipetViewHolder_ViewBinding and tags the
 * row view with the holder.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class RecipetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.danju_number)
    public TextView danju_number;
    @BindView(R.id.danju_date)
    public TextView danju_date;
    @BindView(R.id.member_name)
    public TextView member_name;
    @BindView(R.id.fukaun_amount)
    public TextView fukaun_amount;


    public RecipetViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
