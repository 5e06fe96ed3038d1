/*
 * Screen for adding a purchase: the base activity hosts an AddPurchaseFragment, and onCreate is
 * routed through ScreenAspect's around advice. A static initializer builds a single description of
 * onCreate. Each onCreate call wraps the activity, bundle and join point in a closure and passes
 * it to the aspect. When the advice proceeds, the closure calls onCreateAroundBody, which runs the
 * base onCreate and then the soft-keyboard helper.
 */
package com.quatevex.erpcashier.activity.purchase;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.purchase.AddPurchaseFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddPurchaseActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        // The static part must exist before any onCreate call, because makeJP takes it as input.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddPurchaseActivity.java", AddPurchaseActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    /**
     * Holds the real body of onCreate and is reached only through the closure, so if the advice
     * never proceeds, neither the base setup nor the keyboard helper runs.
     */
    static final void onCreateAroundBody(AddPurchaseActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    // onCreate runs through the around advice of ScreenAspect
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.around(new AddPurchaseActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onCreate cannot declare checked exceptions, so any throwable from the advice is
            // rethrown as it is instead of being wrapped.
            throw rethrow(throwable);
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
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method cannot call super.onCreate, so this private bridge exposes the base
     * implementation to onCreateAroundBody.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
