/*
 * Shows a print-quantity screen: a NumberButton starts from the count stored in LabelManager, is
 * capped at 10, and writes each new value back to LabelManager. Creation goes through AspectJ:
 * onCreate builds a join point and a PriceSettingOnCreateClosure holding the activity, bundle and
 * join point, then hands the closure to ScreenAspect's around advice. The setup itself lives in
 * onCreateAroundBody, which reaches the base onCreate through superOnCreate.
 */
package com.quatevex.erpcashier.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PriceSettingActivity extends BaseCommonActivity {
    /**
     * Static description of onCreate's execution, built once by the static initializer; because
     * that runs when the class loads, it is set before any instance's onCreate reads it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    @BindView(R.id.mNumberButton)
    NumberButton mNumberButton;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PriceSettingActivity.java", PriceSettingActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.PriceSettingActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 26);
    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is supplied for this screen.
        return null;
    }

    // Body of onCreate, run by ScreenAspect through PriceSettingOnCreateClosure.
    static final void onCreateAroundBody(PriceSettingActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Assigned before superOnCreate so the layout id is already set whenever the base onCreate
        // reads it.
        activity.mLayoutId = R.layout.activity_price_setting;
        activity.superOnCreate(savedInstanceState);
        Toolbar tb = activity.findViewById(R.id.activity_common_toolbar);
        if (null != tb) {
            tb.setBackgroundResource(R.color.colorPrimary);
            TextView title = activity.findViewById(R.id.toolbar_common_titleTextView);
            title.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Example: a stored count of 3 starts the button at 3; raising it to 4 calls
        // onValueChange(4), which saves 4 for the next time the screen opens.
        activity.mNumberButton.setBuyMax(10).setCurrentNumber(LabelManager.getPricePrintNum())
                .setOnWarnListener(new NumberButton.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {

                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        // The message shows the cap given to setBuyMax, here 10.
                        activity.showToast("超过最大打印数量:" + buyMax);
                    }

                    @Override
                    public void onValueChange(int value) {
                        LabelManager.setPricePrintNum(value);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // A fresh join point is made on each call, with this activity as both this and target
            // and the bundle as its argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new PriceSettingOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

    // Rethrows any throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes super.onCreate to the static onCreateAroundBody, which cannot call super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
