/*
 * Carries the fragment, Bundle and join point for ScreenAspect. When the advice proceeds, run
 * unpacks them from state, calls SettlementFragment.onCreateAroundBody and returns null.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettlementFragmentOnCreateClosure extends AroundClosure {
    public SettlementFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettlementFragment.onCreateAroundBody((SettlementFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
