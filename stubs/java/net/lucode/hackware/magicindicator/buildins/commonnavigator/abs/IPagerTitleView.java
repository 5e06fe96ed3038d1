// Stand-in for MagicIndicator's IPagerTitleView (not served on Maven Central): a tab title that
// is told when it becomes the current page or stops being it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
