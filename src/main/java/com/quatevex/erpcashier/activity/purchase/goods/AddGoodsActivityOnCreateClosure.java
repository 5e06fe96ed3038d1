/*
 * Carries the array that onCreate packed. When the around advice proceeds, run casts the entries
 * back and calls AddGoodsActivity.onCreateAroundBody, ignoring the args it is given and returning
 * null.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddGoodsActivityOnCreateClosure extends AroundClosure {
    public AddGoodsActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // 按 onCreate 打包的顺序取：activity、saved state、join point
        Object[] state = this.state;
        AddGoodsActivity.onCreateAroundBody((AddGoodsActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
