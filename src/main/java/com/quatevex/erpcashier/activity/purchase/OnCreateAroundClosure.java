/*
 * Closure given to the around advice: run ignores its arguments, unpacks the activity, bundle and
 * join point from the stored state, and calls onCreateBody.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateAroundClosure extends AroundClosure {
    public OnCreateAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AddAcountActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
