/*
 * Holds a RegisterActivity and its Bundle as AspectJ around-closure state; run() passes them to
 * initViewAndData and returns null.
 */
package com.quatevex.erpcashier.activity.user;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
  public OnCreateClosure(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    
    ((RegisterActivity) state[0]).initViewAndData((Bundle) state[1]);
    return null;
  }
}
