package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.MemberManageFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Member management screen. Its content comes entirely from MemberManageFragment.
 */
public class MemberManageActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        // Must run before any onCreate, because every call builds its join point from onCreateJoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MemberManageActivity.java", MemberManageActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.member.MemberManageActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    @Override
    public String getUmengEvent() {
        return "member";
    }

    // onCreate body, run by ScreenAspect around the woven onCreate
    static final void onCreateAroundBody(MemberManageActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // onCreate only packs its arguments into a closure. ScreenAspect decides when the real
            // body in onCreateAroundBody runs.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new MemberManageActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new MemberManageFragment();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The caller's
        // throw statement never completes.
        throw (T) thrown;
    }

    /**
     * Lets the static body reach the superclass onCreate, which super cannot do from static code.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
