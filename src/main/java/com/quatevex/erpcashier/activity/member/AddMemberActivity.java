package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.AddMemberFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddMemberActivity extends BaseCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate 的实际逻辑经切面调用 onCreateAdvice 执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePointcut, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The closure carries this activity, the bundle and the join point. around
            // receives it, so the real body in onCreateAdvice only runs through the aspect.
            aspect.around(new AddMemberActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new AddMemberFragment();
    }

    @Override
    public String getUmengEvent() {
        return "add_member";
    }

    private static JoinPoint.StaticPart onCreatePointcut;

    static  {
        // This runs at class load, so onCreatePointcut is set before any onCreate builds a join
        // point from it.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("AddMemberActivity.java", AddMemberActivity.class);
        onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.member.AddMemberActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 14);
    }
    final static void onCreateAdvice(AddMemberActivity memberActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate runs first, so assistActivity acts on an activity that has already
        // been created.
        memberActivity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(memberActivity);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method cannot use super, so this instance helper lets onCreateAdvice reach the
     * inherited onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
