/*
 * Holds one selectable tag label as a plain public name field.
 */
package com.quatevex.erpcashier.Util;

/**
 * 标签选择的数据
 */
public class ChooseDataUtils {

    public static class DataBean {
        public String name;
    }
}
