/*
 * Checks that a periodic refresh on the main cashier screen copies the server's goods, page by
 * page, into the local GreenDao table. Twenty extra goods are added to store before login.
 * RxJava's computation scheduler is then replaced by a TestScheduler, so each poll can move time
 * forward by ten minutes. resetRx restores the default scheduler after each test.
 */
package com.quatevex.erpcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.Model.GoodsDetailModel;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;

/**
 * 收银主界面每 10 分钟把服务器上的商品逐页存入本地商品表
 */
public class GoodsRefreshTest extends AppTestCase {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void timerPagesAllGoodsIntoTheLocalTable() {
        // 再加 20 件商品，服务器商品列表共两页（每页 20 行）
        JSONObject sprayer = store(s -> s.find("goods", "sku_id", "9"));
        String last = null;
        for (int i = 1; i <= 20; i++) {
            JSONObject g = (JSONObject) sprayer.clone();
            // With an empty sku_id, store.add assigns a new id. That id is read back for goods_id
            // and kept as the last sku to look for.
            g.put("sku_id", "");
            g.put("sku_name", "喷头 " + i + " 号");
            g.put("sku_barcode", "69300000000" + (10 + i));
            // Units are emptied so the copies add no extra packaging rows, which keeps the
            // expected total at 30.
            g.put("units", new JSONArray());
            store(s -> s.add("goods", "sku_id", g));
            g.put("goods_id", g.getString("sku_id"));
            last = g.getString("sku_id");
        }
        String lastSku = last;
        TestScheduler clock = new TestScheduler();
        // Installed before login so timers created by the main screen run on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        loginToMain();
        // The new goods are absent until the timer fires.
        assertNull(DaoUtils.getGoodsDetailInstance().getGoodsDetailModel(lastSku, "1"));
        waitUntil("两页商品存入本地", () -> {
            // Each poll moves the clock ten minutes, firing the refresh. Polling repeats until the
            // goods from the second page have been stored.
            clock.advanceTimeBy(10, TimeUnit.MINUTES);
            return DaoUtils.getGoodsDetailInstance().getGoodsDetailModel(lastSku, "1") != null;
        });
        // 9 件种子商品 + 杀虫剂的箱装 + 新加的 20 件
        assertEquals(30, DaoUtils.getGoodsDetailInstance().QueryAll(GoodsDetailModel.class).size());
        assertEquals("喷头 20 号", DaoUtils.getGoodsDetailInstance().getGoodsDetailModel(lastSku, "1").sku_name);
    }
}
