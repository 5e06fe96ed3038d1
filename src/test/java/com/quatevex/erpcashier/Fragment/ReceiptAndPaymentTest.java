/*
 * Creates a receipt for a member's debt and a payment to a supplier, then finds each one in its
 * list and opens its detail. A third test checks that an empty amount blocks both forms. Each form
 * is reached from a person-center tile and the list's add button, then a member or supplier is
 * chosen and returned through deliverResult, and an amount is entered in a dialog. pause is called
 * before debounced buttons, and the backend store is checked for debt_left, account balances and
 * the collections table.
 */
package com.quatevex.erpcashier.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.AddPaymentOrderActivity;
import com.quatevex.erpcashier.activity.AddReceiptActivity;
import com.quatevex.erpcashier.activity.PaymentDetailActivity;
import com.quatevex.erpcashier.activity.PaymentOrderActivity;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.ReceiptActivity;
import com.quatevex.erpcashier.activity.ReceiptDetailActivity;
import com.quatevex.erpcashier.activity.SelectPaymentSupplierActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 收款单（会员还欠款）和付款单（付给供应商）：新增、列表、详情；金额为空不能提交。
 * 新增页上半部分是表单、下半部分是欠款单据，用手机的屏幕高度
 */
@Config(qualifiers = "w380dp-h760dp")
public class ReceiptAndPaymentTest extends AppTestCase {

    @Test
    public void receiptSettlesAMembersDebt() {
        ReceiptActivity list = openList(openPersonCenter(loginToMain()), "收款单", ReceiptActivity.class);
        AddReceiptActivity add = next(AddReceiptActivity.class);
        pickMember(add, "李四");
        waitShown(add, "欠款金额：50.00");
        enterAmount(add, "50");
        // The pause keeps this confirm click outside the duplicate-click window.
        pause();
        click(add, R.id.btn_define);
        waitUntil("提交收款单", () -> add.isFinishing());
        assertEquals("收款单添加成功", latestToast());
        // 李四昨天的赊账单已还清
        assertEquals("0.00", store(s -> s.find("orders", "customer_name", "李四").getString("debt_left")));

        // Receipts are stored with list_type 1, while the payment test looks them up with -1.
        JSONObject receipt = store(s -> s.find("collections", "list_type", "1"));
        // Searching again reloads the list so that the new receipt appears.
        search(list);
        waitShown(list, "编号：" + receipt.getString("list_sn"));
        clickText(list, "编号：" + receipt.getString("list_sn"));
        ReceiptDetailActivity detail = next(ReceiptDetailActivity.class);
        waitShown(detail, "会      员：  李四");
        assertShown(detail, "收款金额：  50.00");
        // Paying the full 50.00 leaves 0.00 still to settle.
        assertShown(detail, "剩余结算：  0.00");
    }

    @Test
    public void supplierPaymentIsListedWithItsDetail() {
        // 另有一家供应商：先搜一个搜不到的关键字，再按名称搜，只列出山东农资
        store(s -> {
            // Clones the first supplier and clears its supplier_id before adding it, which gives a
            // second supplier under a different name.
            JSONObject other = (JSONObject) s.table("suppliers").get(0).clone();
            other.put("supplier_id", "");
            other.put("supplier_name", "济南种业有限公司");
            return s.add("suppliers", "supplier_id", other);
        });
        PaymentOrderActivity list = openList(openPersonCenter(loginToMain()), "付款单", PaymentOrderActivity.class);
        AddPaymentOrderActivity add = next(AddPaymentOrderActivity.class);
        SelectPaymentSupplierActivity suppliers = openSuppliers(add);
        waitShown(suppliers, "供应商名称：济南种业有限公司");
        searchSupplier(suppliers, "zzz");
        // A keyword that matches no supplier shows the empty-data toast.
        assertEquals("数据为空", latestToast());
        searchSupplier(suppliers, "山东农资");
        // Waits until the other supplier disappears, since the filtered list replaces the one that
        // was loaded.
        waitUntil("只列出山东农资", () -> findText(suppliers.getWindow().getDecorView(), "供应商名称：济南种业有限公司") == null);
        chooseSupplier(add, suppliers);
        waitShown(add, "欠款金额：200.00");
        enterAmount(add, "200");
        pause();
        click(add, R.id.btn_define);
        waitUntil("提交付款单", () -> add.isFinishing());
        assertEquals("付款单添加成功", latestToast());
        assertEquals("0.00", store(s -> s.table("purchases").get(0).getString("debt_left")));
        // The 200.00 payment is taken from the cash account, which leaves its balance at -200.00.
        assertEquals("-200.00", store(s -> s.find("accounts", "name", "现金账户").getString("current_balance")));

        JSONObject payment = store(s -> s.find("collections", "list_type", "-1"));
        search(list);
        waitShown(list, "编号：" + payment.getString("list_sn"));
        assertShown(list, "供 应 商：山东农资供应有限公司");
        clickText(list, "编号：" + payment.getString("list_sn"));
        PaymentDetailActivity detail = next(PaymentDetailActivity.class);
        waitShown(detail, "供  应  商：  山东农资供应有限公司");
        assertShown(detail, "付款金额：  200.00");
    }

