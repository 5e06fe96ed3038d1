/*
 * Immutable payload posted on EventBus and delivered to the onEvent handlers of CommonActivity and
 * CommonFragment; message stays null with the one-argument constructor.
 */
package com.quatevex.common.Other;

/**
 * EventBus 公共事件：事件类型和附带的消息
 */
public class CommonEvent {

    private int what;
    private String message;

    public CommonEvent(int what) {
        this.what = what;
    }

    public CommonEvent(int what, String message) {
        this.what = what;
        this.message = message;
    }

    public int getWhat() {
        return what;
    }

    public String getMessage() {
        return message;
    }
}
