/*
 * Carries onCreate's call for ScreenAspect: run ignores its argument and unpacks the stored state,
 * which holds the activity, the bundle and the JoinPoint in that order, into onCreateBody.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VeterinaryRecipeActivityOnCreateClosure extends AroundClosure {
  public VeterinaryRecipeActivityOnCreateClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VeterinaryRecipeActivity.onCreateBody((VeterinaryRecipeActivity) state[0], (Bundle) state[1], (JoinPoint)state[2]);
    return null;
  }
}
