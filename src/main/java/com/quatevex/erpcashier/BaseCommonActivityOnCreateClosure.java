/*
 * Carries the activity, saved state and join point through ScreenAspect's around advice. run()
 * unpacks them by index 0, 1 and 2 and calls BaseCommonActivity.onCreateAroundBody, so the array
 * built in onCreate must keep that order.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseCommonActivityOnCreateClosure extends AroundClosure {
    public BaseCommonActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseCommonActivity activity = (BaseCommonActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint point = (JoinPoint) state[2];
        BaseCommonActivity.onCreateAroundBody(activity, savedInstanceState, point);
        return null;
    }
}
