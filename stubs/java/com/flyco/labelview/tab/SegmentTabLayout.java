// Stand-in for the segmented tab bar that the project imports from com.flyco.labelview.tab (the
// Flyco tab layouts are not served on Maven Central): a row of equal tabs inside a rounded
// outline, the current one filled; clicks select a tab and tell the listener.
package com.flyco.labelview.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.labelview.UIUtil;

public class SegmentTabLayout extends LinearLayout {

    private int mCurrentTab;
    private int mIndicatorColor;
    private OnTabSelectListener mListener;

    /**
     * The attrs go only to LinearLayout and none of Flyco's tl_ attributes, such as
     * tl_indicator_color, are read, so the colours come only from the theme's colorAccent.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 默认用主题主色
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mIndicatorColor = a.getColor(0, Color.parseColor("#222831"));
        a.recycle();
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(UIUtil.dip2px(context, 4));
        outline.setStroke(UIUtil.dip2px(context, 1), mIndicatorColor);
        setBackground(outline);
    }

    /**
     * Null titles fail at titles.length with a NullPointerException, and an empty array leaves no
     * tabs and resets mCurrentTab to 0; Flyco's SegmentTabLayout throws IllegalStateException for
     * both.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = UIUtil.dip2px(getContext(), 6);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        mCurrentTab = position;
                        updateTabs();
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= getChildCount()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : mIndicatorColor);
            tab.setBackgroundColor(selected ? mIndicatorColor : Color.TRANSPARENT);
        }
    }
}
