/*
 * Drives the two personal-center query tiles from start to finish and checks what each query
 * screen shows. Each test logs in and goes through query, which opens the tile, types the code by
 * hand on the scan screen, returns the scan result to the personal center and returns the query
 * screen that opens. The helpers shown and showsText then read which result sections and texts are
 * visible, polled through waitUntil until the expected one appears.
 */
package com.quatevex.erpcashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 公众查询与溯源查询：个人中心的查询宫格，先扫码（手动输入）再查询
 */
public class SearchTest extends AppTestCase {

    @Test
    public void publicQueryShowsEachKindInItsOwnSection() {
        MainActivity main = loginToMain();

        // This code is expected to fill only the pesticide section; the next assertion fails if
        // the fertilizer or empty-result section is also visible.
        final SearchCommonActivity pesticide = query(main, "公众查询", "PD20081234", SearchCommonActivity.class);
        waitUntil("农药结果", () -> shown(pesticide, R.id.ll_nongyao));
        assertTrue(showsText(pesticide, "高效氯氰菊酯"));
        assertFalse(shown(pesticide, R.id.ll_feiliao) || shown(pesticide, R.id.ll_search_null));
        // 追溯网址打开后台的登记信息页
        click(pesticide, R.id.tv_note);
        X5WebActivity page = next(X5WebActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // Only the host prefix and the path are pinned, because the port between them comes from
        // the test backend.
        assertTrue(url, url.startsWith("http://search.localhost:") && url.endsWith("/search/page?code=PD20081234"));
        // The WebView must actually have loaded the URL it received, not just carried it in the
        // intent.
        assertEquals(url, shadowOf((WebView) page.mMWebView.getView()).getLastLoadedUrl());

        final SearchCommonActivity manure = query(main, "公众查询", "6920000000035", SearchCommonActivity.class);
        waitUntil("肥料结果", () -> shown(manure, R.id.ll_feiliao));
        assertTrue(showsText(manure, "鲁农肥(2019)准字1234"));
        assertFalse(shown(manure, R.id.ll_nongyao));

        // A code with no backend record must show only the empty-result section, with all three
        // kind sections hidden, including ll_shouyao.
        final SearchCommonActivity unknown = query(main, "公众查询", "0000000000000", SearchCommonActivity.class);
        waitUntil("空结果", () -> shown(unknown, R.id.ll_search_null));
        assertFalse(shown(unknown, R.id.ll_nongyao) || shown(unknown, R.id.ll_feiliao) || shown(unknown, R.id.ll_shouyao));
    }

    @Test
    public void traceBackListsBuyersAndRowOpensDetail() {
        final SearchRetrospectActivity search = query(loginToMain(), "溯源查询", "10920081234000010001", SearchRetrospectActivity.class);
        waitUntil("购买者列表", () -> showsText(search, "张三"));
        assertFalse(shown(search, R.id.ll_search_null));

        // The label must match the row text as it is rendered, including the two spaces after the
        // colon.
        clickText(search, "姓名:  张三");
        final RetrospectActivity detail = next(RetrospectActivity.class);
        // The default of -1 makes a missing extra fail the assertion instead of passing silently.
        assertEquals(1, detail.getIntent().getIntExtra("id", -1));
        waitUntil("溯源详情", () -> showsText(detail, "13900000001"));
        assertTrue(showsText(detail, "PD20081234"));
        assertTrue(showsText(detail, "10920081234000010001"));
    }

    /** 从主界面进个人中心点查询宫格，在扫码页手动输入 code，把结果交回个人中心，等查询页打开 */
    private <T extends Activity> T query(MainActivity main, String tile, String code, Class<T> page) {
        PersonCenterActivity center = openPersonCenter(main);
        // Camera and storage permissions are granted before the tile is tapped, so they are
        // already in place when the scan flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        clickText(center, tile);
        ScanActivity scan = next(ScanActivity.class);
        // ll_handle switches the scan screen to manual entry, so no camera frame is needed.
        click(scan, R.id.ll_handle);
        type(scan, R.id.edit_content, code);
        click(scan, R.id.btn_sure);
        // The personal center starts the query screen only after it receives the scan result, so
        // this must run before next(page).
        deliverResult(center, scan);
        T opened = next(page);
        // Confirms that the typed code reaches the query screen unchanged as its "number" extra.
        assertEquals(code, opened.getIntent().getStringExtra("number"));
        return opened;
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id fails here rather than counting as hidden.
        assertNotNull(view);
        // isShown is true only if the view and all of its ancestors are visible.
        return view.isShown();
    }

    /** 页面上有显示着含该文字的控件 */
    private static boolean showsText(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View root, String text) {
        // Only visible TextViews count, and a substring match is enough, so "张三" also matches a
        // row such as "姓名:  张三".
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first walk that stops at the first match; leaves that are neither text nor groups
        // give false.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (contains(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
