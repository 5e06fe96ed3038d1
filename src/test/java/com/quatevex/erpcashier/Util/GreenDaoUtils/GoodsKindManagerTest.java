/*
 * Saves the category tree with getGoodsKindInstance().insert and reads it back by id and by a
 * multi-id string, then checks that goods lookups by category follow that tree. CATEGORIES holds
 * one parent with two children and one parent without children. GOODS puts one item under each
 * child and one under the childless parent. openDatabase initialises DaoUtils before each test.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 商品分类树（MainActivity 取到后存入）按上级分类读出。
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsKindManagerTest {

    private static final String CATEGORIES = "{\"code\":0,\"data\":["
            + "{\"id\":\"1\",\"name\":\"农药\",\"parent_id\":\"0\",\"children\":["
            + "{\"id\":\"2\",\"name\":\"杀虫剂\",\"parent_id\":\"1\"},"
            + "{\"id\":\"3\",\"name\":\"除草剂\",\"parent_id\":\"1\"}]},"
            + "{\"id\":\"10\",\"name\":\"化肥\",\"parent_id\":\"0\"}]}";

    private static final String GOODS = "{\"code\":0,\"page\":1,\"total\":1,\"data\":["
            + "{\"sku_id\":\"201\",\"ratio\":\"1\",\"sku_name\":\"吡虫啉\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"2\"},"
            + "{\"sku_id\":\"202\",\"ratio\":\"1\",\"sku_name\":\"草甘膦\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"3\"},"
            + "{\"sku_id\":\"203\",\"ratio\":\"1\",\"sku_name\":\"尿素\",\"is_enable\":\"1\",\"is_putaway\":\"0\",\"cat_id\":\"10\"}]}";

    @Before
    public void openDatabase() {
        DaoUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void categoryTreeIsSavedAndReadByParent() {
        GoodsCategoryModel model = JSON.parseObject(CATEGORIES, GoodsCategoryModel.class);
        DaoUtils.getGoodsKindInstance().insert(model.data, "");
        // 再次取到分类时覆盖，不重复
        DaoUtils.getGoodsKindInstance().insert(model.data, "");
        // Goods go in through the same helper as the refresh test, so getGoodsList reads the real
        // goods table.
        GoodsDetailManagerTest.saveRefreshPage(GOODS);

        // The child read back carries both parent_id and parent_name, taken from the tree it was
        // inserted with.
        GoodKindModel kind = DaoUtils.getGoodsKindInstance().getGoodKind(3);
        assertEquals("除草剂", kind.getName());
        assertEquals("1", kind.getParent_id());
        assertEquals("农药", kind.getParent_name());

        // 一级分类列出其下级分类的商品
        List<MainGoodsListModel.DataBean> goods = DaoUtils.getGoodsDetailInstance().getGoodsList("1");
        Set<String> skuIds = new HashSet<>();
        for (MainGoodsListModel.DataBean bean : goods) {
            skuIds.add(bean.sku_id);
        }
        // A set is compared because the test does not fix the order in which the two children's
        // goods are returned.
        assertEquals(new HashSet<>(Arrays.asList("201", "202")), skuIds);
        // 没有下级的分类列出自己的商品
        assertEquals("203", DaoUtils.getGoodsDetailInstance().getGoodsList("10").get(0).sku_id);
    }

    @Test
    public void multiIdCatIdOfGoodsIsLookedUpByItsFirstId() {
        // Only categories are saved because this lookup needs no goods.
        DaoUtils.getGoodsKindInstance().insert(JSON.parseObject(CATEGORIES, GoodsCategoryModel.class).data, "");

        // A cat_id that lists several ids separated by semicolons resolves to the category of its
        // first id, 2.
        assertEquals("杀虫剂", DaoUtils.getGoodsKindInstance().getGoodKind("2;1;10").getName());
    }
}
