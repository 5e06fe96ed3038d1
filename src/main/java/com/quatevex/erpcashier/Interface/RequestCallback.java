/*
 * Generic result callback: onSuccess delivers the typed result and onFail an error message.
 */
package com.quatevex.erpcashier.Interface;

public interface RequestCallback<T> {
    void onSuccess(T t);
    void onFail(String msg);
}
