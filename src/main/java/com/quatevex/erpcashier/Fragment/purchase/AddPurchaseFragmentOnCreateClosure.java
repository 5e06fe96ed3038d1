/*
 * Runs the purchase-add fragment's real onCreate work when ScreenAspect proceeds, by unpacking
 * fragment, Bundle and join point from state and calling onCreateBody.
 */
package com.quatevex.erpcashier.Fragment.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddPurchaseFragmentOnCreateClosure extends AroundClosure {
    public AddPurchaseFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddPurchaseFragment.onCreateBody((AddPurchaseFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
