/*
 * Walks a new stocktake through the inventory screens against the test back end and checks the
 * list, the detail screen and the back end stock. The rows helper reads the data list's adapter
 * data, and listed scans it for a goods name. search types a keyword and waits until that single
 * goods is the only row. count sets a counted number through the quantity dialog. The submit step
 * runs inside store, which holds the back end lock, so the submission overlaps a slow back end.
 */
package com.quatevex.erpcashier.activity.Inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.entity.InventoryBean;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * 新建盘点：搜索挑出两种商品填实盘数（一种有盈余）和备注，提交后盘点单出现在列表和详情里，后台库存变为实盘数。
 */
public class StocktakeTest extends AppTestCase {

    private static final String PCL = "吡虫啉可湿性粉剂 50g";
    private static final String FHF = "三元复合肥 15-15-15 50kg";

    private static List<Object> rows(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.layout_data_list_recyclerView);
        // Reads the adapter's data rather than child views, so checks need no layout. Rows may
        // hold other types, which listed skips with instanceof.
        return ((BaseAdapter) recyclerView.getAdapter()).getAdapterData();
    }

    private static boolean listed(Activity activity, String name) {
        for (Object row : rows(activity)) {
            if (row instanceof MainGoodsListModel.DataBean && name.equals(((MainGoodsListModel.DataBean) row).sku_name)) {
                return true;
            }
        }
        return false;
    }

    private static void search(final Activity add, final String keyword, final String name) {
        type(add, R.id.main_cet_search, keyword);
        click(add, R.id.iv_search);
        // Requiring exactly one matching row keeps a leftover result list from the previous search
        // from passing.
        waitUntil("搜索 " + keyword, () -> rows(add).size() == 1 && listed(add, name));
    }

    private static void count(Activity add, String name, int count) {
        // Tapping the amount opens a dialog; the count goes into its text field and is confirmed
        // with the OK button.
        click(row(add, name).findViewById(R.id.quantity_control_tv_amount));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.count_tv)).setText(String.valueOf(count));
        click(dialog.findViewById(R.id.ok_btn));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stocktakeOfTwoGoodsIsListedWithItsDetailAndSetsTheStock() {
        PersonCenterActivity center = openPersonCenter(loginToMain());
        clickText(center, "盘点单据");
        final InventoryListActivity list = next(InventoryListActivity.class);
        settle();
        shadowOf(list).clickMenuItem(R.id.menu_add);

        final AddInventoryActivity add = next(AddInventoryActivity.class);
        // Waits for the initial goods list before the first search.
        waitUntil("商品列表", () -> listed(add, PCL));
        search(add, "吡虫啉", PCL);
        count(add, PCL, 8);
        search(add, "复合肥", FHF);
        count(add, FHF, 30);
        // 重新搜出来的商品写备注，备注要留在已选的商品上
        search(add, "吡虫啉", PCL);
        click(row(add, PCL).findViewById(R.id.item_remark));
        Dialog remark = latestDialog();
        ((TextView) remark.findViewById(R.id.et_content)).setText("破袋一包");
        click(remark.findViewById(R.id.tv_sure));
        // Still two kinds after searching 吡虫啉 a second time, so a repeated search does not select
        // the goods twice.
        assertEquals("已选中商品：2种", text(add, R.id.tv_select));

        click(add, R.id.tv_next);
        // 后台慢（持着后台替身的锁，请求都等着）：盘点单号还没回来就点提交
        final InventorySubmitActivity submit = store(s -> {
            // Runs while the back end lock is held, so submit is clicked before the inventory
            // number can come back.
            InventorySubmitActivity page = next(InventorySubmitActivity.class);
            // One goods counts above its stock, so the submit page shows a surplus of 3.
            assertEquals("盈 3", text(page, R.id.tv_inventory_num));
            click(page, R.id.tv_submit);
            return page;
        });
        // Once store returns, the lock is released and the pending requests finish the submission.
        waitUntil("提交盘点", submit::isFinishing);
        // 只取一次单号，只存一张盘点单
        settle();
        // Despite the early click, exactly one inventory is stored.
        assertEquals(1, (int) store(s -> s.table("inventories").size()));

        // Back end stock becomes the counted numbers, stored as strings.
        assertEquals("8", store(s -> s.find("goods", "sku_name", PCL).getString("goods_number")));
        assertEquals("30", store(s -> s.find("goods", "sku_name", FHF).getString("goods_number")));
        JSONObject saved = store(s -> s.table("inventories").get(0));
        final String sn = saved.getString("inventory_sn");

        // 提交后列表收到 AddInventoryEvent 重新加载
        waitUntil("盘点列表", () -> {
            RecyclerView recyclerView = list.findViewById(R.id.layout_data_list_recyclerView);
            List<Object> data = ((BaseAdapter) recyclerView.getAdapter()).getAdapterData();
            // The list reloads to exactly one inventory, the one just saved.
            return data.size() == 1 && sn.equals(((InventoryBean) data.get(0)).inventory_sn);
        });
        clickText(list, "盘点单号：" + sn);
        InventoryDetailActivity detail = next(InventoryDetailActivity.class);
        assertEquals("共2种商品", text(detail, R.id.tv_goods_num));
        assertEquals("盈：3", text(detail, R.id.tv_inventory_profit));
        List<String> remarks = new ArrayList<>();
        // Remarks come from the serialized InventoryBean in the detail intent. The fertilizer has
        // no remark, so its entry ends "/30/".
        for (InventoryBean.GoodsBean goods : ((InventoryBean) detail.getIntent().getSerializableExtra("inventory_detail")).goods) {
            remarks.add(goods.sku_name + "/" + goods.inventory_num + "/" + goods.inventory_goods_remarks);
        }
        assertEquals("[" + PCL + "/8/破袋一包, " + FHF + "/30/]", remarks.toString());
    }
}
