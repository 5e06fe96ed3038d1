/*
 * Return-goods screen contract: the view supplies the ReturnGoodsMoel and is notified on success.
 */
package com.quatevex.erpcashier.IView;

import com.quatevex.erpcashier.Model.RequestModel.ReturnGoodsMoel;

public interface IViewReturnGoods extends IViewBase {
    void returnGoodsSuccess();
    ReturnGoodsMoel getReturnGoodsModel();
}
