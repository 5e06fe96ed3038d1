/*
 * Holds ReceiptFragment.onCreate's state array; when ScreenAspect's advice proceeds, it calls
 * onCreateBody with the fragment, Bundle and JoinPoint at indices 0, 1 and 2.
 */
package com.quatevex.erpcashier.Fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiptFragmentOnCreateClosure extends AroundClosure{
    public ReceiptFragmentOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ReceiptFragment)state[0]).onCreateBody((Bundle) state[1], (JoinPoint)state[2]);
        return null;
    }
}
