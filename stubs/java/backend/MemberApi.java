// Stand-in for the shop's backend (not the real server): members, member levels, member
// numbers, points changes and history, and the level upgrade by accumulated points.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static backend.Reply.isEmpty;
import static backend.Reply.row;
import static backend.Reply.str;

public final class MemberApi {

    static final int MEMBER_PAGE = 10;

    private MemberApi() {
    }

    static void register(BackendServer s) {
        s.route("/mobile/member/search-member-list", MemberApi::search);
        s.route("/mobile/member/add-member", MemberApi::add);
        s.route("/mobile/member/get-member-rank", MemberApi::ranks);
        s.route("/mobile/member/get-member-sn", MemberApi::memberSn);
        s.route("/shop/member/change-points", MemberApi::changePoints);
        s.route("/shop/member/rank-upgrade", MemberApi::rankUpgrade);
        s.route("/shop/member/point-list", MemberApi::pointList);
    }

    /** MembersListModel.DataBean of a member, with its level discount and open sales debt. */
    public static JSONObject memberRow(Req req, JSONObject m) {
        JSONObject r = m.clone();
        r.remove("admin_id");
        JSONObject rank = req.find("ranks", "rank_id", m.get("rank_id"));
        r.put("discount_rate", rank == null ? "10.00" : rank.getString("discount"));
        r.put("rank_name", rank == null ? "" : rank.getString("rank_name"));
        double debt = 0;
        for (JSONObject o : req.rows("orders")) {
            if (m.getString("member_id").equals(o.getString("customer_id"))) {
                debt += o.getDoubleValue("debt_left");
            }
        }
        r.put("saleDebt", Math.round(debt * 100) / 100.0);
        r.put("offlineDebt", 0);
        return r;
    }

    /**
     * keyword matches name, mobile, member number or ID card; count/page/rows come back as strings.
     * activation_date comes formatted as DateUtil.getMemberTime gives it: the member detail shows it as it is.
     */
    static Object search(Req req) {
        String k = req.param("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : req.rows("members")) {
            if (Reply.like(m.get("user_name"), k) || Reply.like(m.get("mobile"), k) || Reply.like(m.get("member_sn"), k)
                    || Reply.like(m.get("id_card"), k)
                    || str(m.get("phonetic_alphabet")).toUpperCase(Locale.ROOT).contains(k.toUpperCase(Locale.ROOT))) {
                JSONObject r = memberRow(req, m);
                r.put("activation_date", Reply.date(m.getLongValue("activation_date"), "yyyy-MM-dd HH:mm"));
                rows.add(r);
            }
        }
        Collections.reverse(rows);   // newest first
        int page = Math.max(1, req.intParam("page", 1));
        JSONObject o = Reply.ok(Reply.slice(rows, page, MEMBER_PAGE));
        o.put("count", String.valueOf(rows.size()));
        o.put("page", String.valueOf(page));
        o.put("rows", String.valueOf(MEMBER_PAGE));
        return o;
    }

    /** param = AddMemberModel JSON. Answers the new member (activation_date in epoch seconds). */
    static Object add(Req req) {
        JSONObject p = req.jsonParam("param");
        String name = str(p.getString("user_name")).trim();
        String mobile = str(p.getString("mobile")).trim();
        String idCard = str(p.getString("id_card")).trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入会员姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (req.find("members", "mobile", mobile) != null) {
            return Reply.fail("该手机号已是本店会员");
        }
        if (!idCard.isEmpty() && !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return Reply.fail("身份证号格式不正确");
        }
        if (!idCard.isEmpty() && req.find("members", "id_card", idCard) != null) {
            return Reply.fail("该身份证号已登记为会员");
        }
        String sn = str(p.getString("member_sn")).trim();
        if (sn.isEmpty()) {
            sn = nextSn(req);
        } else if (req.find("members", "member_sn", sn) != null) {
            return Reply.fail("会员编号已存在");
        }
        String rankId = str(p.getString("rank_id"));
        if (req.find("ranks", "rank_id", rankId) == null) {
            rankId = req.rows("ranks").get(0).getString("rank_id");
        }
        // a region picked down to the village sends only its code: the names come from the region tree
        String[] area = {str(p.getString("province")), str(p.getString("city")), str(p.getString("region"))};
        if (area[0].isEmpty()) {
            area = regionNames(req, str(p.getString("region_code")));
        }
        String adminId = req.adminId();
        JSONObject m = req.store.add("members", "member_id", row("member_id", "", "shop_id", adminId, "admin_id", adminId,
                "user_name", name, "rank_id", rankId, "sex", str(p.getString("sex")), "mobile", mobile, "stores_id", adminId,
                "member_sn", sn, "id_card", idCard, "birthday", str(p.getString("birthday")),
                "province", area[0], "city", area[1], "region", area[2],
                "region_code", str(p.getString("region_code")), "address", str(p.getString("address")),
                "times_card", "0", "times_card_count", "0", "activation_date", String.valueOf(Reply.now()),
                "pay_point", "0", "user_money", "0.00", "account_balance", 0, "status", "1", "is_update_mobile", 0,
                "online_status", 1, "phonetic_alphabet", str(p.getString("phonetic_alphabet"))));
        return Reply.ok(memberRow(req, m), "添加会员成功");
    }

