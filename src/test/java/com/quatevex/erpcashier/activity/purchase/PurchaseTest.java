/*
 * Drives the purchase screens end to end under Robolectric. One test creates a supplier and a
 * settlement account from inside the new-purchase page, adds two goods lines, pays part of the
 * total and submits. The other test picks a supplier but adds no lines and submits. Results are
 * checked on screen and in the backing store read through store(...), and the new order is then
 * opened from the purchase list that stayed open underneath. Both tests wait for
 * AddPurchaseActivity's init data through waitForInitData before touching the page, and every
 * click on that page goes through tap so that clicks are spaced apart.
 */
package com.quatevex.erpcashier.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * 采购：从采购单列表新增一张采购单（新供应商、新结算账户、两种商品），之后列表、详情、库存；没有商品不能提交
 */
public class PurchaseTest extends AppTestCase {

    @Test
    public void purchaseOfTwoGoodsFromNewSupplierAndNewAccount() {
        // The purchase list opened here stays alive under the add page, and later in this test it
        // is reused to find and open the new order.
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "采购单据");
        PurchaseListActivity list = next(PurchaseListActivity.class);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        AddPurchaseActivity add = next(AddPurchaseActivity.class);
        waitForInitData(add);

        // The new supplier comes back in two hops. AddSupplierActivity's result goes to the
        // chooser first, and then the chooser's result goes to the add page, so the deliverResult
        // calls must keep this order.
        tap(add, R.id.tv_supplier);
        ChooseSupplierActivity choose = next(ChooseSupplierActivity.class);
        click(choose, R.id.btn_add);
        AddSupplierActivity newSupplier = next(AddSupplierActivity.class);
        type(newSupplier, R.id.et_supplier_name, "济南丰收农资商行");
        type(newSupplier, R.id.et_supplier_contacts_phone, "13700000009");
        click(newSupplier, R.id.btn_submit);
        waitFinished(newSupplier);
        deliverResult(choose, newSupplier);
        deliverResult(add, choose);
        assertEquals("济南丰收农资商行", text(add, R.id.tv_supplier));

        tap(add, R.id.tv_add_account);
        AddAcountActivity newAccount = next(AddAcountActivity.class);
        type(newAccount, R.id.et_account_name, "采购专用卡");
        click(newAccount, R.id.btn_submit);
        waitFinished(newAccount);
        // The account page reports straight back to the add page, with no chooser in between.
        deliverResult(add, newAccount);
        assertEquals("采购专用卡", text(add, R.id.tv_choose));

        addLine(add, "尿素", "尿素 5kg", "2");
        addLine(add, "育肥猪", "育肥猪配合饲料 40kg", "3");
        // 303.00 is the sum of both lines. Paying 100 now leaves 303.00 − 100 = 203.00 on credit,
        // and the detail screen later shows the same two amounts.
        assertEquals("303.00", text(add, R.id.item_total_amount));
        type(add, R.id.item_pay_current, "100");
        assertEquals("203.00", text(add, R.id.item_on_credit));
        tap(add, R.id.btn_sure);
        waitFinished(add);

        // The table is copied inside the store call, and its last row is taken as the purchase
        // just saved.
        List<JSONObject> purchases = store(s -> new ArrayList<>(s.table("purchases")));
        final JSONObject p = purchases.get(purchases.size() - 1);
        assertEquals("济南丰收农资商行", p.getString("supplier_name"));
        assertEquals("303.00", p.getString("purchase_amount"));
        // The purchase keeps the account's id under account_type_id, so the name is looked up in
        // the accounts table by account_id.
        assertEquals("采购专用卡", store(s -> s.find("accounts", "account_id", p.get("account_type_id")).getString("name")));
        // The stock counts must already include the 2 and 3 units bought by this purchase.
        assertEquals("62", goods("尿素 5kg").getString("goods_number"));
        assertEquals("23", goods("育肥猪配合饲料 40kg").getString("goods_number"));

