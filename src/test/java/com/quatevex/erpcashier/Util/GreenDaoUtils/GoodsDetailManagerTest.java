/*
 * Feeds JSON goods pages through saveRefreshPage, which parses each as MainGoodsListModel and
 * inserts every row with insertGoodsDetail. The tests then query the GreenDao goods table the way
 * the cashier screen does. PAGE_2 repeats one sku and ratio with new stock and adds another ratio
 * of the same sku, so sku_id plus ratio identifies a row. openDatabase initialises DaoUtils before
 * each test. saveRefreshPage is package-visible so GoodsKindManagerTest can reuse it.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 定时刷新存下的商品页，收银主界面按关键字（种子二维码）和条码在本地找到它们。
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailManagerTest {

    /**
     * Holds three goods: a plain one, one carrying a value in semen_url, and one with is_putaway
     * 1, which the lookup test expects to be left out.
     */
    private static final String PAGE_1 = "{\"code\":0,\"page\":1,\"total\":2,\"data\":["
            + "{\"sku_id\":\"101\",\"ratio\":\"1\",\"sku_name\":\"吡虫啉\",\"sku_barcode\":\"6901\",\"goods_number\":\"20\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"2\"},"
            + "{\"sku_id\":\"102\",\"ratio\":\"1\",\"sku_name\":\"玉米种子\",\"sku_barcode\":\"6902\",\"semen_url\":\"http://seed.example/s/88\",\"goods_number\":\"8\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"21\"},"
            + "{\"sku_id\":\"103\",\"ratio\":\"1\",\"sku_name\":\"草甘膦\",\"sku_barcode\":\"6903\",\"goods_number\":\"5\",\"is_enable\":\"1\",\"is_putaway\":\"1\",\"cat_id\":\"3\"}]}";
    /**
     * A second refresh: sku 101 ratio 1 with stock lowered from 20 to 15, plus sku 101 ratio 12
     * under its own barcode.
     */
    private static final String PAGE_2 = "{\"code\":0,\"page\":2,\"total\":2,\"data\":["
            + "{\"sku_id\":\"101\",\"ratio\":\"1\",\"sku_name\":\"吡虫啉\",\"sku_barcode\":\"6901\",\"goods_number\":\"15\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"2\"},"
            + "{\"sku_id\":\"101\",\"ratio\":\"12\",\"sku_name\":\"吡虫啉\",\"sku_barcode\":\"6911\",\"goods_number\":\"1\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"2\"}]}";

    @Before
    public void openDatabase() {
        DaoUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * 与 BaseCommonActivity.pareseModel 一样逐行存入
     */
    static void saveRefreshPage(String json) {
        MainGoodsListModel page = JSON.parseObject(json, MainGoodsListModel.class);
        for (MainGoodsListModel.DataBean bean : page.data) {
            DaoUtils.getGoodsDetailInstance().insertGoodsDetail(bean, "");
        }
    }

    @Test
    public void refreshedPagesAreFoundByBarcodeAndSeedCode() {
        saveRefreshPage(PAGE_1);
        saveRefreshPage(PAGE_2);

        // 同一 sku_id + ratio 再次刷新只更新库存，不重复
        List<MainGoodsListModel.DataBean> byBarcode = DaoUtils.getGoodsDetailInstance().getExactGoodsList("6901");
        assertEquals(1, byBarcode.size());
        assertEquals("15", byBarcode.get(0).goods_number);
        // 同一商品的另一个包装单位是另一条
        assertEquals("12", DaoUtils.getGoodsDetailInstance().getExactGoodsList("6911").get(0).ratio);

        // getGoodsKindList matches the keyword against the stored semen_url value and returns only
        // the one row that has it.
        List<MainGoodsListModel.DataBean> byKeyword = DaoUtils.getGoodsDetailInstance().getGoodsKindList("http://seed.example/s/88");
        assertEquals(1, byKeyword.size());
        assertEquals("玉米种子", byKeyword.get(0).sku_name);

        // 下架商品不出现在收银查找里
        assertNull(DaoUtils.getGoodsDetailInstance().getExactGoodsList("6903"));
        assertNull(DaoUtils.getGoodsDetailInstance().getExactGoodsList("0000"));
    }

    @Test
    public void saleReducesStoredStock() {
        saveRefreshPage(PAGE_1);

        // updateDataNum is given sku_id, ratio and the sold count, so stored stock goes from 20 −
        // 3 = 17.
        DaoUtils.getGoodsDetailInstance().updateDataNum("101", "1", "3");

        assertEquals("17", DaoUtils.getGoodsDetailInstance().getGoodsDetailModel("101", "1").goods_number);
    }
}
