/*
 * Callback fired with the View that triggered adding goods.
 */
package com.quatevex.erpcashier.Interface;

import android.view.View;

public interface OnAddGoodsListener {
    void onAddGoods(View view);
}
