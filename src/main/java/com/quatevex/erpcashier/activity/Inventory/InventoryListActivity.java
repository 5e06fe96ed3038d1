/*
 * Shows the inventory list by giving the base activity an InventoryListFragment, and routes
 * onCreate through ScreenAspect's around advice. A static description of the join point is built
 * once, when the class loads. Each onCreate packs the activity, the bundle and a fresh join point
 * into a closure and hands it to the aspect; the closure then calls onCreateAroundBody. That body
 * runs the base onCreate through superOnCreate and then applies SoftHideKeyBoardUtil to the
 * activity.
 */
package com.quatevex.erpcashier.activity.Inventory;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.inventory.InventoryListFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InventoryListActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        // Runs at class load, so onCreateJoinPoint is already set before any onCreate passes it to
        // makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InventoryListActivity.java", InventoryListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.Inventory.InventoryListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    /**
     * The base onCreate runs before the keyboard helper, so the base setup is complete when the
     * helper is applied to the activity.
     */
    static final void onCreateAroundBody(InventoryListActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    /**
     * Runs the real onCreate body through the ScreenAspect around advice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new InventoryListActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onCreate unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new InventoryListFragment();
    }

    @Override
    public String getUmengEvent() {
        // Event name this screen reports to the base activity.
        return "inventory";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static around-body method cannot call super.onCreate, so it goes through this instance
     * method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
