/*
 * Covers adding goods the shop does not stock yet, starting from the scan on the new-purchase
 * page. newGoods walks through manual code entry, the confirm dialog for an unknown code and the
 * goods-type choice, and returns the basic-info form. That form's confirm opens
 * GoodsSubmitActivity, and submitting there closes both pages and adds a line to the purchase
 * page. Each test then checks the stored goods rows and finds the new goods through the goods-list
 * search. Drop-down choices go through pick, which clicks inside the latest popup window.
 */
package com.quatevex.erpcashier.activity.purchase.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Fragment.purchase.goods.base.BaseGoodsFragment;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.activity.purchase.GoodsTypeActivity;
import com.quatevex.erpcashier.activity.purchase.PurchaseTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 新增商品：扫到本店没有的码 → 选商品类型 → 填基本信息 → 填规格价格库存 → 提交后成为采购明细
 */
public class AddGoodsTest extends AppTestCase {

    @Test
    public void pesticideFoundByRegistrationCodeAndFodderTypedByHand() {
        // The scan screen is opened even though the code is typed by hand, so camera permission is
        // granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "添加采购");
        AddPurchaseActivity add = next(AddPurchaseActivity.class);
        PurchaseTest.waitForInitData(add);

        // 农药：登记证号在国家库查到，名称、成分、企业由查询结果填好
        final AddGoodsActivity pesticide = newGoods(add, "PD20150001", "农药");
        waitUntil("登记证号查询", () -> "苯醚甲环唑".equals(PurchaseTest.text(pesticide, R.id.tv_nymc)));
        click(pesticide, R.id.btn_sure);
        // The pesticide passes null for the spec, so the single-unit quantity is left as the form
        // filled it.
        submit(next(GoodsSubmitActivity.class), null, "毫升", "瓶");
        waitFinished(pesticide);

        // 饲料：全部手填；缺必填项时不往下走
        final AddGoodsActivity fodder = newGoods(add, "2001234567890", "饲料");
        // Confirming the empty fodder form first proves that the name check stops it before
        // GoodsSubmitActivity opens.
        click(fodder, R.id.btn_sure);
        assertEquals("请输入商品名称", latestToast());
        type(fodder, R.id.tv_nymc, "育肥猪浓缩饲料 20kg");
        // Waits until the form fragment holds its loaded category list, so that the category tap
        // has entries to show.
        waitUntil("饲料分类", () -> form(fodder).mCategoryInfoBeans != null);
        click(fodder, R.id.tv_spfl);
        pick("猪饲料");
        type(fodder, R.id.tv_scqy, "六和饲料股份有限公司");
        type(fodder, R.id.tv_ggtm, "2001234567890");
        click(fodder, R.id.btn_sure);
        submit(next(GoodsSubmitActivity.class), "20", "千克", "袋");
        waitFinished(fodder);

        // Both new goods became lines of the same purchase page.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.mMainGoods)).getAdapter().getItemCount());
        JSONObject p = store(s -> s.find("goods", "djzh", "PD20150001"));
        assertEquals("苯醚甲环唑", p.getString("sku_name"));
        // No barcode was typed for the pesticide, yet one must have been stored; the search below
        // relies on it.
        assertFalse(p.getString("sku_barcode").isEmpty());
        JSONObject f = store(s -> s.find("goods", "sku_barcode", "2001234567890"));
        assertEquals("育肥猪浓缩饲料 20kg", f.getString("sku_name"));
        assertEquals("130101", f.getString("cat_id"));

        // The hand-pick list must now find each new goods by its barcode.
        PurchaseTest.tap(add, R.id.ll_hand);
        GoodsListActivity goodsList = next(GoodsListActivity.class);
        search(goodsList, p.getString("sku_barcode"), "苯醚甲环唑");
        search(goodsList, "2001234567890", "育肥猪浓缩饲料 20kg");
    }

