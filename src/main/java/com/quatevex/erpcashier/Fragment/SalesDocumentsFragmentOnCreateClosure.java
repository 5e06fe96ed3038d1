/*
 * Holds onCreate's state for ScreenAspect's around advice and, when the advice proceeds, runs the
 * fragment's onCreate body.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SalesDocumentsFragmentOnCreateClosure extends AroundClosure {
   public SalesDocumentsFragmentOnCreateClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      SalesDocumentsFragment.onCreateAroundBody((SalesDocumentsFragment) closureState[0], (Bundle) closureState[1], (JoinPoint) closureState[2]);
      return null;
   }
}
