/*
 * Row holder for a region list whose entry changes look with its selected state. The constructor
 * builds everything in code. The text color is the primary color when selected and colorTwo
 * otherwise. When selected, the background is a white layer drawn over a primary-colored layer and
 * inset 1dp at the bottom, so a thin primary line shows under the row. When not selected, and as
 * the fallback, the background is a drawable resource. Toggling setSelected on the text view is
 * enough to switch both the color and the background.
 */
package com.quatevex.common.ViewHolder.Region;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.common.Constant.MainColor;
import com.quatevex.common.R;
import com.quatevex.common.Util.CommonUtils;

public class SelectedRegionViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextView;

    /**
     * API 16 is required because View.setBackground, used at the end of the constructor, exists
     * only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public SelectedRegionViewHolder(View itemView) {
        super(itemView);
        nameTextView = (TextView) itemView.findViewById(R.id.activity_region_selected_item_textView);

        // Index i of colors pairs with states[i]: the primary color goes with selected, and
        // colorTwo with the negated (not selected) state.
        int[] colors = new int[]{MainColor.getInstance().getColorPrimary(), itemView.getResources().getColor(R.color.colorTwo)};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        ColorStateList colorStateList = new ColorStateList(states, colors);

        //margin_bottom：1dp的背景
        GradientDrawable bottomLine = new GradientDrawable();
        bottomLine.setColor(MainColor.getInstance().getColorPrimary());
        GradientDrawable itemBg = new GradientDrawable();
        itemBg.setColor(itemView.getResources().getColor(android.R.color.white));

        Drawable[] drawables = {bottomLine, itemBg};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Layer 1 is itemBg, the top layer. Insetting only its bottom by 1dp leaves a 1dp strip of
        // the bottomLine layer visible beneath it.
        layerDrawable.setLayerInset(1, 0, 0, 0, CommonUtils.dpToPx(itemView.getContext(), 1.0f));

        Drawable notSelectedDrawable = itemView.getResources().getDrawable(R.drawable.activity_region_selected_item_background_normal);
        // A StateListDrawable uses the first added state set that matches, so the empty set must
        // be added last to act as the catch-all.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, layerDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, notSelectedDrawable);
        //默认状态
        stateListDrawable.addState(new int[]{}, notSelectedDrawable);

        nameTextView.setTextColor(colorStateList);
        nameTextView.setBackground(stateListDrawable);
    }

}
