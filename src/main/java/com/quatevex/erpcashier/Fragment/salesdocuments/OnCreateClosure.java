/*
 * Closure that ScreenAspect's around advice invokes to run the real onCreate body, reading the
 * fragment, the Bundle and the join point from state in that order.
 */
package com.quatevex.erpcashier.Fragment.salesdocuments;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SalesDocumentsDetailsFragment.onCreateAroundBody((SalesDocumentsDetailsFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
