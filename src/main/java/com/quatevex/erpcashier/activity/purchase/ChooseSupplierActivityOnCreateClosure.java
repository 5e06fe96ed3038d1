/*
 * Carries onCreate's arguments into ScreenAspect's around advice. run unpacks the captured state
 * and executes ChooseSupplierActivity's real onCreate body, ignoring the args passed to it and
 * always returning null.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseSupplierActivityOnCreateClosure extends AroundClosure {
    public ChooseSupplierActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // 按 onCreate 打包的顺序取：activity、saved state、join point
        Object[] state = this.state;
        ChooseSupplierActivity.onCreateAroundBody((ChooseSupplierActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
