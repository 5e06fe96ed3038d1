/*
 * Holds one AddInventoryModel in a public field that the constructor assigns, and nothing else.
 */
package com.quatevex.erpcashier.event;

import com.quatevex.erpcashier.Model.ResponseModel.AddInventoryModel;

public class AddInventoryEvent {

    public AddInventoryModel model;

    public AddInventoryEvent(AddInventoryModel model){
        this.model = model;
    }
}
