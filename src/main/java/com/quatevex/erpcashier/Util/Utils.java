/*
 * Extends CommonUtils with app-wide static helpers. These cover format checks for ID, phone and
 * name strings, resource and SharedPreferences access through the application singleton, toasts,
 * activity launching and amount formatting. They also read asset text, control the soft keyboard
 * and convert dp to pixels. Further helpers compare versions, debounce clicks, tint drawables and
 * get pinyin initials from GBK bytes. The only mutable state is lastClickTime, which is static and
 * so shared by every caller of isDoubleClick.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.quatevex.common.Util.CommonUtils;
import com.quatevex.erpcashier.Constant.ViewType;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.application.CommonApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */

public class Utils extends CommonUtils {

  /**
   * File name used by the no-argument getSharedPreferences(), in private mode.
   */
  private static final String PREF_NAME = "shared_preference";
  /**
   * Debounce window in milliseconds for isDoubleClick.
   */
  public static final int MIN_CLICK_DELAY_TIME = 800;
  /**
   * Time of the last click accepted by isDoubleClick; starts at 0, so the first call is always
   * accepted.
   */
  private static long lastClickTime;

  /**
   * 身份证的格式验证（15位数字，或17位数字加一位数字或X）
   *
   * @param IDStr
   * @return
   */
  public static boolean isLegalId(String IDStr) {
    // Upper-casing first lets a trailing lowercase x pass as X; a null input throws.
    IDStr = IDStr.toUpperCase();
    String regularExpression = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
    boolean matches = IDStr.matches(regularExpression);
    return matches;
  }

  /**
   * 验证手机号码
   *
   * @param mobiles
   * @return 验证通过返回true
   */
  public static boolean isTelPhoneNumber(String mobiles) {
    // The length check rejects null and any string not exactly 11 characters before the regex
    // runs.
    if (mobiles == null || mobiles.length() != 11) {
      return false;
    }
    Pattern p = Pattern
        .compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");
    Matcher m = p.matcher(mobiles);
    return m.matches();
  }

