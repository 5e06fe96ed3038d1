/*
 * Carries the activity, bundle and join point from GoodsScanActivity.onCreate so that ScreenAspect
 * can proceed into the real setup.
 */
package com.quatevex.erpcashier.activity.purchase.scan;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsScanActivityOnCreateClosure extends AroundClosure {
    public GoodsScanActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state and ignores args.
        Object[] state = this.state;
        GoodsScanActivity.onCreateAroundBody((GoodsScanActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
