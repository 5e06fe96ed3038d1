// Stand-in for cn.leo.magic.screen.ScreenAspect (MagicScreen's AspectJ aspect, not served on
// Maven Central). The woven onCreate methods hand their body to around(); it adapts the screen
// density of the activity being created and then proceeds with the real body.
package cn.leo.magic.screen;

import android.app.Activity;

import org.aspectj.lang.ProceedingJoinPoint;

public class ScreenAspect {

    private static final ScreenAspect INSTANCE = new ScreenAspect();

    public static ScreenAspect aspectOf() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getThis();
        if (target instanceof Activity) {
            MagicScreenAdapter.adapt((Activity) target);
        }
        return joinPoint.proceed();
    }
}
