/*
 * Checks RxTool's decimal arithmetic, which takes numbers or numeric strings without binary
 * floating-point error and reads a null operand as zero. It also checks division rounded half up
 * or down at a given scale, value comparison that ignores trailing zeros, prices formatted to two
 * or four places, and counts printed without trailing zeros.
 */
package com.quatevex.erpcashier.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 金额、数量的计算与显示（收银、采购、盘点的合计都经过它）。
 */
public class RxToolTest {

    @Test
    public void arithmeticHasNoDoubleError() {
        // 0.1 + 0.2 用double算是0.30000000000000004
        assertEquals(0.3, RxTool.add(0.1, "0.2"), 0);
        assertEquals(2.2, RxTool.mul(1.1, 2), 0);
        assertEquals("-1.5", RxTool.sub("3", "4.5"));
        // 盘点数量为空按0算
        assertEquals("2", RxTool.sub("2", null));
    }

    @Test
    public void divisionRoundsHalfUpOrDown() {
        // 2/3 is 0.666…: div rounds half up to 0.67, while divDown cuts it to 0.66.
        assertEquals(0.67, RxTool.div(2, 3, 2), 0);
        assertEquals(0.66, RxTool.divDown(2, 3, 2), 0);
        assertEquals(0.0833, RxTool.div(1, 12, 4), 0);
    }

    @Test
    public void compareByValue() {
        assertEquals(0, RxTool.compare("2.50", "2.5"));
        assertEquals(1, RxTool.compare("10", "9"));
        assertEquals(-1, RxTool.compare("-1", "0"));
    }

    @Test
    public void priceHasTwoDecimalsRoundedHalfUp() {
        assertEquals("70.00", RxTool.getPriceString(70));
        // As a double, 2.675 lies a shade under 2.675, yet the expected price is 2.68, rounded
        // half up.
        assertEquals("2.68", RxTool.getPriceString(2.675));
        assertEquals("1.01", RxTool.getPriceString("1.005"));
        assertEquals("0.00", RxTool.getPriceString((String) null));
        assertEquals("2.0000", RxTool.getFourString(2));
    }

    @Test
    public void numberDropsTrailingZeros() {
        assertEquals("2", RxTool.getNum(2.0));
        assertEquals("1.5", RxTool.getNum("1.50"));
        assertEquals("0.33", RxTool.getNum(1 / 3d));
        // sub returns the String "-3", and getNum accepts that string directly.
        assertEquals("-3", RxTool.getNum(RxTool.sub("1", "4")));
    }
}
