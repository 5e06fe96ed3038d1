/*
 * Carries the fragment, bundle and join point captured when it was built. run ignores its own
 * argument, passes these three to onCreateAroundBody in that order, and returns null.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddPesticideFragment.onCreateAroundBody(((AddPesticideFragment) state[0]), ((Bundle) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
