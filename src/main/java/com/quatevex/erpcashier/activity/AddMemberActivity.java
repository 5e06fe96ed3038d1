package com.quatevex.erpcashier.activity;

import android.os.Bundle;

import aop.core.aspect.lifecycle.LifecycleAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.AddMemberFragment;
import com.quatevex.erpcashier.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddMemberActivity extends BaseCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate 的实际逻辑经切面调用 onCreateAdvice 执行
        JoinPoint joinPoint = Factory.makeJP(onCreatePointcut, this, this, savedInstanceState);
        LifecycleAspect aspect = LifecycleAspect.aspectOf();
        Object[] state = {this, savedInstanceState, joinPoint};
        // The closure carries this activity, the bundle and the join point. aroundOnCreate
        // receives it, so the real body in onCreateAdvice only runs through the aspect.
        aspect.aroundOnCreate(new AddMemberActivityClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected CommonFragment createFragment() {
        return new AddMemberFragment();
    }

    private static JoinPoint.StaticPart onCreatePointcut;

    static  {
        // This runs at class load, so onCreatePointcut is set before any onCreate builds a join
        // point from it.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("AddMemberActivity.java", AddMemberActivity.class);
        onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.AddMemberActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 14);
    }
    final static void onCreateAdvice(AddMemberActivity memberActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate runs first, so ActivityUtils.setup acts on an activity that has already
        // been created.
        memberActivity.superOnCreate(savedInstanceState);
        ActivityUtils.setup(memberActivity);
    }

    /**
     * A static method cannot use super, so this instance helper lets onCreateAdvice reach the
     * inherited onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
