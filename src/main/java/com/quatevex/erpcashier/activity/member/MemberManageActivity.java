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
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Must run before any onCreate, because every call builds its join point from ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MemberManageActivity.java", MemberManageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.member.MemberManageActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 13);
    }

    @Override
    public String getUmengEvent() {
        return "member";
    }

    // onCreate body, run by ScreenAspect around the woven onCreate
    static final void onCreate_aroundBody0(MemberManageActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // onCreate only packs its arguments into a closure. ScreenAspect decides when the real
            // body in onCreate_aroundBody0 runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new MemberManageActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new MemberManageFragment();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The caller's
        // throw statement never completes.
        throw (T) thrown;
    }

    /**
     * Lets the static body reach the superclass onCreate, which super cannot do from static code.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
