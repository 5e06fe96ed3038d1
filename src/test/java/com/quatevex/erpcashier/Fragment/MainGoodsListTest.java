/*
 * Exercises the cashier goods list: choosing a category, adding goods with the plus button or a
 * quantity dialog, searching, and scanning barcodes through ScanActivity. Totals are read from
 * main_tv_money, and the goods handed to SettlementActivity are read back from its Intent. The
 * public helpers goodsRow, goodsList, text, selectedGoods and find can be called from other test
 * classes.
 */
package com.quatevex.erpcashier.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SettlementActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 收银主界面：分类浏览加购、搜索、扫码
 */
public class MainGoodsListTest extends AppTestCase {

    /**
     * These names must match the seeded sku names exactly, because rows are found by their text.
     */
    private static final String COMPOUND = "三元复合肥 15-15-15 50kg";
    private static final String UREA = "尿素 5kg";
    private static final String SPRAYER = "手动喷雾器 16L";

    @Test
    public void browseCategoryAddTwoGoodsAndSettle() {
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        // 肥料 展开出二级分类
        assertNotNull(findText(main.getWindow().getDecorView(), "化肥"));
        // Waits for the category's goods to load before any plus button is pressed.
        goodsRow(main, UREA);
        click(goodsRow(main, COMPOUND).findViewById(R.id.add_reduce_view_iv_add));
        click(goodsRow(main, UREA).findViewById(R.id.add_reduce_view_iv_add));
        // 150.00 for the compound fertilizer plus 12.35 for urea.
        assertEquals("￥162.35", text(main, R.id.main_tv_money));

        // 点数量改成 3
        click(goodsRow(main, COMPOUND).findViewById(R.id.add_reduce_view_tv_num));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.count_tv)).setText("3");
        click(dialog.findViewById(R.id.ok_btn));
        // Three bags at 150.00 plus 12.35 give 462.35.
        assertEquals("￥462.35", text(main, R.id.main_tv_money));

        click(main, R.id.main_tv_checkout);
        // Only the chosen lines travel to settlement, each with its own selectedNum.
        List<MainGoodsListModel.DataBean> chosen = selectedGoods(nextIntent(SettlementActivity.class));
        assertEquals(2, chosen.size());
        assertEquals(3, find(chosen, COMPOUND).selectedNum);
        assertEquals(1, find(chosen, UREA).selectedNum);
    }

    @Test
    public void searchListsTheHitsAndPutsASingleHitInTheCart() {
        MainActivity main = loginToMain();
        type(main, R.id.main_cet_search, "肥");
        click(main, R.id.iv_search);
        goodsRow(main, "生物有机肥 40kg");
        assertEquals("搜索结果", text(main, R.id.fragment_main_goods_list_tv_category));
        // Three hits are listed but none is added, so the total stays 0.00.
        assertEquals(3, goodsList(main).getAdapter().getItemCount());
        assertEquals("￥0.00", text(main, R.id.main_tv_money));

        type(main, R.id.main_cet_search, "尿素");
        click(main, R.id.iv_search);
        goodsRow(main, UREA);
        // A search with exactly one hit adds that item at once, giving 12.35.
        assertEquals("￥12.35", text(main, R.id.main_tv_money));
    }

    @Test
    public void scannedCodesAreAddedOrOfferedForPurchase() {
        // 店铺设置：其他类（16）商品仅支持扫码销售
        store(s -> s.table("configs").get(0).put("not_add_goods_type", "16"));
        MainActivity main = loginToMain();
        // Camera and storage permissions are granted so the scan button can open ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // 第一次从服务器找到，第二次本地就有
        scan(main, "6920000000035");
        goodsRow(main, COMPOUND);
        // The first scan adds one bag at 150.00, the second adds another for 300.00, and the
        // scanned code stays in the search box.
        assertEquals("￥150.00", text(main, R.id.main_tv_money));
        scan(main, "6920000000035");
        assertEquals("￥300.00", text(main, R.id.main_tv_money));
        assertEquals("6920000000035", text(main, R.id.main_cet_search));

        scan(main, "6900000000999");
        // An unknown code opens a dialog whose confirm button leads to AddPurchaseActivity with
        // the code as scanContent, and the total does not change.
        waitUntil("未找到商品的提示", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tv_sure) != null);
        click(latestDialog().findViewById(R.id.tv_sure));
        Intent purchase = nextIntent(AddPurchaseActivity.class);
        assertEquals("6900000000999", purchase.getStringExtra("scanContent"));
        assertEquals("￥300.00", text(main, R.id.main_tv_money));

        // 仅支持扫码销售的商品扫码可以加入
        scan(main, "6920000000080");
        goodsRow(main, SPRAYER);
        // The scan-only setting does not block a scanned item, so the sprayer adds 85.00 to make
        // 385.00.
        assertEquals("￥385.00", text(main, R.id.main_tv_money));
    }

    /** 主界面扫码按钮 → 扫一扫页手动输入条码 → 结果交回主界面 */
    private void scan(MainActivity main, String code) {
        click(main, R.id.main_iv_scan);
        ScanActivity scan = next(ScanActivity.class);
        click(scan, R.id.ll_handle);
        type(scan, R.id.edit_content, code);
        click(scan, R.id.btn_sure);
        // ScanActivity must finish itself on confirm before its result is delivered.
        assertTrue(scan.isFinishing());
        deliverResult(main, scan);
    }

    public static RecyclerView goodsList(MainActivity main) {
        // The same list shows both category browsing and search results.
        return main.findViewById(R.id.layout_data_list_recyclerView);
    }

    /** 等商品列表里出现该商品，返回它那一行 */
    public static View goodsRow(MainActivity main, String name) {
        // A one-element array lets the lambda pass the found row out.
        final View[] row = new View[1];
        waitUntil("商品 " + name, () -> {
            RecyclerView list = goodsList(main);
            // Measuring and laying the list out in a 1080 by 5000 area attaches enough rows for
            // off-screen goods to be found under Robolectric.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            // Only attached children are checked, so a row placed beyond 5000 pixels would never
            // be found.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), name) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static List<MainGoodsListModel.DataBean> selectedGoods(Intent intent) {
        // The cast is unchecked: the result is whatever Serializable the main screen stored under
        // KEY_SELECTED_GOODS.
        return (List<MainGoodsListModel.DataBean>) intent.getSerializableExtra(Key.KEY_SELECTED_GOODS.getValue());
    }

    public static MainGoodsListModel.DataBean find(List<MainGoodsListModel.DataBean> goods, String name) {
        for (MainGoodsListModel.DataBean g : goods) {
            if (name.equals(g.sku_name)) {
                return g;
            }
        }
        // A missing name fails the test with that name in the message instead of returning null.
        throw new AssertionError("没有 " + name);
    }
}
