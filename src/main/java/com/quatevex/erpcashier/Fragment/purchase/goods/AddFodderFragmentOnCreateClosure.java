/*
 * Runs AddFodderFragment's onCreate body for ScreenAspect's around advice, taking the fragment,
 * Bundle and JoinPoint back out of its state array.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFodderFragmentOnCreateClosure extends AroundClosure {
	public AddFodderFragmentOnCreateClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AddFodderFragment.onCreateBody((AddFodderFragment)state[0], (Bundle)state[1], (JoinPoint)state[2]);
		return null;
	}
}
