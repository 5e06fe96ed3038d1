/*
 * Links a SegmentTabLayout to a MagicIndicator so that selecting a tab moves the indicator to that
 * position; reselecting the current tab does nothing.
 */
package com.quatevex.erpcashier.Util;

import com.flyco.labelview.tab.OnTabSelectListener;
import com.flyco.labelview.tab.SegmentTabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper {
    /**
     * 实现CommonNavigator里面的onPageSelected事件方法
     * @param tabLayout
     * @param magicIndicator
     */
    public static void bind(SegmentTabLayout tabLayout, final MagicIndicator magicIndicator) {

        //SegmentTabLayout tab点击事件改变viewpager
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Sends zero scroll offset at the chosen position, as a pager does once a page has
                // settled.
                magicIndicator.onPageSelected(position);
                magicIndicator.onPageScrolled(position, 0, 0);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
