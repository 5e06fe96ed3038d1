/*
 * Class with no fields and an empty constructor, so an instance carries meaning only through its
 * type.
 */
package com.quatevex.erpcashier.event;

public class MallCartChangEvent {

    /**
     * 商超 购物车数量变化
     */
    public MallCartChangEvent(){

    }
}
