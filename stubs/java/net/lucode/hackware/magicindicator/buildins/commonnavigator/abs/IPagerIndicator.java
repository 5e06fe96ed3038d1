// Stand-in for MagicIndicator's IPagerIndicator (not served on Maven Central): the mark drawn
// under the titles; it gets the bounds of the titles and follows the pages.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPositionDataProvide(List<Rect> titleBounds);
}