    /** Province, city and county names above a region code ("" where missing). */
    private static String[] regionNames(Req req, String code) {
        List<String> path = new ArrayList<>();
        for (JSONObject r = req.store.find("regions", "region_code", code); r != null;
             r = req.store.find("regions", "region_code", r.getString("parent_code"))) {
            path.add(0, r.getString("region_name"));
        }
        String[] names = {"", "", ""};
        for (int i = 0; i < names.length && i < path.size(); i++) {
            names[i] = path.get(i);
        }
        return names;
    }

    private static String nextSn(Req req) {
        String sn;
        do {
            sn = String.format(Locale.US, "M%06d", req.store.next("member_sn"));
        } while (req.find("members", "member_sn", sn) != null);
        return sn;
    }

    static Object memberSn(Req req) {
        return Reply.ok(nextSn(req));
    }

    /** {"code":0,"data":{level id: name},"rank":{level id: discount}} */
    static Object ranks(Req req) {
        JSONObject names = new JSONObject(true);
        JSONObject discounts = new JSONObject(true);
        for (JSONObject r : req.rows("ranks")) {
            names.put(r.getString("rank_id"), r.getString("rank_name"));
            discounts.put(r.getString("rank_id"), r.getString("discount"));
        }
        JSONObject o = Reply.ok(names);
        o.put("rank", discounts);
        return o;
    }

    /**
     * Adds (income > 0) or takes (income < 0) points, records the change and returns the new
     * balance; null when the member has too few points.
     */
    public static Integer addPoints(Req req, JSONObject member, int delta, String category, String remarks) {
        int balance = member.getIntValue("pay_point") + delta;
        if (balance < 0) {
            return null;
        }
        member.put("pay_point", String.valueOf(balance));
        JSONObject cashier = req.cashier();
        JSONObject admin = req.admin();
        req.store.add("points", "id", row("id", "", "member_id", member.get("member_id"), "admin_id", admin.get("admin_id"),
                "shop_id", admin.get("shop_id"), "shop_name", admin.get("shop_name"), "cashier_id", str(cashier.get("cashier_id")),
                "cashier_name", str(cashier.get("cashier_name")), "trade_type", "1", "type_id", delta >= 0 ? "1" : "-1",
                "type_category", category, "create_time", Reply.now(), "income", delta >= 0 ? String.valueOf(delta) : "0",
                "expense", delta < 0 ? String.valueOf(-delta) : "0", "pay_point", String.valueOf(Math.abs(delta)),
                "balance", String.valueOf(balance), "remarks", remarks,
                "serial_sn", Reply.sn("JF", req.store.next("points_sn"))));
        return balance;
    }

    /** type 1 adds, -1 deducts. */
    static Object changePoints(Req req) {
        JSONObject m = req.find("members", "member_id", req.param("member_id"));
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        int points = req.intParam("points", 0);
        if (points <= 0) {
            return Reply.fail("请输入正确的积分数量");
        }
        int type = req.intParam("type", 1);
        Integer balance = addPoints(req, m, type < 0 ? -points : points, type < 0 ? "手动扣减" : "手动增加", req.param("remarks"));
        if (balance == null) {
            return Reply.fail("会员积分不足，当前积分" + m.getString("pay_point"));
        }
        return Reply.ok(row("pay_point", balance), "积分修改成功");
    }

    /** Moves the member up to the highest level whose minimum points it has reached (never down). */
    /** Without member_id (the main screen on start) every member of the shop is checked. */
    static Object rankUpgrade(Req req) {
        if (isEmpty(req.param("member_id"))) {
            int upgraded = 0;
            for (JSONObject m : req.rows("members")) {
                upgraded += upgrade(req, m) != null ? 1 : 0;
            }
            return Reply.ok(row("upgraded", upgraded), "会员等级已更新");
        }
        JSONObject m = req.find("members", "member_id", req.param("member_id"));
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        JSONObject best = upgrade(req, m);
        return Reply.ok(row("member_id", m.get("member_id"), "rank_id", m.get("rank_id"), "is_upgrade", best != null ? 1 : 0,
                "rank_name", best == null ? "" : best.get("rank_name")), best != null ? "会员等级已升级" : "会员等级无变化");
    }

    /** Moves the member up to the highest rank its points reach; returns that rank, or null when unchanged. */
    private static JSONObject upgrade(Req req, JSONObject m) {
        JSONObject best = null;
        for (JSONObject r : req.rows("ranks")) {
            if (m.getIntValue("pay_point") >= r.getIntValue("min_points")
                    && (best == null || r.getIntValue("min_points") > best.getIntValue("min_points"))) {
                best = r;
            }
        }
        JSONObject current = req.find("ranks", "rank_id", m.get("rank_id"));
        if (best != null && (current == null || best.getIntValue("min_points") > current.getIntValue("min_points"))) {
            m.put("rank_id", best.getString("rank_id"));
            return best;
        }
        return null;
    }

    /** Newest first, 10 a page. */
    static Object pointList(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : req.rows("points")) {
            if (isEmpty(req.param("member_id")) || req.param("member_id").equals(p.getString("member_id"))) {
                rows.add(p);
            }
        }
        Collections.reverse(rows);
        return Reply.page(rows, req.intParam("page", 1), 10);
    }
}
