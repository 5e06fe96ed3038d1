/*
 * Holds one AddPurchaseModel in a public field that the constructor assigns, and nothing else.
 */
package com.quatevex.erpcashier.event;

import com.quatevex.erpcashier.Model.ResponseModel.AddPurchaseModel;

public class AddPurchaseEvent {

    public AddPurchaseModel model;

    public AddPurchaseEvent(AddPurchaseModel model){
        this.model = model;
    }
}
