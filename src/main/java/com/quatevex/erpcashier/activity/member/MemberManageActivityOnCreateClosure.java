/*
 * Wraps a pending onCreate body of MemberManageActivity so AspectJ around advice can invoke it
 * through run, always returning null.
 */
package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberManageActivityOnCreateClosure extends AroundClosure {
    public MemberManageActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores run's args: the constructor's array must hold the activity, the saved Bundle and
        // the JoinPoint, in that order.
        MemberManageActivity.onCreateAroundBody((MemberManageActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
