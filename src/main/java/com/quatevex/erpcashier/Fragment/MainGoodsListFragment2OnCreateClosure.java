/*
 * Runs the fragment's onCreate body from inside AspectJ's around advice: run unpacks the state
 * array built in MainGoodsListFragment2.onCreate (fragment, bundle, join point) and passes it to
 * onCreateBody.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainGoodsListFragment2OnCreateClosure extends AroundClosure {

    public MainGoodsListFragment2OnCreateClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] paramVarArgs)
    {
        Object[] state = this.state;
        MainGoodsListFragment2.onCreateBody((MainGoodsListFragment2) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
