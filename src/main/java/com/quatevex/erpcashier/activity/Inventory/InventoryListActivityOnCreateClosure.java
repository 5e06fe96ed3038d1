/*
 * Unpacks the state array that onCreate filled in (the activity at index 0, the bundle at 1, the
 * join point at 2) and runs InventoryListActivity.onCreateAroundBody with them. The args passed to
 * run are ignored, and null is returned.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InventoryListActivityOnCreateClosure extends AroundClosure {
    public InventoryListActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InventoryListActivity inst = (InventoryListActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        InventoryListActivity.onCreateAroundBody(inst, savedInstanceState, thisJoinPoint);
        return null;
    }
}