        // AddPurchaseEvent 让列表重新加载，新单据出现在列表里
        waitUntil("列表出现新采购单", () -> findText(list.getWindow().getDecorView(), "单号：" + p.getString("purchase_sn")) != null);
        clickText(list, "单号：" + p.getString("purchase_sn"));
        PurchaseDetailActivity detail = next(PurchaseDetailActivity.class);
        assertEquals("济南丰收农资商行", text(detail, R.id.tv_supplier_name));
        // The count is the two distinct lines, not the 5 units.
        assertEquals("商品（2）", text(detail, R.id.tv_goods_num));
        assertEquals("100.00元", text(detail, R.id.tv_pay_amount));
        assertEquals("203.00元", text(detail, R.id.tv_on_credit_amount));
    }

    @Test
    public void purchaseWithoutGoodsIsRefused() {
        // The page is entered from the person centre's add-purchase entry, so no purchase list is
        // open in this test.
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "添加采购");
        AddPurchaseActivity add = next(AddPurchaseActivity.class);
        waitForInitData(add);
        tap(add, R.id.tv_supplier);
        ChooseSupplierActivity choose = next(ChooseSupplierActivity.class);
        // A supplier that already exists is chosen, so that only the goods are missing when the
        // order is submitted.
        clickText(choose, "1.  山东农资供应有限公司");
        deliverResult(add, choose);
        type(add, R.id.item_pay_current, "0");

        tap(add, R.id.btn_sure);
        assertEquals("请选择采购商品", latestToast());
        // The page stays open and the purchases table still holds a single row, so nothing was
        // saved.
        assertFalse(add.isFinishing());
        assertEquals(1, (int) store(s -> s.table("purchases").size()));
    }

    /** 从商品选择页选一种商品，在采购明细对话框里填数量、批号和生产日期 */
    private void addLine(AddPurchaseActivity add, String keyword, String name, String quantity) {
        tap(add, R.id.ll_hand);
        final GoodsListActivity goodsList = next(GoodsListActivity.class);
        type(goodsList, R.id.main_cet_search, keyword);
        click(goodsList, R.id.iv_search);
        // Search results arrive later, so the test waits for the goods name to appear before
        // clicking it.
        waitUntil("搜到 " + name, () -> findText(goodsList.getWindow().getDecorView(), name) != null);
        clickText(goodsList, name);
        deliverResult(add, goodsList);

        // The line dialog is captured before the date picker opens, because latestDialog() then
        // returns the picker, and this dialog is still needed for its own confirm button.
        Dialog line = latestDialog();
        ((TextView) line.findViewById(R.id.et_purchase_num)).setText(quantity);
        ((TextView) line.findViewById(R.id.et_product_num)).setText("20240501");
        click(line.findViewById(R.id.tv_product_time));
        click(latestDialog().findViewById(R.id.picker_tv_sure));
        click(line.findViewById(R.id.tv_sure));
        assertFalse(line.isShowing());
    }

    /** 采购页打开后请求初始化数据（单号、供应商、结算账户），默认账户显示出来即已返回 */
    public static void waitForInitData(final AddPurchaseActivity add) {
        // Polls the account label until it shows the default cash account name.
        waitUntil("采购初始化数据", () -> "现金账户".equals(text(add, R.id.tv_choose)));
    }

    /** 新增采购页的点击 800ms 内只认一次（Utils.isDoubleClick），像用户一样隔一会儿再点 */
    public static void tap(Activity activity, int id) {
        // InterruptedException is rethrown unchecked, so callers need no throws clause.
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(activity, id);
    }

    static void waitFinished(final Activity activity) {
        // Waits until isFinishing turns true, which happens once the activity has called finish,
        // so its result can then be delivered.
        waitUntil(activity.getClass().getSimpleName() + " 完成", activity::isFinishing);
    }

    public static String text(Activity activity, int id) {
        // The view must be a TextView or a subclass such as EditText. Any other type throws
        // ClassCastException, and an id that is not on screen throws NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JSONObject goods(String name) {
        JSONObject g = store(s -> s.find("goods", "sku_name", name));
        // Fails with the goods name as the message when no row has that sku_name, rather than with
        // a NullPointerException later on.
        assertTrue(name, g != null);
        return g;
    }
}