    @Test
    public void anEmptyAmountIsRefused() {
        PersonCenterActivity center = openPersonCenter(loginToMain());
        openList(center, "收款单", ReceiptActivity.class);
        AddReceiptActivity receipt = next(AddReceiptActivity.class);
        pickMember(receipt, "李四");
        waitShown(receipt, "欠款金额：50.00");
        enterAmount(receipt, "");
        pause();
        click(receipt, R.id.btn_define);
        assertEquals("请输入收款金额", latestToast());

        // The receipt form is closed before the payment list is opened from the same person
        // center.
        receipt.finish();
        openList(center, "付款单", PaymentOrderActivity.class);
        AddPaymentOrderActivity payment = next(AddPaymentOrderActivity.class);
        pickSupplier(payment);
        waitShown(payment, "欠款金额：200.00");
        enterAmount(payment, "");
        pause();
        click(payment, R.id.btn_define);
        assertEquals("请输入付款金额", latestToast());
        // 结算账户换成预付款账户（供应商有预付款500.00），金额仍为空
        pause();
        // Opens the account dropdown and picks the prepaid account.
        click(payment, R.id.account_array);
        pickInPopup("预付款账户");
        assertEquals("预付款账户", text(payment, R.id.sale_account));
        // Clears the recorded toasts so that latestToast below can only return a toast raised by
        // this second click.
        ShadowToast.reset();
        pause();
        click(payment, R.id.btn_define);
        assertEquals("请输入付款金额", latestToast());
        // No refused submit wrote a collection.
        assertTrue(store(s -> s.table("collections").isEmpty()));
    }

    /** 个人中心的收款单/付款单宫格，再点“新增单据” */
    private <T extends Activity> T openList(PersonCenterActivity center, String tile, Class<T> cls) {
        // 这两个宫格在下方，先把宫格滚到底
        RecyclerView grid = center.findViewById(R.id.mRecycleView);
        // Scrolls to the last tile and idles so the bottom tiles are attached before clickText
        // runs.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle();
        clickText(center, tile);
        T list = next(cls);
        // The list's add button opens the new-document form, which the caller then takes with
        // next.
        click(list, R.id.add_order);
        return list;
    }

    private void pickMember(AddReceiptActivity add, String name) {
        // Waits for the generated document number, with the SK prefix for receipts, before
        // touching the form.
        waitUntil("单据编号", () -> text(add, R.id.receipt_number).startsWith("单据编号：SK"));
        pause();
        click(add, R.id.member_search);
        MemberManageActivity members = next(MemberManageActivity.class);
        waitShown(members, name);
        clickText(members, name);
        // deliverResult passes the chosen member back so the form can load that member's debt.
        deliverResult(add, members);
    }

    private void pickSupplier(AddPaymentOrderActivity add) {
        chooseSupplier(add, openSuppliers(add));
    }

    private SelectPaymentSupplierActivity openSuppliers(AddPaymentOrderActivity add) {
        // Payment document numbers start with FK.
        waitUntil("单据编号", () -> text(add, R.id.receipt_number).startsWith("单据编号：FK"));
        pause();
        click(add, R.id.member_search);
        SelectPaymentSupplierActivity suppliers = next(SelectPaymentSupplierActivity.class);
        // Waits until the supplier list has loaded.
        waitShown(suppliers, "供应商名称：山东农资供应有限公司");
        return suppliers;
    }

    private void chooseSupplier(AddPaymentOrderActivity add, SelectPaymentSupplierActivity suppliers) {
        clickText(suppliers, "供应商名称：山东农资供应有限公司");
        deliverResult(add, suppliers);
    }

    /** 供应商选择页按名称关键字搜索（在已加载的供应商里找） */
    private static void searchSupplier(SelectPaymentSupplierActivity suppliers, String keyword) {
        type(suppliers, R.id.main_cet_search, keyword);
        click(suppliers, R.id.iv_search);
    }

    /** 点下拉弹窗里的一项 */
    private static void pickInPopup(String text) {
        // Searches the content view of the most recent popup window.
        View view = findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertTrue("弹窗里没有：" + text, view != null);
        // Climbs from the matched text view to the nearest ancestor that has a click listener,
        // stopping at the root if none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** 点收款/付款金额，在金额框里输入后确定 */
    private static void enterAmount(Activity add, String amount) {
        click(add, R.id.receipt_money);
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.et_money)).setText(amount);
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** 列表页按当天日期重新查询（从新增页返回时 onResume 也会这样做） */
    private static void search(Activity list) {
        pause();
        click(list, R.id.btn_search);
    }

    /** 确定、查询等按钮 800 毫秒内的第二次点击会被当作重复点击 */
    private static void pause() {
        try {
            // 900 ms is longer than the 800 ms duplicate-click window.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            // The interruption is rethrown as an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitShown(final Activity activity, final String text) {
        // Polls the whole window for a view that shows exactly this text.
        waitUntil("显示 " + text, () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    private static void assertShown(Activity activity, String text) {
        // Unlike waitShown, this checks only once and does not wait.
        assertTrue("显示 " + text, findText(activity.getWindow().getDecorView(), text) != null);
    }
}
