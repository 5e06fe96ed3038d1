/*
 * Sells prescriptions through the app against the test back end: a pesticide one and a veterinary
 * one, plus a keyword search that matches nothing. openRecipes reaches the prescription list from
 * the person centre. pick selects a goods in the goods list and returns it to the prescription
 * screen. sell confirms settlement, pays in cash, and polls the back end's orders for one carrying
 * prescription data. Each sale test deletes a row and adds it back, which opens a dialog for that
 * line's usage details and count.
 */
package com.quatevex.erpcashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsListActivity;

import java.util.ArrayList;

import org.junit.Test;

/**
 * 处方销售：选处方，删掉一行再从商品列表加回，去结算收款，订单带着处方
 */
public class RecipeTest extends AppTestCase {

    @Test
    public void pesticidePrescriptionIsSoldWithTheOrder() {
        ChooseRecipeActivity choose = openRecipes();
        clickText(choose, "处方名称：小麦蚜虫防治");
        RecipeActivity recipe = next(RecipeActivity.class);
        String goods = "高效氯氰菊酯乳油 100ml";
        // Deleting the row removes the goods name from the screen entirely.
        click(row(recipe, goods).findViewById(R.id.iv_del));
        assertNull(findText(decor(recipe), goods));

        click(recipe, R.id.select_goods);
        pick(recipe, goods);
        Dialog line = latestDialog();
        ((TextView) line.findViewById(R.id.et_user_hours)).setText("发生盛期");
        ((TextView) line.findViewById(R.id.et_radio)).setText("1500倍");
        ((TextView) line.findViewById(R.id.number)).setText("2");
        // Confirming the dialog adds the line back with count 2, shown in the row.
        click(line.findViewById(R.id.tv_sure));
        assertNotNull(findText(decor(recipe), "数        量：2"));

        click(recipe, R.id.btn_sure);
        JSONObject order = sell();
        // The pesticide prescription travels in the order under "chufangdata" with its
        // prescription number.
        assertEquals("CF20240001", order.getJSONObject("chufangdata").getString("chufang_sn"));
        assertEquals(2, order.getJSONArray("goods").size());
        // The sale lowers the back end stock of sku 1 to 48.
        assertEquals(48, store(s -> s.find("goods", "sku_id", "1").getDoubleValue("goods_number")), 0.001);
    }

    @Test
    public void veterinaryPrescriptionIsSoldWithTheOrder() {
        ChooseRecipeActivity choose = openRecipes();
        // The veterinary tab loads a separate list, which is waited for before clicking.
        click(choose, R.id.rb_veterinary_recipe);
        waitUntil("兽药处方列表", () -> findText(decor(choose), "处方名称：育肥猪呼吸道感染") != null);
        clickText(choose, "处方名称：育肥猪呼吸道感染");
        VeterinaryRecipeActivity recipe = next(VeterinaryRecipeActivity.class);
        String goods = "阿莫西林可溶性粉 100g";
        click(row(recipe, goods).findViewById(R.id.iv_del));

        click(recipe, R.id.select_goods);
        pick(recipe, goods);
        Dialog line = latestDialog();
        ((TextView) line.findViewById(R.id.yongfa)).setText("混饮");
        ((TextView) line.findViewById(R.id.yongliang)).setText("每升水0.2克");
        ((TextView) line.findViewById(R.id.xiuyaoqi)).setText("7天");
        ((TextView) line.findViewById(R.id.number)).setText("3");
        click(line.findViewById(R.id.tv_sure));

        click(recipe, R.id.btn_sure);
        JSONObject order = sell();
        // A veterinary prescription goes under "chufangAnimalObject" instead of "chufangdata".
        assertEquals("SCF20240001", order.getJSONObject("chufangAnimalObject").getString("chufang_sn"));
        assertEquals(37, store(s -> s.find("goods", "sku_id", "8").getDoubleValue("goods_number")), 0.001);
    }

    @Test
    public void keywordMatchingNothingShowsTheEmptyView() {
        ChooseRecipeActivity choose = openRecipes();
        type(choose, R.id.recipe_cet_search, "水稻");
        click(choose, R.id.recipe_iv_search);
        // The keyword matches no prescription, so the empty view appears and the default list
        // entry is gone.
        waitUntil("空列表", () -> findText(decor(choose), "没有搜索到相关内容") != null);
        assertNull(findText(decor(choose), "处方名称：小麦蚜虫防治"));
    }

    private ChooseRecipeActivity openRecipes() {
        clickText(openPersonCenter(loginToMain()), "处方销售");
        ChooseRecipeActivity choose = next(ChooseRecipeActivity.class);
        // The pesticide list is the one shown on opening, so it is waited for before the screen is
        // returned.
        waitUntil("农药处方列表", () -> findText(decor(choose), "处方名称：小麦蚜虫防治") != null);
        return choose;
    }

    /** 在商品列表里点选 goods，结果交回处方页 */
    private void pick(Activity recipe, String goods) {
        GoodsListActivity list = next(GoodsListActivity.class);
        waitUntil("商品列表", () -> findText(decor(list), goods) != null);
        clickText(list, goods);
        // Passes the list's result intent back to the prescription screen, which then opens the
        // line dialog.
        deliverResult(recipe, list);
    }

    /** 结算页确认，现金收款，等后台收到带处方的订单 */
    private JSONObject sell() {
        SettlementActivity settlement = next(SettlementActivity.class);
        click(settlement, R.id.fragment_settlement_tv_confirm);
        ReceivableActivity receivable = next(ReceivableActivity.class);
        waitUntil("支付方式", () -> findText(decor(receivable), "现金") != null);
        clickText(receivable, "现金");
        click(receivable, R.id.fragment_receivables_tv_receive);
        // A one-element array lets the polling lambda hand back a value, since it can only capture
        // effectively final locals.
        final JSONObject[] order = new JSONObject[1];
        waitUntil("处方订单", () -> {
            // Copies the orders table inside store so the loop runs on a snapshot. If several
            // orders carry a prescription, the last one found wins.
            for (JSONObject o : store(s -> new ArrayList<>(s.table("orders")))) {
                if (o.get("chufangdata") != null || o.get("chufangAnimalObject") != null) {
                    order[0] = o;
                }
            }
            return order[0] != null;
        });
        return order[0];
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
