/*
 * Checks the round trip from an HttpWhat to its int and back, and that unknown ints, zero and
 * negatives included, map to HTTP_NONE rather than null.
 */
package com.quatevex.erpcashier.Constant;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * 回调里按what值取回请求类型；下拉刷新直接回调what=0。
 */
public class HttpWhatTest {

    @Test
    public void knownWhatGivesItsRequest() {
        int what = HttpWhat.HTTP_GOODS_LIST.getValue();
        assertSame(HttpWhat.HTTP_GOODS_LIST, HttpWhat.valueOf(what));
    }

    @Test
    public void unknownWhatIsNotNull() {
        assertSame(HttpWhat.HTTP_NONE, HttpWhat.valueOf(0));
        assertSame(HttpWhat.HTTP_NONE, HttpWhat.valueOf(-12345));
    }
}
