package com.quatevex.erpcashier.Fragment.inventory;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries onCreate's arguments for ScreenAspect. run calls the real onCreate body with them.
 */
public class InventoryListFragmentOnCreateClosure extends AroundClosure {
    public InventoryListFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InventoryListFragment.onCreateAroundBody((InventoryListFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
