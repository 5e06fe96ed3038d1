/*
 * Extends ViewPager so that finger paging can be turned off and the one-argument setCurrentItem
 * can jump without animation. Both switches are plain fields that are read on each touch event or
 * page change.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动、可关闭切页动画的 ViewPager
 */
public class MyViewPager extends ViewPager {

    private boolean noScroll = false;
    private boolean scrollAnim = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //true 时不能手指滑动切页
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    //setCurrentItem 时是否带滑动动画
    public void setScrollAnim(boolean scrollAnim) {
        this.scrollAnim = scrollAnim;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is true, false is returned before super is called, so the pager never
        // takes the gesture away from its children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves the pager's own drag handling unused, so no
        // swipe can change the page.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form reads scrollAnim; a direct call to setCurrentItem(int,
        // boolean) still uses the boolean it is given.
        super.setCurrentItem(item, scrollAnim);
    }
}
