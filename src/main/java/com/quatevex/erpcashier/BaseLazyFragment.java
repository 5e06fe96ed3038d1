/*
 * Delays loadData until a page is both set up and shown: initPrepare is reached from
 * onActivityCreated and from the first visible hint, the first arrival only marks it prepared and
 * the second triggers onFirstUserVisible, so the order of the two does not matter.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseLazyFragment extends BaseCommonFragment {
    private boolean isPrepared;
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isHasLazyLoadData;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    //防止重复调用数据获取
    private synchronized void initPrepare() {
        // If no visible hint ever arrives, only onActivityCreated calls this and nothing loads.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //ViewPager中页面可见
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            // The first hidden hint is swallowed; onUserInvisible fires from the second one on.
            if (isFirstInvisible) {
                isFirstInvisible = false;
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    protected void onFirstUserVisible() {
        onUserVisible();
    }

    protected void onUserVisible() {
        if (getActivity() == null) {
            return;
        }
        // Loads at most once per instance, and only while getDataSize() is 0; data added earlier
        // skips loading for good.
        if (!isHasLazyLoadData && getDataSize() == 0) {
            isHasLazyLoadData = true;
            loadData();
        }
    }


    protected void onUserInvisible() {

    }

    public boolean isHasLazyLoadData() {
        return isHasLazyLoadData;
    }

    public abstract int getDataSize();

    public abstract void loadData();
}
