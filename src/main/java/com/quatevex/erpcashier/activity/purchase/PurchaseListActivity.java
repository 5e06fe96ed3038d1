/*
 * Hosts PurchaseListFragment in a BaseCommonActivity whose onCreate runs through ScreenAspect's
 * around advice. onCreate packs itself, the Bundle and a JoinPoint into a
 * PurchaseListActivityOnCreateClosure. The advice then runs onCreateAroundBody through that
 * closure.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.purchase.PurchaseListFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 采购单列表，承载 PurchaseListFragment
 */
public class PurchaseListActivity extends BaseCommonActivity {
    /**
     * Filled once by the static initializer before any instance exists; every onCreate builds its
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PurchaseListActivity.java", PurchaseListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.PurchaseListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    /**
     * The real onCreate body: the base onCreate runs first, then the keyboard helper is attached
     * to the created activity.
     */
    static final void onCreateAroundBody(PurchaseListActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The order must stay activity, Bundle, JoinPoint, because the closure casts the
            // entries back in that order.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new PurchaseListActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new PurchaseListFragment();
    }

    @Override
    public String getUmengEvent() {
        return "purchase_list";
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onCreate unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method cannot call super, so onCreateAroundBody reaches BaseCommonActivity.onCreate
     * through this method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
