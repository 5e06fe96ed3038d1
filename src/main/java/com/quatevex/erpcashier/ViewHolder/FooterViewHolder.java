/*
 * Holds the no-more text and loading progress bar of a list footer row, bound by ButterKnife, for
 * an adapter to update.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_footer_view_noMoreTextView)
    public TextView noMoreTextView;
    @BindView(R.id.layout_footer_view_loadingImageView)
    public ProgressBar loadingImageView;

    public FooterViewHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
        // itemView is the view passed in, set by super, so this tags the same view.
        itemView.setTag(this);
    }

}
