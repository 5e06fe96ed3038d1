/*
 * Lets ScreenAspect run PurchaseListFragment's real onCreate body by unpacking the fragment,
 * bundle and join point stored in state.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PurchaseListFragmentOnCreateClosure extends AroundClosure {
    public PurchaseListFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The values captured at construction are used, not the args passed to run.
        Object[] state = this.state;
        PurchaseListFragment.onCreateAroundBody((PurchaseListFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
