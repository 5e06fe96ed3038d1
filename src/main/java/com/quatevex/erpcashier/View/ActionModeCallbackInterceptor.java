/*
 * Text-selection callback whose onCreateActionMode returns false. That cancels the action mode, so
 * a field using it never shows the copy, cut and paste menu.
 */
package com.quatevex.erpcashier.View;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 设给输入框的 CustomSelectionActionModeCallback，不弹出复制/粘贴菜单
 */
public class ActionModeCallbackInterceptor implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