    @Test
    public void seedFoundThroughTheLookUpIsStoredAsMultiSpecGoods() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "添加采购");
        AddPurchaseActivity add = next(AddPurchaseActivity.class);
        PurchaseTest.waitForInitData(add);

        // 种子：系统查询按审定编号选分类、生产企业，带出品种名称和条码
        AddGoodsActivity seed = newGoods(add, "国审玉20170001", "种子");
        type(seed, R.id.tv_djzh, "国审玉20170001");
        click(seed, R.id.tv_spfl);
        // The category popup appears only once it has loaded, so the test waits for it to exist.
        // After the pick a producer popup opens, so the next wait checks isShowing.
        waitUntil("种子分类", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick("玉米");
        waitUntil("生产企业", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // 没选生产企业就确定：提示选择，不进入提交页
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        settle();
        click(seed, R.id.btn_sure);
        assertEquals("请选择种子生产企业", latestToast());
        click(seed, R.id.tv_scqy);
        pick("山东登海种业股份有限公司");
        settle();
        // Picking the producer fills in the variety name from the lookup.
        assertEquals("登海605", PurchaseTest.text(seed, R.id.tv_name));
        click(seed, R.id.btn_sure);

        // 多规格：1箱 = 10袋，按箱采购，数量旁显示所选单位
        GoodsSubmitActivity page = next(GoodsSubmitActivity.class);
        // Switches the submit page to its multi-spec fields.
        click(page, R.id.mMulit);
        click(page, R.id.tv_muilt_basic_unit);
        pick("千克");
        type(page, R.id.et_muilt_unit_single_num, "1");
        click(page, R.id.tv_muilt_unit_single);
        pick("袋");
        click(page, R.id.tv_muilt_unit);
        pick("箱");
        // 大包装采购价换算成基本单位：30.60 ÷ 12 = 2.55，两位小数的结果照收
        type(page, R.id.et_muilt_unit_num, "12");
        type(page, R.id.et_muilt_cost_unit_price, "30.60");
        assertEquals("2.55", PurchaseTest.text(page, R.id.et_muilt_cost_price));
        // The pack size is set back to 10 before buying, so the later cost and sale prices
        // describe a box of 10 bags.
        type(page, R.id.et_muilt_unit_num, "10");
        // After this is chosen, the purchase quantity must be labelled with the box unit picked
        // above.
        click(page, R.id.mMulitUnit);
        View unit = page.findViewById(R.id.muilt_purchase_unit);
        assertTrue(unit.isShown());
        assertEquals("箱", PurchaseTest.text(page, R.id.muilt_purchase_unit));
        type(page, R.id.et_muilt_cost_price, "26");
        type(page, R.id.et_muilt_sale_price, "35");
        type(page, R.id.et_purchase_num, "2");
        type(page, R.id.et_store_warn_days, "30");
        type(page, R.id.et_save_days, "365");
        type(page, R.id.et_product_num, "20240501");
        click(page, R.id.btn_sure);
        // The submit page closes first and the basic-info page after it.
        waitFinished(page);
        waitFinished(seed);

        PurchaseTest.tap(add, R.id.ll_hand);
        GoodsListActivity list = next(GoodsListActivity.class);
        search(list, "6920000001003", "登海605");
        // The search row must also show the producer picked earlier.
        assertTrue(findText(list.getWindow().getDecorView(), "生产企业：山东登海种业股份有限公司") != null);
    }

    /** 采购页扫码（手动输入），本店没有 → 添加 → 选类型，打开对应的基本信息表单 */
    private AddGoodsActivity newGoods(AddPurchaseActivity add, String code, String kind) {
        PurchaseTest.tap(add, R.id.ll_scan);
        ScanActivity scan = next(ScanActivity.class);
        click(scan, R.id.ll_handle);
        type(scan, R.id.edit_content, code);
        click(scan, R.id.btn_sure);
        deliverResult(add, scan);
        // Waits for the confirm/cancel dialog shown for a code the shop does not stock; its
        // confirm opens the type chooser.
        waitUntil("本店暂无此商品", () -> latestDialog() instanceof RxDialogSureCancel && latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.tv_sure));
        GoodsTypeActivity type = next(GoodsTypeActivity.class);
        clickText(type, kind);
        // The type choice goes back to the add page, which then opens AddGoodsActivity with the
        // matching form.
        deliverResult(add, type);
        return next(AddGoodsActivity.class);
    }

    /** 单规格：计量单位、计数单位、采购价、零售价、数量、预警天数、保质期、批号 */
    private void submit(GoodsSubmitActivity page, String spec, String basicUnit, String unit) {
        // A null spec skips the quantity-per-unit field and leaves it as the page filled it.
        if (spec != null) {
            type(page, R.id.et_single_unit_num, spec);
        }
        click(page, R.id.tv_single_basic_unit);
        pick(basicUnit);
        click(page, R.id.tv_single_unit);
        pick(unit);
        type(page, R.id.et_single_trade_price, "45");
        type(page, R.id.et_sale_price, "60");
        type(page, R.id.et_purchase_num, "10");
        type(page, R.id.et_store_warn_days, "30");
        type(page, R.id.et_save_days, "720");
        type(page, R.id.et_product_num, "20240501");
        click(page, R.id.btn_sure);
        waitFinished(page);
    }

    private void search(final GoodsListActivity page, String keyword, final String name) {
        type(page, R.id.main_cet_search, keyword);
        click(page, R.id.iv_search);
        waitUntil("搜到 " + name, () -> findText(page.getWindow().getDecorView(), name) != null);
    }

    /** 点下拉弹窗里的一项 */
    private static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = findText(popup.getContentView(), text);
        assertTrue("弹窗里没有：" + text, view != null);
        // The matching text may sit in a child of the clickable row, so parents are climbed until
        // one has a click listener or the top is reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
        // A pick must close the popup; if the popup is still showing, the click missed.
        assertFalse(popup.isShowing());
    }

    private static BaseGoodsFragment form(AddGoodsActivity page) {
        // The basic-info form is the fragment in the common container. It is cast so the test can
        // read the category list it has loaded.
        return (BaseGoodsFragment) page.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragmentContainer);
    }

    /**
     * PurchaseTest.waitFinished is package-private and lives in another package, so these
     * overloads supply the same wait with their own messages.
     */
    private static void waitFinished(AddGoodsActivity page) {
        waitUntil("基本信息页关闭", page::isFinishing);
    }

    private static void waitFinished(GoodsSubmitActivity page) {
        waitUntil("商品提交", page::isFinishing);
    }
}
