/*
 * Typed getters and setters for label-printing settings, each a one-line delegate to
 * SharedPreferenceManager under a fixed Key constant. Flags are read through the label boolean
 * reader, so an unset flag reads as true, and counts through the label integer reader, so they
 * default to 1. The label size and print brand use their own string readers with fixed defaults.
 * Setters write through commit, and SharedPreferenceManager.init must have run before any call.
 */
package com.quatevex.erpcashier.Manager;

import static com.quatevex.erpcashier.Constant.Key.KEY_CONSTITUENT;
import static com.quatevex.erpcashier.Constant.Key.KEY_DJZH;
import static com.quatevex.erpcashier.Constant.Key.KEY_DX;
import static com.quatevex.erpcashier.Constant.Key.KEY_GOODS_NAME;
import static com.quatevex.erpcashier.Constant.Key.KEY_IS_LIMIT;
import static com.quatevex.erpcashier.Constant.Key.KEY_JX;
import static com.quatevex.erpcashier.Constant.Key.KEY_LABEL_PRINT_NUM;
import static com.quatevex.erpcashier.Constant.Key.KEY_LABEL_SIZE;
import static com.quatevex.erpcashier.Constant.Key.KEY_LICENCE_CODE;
import static com.quatevex.erpcashier.Constant.Key.KEY_NUM;
import static com.quatevex.erpcashier.Constant.Key.KEY_PRICE_PRINT_NUM;
import static com.quatevex.erpcashier.Constant.Key.KEY_PRINTERCOUNT;
import static com.quatevex.erpcashier.Constant.Key.KEY_PRINT_BRAND;
import static com.quatevex.erpcashier.Constant.Key.KEY_SCQY;
import static com.quatevex.erpcashier.Constant.Key.KEY_ZHL;

public class LabelManager {
    /**
     * Shares the label integer reader, so before the first save the count reads as 1, not 0.
     */
    public static void setPrinterCount(int count) {
        // Every setter here ends in commit(), which writes the preference file synchronously on
        // the calling thread.
        SharedPreferenceManager.setSharedPreferencesData(count, KEY_PRINTERCOUNT);
    }

    public static int getPrinterCount() {
        return SharedPreferenceManager.getLabelSharedPreferenceIntegerData(KEY_PRINTERCOUNT);
    }

    /**
     * Each boolean pair below stores one flag under its own Key. A getter returns true until false
     * has been saved, so a fresh install sees every flag on.
     */
    public static void setGoodsName(boolean isGoodsName) {
        SharedPreferenceManager.setSharedPreferencesData(isGoodsName, KEY_GOODS_NAME);
    }

    public static boolean getGoodsName() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_GOODS_NAME);
    }

    public static void setNum(boolean isNum) {
        SharedPreferenceManager.setSharedPreferencesData(isNum, KEY_NUM);
    }

    public static boolean getNum() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_NUM);
    }

    public static void setIsLimit(boolean isIsLimit) {
        SharedPreferenceManager.setSharedPreferencesData(isIsLimit, KEY_IS_LIMIT);
    }

    public static boolean getIsLimit() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_IS_LIMIT);
    }

    public static void setDJZH(boolean isDJZH) {
        SharedPreferenceManager.setSharedPreferencesData(isDJZH, KEY_DJZH);
    }

    public static boolean getDJZH() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_DJZH);
    }

    public static void setDX(boolean isDX) {
        SharedPreferenceManager.setSharedPreferencesData(isDX, KEY_DX);
    }

    public static boolean getDX() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_DX);
    }

    public static void setJX(boolean isJX) {
        SharedPreferenceManager.setSharedPreferencesData(isJX, KEY_JX);
    }

    public static boolean getJX() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_JX);
    }

    public static void setZHL(boolean isZHL) {
        SharedPreferenceManager.setSharedPreferencesData(isZHL, KEY_ZHL);
    }

    public static boolean getZHL() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_ZHL);
    }

    public static void setSCQY(boolean isSCQY) {
        SharedPreferenceManager.setSharedPreferencesData(isSCQY, KEY_SCQY);
    }

    public static boolean getSCQY() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_SCQY);
    }

    public static void setConstituent(boolean isConstituent) {
        SharedPreferenceManager.setSharedPreferencesData(isConstituent, KEY_CONSTITUENT);
    }

    public static boolean getConstituent() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_CONSTITUENT);
    }

    /**
     * Follows the same default-true rule as the other flags; values live in the shared preference
     * file, so they survive restarts and are seen by every caller.
     */
    public static void setLicence_code(boolean isLicence_code) {
        SharedPreferenceManager.setSharedPreferencesData(isLicence_code, KEY_LICENCE_CODE);
    }

    public static boolean getLicence_code() {
        return SharedPreferenceManager.getLabelSharedPreferenceBooleanData(KEY_LICENCE_CODE);
    }

    /**
     * Stored as a free-form string with no validation; getLabelSize returns 60X40 until a value
     * has been saved.
     */
    public static void setLabelSize(String labelSize) {
        SharedPreferenceManager.setSharedPreferencesData(labelSize, KEY_LABEL_SIZE);
    }

    public static String getLabelSize() {
        return SharedPreferenceManager.getLabelSharedPreferenceStringData(KEY_LABEL_SIZE);
    }

    /*品牌*/
    public static void setPrintBrand(String brand) {
        // Reads go through the brand string reader, whose fallback is a fixed non-empty name, so
        // getPrintBrand returns that default until a brand is saved.
        SharedPreferenceManager.setSharedPreferencesData(brand, KEY_PRINT_BRAND);
    }

    public static String getPrintBrand() {
        return SharedPreferenceManager.getBrandSharedPreferenceStringData(KEY_PRINT_BRAND);
    }

    /*标签打印份数*/
    public static void setLabelPrintNum(int num) {
        // Label copies and price-tag copies use separate keys, and both default to 1 when unset.
        // No range check is applied, so 0 or negative counts are stored as given.
        SharedPreferenceManager.setSharedPreferencesData(num, KEY_LABEL_PRINT_NUM);
    }

    public static int getLabelPrintNum() {
        return SharedPreferenceManager.getLabelSharedPreferenceIntegerData(KEY_LABEL_PRINT_NUM);
    }

    /*价格签打印份数*/
    public static void setPricePrintNum(int num) {
        SharedPreferenceManager.setSharedPreferencesData(num, KEY_PRICE_PRINT_NUM);
    }

    /**
     * Has the same default of 1 as getLabelPrintNum, through the shared label integer reader.
     */
    public static int getPricePrintNum() {
        return SharedPreferenceManager.getLabelSharedPreferenceIntegerData(KEY_PRICE_PRINT_NUM);
    }
}
