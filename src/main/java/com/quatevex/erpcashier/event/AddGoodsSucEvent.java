/*
 * Carries one AddPurchaseGoodModel in a public field set by the constructor, with no other state
 * or behaviour.
 */
package com.quatevex.erpcashier.event;

import com.quatevex.erpcashier.Model.RequestModel.AddPurchaseGoodModel;

public class AddGoodsSucEvent {

    public AddPurchaseGoodModel mModel;

    public AddGoodsSucEvent(AddPurchaseGoodModel model) {
        mModel = model;
    }
}
