/*
 * Keeps the application Context in a static field and does money and quantity arithmetic through
 * BigDecimal. It formats the results as strings with fixed or trimmed decimal places. String
 * inputs that are null or empty count as zero.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;

import java.math.BigDecimal;

/**
 * 全局Context和金额、数量的计算与格式化（用BigDecimal计算，避免double的误差）
 */
public class RxTool {

    private static Context context;

    /**
     * 在Application里初始化
     */
    public static void init(Context context) {
        // getContext returns null until this has run. Storing the application context keeps no
        // Activity alive.
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 加法：v1 + v2
     */
    public static double add(double v1, String v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 + "0.2" gives 0.3 instead of
        // 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(toBigDecimal(v2)).doubleValue();
    }

    /**
     * 减法：v1 - v2，空值按0算
     */
    public static String sub(String v1, String v2) {
        // The result is a plain string with no exponent. For example, "5" - "1.25" gives "3.75".
        return toBigDecimal(v1).subtract(toBigDecimal(v2)).toPlainString();
    }

    /**
     * 乘法：v1 * v2
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法：v1 / v2，保留scale位小数，四舍五入
     */
    public static double div(double v1, double v2, int scale) {
        // A zero divisor throws ArithmeticException. For example, div(10, 3, 2) gives 3.33 and
        // div(2, 3, 2) gives 0.67.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法：v1 / v2，保留scale位小数，多余的位数舍去
     */
    public static double divDown(double v1, double v2, int scale) {
        // divDown(2, 3, 2) gives 0.66, where div gives 0.67.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 比较大小：v1大于v2返回1，相等返回0，小于返回-1，空值按0算
     */
    public static int compare(String v1, String v2) {
        return toBigDecimal(v1).compareTo(toBigDecimal(v2));
    }

    /**
     * 数量显示：最多两位小数，去掉末尾的0（2.0 -> 2，1.50 -> 1.5）
     */
    public static String getNum(double num) {
        return getNum(BigDecimal.valueOf(num));
    }

    public static String getNum(String num) {
        return getNum(toBigDecimal(num));
    }

    private static String getNum(BigDecimal num) {
        // The value is rounded first and then the zeros are trimmed. For example, 1.505 becomes
        // 1.51 and 2.50 becomes "2.5".
        return num.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 金额显示：两位小数，四舍五入（70 -> 70.00）
     */
    public static String getPriceString(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 金额显示：两位小数，空值显示0.00
     */
    public static String getPriceString(String price) {
        return toBigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 四位小数，四舍五入（2 -> 2.0000）
     */
    public static String getFourString(double num) {
        return BigDecimal.valueOf(num).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal toBigDecimal(String num) {
        if (isEmpty(num)) {
            return BigDecimal.ZERO;
        }
        // Surrounding spaces are trimmed. Any other non-numeric text throws NumberFormatException
        // from BigDecimal.
        return new BigDecimal(num.trim());
    }
}
