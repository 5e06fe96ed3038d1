/*
 * Shows one of six add-goods forms inside a BaseCommonActivity, chosen from the int extra "type"
 * in createFragment. onCreate hands its body to ScreenAspect's around advice through
 * AddGoodsActivityOnCreateClosure. When an AddGoodsSucEvent reaches the subscriber, the screen
 * finishes.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddFodderFragment;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddManureFragment;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddOtherFragment;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddPesticideFragment;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddSeedFragment;
import com.quatevex.erpcashier.Fragment.purchase.goods.AddVeterinaryFragment;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.event.AddGoodsSucEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增商品基本信息，按 int 类型 "type" 承载六种表单之一（1兽药 2农药 3肥料 4饲料 5种子 6其他）。
 * 表单从本页的 extras 读 "url"、"number"、"ishand"
 */
public class AddGoodsActivity extends BaseCommonActivity {
    /**
     * Set once by initJoinPoints at class load; onCreate needs it set before it can build a
     * JoinPoint.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddGoodsActivity.java", AddGoodsActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.purchase.goods.AddGoodsActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 30);
    }

    /**
     * The base onCreate runs first, then the keyboard helper is attached to the now-created
     * activity.
     */
    static final void onCreateAroundBody(AddGoodsActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The closure unpacks these entries in exactly this order: activity, Bundle,
            // JoinPoint.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new AddGoodsActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        // A missing "type" extra reads as GoodsUtils.OTHER.
        switch (getIntent().getIntExtra("type", GoodsUtils.OTHER)) {
            case GoodsUtils.VETERINARY:
                return new AddVeterinaryFragment();
            case GoodsUtils.PESTICIDE:
                return new AddPesticideFragment();
            case GoodsUtils.MANURE:
                return new AddManureFragment();
            case GoodsUtils.FODDER:
                return new AddFodderFragment();
            case GoodsUtils.SEED:
                return new AddSeedFragment();
            // Any value matching none of the five cases above, such as an unknown type number,
            // also gets the "other" form.
            default:
                return new AddOtherFragment();
        }
    }

    /**
     * 商品提交成功后（GoodsSubmitActivity 已关闭）基本信息页也关闭，回到采购页
     */
    @Subscribe
    public void doAddGoodsSucEvent(AddGoodsSucEvent event) {
        // Only closes this screen; no result is set.
        finish();
    }

    @Override
    public String getUmengEvent() {
        return "add_goods_info";
    }

    /**
     * Rethrows checked Throwables from the advice without wrapping them; the RuntimeException
     * return type exists only so onCreate can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach BaseCommonActivity.onCreate, which a static method cannot call
     * with super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
