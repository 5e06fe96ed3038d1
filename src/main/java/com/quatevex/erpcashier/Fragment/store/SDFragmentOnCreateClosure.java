package com.quatevex.erpcashier.Fragment.store;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the fragment, bundle and join point packed in onCreate, then runs onCreateBody.
 */
public class SDFragmentOnCreateClosure extends AroundClosure { public SDFragmentOnCreateClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; SDFragment.onCreateBody((SDFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);return null; } }
