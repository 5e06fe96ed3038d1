/*
 * Carries the fragment, the bundle and the join point for ScreenAspect's advice, and run forwards
 * them to onCreateAroundBody to perform the actual onCreate work.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPaymentSupplierFragmentOnCreateClosure extends AroundClosure {
    public SelectPaymentSupplierFragmentOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectPaymentSupplierFragment.onCreateAroundBody((SelectPaymentSupplierFragment)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
