/*
 * Holds one InitGoodsModel with goods initialisation data in a public field that the constructor
 * assigns, and nothing else.
 */
package com.quatevex.erpcashier.event;

import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;

public class InitGoodsEvent {

    public InitGoodsModel model;

    /**
     * 商品初始化信息
     * @param model
     */
    public InitGoodsEvent(InitGoodsModel model){
        this.model = model;
    }
}
