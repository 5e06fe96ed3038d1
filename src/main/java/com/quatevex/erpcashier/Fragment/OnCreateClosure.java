/*
 * Holds the fragment and its Bundle as closure state, so the around advice can later run
 * onCreateBody through run.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
  public OnCreateClosure(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ((AddReceiptFragment) state[0]).onCreateBody((Bundle) state[1]);
    return null;
  }
}
