/*
 * Static helpers that broadcast app-wide notifications on the default EventBus, each as a
 * CommonEvent tagged with an EventWhat code that subscribers switch on. Signal-only events carry
 * just the code. The two refresh methods also attach the selected goods, serialized to a JSON
 * string by fastjson, so receivers must parse it back into the matching model list.
 */
package com.quatevex.erpcashier.Manager;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.common.Other.CommonEvent;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_ADD_ORDER_SUCCESS;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_CLOSE_ACTIVITY;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_JJB;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_REFRESH_SELECTED_GOODS;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_REFRESH_SELECTED_GROUP_GOODS;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_RETURN_GOODS;
import static com.quatevex.erpcashier.Constant.EventWhat.EVENT_SHOW_HOME_PAGE;

public class EventBusManager {
    public static void showHomePage() {
        EventBus.getDefault().post(new CommonEvent(EVENT_SHOW_HOME_PAGE.getValue()));
    }

    public static void showJJBDialog() {
        EventBus.getDefault().post(new CommonEvent(EVENT_JJB.getValue()));
    }

    /**
     * A null list posts an empty string payload rather than null, so subscribers must treat an
     * empty string as no selection. An empty list instead serializes to [] and arrives as that
     * two-character string.
     */
    public static void refreshSelectedGoods(List<MainGoodsListModel.DataBean> selectedGoodsList) {
        if (selectedGoodsList == null) {
            EventBus.getDefault().post(new CommonEvent(EVENT_REFRESH_SELECTED_GOODS.getValue(), ""));
        } else {
            EventBus.getDefault().post(new CommonEvent(EVENT_REFRESH_SELECTED_GOODS.getValue(), JSONObject.toJSONString(selectedGoodsList)));
        }
    }

    public static void refreshGroupSelectedGoods(List<GoodsGroupListModel.DataBean> selectedGroupGoodsList) {
        if (selectedGroupGoodsList == null) {
            EventBus.getDefault().post(new CommonEvent(EVENT_REFRESH_SELECTED_GROUP_GOODS.getValue(), ""));
        } else {
            // Logs each item's name and selected quantity at error level before posting; the
            // logging does not change the event or its payload.
            for (int i = 0; i < selectedGroupGoodsList.size(); i++) {
                Log.e("TAG", selectedGroupGoodsList.get(i).goods_name + ":" + selectedGroupGoodsList.get(i).selectedNum);
            }
            EventBus.getDefault().post(new CommonEvent(EVENT_REFRESH_SELECTED_GROUP_GOODS.getValue(), JSONObject.toJSONString(selectedGroupGoodsList)));
        }
    }

    public static void addOrderSuccess() {
        EventBus.getDefault().post(new CommonEvent(EVENT_ADD_ORDER_SUCCESS.getValue()));
    }

    public static void returnGoodsSuccess() {
        EventBus.getDefault().post(new CommonEvent(EVENT_RETURN_GOODS.getValue()));
    }

    /**
     * Carries only the code; which screens close depends on the subscribers that handle
     * EVENT_CLOSE_ACTIVITY.
     */
    public static void closeActivity() {
        EventBus.getDefault().post(new CommonEvent(EVENT_CLOSE_ACTIVITY.getValue()));
    }
}
