/*
 * Shows the store list inside the base activity and runs onCreate through ScreenAspect's around
 * advice. onCreate packs the activity, the bundle and a join point into
 * StoreListActivityOnCreateClosure. When the aspect proceeds, the closure calls
 * onCreateAroundBody, which runs the base onCreate and then attaches the keyboard helper. The
 * static join-point description is built once when the class loads and is reused on every call.
 */
package com.quatevex.erpcashier.activity.store;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.store.StoreListFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StoreListActivity extends BaseCommonActivity {

    /**
     * Static description of the onCreate execution; it stays null until initJoinPoints runs from
     * the static block.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        // Fills onCreateJoinPoint when the class loads, so it is set before any onCreate call can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StoreListActivity.java", StoreListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.store.StoreListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    /**
     * This is the real onCreate body. It runs only when ScreenAspect proceeds through
     * StoreListActivityOnCreateClosure.
     */
    static final void onCreateAroundBody(StoreListActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through the private superOnCreate helper because a static method cannot call super
        // directly; base setup happens before the keyboard helper is attached.
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    // onCreate 经由 ScreenAspect 环绕执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The order must match the slots StoreListActivityOnCreateClosure.run reads: activity,
            // bundle, join point.
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new StoreListActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the body, checked or not, leaves onCreate as it is,
            // without wrapping, through rethrow's unchecked cast.
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new StoreListFragment();
    }

    @Override
    public String getUmengEvent() {
        return "store_list";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged; the declared
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
