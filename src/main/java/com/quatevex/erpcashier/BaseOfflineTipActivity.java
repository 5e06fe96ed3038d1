/*
 * Activity base that, on a tap of the offline view, shows progress, waits two seconds and, if the
 * network is back, hides the offline view and calls offlineStatusRefresh. onCreate is routed
 * through ScreenAspect.around with a closure whose run calls onCreateAroundBody, which reaches the
 * parent onCreate through superOnCreate.
 */
package com.quatevex.erpcashier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseOfflineTipActivity extends BaseCommonActivity {
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 is the only message sent, from onOfflineViewClicked; progress closes either way,
            // and offline the view stays for another tap.
            if (msg.what == 0) {
                mProgress.dismiss();
                if (isNetWorkConnect()) {
                    hideOfflineView();
                    offlineStatusRefresh();
                }
            }
        }
    };

    static {
        // Runs once at class load, so the join point exists before any onCreate.
        initJoinPoints();
    }

    //AspectJ织入的onCreate连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseOfflineTipActivity.java", BaseOfflineTipActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.BaseOfflineTipActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 32);
    }

    static final void onCreateAroundBody(BaseOfflineTipActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The order activity, bundle, join point must match the casts in the closure's run.
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new BaseOfflineTipActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throws the caught throwable unchanged, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onOfflineViewClicked() {
        super.onOfflineViewClicked();
        mProgress.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 2000);
    }

    public abstract void offlineStatusRefresh();

    @Override
    protected void onDestroy() {
        // Drops the pending delayed tap check so it cannot touch mProgress after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Exists because the static onCreateAroundBody cannot call super directly.
        super.onCreate(savedInstanceState);
    }
}
