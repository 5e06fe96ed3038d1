/*
 * Event codes, each tagged with a fixed int. Senders put getValue() into an event and receivers
 * turn it back into a constant with valueOf(int).
 */
package com.quatevex.erpcashier.Constant;

/**
 * EventBus事件的what值，发送时带上getValue()，接收时用valueOf(int)取回
 */
public enum EventWhat {
    EVENT_SHOW_HOME_PAGE(1),                //回到商品首页
    EVENT_JJB(2),                           //交接班
    EVENT_REFRESH_SELECTED_GOODS(3),        //刷新已选商品
    EVENT_REFRESH_SELECTED_GROUP_GOODS(4),  //刷新已选组合商品
    EVENT_ADD_ORDER_SUCCESS(5),             //下单成功
    EVENT_RETURN_GOODS(6),                  //退货成功
    EVENT_CLOSE_ACTIVITY(7);                //关闭页面

    private int value;

    EventWhat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over all constants. An int that no constant carries yields null, which callers
     * must handle. This overload sits beside the built-in valueOf(String), which looks up by name.
     */
    public static EventWhat valueOf(int value) {
        for (EventWhat what : values()) {
            if (what.value == value) {
                return what;
            }
        }
        return null;
    }
}
