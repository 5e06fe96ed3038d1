/*
 * Two checks used to judge scanned text: whether it contains a common CJK ideograph, and whether
 * it contains a replacement character marking bytes that failed to decode.
 */
package com.quatevex.erpcashier.Util;

/**
 * 判断扫码结果是否乱码
 */
public class IsChineseOrNot {

    /**
     * 是否含有汉字
     */
    public static boolean isChineseCharacter(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否含有UTF-8的替换符"�"（按ISO-8859-1读出来就是"ï¿½"），即原文本是UTF-8
     */
    public static boolean isSpecialCharacter(String str) {
        return str != null && (str.contains("ï¿½") || str.contains("\ufffd"));
    }
}
