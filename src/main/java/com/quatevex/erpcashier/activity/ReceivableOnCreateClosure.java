/*
 * AspectJ closure holding the activity, bundle and join point packed by
 * ReceivableActivity.onCreate; run ignores its args, passes the stored values to
 * onCreateAroundBody and returns null.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceivableOnCreateClosure extends AroundClosure {
    public ReceivableOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReceivableActivity.onCreateAroundBody((ReceivableActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
