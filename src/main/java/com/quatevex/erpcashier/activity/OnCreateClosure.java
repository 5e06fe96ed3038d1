/*
 * Around-advice closure: its run unpacks the activity, bundle and join point from its state array,
 * in that index order, and runs MainActivity's real onCreate body.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainActivity.onCreateBody((MainActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public OnCreateClosure(Object[] stateOfProgram) {

        super(stateOfProgram);
    }
}
