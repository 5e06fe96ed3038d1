// Stand-in for the tab-selection listener that the project imports from com.flyco.labelview.tab
// (the Flyco tab layouts are not served on Maven Central).
package com.flyco.labelview.tab;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
