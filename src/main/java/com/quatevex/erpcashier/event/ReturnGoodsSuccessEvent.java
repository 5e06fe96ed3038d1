/*
 * Class with no fields and an empty constructor, so an instance carries meaning only through its
 * type.
 */
package com.quatevex.erpcashier.event;

public class ReturnGoodsSuccessEvent {

    /**
     * 退货成功发送消息
     */
    public ReturnGoodsSuccessEvent(){
    }
}
