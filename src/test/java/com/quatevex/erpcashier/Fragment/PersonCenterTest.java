/*
 * Checks the person-center grid. It covers the shop and cashier names, that each tile starts its
 * own screen, and that the public query tile goes through a scan first. It also checks that a
 * missing permission shows a toast instead of opening a screen. Tiles are clicked by their label
 * after the grid has been laid out.
 */
package com.quatevex.erpcashier.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.ChangeShiftActivity;
import com.quatevex.erpcashier.activity.ChooseRecipeActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.MallWebActivity;
import com.quatevex.erpcashier.activity.PaymentOrderActivity;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.ReceiptActivity;
import com.quatevex.erpcashier.activity.ReplenishActivity;
import com.quatevex.erpcashier.activity.SalesDocumentsActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SearchCommonActivity;
import com.quatevex.erpcashier.activity.SettingActivity;
import com.quatevex.erpcashier.activity.Inventory.InventoryListActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;
import com.quatevex.erpcashier.activity.purchase.AddPurchaseActivity;
import com.quatevex.erpcashier.activity.purchase.PurchaseListActivity;
import com.quatevex.erpcashier.activity.store.StoreListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 个人中心：店铺和收银员信息，按权限打开各功能页
 */
public class PersonCenterTest extends AppTestCase {

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = loginToMain();
        PersonCenterActivity center = openPersonCenter(main);
        // contains is used because each text view holds the name together with other text.
        assertTrue(text(center, R.id.person_center_tv_seller_name).contains("绿野农资店"));
        assertTrue(text(center, R.id.person_center_tv_cashier_info).contains("李收银"));

        // Each pair is a tile label and the activity its click must start, and the labels, spaces
        // included, must match the grid text exactly.
        Object[][] tiles = {{"收银单据", SalesDocumentsActivity.class}, {"添加采购", AddPurchaseActivity.class},
                {"采购单据", PurchaseListActivity.class}, {"库存列表", StoreListActivity.class},
                {"会员管理", MemberManageActivity.class}, {"处方销售", ChooseRecipeActivity.class},
                {"交 接 班", ChangeShiftActivity.class}, {"下单补货", ReplenishActivity.class},
                {"补货列表", MallWebActivity.class}, {"盘点单据", InventoryListActivity.class},
                {"系统设置", SettingActivity.class}, {"收款单", ReceiptActivity.class},
                {"付款单", PaymentOrderActivity.class}};
        for (Object[] tile : tiles) {
            clickTile(center, (String) tile[0]);
            // The label serves as the assertion message, so a failure names the tile.
            assertNotNull((String) tile[0], nextIntent((Class<?>) tile[1]));
        }

        // 公众查询：先扫码，再按条码查询
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        clickTile(center, "公众查询");
        ScanActivity scan = next(ScanActivity.class);
        click(scan, R.id.ll_handle);
        type(scan, R.id.edit_content, "PD20081234");
        click(scan, R.id.btn_sure);
        deliverResult(center, scan);
        // The scanned code reaches SearchCommonActivity as the number extra.
        assertEquals("PD20081234", nextIntent(SearchCommonActivity.class).getSerializableExtra("number"));

        clickTile(center, "前台收银");
        // The front-desk tile closes the person center and returns to the main screen.
        assertTrue(center.isFinishing());
    }

    @Test
    public void tilesWithoutTheAuthCodeOnlyTellWhy() {
        // Replaces the cashier's auth value with one code before login, so the app loads it.
        store(s -> s.find("cashiers", "user_name", CASHIER).put("auth", "xsdj"));
        MainActivity main = loginToMain();
        PersonCenterActivity center = openPersonCenter(main);
        clickTile(center, "下单补货");
        // These two tiles only show a no-permission toast and open nothing.
        assertEquals("当前无下单补货权限,请与店铺管理员联系", latestToast());
        clickTile(center, "会员管理");
        assertEquals("当前无编辑会员权限,请与店铺管理员联系", latestToast());
        clickTile(center, "收银单据");
        // The sales documents tile still opens with this code.
        assertNotNull(nextIntent(SalesDocumentsActivity.class));
    }

    private static void clickTile(PersonCenterActivity center, String name) {
        RecyclerView grid = center.findViewById(R.id.mRecycleView);
        // Laying the grid out in 1080 by 5000 attaches every tile, so clickText can also find the
        // labels near the bottom.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        clickText(center, name);
    }

    private static String text(PersonCenterActivity center, int id) {
        return ((TextView) center.findViewById(id)).getText().toString();
    }
}
