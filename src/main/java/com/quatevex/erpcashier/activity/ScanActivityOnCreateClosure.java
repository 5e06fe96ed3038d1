package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ScanActivity's onCreate body when ScreenAspect proceeds.
 */
public class ScanActivityOnCreateClosure extends AroundClosure {
    public ScanActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanActivity.onCreateAroundBody((ScanActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