  /**
   * 验证姓名
   *
   * @param name
   * @return
   */
  public static boolean isLegalName(String name) {
    // With a middle dot, the name must be Han characters on both sides of exactly one dot; without
    // one, it must be only Han characters. A null name throws.
    if (name.contains("·") || name.contains("•")) {
      if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
        return true;
      }
      return false;
    }
    if (name
        .matches("^[\\u4e00-\\u9fa5]+$")) {//上面的正则表达式也把中间有少数的.的情况包括了，所以添加此条件
      return true;
    }
    return false;

  }

  /**
   * Stores the enum's ordinal through the inherited integer tag helper; getViewTypeOfTag turns it
   * back with ViewType.valueOf.
   */
  public static void setViewTypeForTag(View view, ViewType type) {
    setViewTypeIntegerForTag(view, type.ordinal());
  }

  public static ViewType getViewTypeOfTag(View view) {
    return ViewType.valueOf(getViewTypeIntegerOfTag(view));
  }

  /**
   * 检查手机号码是否符合标准
   *
   * @param phone
   * @return
   */
  public static boolean isPhone(String phone) {
    return CommonUtils.isPhone(phone);
  }

  public static boolean isEqual(String string1, String string2) {
    return TextUtils.equals(string1, string2);
  }

  /**
   * Needs at least 11 characters or substring throws; "13812345678" becomes "138****5678".
   */
  public static String hidePhone(String phone) {
    String qian = phone.substring(0, 3);
    String zhong = phone.substring(3, 7);
    String hou = phone.substring(7, 11);
    String result = qian + "****" + hou;
    return result;
  }

  /**
   * 获取字符串资源
   *
   * @param resId
   * @return
   */
  public static String getString(int resId) {
    return CommonApplication.getInstance().getResources().getString(resId);
  }

  public static void sendBroadcast(Intent intent) {
    CommonApplication.getInstance().sendBroadcast(intent);
  }

  /**
   * 获取颜色资源
   *
   * @param resId
   * @return
   */
  public static int getColor(int resId) {
    return CommonApplication.getInstance().getResources().getColor(resId);
  }

  public static Drawable getDrawable(int resId) {
    return CommonApplication.getInstance().getResources().getDrawable(resId);
  }

  /**
   * 获取轻量存储SharedPreferences
   */
  public static SharedPreferences getSharedPreferences() {
    // Uses AppManager's context and PREF_NAME, unlike the Context-taking overloads that go to
    // CommonUtils.
    return AppManager.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  /**
   * 获取轻量存储SharedPreferences值
   */
  public static String getSharedPreferences(Context context, String key) {
    return CommonUtils.getSharedPreferences(context, key);
  }

  /**
   * 获取boolean值
   *
   * @param context
   * @param key
   * @return
   */
  public static boolean getBooleanSharedPreferences(Context context, String key) {
    // Reads from its own preferences file, not PREF_NAME; a missing key gives false.
    SharedPreferences sharedPreferences = context
        .getSharedPreferences("YiShopApp", Context.MODE_PRIVATE);
    return sharedPreferences.getBoolean(key, false);
  }


  /**
   * 保存轻量存储SharedPreferences值
   */
  public static void setSharedPreferences(Context context, String key, String value) {
    CommonUtils.setSharedPreferences(context, key, value);

  }

  public static void delSharedPreferences(Context context, String key, String value) {
    CommonUtils.delSharedPreferences(context, key);
  }

  /**
   * 设置boolean值
   *
   * @param context
   * @param key
   * @param value
   */
  public static void setSharedPreferences(Context context, String key, boolean value) {
    CommonUtils.setSharedPreferences(context, key, value);
  }

  /**
   * bitmap转字节数组
   */
  public static byte[] getBitmapToByte(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Encodes the bitmap as JPEG at quality 100, and the returned array holds those JPEG bytes.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

    byte[] bit = out.toByteArray();

    Base64.encodeToString(bit, Base64.DEFAULT);
    try {
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bit;
  }

  /**
   * bitmap转字符串
   */
  public static String getBitmapToString(Bitmap bitmap) {
    if (isNull(bitmap)) {
      return "";
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Encodes as JPEG at quality 70 and then Base64 with DEFAULT flags, which adds line breaks; a
    // bitmap that isNull reports gives "".
    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);

    byte[] bit = out.toByteArray();

    String encode = Base64.encodeToString(bit, Base64.DEFAULT);
    try {
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return encode;

  }

  /**
   * 字符拼接
   */
  public static String concatenateString() {
    // Always returns "12,3,3,3,3," with a trailing comma.
    StringBuilder builder = new StringBuilder("12,");
    for (int i = 0; i < 4; i++) {
      builder.append("3,");
    }
    return builder.toString();
  }

  /**
   * 获取CommonUtils里公用的toastUtil
   *
   * @param context
   * @param textString
   */
  public static void showToast(Context context, String textString) {
    toastUtil.showToast(context, textString);
  }


  /**
   * toast弹出框，调用第三方简洁框架
   */
  public static void showToast(String content) {
    // Routes through showRequiredToast, so both show the message with ToastUtils and need no
    // Context.
    showRequiredToast(content);


  }

  public static void showRequiredToast(String content) {
    ToastUtils.show(content);
  }


  /**
   * 自定义气泡
   */

  public static void showCustomToast(Context context, String content) {
    View view = View.inflate(context, R.layout.layout_toast_tip, null);
    TextView txt = (TextView) view.findViewById(R.id.layout_toast_tip_textView);
    txt.setText(content);
    // The toast is created with null text and its view is replaced by the inflated layout, so only
    // the custom TextView shows the content, centred on screen.
    Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
    toast.setView(view);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  /**
   * 打开页面
   *
   * @param mContext
   * @param mClass
   */
  public static void openActivity(Context mContext, Class<?> mClass) {
    Intent intent = new Intent(mContext, mClass);
    mContext.startActivity(intent);
  }

  /**
   * 打开页面，带参数
   */
  public static void openActivity(Context mContext, Class<?> mClass, Bundle bundle) {
    // The bundle's extras are copied onto the intent before start.
    Intent intent = new Intent(mContext, mClass);
    intent.putExtras(bundle);
    mContext.startActivity(intent);
  }

  /**
   * 解决double和int弹出框的时候的四舍五入
   *
   * @param value
   * @return
   */
  public static String doubleToString(double value) {
    // Going through String.valueOf makes BigDecimal see the short decimal form, so 2.675 rounds
    // half-up to "2.68" instead of using the binary double value.
    String valueOf = String.valueOf(value);
    BigDecimal bigDecimal = new BigDecimal(valueOf);
    BigDecimal roundHALFUP = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    return roundHALFUP + "";
  }

  /**
   * 格式化显示金额使用
   */
  public static String keepTwoDecimal(String num) {
    try {
      /*TextView进行的金额显示的时候 需要做转金额处理，将数字转换成符合条件的字符串*/
      if (!isNull(num)) {
        // Thousands separators are removed before parsing, so "1,234.5" becomes "1234.50".
        if (num.contains(",")) {
          num = num.replaceAll(",", "");
        }
        return String.format("%.2f", Double.parseDouble(num));
      } else {
        return "";
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String keepNODecimal(String num) {
    try {
      /*TextView进行的金额显示的时候 需要做转金额处理，将数字转换成符合条件的字符串*/
      if (!isNull(num)) {
        // %.0f rounds to a whole number, so "2.5" gives "3"; a non-numeric input gives "" through
        // the catch below.
        return String.format("%.0f", Double.parseDouble(num));
      } else {
        return "";
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String keepOneDecimal(String num) {
    try {
      /*TextView进行的金额显示的时候 需要做转金额处理，将数字转换成符合条件的字符串*/
      if (!isNull(num)) {
        // Same as keepNODecimal but with one decimal place; "3.14" gives "3.1".
        return String.format("%.1f", Double.parseDouble(num));
      } else {
        return "";
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String keepSixDecimal(String num) {
    try {
      /*TextView进行的金额显示的时候 需要做转金额处理，将数字转换成符合条件的字符串*/
      if (!isNull(num)) {
        // Six decimal places; "1.5" gives "1.500000".
        return String.format("%.6f", Double.parseDouble(num));
      } else {
        return "";
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 读取assets中的本地文件内容
   */
  public static String getLocalJson(Context context, String assetFileName) {
    StringBuilder result = new StringBuilder();
    AssetManager assetManager = context.getAssets();
    BufferedReader bf = null;
    try {
      bf = new BufferedReader((new InputStreamReader(assetManager.open(assetFileName))));
      String line;
      // Lines are joined with no separator, so line breaks in the asset are lost.
      while ((line = bf.readLine()) != null) {
        result.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
      // On a read error, partial content is cleared so the caller gets an empty string, not a
      // truncated one.
      result.delete(0, result.length());
      return result.toString().trim();
    } finally {
      if (bf != null) {
        try {
          bf.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result.toString().trim();
  }

  /**
   * 拨打电话
   */
  public static void callPhone(Context context, String phone) {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call.
    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    // 注意，启动Action自定义的activity,需要增加FLAG
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * 隐藏手机键盘
   */
  public static void hideKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * 显示手机键盘
   */
  public static void showKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the keyboard's state, so calling it while the keyboard is visible may
    // hide it.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * 将dp转换为像素单位
   */
  public static int dpToPx(Context context, float dp) {
    // Zero and negative dp give 0 without reading the display.
    if (dp <= 0) {
      return 0;
    }
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Adding 0.5 before the int cast rounds to the nearest pixel; 3 dp at density 1.5 gives 4.5 +
    // 0.5 = 5.
    return (int) (dp * displayMetrics.density + 0.5f);
  }

  /**
   * 检查数据是否越界
   */
  public static boolean indexOutOfBounds(List list, int position) {
    // Only the upper bound is tested: position 3 in a list of size 3 gives true.
    boolean bounds = false;
    if (position >= list.size()) {
      bounds = true;
    }
    return bounds;
  }

  /**
   * 为控件设置自定义数据
   */
  public static void setExtraForTag(View view, Object extra) {
    view.setTag(R.id.tag_extra, extra);
  }

  /**
   * 获取控件的自定义数据
   */
  public static <T> T getExtraOfTag(View view, Class<T> clazz) {
    // The cast is unchecked, so a wrong type fails with ClassCastException where the result is
    // assigned.
    return view.getTag(R.id.tag_extra) == null ? null : (T) view.getTag(R.id.tag_extra);
  }

  /**
   * 修改drawable的颜色
   */
  public static Drawable drawableUp(Drawable drawable, int color) {
    // DrawableCompat.wrap makes tinting work on older API levels; the wrapped drawable is returned
    // and should be used in place of the input.
    Drawable mDrawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(mDrawable, color);
    return mDrawable;
  }

  /**
   * 获取修改颜色后的Drawable
   *
   * @param context
   * @param id    图片路径
   * @param color 颜色值
   * @return
   */
  public static Drawable getDrawableUp(Context context, @DrawableRes int id, int color) {
    return getDrawableUp(context, id, color, false);
  }

  /**
   * 获取修改颜色后的Drawable
   *
   * @param context
   * @param id    图片路径
   * @param color 颜色值
   * @param isNew fasle 改变原Drawable, true 产生一个新mutate Drawable
   * @return
   */
  public static Drawable getDrawableUp(Context context, @DrawableRes int id, int color, boolean isNew) {
    // mutate() gives the drawable its own state, so tinting it leaves other users of the same
    // resource unchanged; without it the tint reaches shared state.
    Drawable drawable = isNew ? ContextCompat.getDrawable(context, id).mutate() : ContextCompat.getDrawable(context, id);
    return drawableUp(drawable, color);
  }

  /**
   * 对比版本号
   *
   * @return
   */
  public static int compareTo(String version1, String version2) {
    // 去掉数字和句点以外的字符
    version1 = version1.replaceAll("[^\\d.]", "");
    // Letters are stripped, so "v1.10" and "1.9" compare as "1.10" and "1.9", and segment 10 beats
    // 9, giving 1.
    version2 = version2.replaceAll("[^\\d.]", "");
    // 按照 句点 切分
    String[] arr1 = version1.split("\\.");
    String[] arr2 = version2.split("\\.");
    int i = 0;
    int j = 0;
    // When all common segments match, the result is this length difference, so "1.2.3" against
    // "1.2" returns 1 and can exceed 1 in size.
    int lengthDiff = arr1.length - arr2.length;
    int minLength;
    if (lengthDiff >= 0) {
      minLength = arr2.length;
    } else {
      minLength = arr1.length;
    }
    int diff = 0;
    // 根据每位数字比较，遇到不同的就直接返回，否则继续比较下一位
    while (i < minLength) {
      try {
        // A non-numeric segment throws and leaves diff at 0, since any non-zero diff has already
        // returned, so that segment counts as equal.
        diff = Integer.parseInt(arr1[i]) - Integer.parseInt(arr2[j]);
      } catch (Exception e) {
      }
      if (diff > 0) {
        return 1;
      } else if (diff < 0) {
        return -1;
      }
      i++;
      j++;
    }
    // 共同部分都相同时，返回两者段数之差
    return lengthDiff;
  }

  /**
   * 是否是快速点击
   *
   * @return
   */
  public static boolean isDoubleClick() {
    boolean isClick = false;
    long currentTime = System.currentTimeMillis();
    long timeD = currentTime - lastClickTime;
    // lastClickTime moves only when a click is accepted. Taps at 1000, 1500 and 2000 ms give
    // accepted, rejected (500 ms), accepted (1000 ms).
    if (timeD > MIN_CLICK_DELAY_TIME) {
      lastClickTime = currentTime;
      isClick = false;
    } else {
      isClick = true;
    }

    return isClick;
  }

  /**
   * 输入汉字获取拼音首位字符串
   *
   * @param chinese
   * @return
   */
  public static String getSpells(String chinese) {
    StringBuffer buf = new StringBuffer();

    char[] cs = chinese.toCharArray();
    for (int i = 0; i < cs.length; i++) {
      char c = cs[i];
      // Characters below 128 have no bits above bit 6 and are skipped.
      if (c >> 7 == 0) {
        continue;//非汉字直接跳过
      }
      // convert returns '-' when no range matches, so such a character adds '-' to the result.
      Character letter = getFirstLetter(c);
      if (letter == null) {
        continue;
      }
      buf.append(String.valueOf(letter.charValue()));
    }
    return buf.toString();
  }

  /**
   * The 24 ascending bounds form 23 half-open ranges, one for each entry in firstLetter at the
   * same index.
   */
  final static int[] secPosValueList = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
      2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249,
      5600};
  final static char[] firstLetter = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
      'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
  final static int GB_SP_DIFF = 160;

  /**
   * 取得给定汉字的首字母,即声母
   *
   * @param chinese 给定的汉字
   * @return 给定汉字的声母(小写字母)
   */
  public static Character getFirstLetter(char chinese) {
    byte[] bytes;
    try {
      bytes = String.valueOf(chinese).getBytes("GBK");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return null;
    }
    // A positive first byte means a single-byte character, which has no initial to look up.
    if (bytes[0] < 128 && bytes[0] > 0) {
      return null;
    }
    return convert(bytes);
  }

  static char convert(byte[] bytes) {
    char result = '-';
    int secPosValue = 0;
    int i;
    for (i = 0; i < bytes.length; i++) {
      // Each byte is shifted by GB_SP_DIFF in place, so the caller's array is changed.
      bytes[i] -= GB_SP_DIFF;
    }
    // The two shifted bytes combine into one value; for example, 1700 falls in the second range,
    // 1637 to 1833, and maps to 'b'.
    secPosValue = bytes[0] * 100 + bytes[1];
    // The bound is 23 so that secPosValueList[i + 1] stays inside the 24-element table.
    for (i = 0; i < 23; i++) {
      if (secPosValue >= secPosValueList[i] &&
          secPosValue < secPosValueList[i + 1]) {
        result = firstLetter[i];
        break;
      }
    }
    return result;
  }

  //更改状态栏颜色
  @RequiresApi(api = Build.VERSION_CODES.N)
  public static void setStatusBarColor(Window window, Resources resources, int Color) {
    // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
    // setStatusBarColor has no visible effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    //移除透明状态栏,
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);   //添加支持改变状态栏颜色
    window.setStatusBarColor(resources.getColor(Color));   //设置状态栏颜色
  }

}
