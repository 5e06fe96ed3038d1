/*
 * Turns a string into an uppercase code of initials. ASCII letters and digits are kept, other
 * ASCII is dropped, and each non-ASCII character is mapped through Utils.getFirstLetter.
 */
package com.quatevex.erpcashier.Util;

/**
 * 汉字拼音首字母（按GB2312一级汉字的编码区间，见Utils.getFirstLetter）
 */
public class PinyinUtils {

    /**
     * 取每个汉字的拼音首字母（大写），字母和数字原样保留（字母转大写），其它字符去掉。
     * 例如"草甘膦41%水剂" -> "CGL41SJ"
     */
    public static String getAllFirstLetter(String str) {
        StringBuilder builder = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters below 128 never reach Utils.getFirstLetter, so ASCII punctuation such as
            // '%' is dropped here.
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    builder.append(Character.toUpperCase(c));
                }
                continue;
            }
            Character letter = Utils.getFirstLetter(c);
            // A null result or a '-' from Utils.getFirstLetter adds nothing, so such characters
            // vanish from the code.
            if (letter != null && letter != '-') {
                builder.append(Character.toUpperCase(letter));
            }
        }
        return builder.toString();
    }
}
