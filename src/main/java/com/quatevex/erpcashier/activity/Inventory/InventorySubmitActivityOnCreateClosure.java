/*
 * Unpacks the state array that onCreate filled in (the activity at index 0, the bundle at 1, the
 * join point at 2) and runs InventorySubmitActivity.onCreateAroundBody with them. The args passed
 * to run are ignored, and null is returned.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InventorySubmitActivityOnCreateClosure extends AroundClosure {
    public InventorySubmitActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InventorySubmitActivity inst = (InventorySubmitActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        InventorySubmitActivity.onCreateAroundBody(inst, savedInstanceState, thisJoinPoint);
        return null;
    }
}
