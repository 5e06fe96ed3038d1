/*
 * Carries the onCreate arguments for ScreenAspect, and run calls
 * BaseOfflineTipActivity.onCreateAroundBody with them.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseOfflineTipActivityOnCreateClosure extends AroundClosure {
    public BaseOfflineTipActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the stored state, not the args parameter, with the index order set in
        // BaseOfflineTipActivity.onCreate.
        Object[] state = this.state;
        BaseOfflineTipActivity.onCreateAroundBody((BaseOfflineTipActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
