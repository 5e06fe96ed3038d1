/*
 * Closure that ScreenAspect invokes to proceed, running the real onCreate body with the saved
 * activity, bundle and join point.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddPurchaseActivityOnCreateClosure extends AroundClosure {
    public AddPurchaseActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the array stored at construction and ignores args, so these slot positions must
        // match the array built in AddPurchaseActivity.onCreate.
        AddPurchaseActivity.onCreateAroundBody((AddPurchaseActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
