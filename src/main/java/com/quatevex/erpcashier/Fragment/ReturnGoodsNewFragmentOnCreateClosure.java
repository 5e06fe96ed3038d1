/*
 * Holds the fragment, bundle and join point so that ScreenAspect's around advice can invoke
 * onCreate's body; run unpacks them in that order for onCreateAroundBody.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class ReturnGoodsNewFragmentOnCreateClosure extends AroundClosure {
    public ReturnGoodsNewFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnGoodsNewFragment.onCreateAroundBody((ReturnGoodsNewFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
