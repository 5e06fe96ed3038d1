/*
 * Shift-change screen contract: base callbacks plus a success notice after a log is added.
 */
package com.quatevex.erpcashier.IView;

public interface IViewChangeShift extends IViewBase {
    void addLogSuccess();
}
