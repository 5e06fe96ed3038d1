package com.quatevex.erpcashier.Model.ResponseModel;

/**
 * 商城购物车中的商品
 */
public class GoodsModel {

    //购物车记录id
    public String cart_id;
}
