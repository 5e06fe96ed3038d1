/*
 * Keeps the activity, its saved-state bundle and the join point in its state array. When run, it
 * passes them to PurchaseDetailActivity.onCreateBody and ignores the args given to run.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PurchaseDetailActivityOnCreateClosure extends AroundClosure {
	public PurchaseDetailActivityOnCreateClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The order of state must match the args array built in PurchaseDetailActivity.onCreate:
		// activity, bundle, join point.
		PurchaseDetailActivity.onCreateBody((PurchaseDetailActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
		return null;
	}
}
