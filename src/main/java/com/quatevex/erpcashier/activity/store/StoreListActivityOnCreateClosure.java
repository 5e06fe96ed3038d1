/*
 * Holds the activity, bundle and join point that StoreListActivity.onCreate stores, and replays
 * them into onCreateAroundBody when ScreenAspect proceeds. run ignores its args and uses only the
 * stored state.
 */
package com.quatevex.erpcashier.activity.store;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreListActivityOnCreateClosure extends AroundClosure {
    public StoreListActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreListActivity.onCreateAroundBody((StoreListActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
