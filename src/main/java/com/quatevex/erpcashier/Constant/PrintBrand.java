/*
 * One brand name, compared as exact text, so the saved name must use the same characters.
 */
package com.quatevex.erpcashier.Constant;

/**
 * 蓝牙打印机品牌，与LabelManager.getPrintBrand()保存的名称比较（默认为"佳博"）
 */
public class PrintBrand {
    public static final String YOU_BO_XIU = "优博讯";
}
