/*
 * Holds the arguments captured at PointManageActivity's woven onCreate; run ignores its own
 * parameter, casts the stored activity, bundle and join point back and calls onCreateAroundBody.
 */
package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PointManageActivityOnCreateClosure extends AroundClosure {
    public PointManageActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PointManageActivity.onCreateAroundBody((PointManageActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
