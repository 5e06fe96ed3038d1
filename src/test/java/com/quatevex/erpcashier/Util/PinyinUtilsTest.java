/*
 * Checks PinyinUtils.getAllFirstLetter: Chinese characters become upper-case pinyin initials,
 * Latin letters are upper-cased, digits stay, and symbols and spaces are dropped.
 */
package com.quatevex.erpcashier.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 新建商品时由商品名得出的拼音简码（按拼音简码查商品）。
 */
@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {

    @Test
    public void firstLettersOfChineseName() {
        assertEquals("DJLKSXFJ", PinyinUtils.getAllFirstLetter("多菌灵可湿性粉剂"));
    }

    @Test
    public void lettersAndDigitsStaySymbolsGo() {
        assertEquals("NS46", PinyinUtils.getAllFirstLetter("尿素46%"));
        assertEquals("ABC", PinyinUtils.getAllFirstLetter("a-b c"));
    }
}
