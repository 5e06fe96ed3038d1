// Stand-in for the shop's backend (not the real server): shared helpers for the JSON answers,
// paging, money and time values that every area handler of this stand-in uses.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Answers in the shape the app parses: {"code":0,"message":..,"data":..}. Code 0 is success for
 * the shop API; the mall goods list, the public query and the trace-back answer 200 instead, and
 * the operate API answers {"code":200,"msg":..}. Lists are paged with `total` = the LAST PAGE
 * NUMBER (the app stops loading when page == total).
 */
public final class Reply {

    private Reply() {
    }

    public static JSONObject ok(Object data) {
        return ok(data, "操作成功");
    }

    public static JSONObject ok(Object data, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", message);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    /** Failure with the reason in `message`; no data, so every model still parses. */
    public static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("message", message);
        return o;
    }

    /** Failure also carrying data{code,message}, for the screens that read ErrorModel.data.message. */
    public static JSONObject failData(String message) {
        JSONObject o = fail(message);
        o.put("data", row("code", 1, "message", message));
        return o;
    }

    /** Same as ok but with code 200 (mall goods, public query, trace-back). */
    public static JSONObject ok200(Object data) {
        JSONObject o = ok(data, "success");
        o.put("code", 200);
        return o;
    }

    /** One page of rows: data, page and total (= last page number, at least 1). */
    public static JSONObject page(List<?> rows, int page, int size) {
        JSONObject o = ok(slice(rows, page, size));
        o.put("page", Math.max(page, 1));
        o.put("total", lastPage(rows.size(), size));
        return o;
    }

    public static int lastPage(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    public static <T> List<T> slice(List<T> rows, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Builds an ordered JSON object from key, value pairs. */
    public static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    public static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, items);
        return a;
    }

    // ---- numbers ----

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v + 0.0);
    }

    /** A count without trailing zeros: 5 -> "5", 2.5 -> "2.5". */
    public static String num(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-9) {
            return String.valueOf((long) Math.rint(v));
        }
        return String.valueOf(Math.round(v * 1000) / 1000.0);
    }

    public static double toDouble(Object v) {
        if (v == null) {
            return 0;
        }
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(Object v) {
        return (int) toDouble(v);
    }

    public static boolean isEmpty(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty() || "null".equals(String.valueOf(v));
    }

    public static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    // ---- time: the app reads epoch seconds (10 digits) ----

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(seconds * 1000));
    }

    /**
     * Reads the app's date texts leniently ("2024-3-5", "2024-03-05 23:59:59", "2024-3-5 0:0:0")
     * into epoch seconds; a text without a time part means the start of that day, or its end when
     * endOfDay is set. -1 when the text holds no date.
     */
    public static long parseTime(String text, boolean endOfDay) {
        if (isEmpty(text)) {
            return -1;
        }
        String[] p = text.trim().split("[^0-9]+");
        List<Integer> n = new ArrayList<>();
        for (String s : p) {
            if (s.length() >= 9 && n.isEmpty()) {
                return Long.parseLong(s.length() > 10 ? s.substring(0, 10) : s);   // epoch seconds
            }
            if (!s.isEmpty()) {
                n.add(Integer.parseInt(s));
            }
        }
        if (n.size() < 3) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean hasTime = n.size() >= 4;
        c.set(n.get(0), n.get(1) - 1, n.get(2),
                hasTime ? n.get(3) : (endOfDay ? 23 : 0),
                n.size() >= 5 ? n.get(4) : (endOfDay && !hasTime ? 59 : 0),
                n.size() >= 6 ? n.get(5) : (endOfDay && !hasTime ? 59 : 0));
        return c.getTimeInMillis() / 1000;
    }

    /** Start of today, of this week (Monday), month or year, for the list presets. */
    public static long periodStart(String period) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case "1":
            case "today":
                break;
            case "2":
            case "week":
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case "3":
            case "month":
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "4":
            case "year":
                c.set(Calendar.DAY_OF_YEAR, 1);
                break;
            default:
                return -1;
        }
        return c.getTimeInMillis() / 1000;
    }

    /** Document number: prefix + yyyyMMdd + 4-digit sequence, e.g. XS202405060003. */
    public static String sn(String prefix, int seq) {
        return prefix + date(now(), "yyyyMMdd") + String.format(Locale.US, "%04d", seq);
    }

    /** True when text contains keyword (empty keyword matches everything). */
    public static boolean like(Object text, String keyword) {
        return isEmpty(keyword) || (text != null && String.valueOf(text).contains(keyword.trim()));
    }
}
