/*
 * Holds the arguments captured at PointsListActivity's woven onCreate; run ignores its own
 * parameter, casts the stored activity, bundle and join point back and calls onCreateAroundBody.
 */
package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PointsListActivityOnCreateClosure extends AroundClosure {
    public PointsListActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PointsListActivity.onCreateAroundBody((PointsListActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
