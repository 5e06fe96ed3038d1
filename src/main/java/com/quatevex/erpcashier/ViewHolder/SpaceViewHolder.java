/*
 * Wraps a row whose only view of interest is a Space, found by id when the holder is built.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;

import com.quatevex.erpcashier.R;

public class SpaceViewHolder extends RecyclerView.ViewHolder {
    Space space;
    public SpaceViewHolder(View itemView) {
        super(itemView);
        // The cast throws if the view with this id is not a Space, and an id absent from the row
        // leaves space null.
        space = (Space) itemView.findViewById(R.id.view_result_space_space);
    }
}
