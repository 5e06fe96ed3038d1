// Stand-in for com.hhl.library.OnInitSelectedPosition (FlowTagLayout, not served on Maven
// Central): lets a tag adapter tell which positions start out selected.
package com.hhl.library;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
