/*
 * Fragment base that shows the offline view at creation when not connected and, when it is tapped,
 * hides it and calls offlineStatusRefresh if the network is back.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseOfflineTipFragment extends BaseCommonFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!isNetWorkConnect()) {
            showOfflineView();
            container.requestFocus();
        }
        return view;
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        showToast("点击");
        // Checked at once with no delay; still offline, the view stays.
        if (isNetWorkConnect()) {
            hideOfflineView();
            offlineStatusRefresh();
        }
    }

    public abstract void offlineStatusRefresh();
}
