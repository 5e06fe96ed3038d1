package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.purchase.AddPurchaseFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Hosts an AddPurchaseFragment. onCreate is routed through ScreenAspect's around advice instead of
 * running directly.
 */
public class AddPurchaseActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onCreate join point description once, at class load, before any instance exists.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddPurchaseActivity.java", AddPurchaseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    /**
     * This is the body the advice runs when it proceeds. The parent onCreate must run before the
     * keyboard helper is attached.
     */
    static final void onCreate_aroundBody0(AddPurchaseActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    // onCreate runs through the around advice of ScreenAspect
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.around(new AddPurchaseActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new AddPurchaseFragment();
    }

    @Override
    public String getUmengEvent() {
        return "add_purchase";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static body access to the parent onCreate, which it cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
