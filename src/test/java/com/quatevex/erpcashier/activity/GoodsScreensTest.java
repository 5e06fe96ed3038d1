/*
 * Drives the goods screens through the app against the test back end. It edits a cart line's
 * discount, price and count on the detail screen, lists a goods group's parts, replaces a goods
 * picture that is then uploaded to the object store, and opens the advertising poster's page. Only
 * the picture test routes HTTPS through an OssFront, set up by useObjectStoreFront. stopOssFront
 * stops it after each test and clears the JVM proxy properties, so later tests connect directly.
 */
package com.quatevex.erpcashier.activity;

import static com.quatevex.erpcashier.Fragment.MainGoodsListTest.goodsRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.goods.GoodsGroupActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.OssFront;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 商品详情改价改数、组合商品详情、换商品图片、广告
 */
public class GoodsScreensTest extends AppTestCase {

    private static final String UREA = "尿素 5kg";
    /**
     * Set only by useObjectStoreFront; stays null in the other tests, which is why stopOssFront
     * checks it.
     */
    private OssFront ossFront;

    @After
    public void stopOssFront() {
        if (ossFront != null) {
            ossFront.stop();
            // System properties are JVM-wide and outlive the test, so the proxy set in
            // useObjectStoreFront is removed here.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void detailScreenEditsACartLine() {
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        // Puts one urea in the cart with the row's add button; checkout then opens the settlement
        // screen.
        click(goodsRow(main, UREA).findViewById(R.id.add_reduce_view_iv_add));
        click(main, R.id.main_tv_checkout);
        SettlementActivity settlement = next(SettlementActivity.class);
        clickText(settlement, UREA);

        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // Discount and current price rewrite each other: a discount of 80 gives 9.88, and typing
        // 10.00 turns the discount into 81.00.
        type(detail, R.id.item_discount, "80");
        assertEquals("9.88", ((TextView) detail.findViewById(R.id.item_current_price)).getText().toString());
        type(detail, R.id.item_current_price, "10.00");
        assertEquals("81.00", ((TextView) detail.findViewById(R.id.item_discount)).getText().toString());
        type(detail, R.id.item_select_num, "3");
        click(detail, R.id.btn_sure);
        assertTrue(detail.isFinishing());
        // The edited line returns as a serialized DataBean under "goods_detail", flagged isChange
        // and carrying the new price and count.
        MainGoodsListModel.DataBean line = (MainGoodsListModel.DataBean) shadowOf(detail).getResultIntent()
                .getSerializableExtra("goods_detail");
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(line.isChange);
        assertEquals("10.00", line.changePrice);
        assertEquals(3, line.selectedNum);

        // Hands the detail result to settlement, whose line total becomes 3 × 10.00 = ￥30.00.
        deliverResult(settlement, detail);
        assertNotNull(findText(settlement.getWindow().getDecorView(), "￥30.00"));
    }

    @Test
    public void groupDetailListsItsGoods() {
        MainActivity main = loginToMain();
        clickText(main, "组合商品");
        RecyclerView groups = main.findViewById(R.id.layout_data_list_recyclerView2);
        // Each poll measures and lays out the recycler, because rows exist as child views only
        // after layout and findText would otherwise find nothing.
        waitUntil("组合商品列表", () -> {
            groups.measure(0, 0);
            groups.layout(0, 0, 1080, 5000);
            return findText(groups, "小麦治虫套餐") != null;
        });
        clickText(main, "小麦治虫套餐");

        GoodsGroupActivity group = next(GoodsGroupActivity.class);
        assertEquals("￥22.00", ((TextView) group.findViewById(R.id.goods_group_tv_price)).getText().toString());
        RecyclerView parts = group.findViewById(R.id.goods_group_recycler);
        assertEquals(2, parts.getAdapter().getItemCount());
        // The first part row shows its count within the group.
        assertEquals("数量:2", ((TextView) parts.getChildAt(0).findViewById(R.id.item_goods_list_tv_recipe)).getText().toString());
        clickText(group, "高效氯氰菊酯乳油 100ml");
        Intent detail = nextIntent(GoodsDetailActivity.class);
        // Clicking a part opens goods detail for that part, identified by its barcode.
        assertEquals("6920000000011", ((MainGoodsListModel.DataBean) detail.getSerializableExtra("goods_detail")).sku_barcode);
    }

    @Test
    public void changedGoodsPictureIsUploadedToTheObjectStore() throws Exception {
        useObjectStoreFront();
        MainActivity main = loginToMain();
        clickText(main, "肥料");
        click(goodsRow(main, UREA).findViewById(R.id.item_goods_list_iv));

        PicturePreviewActivity preview = next(PicturePreviewActivity.class);
        click(preview, R.id.right_album);
        PictureSelectActivity selector = next(PictureSelectActivity.class);
        ShadowActivity.IntentForResult picker = shadowOf(selector).getNextStartedActivityForResult();
        File picked = new File(preview.getCacheDir(), "picked.png");
        // A few bytes beginning with the PNG signature are enough, because the test only compares
        // bytes.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Answers the selector's own picker request with the picked file's URI. The selector then
        // returns its path under "image_Path", and the stored bytes are compared with the file at
        // that returned path.
        shadowOf(selector).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String path = shadowOf(selector).getResultIntent().getStringExtra("image_Path");
        deliverResult(preview, selector);

        waitUntil("上传完成", preview::isFinishing);
        assertEquals("上传商品图片成功", latestToast());
        // The expected object key includes the shop id. If it is missing, the assert message lists
        // every stored key.
        String key = "/ysy/goods_img/" + UserInfoManager.getShopId() + "/5_1.jpg";
        Map<String, Object> stored = store(s -> s.objects.get(key));
        assertNotNull(store(s -> s.objects.keySet().toString()), stored);
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), (byte[]) stored.get("bytes"));
    }

    @Test
    public void posterOpensItsPage() {
        MainActivity main = loginToMain();
        View poster = main.findViewById(R.id.frameLayout_rl_advertising);
        // The poster container becomes visible only after the advertising data arrives, so it is
        // polled before the click.
        waitUntil("广告", () -> poster.getVisibility() == View.VISIBLE);
        click(main, R.id.rl_advertising);
        PosterWebActivity page = next(PosterWebActivity.class);
        // The page URL travels in the intent's "url" extra and points at the test back end's port.
        assertEquals("http://api.localhost:" + backend.port() + "/site/poster-page", page.getIntent().getStringExtra("url"));
    }

    /**
     * OSS SDK 走 https://zhenbainong.oss-cn-beijing.aliyuncs.com（443 端口）：JVM 的 https 代理指向后台替身的
     * TLS 前端，信任库里放前端证书（应用初始化 OSS 之前设好）。oss/oss-front.p12 与 oss/oss-trust.p12 是 keytool
     * 生成的自签证书（*.oss-cn-beijing.aliyuncs.com 和 oss-cn-beijing.aliyuncs.com）
     */
    private void useObjectStoreFront() throws Exception {
        // Loads the front's certificate and key from the PKCS12 resource. OssFront presents them
        // to TLS clients and is given the back end's port.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/oss/oss-front.p12")) {
            keys.load(in, "ossfront".toCharArray());
        }
        ossFront = new OssFront(backend.port(), keys, "ossfront".toCharArray());
        System.setProperty("https.proxyHost", "localhost");
        // start returns the front's listening port, which becomes the JVM's HTTPS proxy port.
        System.setProperty("https.proxyPort", String.valueOf(ossFront.start()));
        // 像Android一样按证书里的域名校验主机名（JVM默认的校验器拒绝一切）
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }
}
