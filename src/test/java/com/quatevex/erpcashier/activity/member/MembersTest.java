/*
 * Exercises member management, opened from the personal center: search by phone, member details,
 * adding a member with a region, phone validation, and point changes with their history.
 * openMembers logs in and waits for the two seeded members, 张三 and 李四, before each test continues.
 * Screens that return to the list, adding a member or changing points, get their result handed
 * back through deliverResult before the list updates. Saved data is checked in the backend store
 * through store, and screen text through shows, row and findText.
 */
package com.quatevex.erpcashier.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.View.MyOneLineView;
import com.quatevex.erpcashier.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 会员：个人中心「会员管理」进入的查找、详情、新增和积分调整/明细
 */
public class MembersTest extends AppTestCase {

    @Test
    public void searchFindsSeededMember() {
        final MemberManageActivity members = openMembers();
        type(members, R.id.main_cet_search, "13900000002");
        click(members, R.id.iv_search);
        // Waiting for 张三 to disappear as well as for 李四 to appear keeps the test from passing on
        // the list shown before the search.
        waitUntil("按手机号搜到李四", () -> shows(members, "李四") && !shows(members, "张三"));
        // One match gives "共1位会员".
        assertEquals("共1位会员", ((TextView) members.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void detailsShowLevelName() {
        MemberManageActivity members = openMembers();
        click(findText(row(members, "张三"), "会员详情"));
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        // 等级名来自会员列表存入本地表的会员等级
        assertTrue(shows(detail, "银卡会员"));
        assertTrue(shows(detail, "13900000001"));
        // 开通日期与新增会员后的详情一样显示（DateUtil.getMemberTime）
        long activated = store(s -> s.find("members", "user_name", "张三").getLongValue("activation_date"));
        assertTrue(shows(detail, DateUtil.getMemberTime(activated) + "开通会员"));
    }

    @Test
    public void addMemberWithRegionAppearsInList() {
        // 实名制店铺：身份证号和地区必填，地区从弹窗选取也算数
        store(s -> s.table("configs").get(0).put("is_sfz", "1"));
        final MemberManageActivity members = openMembers();
        shadowOf(members).clickMenuItem(R.id.menu_add);
        final AddMemberActivity add = next(AddMemberActivity.class);
        // 名字里带表情符号：只取汉字部分的首字母
        edit(add, R.id.item_name).setText("张三😀");
        assertEquals("ZS", edit(add, R.id.item_pinyin_sn).getText().toString());
        edit(add, R.id.item_name).setText("王五");
        edit(add, R.id.item_phone).setText("13900000009");
        edit(add, R.id.item_id_card).setText("37011219900101123X");
        // The initials follow each name change, so replacing the name with "王五" gives "WW".
        assertEquals("WW", edit(add, R.id.item_pinyin_sn).getText().toString());

        click(add, R.id.ll_area);
        Dialog picker = latestDialog();
        // The picker goes five levels deep and closes after the last one, but tv_area shows only
        // the first three: province, city and district.
        for (String name : new String[]{"山东省", "济南市", "历城区", "王舍人街道", "冷水沟村"}) {
            pick(picker, name);
        }
        assertFalse(picker.isShowing());
        assertEquals("山东省济南市历城区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());

        click(add, R.id.btn_save_insert);
        waitUntil("保存后关闭", add::isFinishing);
        JSONObject saved = store(s -> s.find("members", "mobile", "13900000009"));
        // Both the region code and the region text are saved; the region text is the district
        // name, not the village chosen last.
        assertEquals("370112001002", saved.getString("region_code"));
        assertEquals("历城区", saved.getString("region"));

        // The list reloads only after it receives the add screen's result; the two seeded members
        // plus 王五 give "共3位会员".
        deliverResult(members, add);
        waitUntil("新会员在列表中", () -> shows(members, "王五"));
        assertEquals("共3位会员", ((TextView) members.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void invalidPhoneIsRefused() {
        MemberManageActivity members = openMembers();
        shadowOf(members).clickMenuItem(R.id.menu_add);
        AddMemberActivity add = next(AddMemberActivity.class);
        click(add, R.id.btn_save_insert);
        // With no name, the name check fails before the phone is looked at.
        assertEquals("请输入会员姓名", latestToast());
        edit(add, R.id.item_name).setText("王五");
        edit(add, R.id.item_phone).setText("1390000");
        click(add, R.id.btn_save_insert);
        settle();
        assertEquals("请输入正确的手机号", latestToast());
        assertFalse(add.isFinishing());
        // The short phone keeps the screen open, and nothing is saved in the store.
        assertNull(store(s -> s.find("members", "user_name", "王五")));
    }

    @Test
    public void addThenDeductPointsShowInHistory() {
        final MemberManageActivity members = openMembers();
        // 筛选里打开“只看有余额会员”却没点确定就关掉弹窗：列表仍是全部会员，调整积分照常更新这一行
        click(members, R.id.tv_choose);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.sc_choose));
        filter.dismiss();
        idle();
        assertTrue(shows(members, "张三") && shows(members, "李四"));
        changePoints(members, "增加积分", "100");
        // 李四 starts at 50 points, so adding 100 gives 150, while 张三 stays at 1200.
        waitUntil("列表积分更新", () -> shows(members, "积分：150分"));
        assertTrue(shows(members, "积分：1200分"));
        changePoints(members, "兑换积分", "30");
        // Redeeming 30 from 150 leaves 120, both in the list and as pay_point in the store.
        waitUntil("列表积分更新", () -> shows(members, "积分：120分"));
        assertEquals("120", store(s -> s.find("members", "user_name", "李四").getString("pay_point")));

        click(findText(row(members, "李四"), "积分调整"));
        PointManageActivity point = next(PointManageActivity.class);
        shadowOf(point).clickMenuItem(R.id.menu_points_list);
        final PointsListActivity history = next(PointsListActivity.class);
        // The history shows both changes as signed amounts and the remaining 120 points.
        waitUntil("积分明细", () -> shows(history, "+ 100") && shows(history, "- 30"));
        assertTrue(shows(history, "剩余120分"));
    }

    /** 给李四（50 分）调整积分，结果交回会员列表 */
    private void changePoints(MemberManageActivity members, String tab, String points) {
        // Always changes 李四's points, so successive calls build on the previous total.
        click(findText(row(members, "李四"), "积分调整"));
        final PointManageActivity point = next(PointManageActivity.class);
        clickText(point, tab);
        type(point, R.id.itemPointNum, points);
        click(point, R.id.btn_sure);
        // The point screen finishes only after the change succeeds; the list is then updated
        // through deliverResult.
        waitUntil("积分修改成功", point::isFinishing);
        deliverResult(members, point);
    }

    private MemberManageActivity openMembers() {
        MainActivity main = loginToMain();
        clickText(openPersonCenter(main), "会员管理");
        final MemberManageActivity members = next(MemberManageActivity.class);
        waitUntil("会员列表", () -> shows(members, "张三") && shows(members, "李四"));
        return members;
    }

    /** 地区弹窗里等某一级列表加载出来后点选 */
    private static void pick(final Dialog picker, final String name) {
        // Each level of the region list appears only after it loads, so the test waits for the
        // name before looking it up.
        waitUntil("地区 " + name, () -> findText(picker.getWindow().getDecorView(), name) != null);
        View view = findText(picker.getWindow().getDecorView(), name);
        // The text itself may not take clicks, so the loop climbs to the nearest ancestor that has
        // a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static boolean shows(Activity activity, String text) {
        // Unlike SearchTest.showsText, this relies entirely on findText to decide whether the text
        // counts as shown.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static TextView edit(Activity activity, int id) {
        // MyOneLineView keeps its input field in editContent, and the test sets text on that field
        // directly.
        return ((MyOneLineView) activity.findViewById(id)).editContent;
    }
}
