/*
 * Holds the fragment, bundle and join point that onCreate packs into state, in that order.
 * ScreenAspect's around advice can then run the real onCreate body by calling run, which unpacks
 * them and calls onCreateAroundBody.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MallGoodsListFragmentOnCreateClosure extends AroundClosure {
    public MallGoodsListFragmentOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MallGoodsListFragment fragment = (MallGoodsListFragment) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MallGoodsListFragment.onCreateAroundBody(fragment, savedInstanceState, joinPoint);
        return null;
    }
}
