/*
 * Holds goods entries keyed by string in a Map together with an ActInfo object for the activity.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import java.util.Map;

public class FullCutModel {

    public Map<String, GoodsModel> goods_list;
    public ActInfo act_info;

    //满减活动信息
    public static class ActInfo {
    }
}
