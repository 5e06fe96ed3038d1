/*
 * Opens the stock list from the person center and checks what the RecyclerView adapter holds
 * rather than what is drawn. names collects sku_name from each StoreListModel.DataBean in the
 * adapter data. The first test checks the summary values and the warning and negative tabs. The
 * second picks a child category in GoodsKindsActivity, passes the result back to the list's filter
 * popup and confirms the filter. popupView searches every window root because the filter panel is
 * not part of the activity's own view tree.
 */
package com.quatevex.erpcashier.Fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Model.ResponseModel.StoreListModel;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.purchase.GoodsKindsActivity;
import com.quatevex.erpcashier.activity.store.StoreListActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 库存列表：种子商品与汇总，预警页只列低于预警值的商品；筛选里选商品分类后只列该分类的商品。
 */
public class StoreListTest extends AppTestCase {

    private StoreListActivity openStoreList() {
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "库存列表");
        final StoreListActivity list = next(StoreListActivity.class);
        // Waits until the adapter holds at least one goods row, so later size checks see loaded
        // data.
        waitUntil("库存列表加载", () -> !names(list).isEmpty());
        return list;
    }

    private static List<String> names(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.layout_data_list_recyclerView);
        List<String> names = new ArrayList<>();
        // Adapter entries of other types are skipped, so only goods rows count.
        for (Object row : ((BaseAdapter) recyclerView.getAdapter()).getAdapterData()) {
            if (row instanceof StoreListModel.DataBean) {
                names.add(((StoreListModel.DataBean) row).sku_name);
            }
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 弹出窗（最上层显示着该控件的窗口）里的控件 */
    private static View popupView(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Roots are scanned from the most recently added one, so the top visible popup wins over
        // an older or hidden view with the same id.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        throw new AssertionError("弹出窗里找不到控件");
    }

    @Test
    public void listShowsSeededGoodsWithTotalsAndWarningTabOnlyLowStock() {
        final StoreListActivity list = openStoreList();
        assertEquals(9, names(list).size());
        assertTrue(names(list).contains("高效氯氰菊酯乳油 100ml"));
        // 货值 = Σ库存×成本价：50×8 + 5×3.5 + 30×120 − 2×50 + 60×9 + 100×26 + 20×95 + 40×11 + 8×60
        assertEquals("库存总货值：9877.50元", text(list, R.id.tv_store_amount));
        // Both counters read 1, and the two tabs below each list exactly one item.
        assertEquals("1", text(list, R.id.tv_warn_num));
        assertEquals("1", text(list, R.id.tv_store_no));

        click(list, R.id.ll_warn);
        // A tab switch reloads the adapter asynchronously, so the test waits on the names instead
        // of asserting at once.
        waitUntil("预警列表", () -> names(list).size() == 1);
        assertEquals(Arrays.asList("吡虫啉可湿性粉剂 50g"), names(list));

        click(list, R.id.ll_negative);
        waitUntil("负库存列表", () -> names(list).equals(Arrays.asList("生物有机肥 40kg")));
    }

    @Test
    public void categoryPickerReturnsChosenChildAndListKeepsToIt() {
        final StoreListActivity list = openStoreList();
        click(list, R.id.tv_choose);
        // The category field sits in the filter popup, so it is reached through popupView.
        click(popupView(R.id.tv_goods_kind));

        GoodsKindsActivity kinds = next(GoodsKindsActivity.class);
        clickText(kinds, "肥料");
        // A category with children keeps the picker open. Only choosing a child finishes it with a
        // result.
        assertFalse(kinds.isFinishing());
        clickText(kinds, "有机肥");
        assertTrue(kinds.isFinishing());
        Intent result = shadowOf(kinds).getResultIntent();
        assertEquals(1102, result.getIntExtra("cat_id", 0));
        assertEquals(11, result.getIntExtra("parent_id", 0));
        assertEquals("有机肥", result.getStringExtra("cat_name"));

        // deliverResult hands the picker's result to the list, which writes the category name into
        // the popup field before the filter is confirmed.
        deliverResult(list, kinds);
        assertEquals("有机肥", ((TextView) popupView(R.id.tv_goods_kind)).getText().toString());
        click(popupView(R.id.btn_sure));
        waitUntil("按分类筛选", () -> names(list).equals(Arrays.asList("生物有机肥 40kg")));
    }
}
