/*
 * Presenter base with one callback receiving a request's tag and response string.
 */
package com.quatevex.erpcashier;

public abstract class BasePresenter {
    public abstract void requestCallback(int tag, String reponse);
}
