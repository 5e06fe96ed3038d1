/*
 * Drives the app through its shared screen plumbing and checks three things on the member list: it
 * shows seeded rows, it shows an empty view after a search with no hits, and it shows a failure
 * toast once the fake backend is stopped. A second test checks that an event bus post clears the
 * cashier total. Both tests start from loginToMain and use AppTestCase helpers that wait for views
 * to appear.
 */
package com.quatevex.erpcashier;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quatevex.erpcashier.Manager.EventBusManager;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.member.MemberManageActivity;

import org.junit.Test;

/**
 * 公共层：列表页显示后台数据、空数据时的空视图、请求失败的回调；EventBusManager 发出的事件送到注册的页面
 */
public class CommonLayerTest extends AppTestCase {

    @Test
    public void aListShowsItsRowsItsEmptyViewAndAFailedRequest() {
        MainActivity main = loginToMain();
        clickText(openPersonCenter(main), "会员管理");
        final MemberManageActivity members = next(MemberManageActivity.class);
        // Waits until the seeded member row appears, which proves the list has loaded before the
        // search term is changed.
        row(members, "张三");

        type(members, R.id.main_cet_search, "查无此人");
        click(members, R.id.iv_search);
        final String empty = members.getString(R.string.search_empty);
        waitUntil("空视图", () -> findText(members.getWindow().getDecorView(), empty) != null);

        // 后台不在了：请求失败走 onRequestFailed，列表页提示请求失败
        backend.stop();
        click(members, R.id.iv_search);
        final String failed = members.getString(R.string.requestFailed);
        // The same search is repeated after the backend stops, so an unreachable backend is the
        // only thing that differs.
        waitUntil("请求失败提示", () -> failed.equals(latestToast()));
    }

    @Test
    public void anEventPostedWithEventBusManagerReachesTheGoodsList() {
        MainActivity main = loginToMain();
        click(row(main, "高效氯氰菊酯乳油 100ml").findViewById(R.id.add_reduce_view_iv_add));
        TextView total = main.findViewById(R.id.main_tv_money);
        assertEquals("￥12.50", total.getText().toString());

        // Posting with null as the selected goods empties the selection, and idle runs the main
        // looper so the subscriber updates the total before the assertion.
        EventBusManager.refreshSelectedGoods(null);
        idle();
        assertEquals("￥0.00", total.getText().toString());
    }
}
