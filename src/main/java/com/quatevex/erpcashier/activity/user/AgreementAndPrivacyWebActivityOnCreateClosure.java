/*
 * Holds the activity, bundle and join point from AgreementAndPrivacyWebActivity.onCreate and, when
 * the aspect proceeds, passes them to onCreateAroundBody; run ignores its args and uses only the
 * stored state.
 */
package com.quatevex.erpcashier.activity.user;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AgreementAndPrivacyWebActivityOnCreateClosure extends AroundClosure {
    public AgreementAndPrivacyWebActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AgreementAndPrivacyWebActivity.onCreateAroundBody((AgreementAndPrivacyWebActivity) state[0],
                (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
