/*
 * Static helpers: emptiness checks, network and phone-number checks, dp conversion, string
 * joining, opening a browser, int tags on views, string and boolean preferences in one private
 * file, and reflective filling of null object fields. Position and view-type tags use separate
 * resource keys, so one view can carry both. ViewType goes in by ordinal and comes back through
 * ViewType.valueOf. Preference writes use commit, so each call finishes writing before it returns.
 */
package com.quatevex.common.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.quatevex.common.Constant.ViewType;
import com.quatevex.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 公共工具类
 */
public class CommonUtils {

    private static final String PREF_NAME = "YiShopApp";

    /**
     * One shared ToastUtil, so every caller reuses the same Toast.
     */
    public static ToastUtil toastUtil = new ToastUtil();

    /**
     * 复用同一个 Toast，连续提示时只显示最后一条
     */
    public static class ToastUtil {
        private Toast toast;

        public void showToast(Context context, String text) {
            if (toast == null) {
                // Holds the application context, so the cached Toast does not keep whichever
                // activity called first.
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                // Later calls only swap the text, so a burst of calls shows one toast with the
                // newest message.
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isNull(String string) {
        // For example, "  " counts as empty because trim leaves length 0.
        return string == null || string.trim().length() == 0;
    }

    public static boolean isNull(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 大陆手机号：1开头共11位
     */
    public static boolean isPhone(String phone) {
        // Eleven digits: a leading 1, then a digit from 3 to 9. 12345678901 fails on its second
        // digit, and null returns false without matching.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, so 5px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * 用分隔符拼接，如 [1,2,3] 和 "," 得到 "1,2,3"
     */
    public static String join(Collection<?> collection, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : collection) {
            // The separator goes before every item but the first, so an empty collection gives an
            // empty string; null items are appended as null.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * 用系统浏览器打开网址
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 列表项位置存在控件的 tag_position 里
     */
    public static void setPositionForTag(View view, int position) {
        view.setTag(R.id.tag_position, position);
    }

    /**
     * 没有设置时返回 -1
     */
    public static int getPositionOfTag(View view) {
        Object tag = view.getTag(R.id.tag_position);
        // An unset tag reads as -1; a tag holding anything other than an Integer would fail the
        // cast.
        return tag == null ? -1 : (Integer) tag;
    }

    public static void setViewTypeIntegerForTag(View view, int viewType) {
        view.setTag(R.id.tag_view_type, viewType);
    }

    /**
     * 没有设置时返回 -1
     */
    public static int getViewTypeIntegerOfTag(View view) {
        Object tag = view.getTag(R.id.tag_view_type);
        // -1 here maps to VIEW_TYPE_DEFAULT through ViewType.valueOf.
        return tag == null ? -1 : (Integer) tag;
    }

    public static void commonSetViewTypeForTag(View view, ViewType viewType) {
        setViewTypeIntegerForTag(view, viewType.ordinal());
    }

    public static ViewType commonGetViewTypeOfTag(View view) {
        return ViewType.valueOf(getViewTypeIntegerOfTag(view));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(Context context, String key) {
        // A missing key reads as the empty string, so absent and stored-empty values look the
        // same.
        return preferences(context).getString(key, "");
    }

    public static void setSharedPreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static void setSharedPreferences(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).commit();
    }

    public static void delSharedPreferences(Context context, String key) {
        preferences(context).edit().remove(key).commit();
    }

    /**
     * 把对象中为 null 的对象字段用无参构造实例化，并逐层处理新建的对象，避免取值时空指针。
     * 字符串、包装类型、集合接口、数组、枚举不处理；类名在 exclusive 中的类型不处理。
     */
    public static void instantiateFieldsOfObject(Object object, Set<String> exclusive) throws IllegalAccessException, InstantiationException {
        if (object == null) {
            return;
        }
        // Walks from the object's class up through each superclass and stops at Object, so
        // inherited fields are filled too.
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                Class<?> type = field.getType();
                // Skips types isInstantiable rejects, simple names listed in exclusive, and fields
                // of the object's own class, which would otherwise recurse without end. A cycle
                // through two classes is stopped only by listing one of them in exclusive.
                if (!isInstantiable(type) || exclusive.contains(type.getSimpleName()) || type == object.getClass()) {
                    continue;
                }
                field.setAccessible(true);
                // Fields that already hold a value keep it and are not descended into; only newly
                // created objects are filled recursively.
                if (field.get(object) == null) {
                    // Uses the public no-arg constructor that isInstantiable confirmed; any
                    // exception it throws reaches the caller.
                    Object value = type.newInstance();
                    field.set(object, value);
                    instantiateFieldsOfObject(value, exclusive);
                }
            }
        }
    }

    private static boolean isInstantiable(Class<?> type) {
        // Strings, boxed numbers and collections sit in java. packages and fail the prefix check,
        // as do platform classes under android.
        if (type.isPrimitive() || type.isArray() || type.isEnum() || type.isInterface()
                || Modifier.isAbstract(type.getModifiers()) || type.getName().startsWith("java.")
                || type.getName().startsWith("android.")) {
            return false;
        }
        // 非静态内部类没有无参构造
        if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
            return false;
        }
        try {
            // getConstructor finds only a public no-arg constructor, so classes whose no-arg
            // constructor is private or package-private are skipped.
            type.getConstructor();
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
