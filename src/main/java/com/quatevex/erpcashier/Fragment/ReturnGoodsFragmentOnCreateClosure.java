/*
 * Carries the fragment, bundle and join point into ScreenAspect's around advice, and when run
 * continues onCreate through onCreateAround.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnGoodsFragmentOnCreateClosure extends AroundClosure {
    public ReturnGoodsFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the array given to the constructor, in the order
        // ReturnGoodsFragment.onCreate built it.
        Object[] state = this.state;
        ((ReturnGoodsFragment) state[0]).onCreateAround((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
