/*
 * Keeps the cashier app's device settings and session data in the shared preference store, with
 * one static getter and setter per value and each pair bound to its own Key constant. The class
 * has no fields, so every read goes to SharedPreferenceManager and returns whatever the last
 * setter wrote, from any caller. Each setter overwrites the previous value. Nothing links one key
 * to another, so callers must write related values such as shop, store and cashier ids themselves.
 * The two password setters are the only setters that store something other than the value passed
 * in: they store Base64 text, and their getters decode it on read.
 */
package com.quatevex.erpcashier.Manager;

import android.util.Base64;

import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Util.TimeUtils;

/**
 * @Description 用户信息
 */
public class UserInfoManager {
    /**
     * 获取是否同意隐私协议
     * @return
     */
    public static boolean getAppPrivacy(){
        // Reads without supplying a default, so a never-written key yields whatever
        // SharedPreferenceManager's own default is; getPurchaseHighLight differs by passing true.
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_PRIVACY_NOTE);
    }
    /**
     * 设置是否同意隐私协议
     */
    public static void setAppPrivacy(boolean isAgree){
        // Only changes KEY_PRIVACY_NOTE; the login-dialog consent flag lives under a different key
        // and is left untouched.
        SharedPreferenceManager.setSharedPreferencesData(isAgree,Key.KEY_PRIVACY_NOTE);
    }
    /**
     *首页登录弹框
     * @return
     */
    public static boolean getLoginPrivacy(){
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_PRIVACY_NOTE_LOGIN);
    }

    /**
     * Writes the login-dialog consent flag read by getLoginPrivacy; it shares no key with
     * setAppPrivacy.
     */
    public static void setLoginPrivacy(boolean isAgree){
        SharedPreferenceManager.setSharedPreferencesData(isAgree,Key.KEY_PRIVACY_NOTE_LOGIN);
    }
    /**
     * 设置 商户的登录账号
     */
    public static void setShopAccount(String shopAccount){

        // Stored exactly as given, unlike the password, which setShopAccountPwd encodes before
        // storing.
        SharedPreferenceManager.setSharedPreferencesData(shopAccount,Key.KEY_SHOP_ACCOUNT);
    }
    /**
     * 获取 商户的登录账号
     */
    public static String getShopAccount(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_SHOP_ACCOUNT);
    }

    /**
     * 设置 商户的登录密码
     */
    public static void setShopAccountPwd(String password){
         // getBytes uses the platform default charset, which is UTF-8 on Android, and
         // Base64.DEFAULT pads the text and ends it with a newline, so "abc" becomes "YWJj\n"; a
         // null password throws NullPointerException here, before anything is stored.
         String pwdBase64 = Base64.encodeToString(password.getBytes(),Base64.DEFAULT);
        // The encoded text, not the raw password, is what sits under KEY_SHOP_PWD, so any other
        // code reading that key directly must decode it.
        SharedPreferenceManager.setSharedPreferencesData(pwdBase64,Key.KEY_SHOP_PWD);
    }

    /**
     * 获取 商户的登录密码
     */
    public static String getShopAccountPwd(){
        String password = SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_SHOP_PWD);
        // Reverses setShopAccountPwd, so "YWJj\n" decodes back to "abc"; the stored value must be
        // Base64 text written by that setter, and other text makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(password,Base64.DEFAULT));
    }

    /**
     * 设置 收银员的账号
     */
    public static void setCashierAccount(String cashierAccount){
        SharedPreferenceManager.setSharedPreferencesData(cashierAccount,Key.KEY_CASHIER_ACCOUNT);
    }
    /**
     * 获取 收银员的账号
     */
    public static String getCashierAccount(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_CASHIER_ACCOUNT);
    }
    /**
     * 设置 收银员的密码
     */
    public static void setCashierAccountPwd(String Pwd){
        // Uses the same encoding as setShopAccountPwd but its own key, so shop and cashier
        // passwords never overwrite each other.
        String pwdBase64 = Base64.encodeToString(Pwd.getBytes(),Base64.DEFAULT);
        SharedPreferenceManager.setSharedPreferencesData(pwdBase64,Key.KEY_CASHIER_PWD);
    }
    /**
     * 获取 收银员的密码
     */
    public static String getCashierAccountPwd(){
        String password = SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_CASHIER_PWD);
        // Decodes with the same flag used to encode, so the trailing newline added during encoding
        // is dropped.
        return new String(Base64.decode(password,Base64.DEFAULT));
    }

    /**
     * 设置判断进货商品是否高亮
     */
    public static void setPurchaseHighLight(boolean purchaseHighLight){
        SharedPreferenceManager.setSharedPreferencesData(purchaseHighLight,Key.KEY_HIGH_LIGHT);
    }
    /**
     * 获取进货商品是否高亮,默认需要
     */
    public static boolean getPurchaseHighLight(){
        // This is the only read in this class that passes its own default, true, so highlighting
        // stays on until setPurchaseHighLight(false) has been written.
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_HIGH_LIGHT,true);
    }

    /**
     * 设置版本是否需要更新
     */
    public static void setNeedUpdate(boolean needUpdate){
        // The update flag, update text and download address each have separate keys, and nothing
        // here writes them together.
        SharedPreferenceManager.setSharedPreferencesData(needUpdate,Key.KEY_NEED_UPDATE);
    }
    /**
     * 获取版本是否需要更新
     */
    public static boolean getNeedUpdate(){
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_NEED_UPDATE);
    }
    /**
     * 设置更新内容
     */
    public static void setUpdateContent(String content){
        SharedPreferenceManager.setSharedPreferencesData(content,Key.KEY_UPDATE_CONTENT);
    }
    /**
     * 获取更新内容
     */
    public static String getUpdateContent(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_UPDATE_CONTENT);
    }
    /**
     * 设置下载链接
     */
    public static void setDownLoadUrl(String url){
        SharedPreferenceManager.setSharedPreferencesData(url,Key.KEY_DOWNLOAD_URL);
    }
    /**
     * 获取下载链接
     */
    public static String getDownLoadUrl(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_DOWNLOAD_URL);
    }

    /**
     * 设置用户logo
     */
    public static void setUserLogo(String userLogo){
        SharedPreferenceManager.setSharedPreferencesData(userLogo,Key.KEY_DEFAULT_IMAGE);
    }
    /**
     * 获取用户logo
     */
    public static String getUserLogo(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_DEFAULT_IMAGE);
    }
    /**
     * 设置 是否登录
     */
    public static void setLoginStatus(boolean loginStatus){
        // Touches only KEY_IS_LOGIN; setting false here does not clear any other stored session
        // value.
        SharedPreferenceManager.setSharedPreferencesData(loginStatus,Key.KEY_IS_LOGIN);
    }
    /**
     * 获取登录 状态
     */
    public static boolean getLoginStatus(){
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_IS_LOGIN);
    }
    /**
     * 设置试用时间
     */
    public static void setOnTrialTime(){
        // Records the current time in epoch milliseconds and replaces any earlier value, so
        // calling it again moves the recorded trial start forward.
        SharedPreferenceManager.setSharedPreferencesData(System.currentTimeMillis(),Key.KEY_ON_TRIAL_TIME);
    }
    /**
     * 获取试用时间
     */
    public static long getOnTrialTime(){
        // Uses the long-valued time accessor, which matches the long written by setOnTrialTime.
        return  SharedPreferenceManager.getTimeSharedPreferenceStringData(Key.KEY_ON_TRIAL_TIME);
    }
    /**
     * 设置登录时间
     */
    public static void setStartTime(){
        // Stores a formatted time string from TimeUtils rather than milliseconds, so getStartTime
        // returns text, unlike getOnTrialTime.
        SharedPreferenceManager.setSharedPreferencesData(TimeUtils.getCurrentTimeStr(),Key.KEY_START_TIME);
    }
    /**
     * 获取登录时间
     */
    public static String getStartTime(){
        return  SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_START_TIME);
    }
    /**
     * 设置 收银员的名字
     */
    public static void setCashierName(String cashierName){
        SharedPreferenceManager.setSharedPreferencesData(cashierName,Key.KEY_CASHIER_NAME);
    }
    /**
     * 获取 收银员的名字
     */
    public static String getCashierName(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_CASHIER_NAME);
    }
    /**
     * 设置 收银员的id
     */
    public static void setCashierId(int cashierId){
        // Integer ids use the integer accessor, while the admin id under KEY_ADMIN_ID is stored as
        // a string.
        SharedPreferenceManager.setSharedPreferencesData(cashierId,Key.KEY_CASHIER_ID);
    }
    /**
     * 获取 收银员的id
     */
    public static int getCashierId(){
        return SharedPreferenceManager.getSharedPreferenceIntegerData(Key.KEY_CASHIER_ID);
    }
    /**
     * 获取 管理员id
     */
    public static String getAdminId(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_ADMIN_ID);
    }
    /**
     * 设置 管理员id
     */
    public static void setAdminId(String admin_id){
        SharedPreferenceManager.setSharedPreferencesData(admin_id,Key.KEY_ADMIN_ID);
    }
    /**
     * 获取 管理员电话
     */
    public static String getTel(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_TEL);
    }
    /**
     * 设置 管理员电话
     */
    public static void setTel(String tel){
        SharedPreferenceManager.setSharedPreferencesData(tel,Key.KEY_TEL);
    }
    /**
     * 获取 当前订单类型
     */
    public static String getOrderType(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_ORDER_TYPE);
    }
    /**
     * 设置 当前订单类型
     */
    public static void setOrderType(String order_type){
        SharedPreferenceManager.setSharedPreferencesData(order_type,Key.KEY_ORDER_TYPE);
    }
    /**
     * 设置 收银员Sn
     */
    public static void setCashierSn(String cashierSn){
        SharedPreferenceManager.setSharedPreferencesData(cashierSn,Key.KEY_CASHIER_SN);
    }
    /**
     * 获取 收银员Sn
     */
    public static String getCashierSn(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_CASHIER_SN);
    }
    /**
     * 设置 商户_name
     */
    public static void setShopName(String shopName){
        SharedPreferenceManager.setSharedPreferencesData(shopName,Key.KEY_SHOP_NAME);
    }
    /**
     * 获取 商户_name
     */
    public static String getShopName(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_SHOP_NAME);
    }
    /**
     * 设置 商户_id
     */
    public static void setShopId(int shop_id){
        SharedPreferenceManager.setSharedPreferencesData(shop_id,Key.KEY_SHOP_ID);
    }
    /**
     * 获取 商户_id
     */
    public static int getShopId(){
        return SharedPreferenceManager.getSharedPreferenceIntegerData(Key.KEY_SHOP_ID);
    }
    /**
     * 设置 店铺_id
     */
    public static void setStoreId(int store_id){
        // The store id has its own key, separate from the shop id.
        SharedPreferenceManager.setSharedPreferencesData(store_id,Key.KEY_STORE_ID);
    }
    /**
     * 获取 店铺_id
     */
    public static int getStoreId(){
        return SharedPreferenceManager.getSharedPreferenceIntegerData(Key.KEY_STORE_ID);
    }
    /**
     * 设置 权限
     */
    public static void setAuth(String auth){
        SharedPreferenceManager.setSharedPreferencesData(auth,Key.KEY_AUTH);
    }
    /**
     * 获取 权限
     */
    public static String getAuth(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_AUTH);
    }
    /**
     * 设置是否需要初始化准备金
     */
    public static void setChangeState(boolean isChange){
        // Uses KEY_CHANGE_SHIFT, which is a different key from the KEY_CHANGE_ACCOUNT flag written
        // by setIsTestAccount.
        SharedPreferenceManager.setSharedPreferencesData(isChange,Key.KEY_CHANGE_SHIFT);
    }
    /**
     * 是否需要初始化准备金
     */
    public static boolean getChangeState(){
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_CHANGE_SHIFT);
    }
    /**
     * 设置记录蓝牙设备地址
     */
    public static void setBlueAddress(String macAddress){
        SharedPreferenceManager.setSharedPreferencesData(macAddress,Key.KEY_BLUE_ADDRESS);
    }

    /**
     * 获取记录的蓝牙设备地址
     */
    public static String getBlueAddress(){
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_BLUE_ADDRESS);
    }
    /**
     * 设置介绍页图片
     */
    public static void setAppInPosterImg(String appInPosterImg) {
        SharedPreferenceManager.setSharedPreferencesData(appInPosterImg, Key.KEY_POSTER2_IMG);
    }
    public static String getAppInPosterImg() {
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_POSTER2_IMG);
    }
    /**
     * 获取介绍页url
     */
    public static String getAppInPosterUrl() {
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_POSTER2_URL);
    }

    public static void setAppInPosterUrl(String insertPoster) {
         SharedPreferenceManager.setSharedPreferencesData(insertPoster, Key.KEY_POSTER2_URL);
    }


    /**
     * 是否切换了试用账号
     */
    public static void setIsTestAccount(boolean isTestAccount) {
        // Uses KEY_CHANGE_ACCOUNT, which is separate from the KEY_TEST_SHOW flag written by
        // setIsTestShow.
        SharedPreferenceManager.setSharedPreferencesData(isTestAccount, Key.KEY_CHANGE_ACCOUNT);
    }

    public static boolean getIsTestAccount() {
       return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_CHANGE_ACCOUNT);
    }
    /**
     * 是否是切换至试用账号的返回
     */
    public static void setIsTestShow(boolean isTestShow) {
        SharedPreferenceManager.setSharedPreferencesData(isTestShow, Key.KEY_TEST_SHOW);
    }

    public static boolean getIsTestShow() {
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_TEST_SHOW);
    }

    public static void setIsPrintRecipe(boolean isPrintRecipe) {
        // A boolean flag with no supplied default, read back by getIsPrintRecipe.
        SharedPreferenceManager.setSharedPreferencesData(isPrintRecipe, Key.KEY_IS_PRINT_RECIPE);
    }

    public static boolean getIsPrintRecipe() {
        return SharedPreferenceManager.getSharedPreferenceBooleanData(Key.KEY_IS_PRINT_RECIPE);
    }
    /**
     * app下载渠道
     */
    public static String getAppSource() {
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_APP_SOURCE);
    }
    public static void setAppSource(String appSouce) {
        SharedPreferenceManager.setSharedPreferencesData(appSouce, Key.KEY_APP_SOURCE);
    }

    /**
     * 获取 由自营渠道带来顾客 id
     * @return
     */
    public static String getCustomerId() {
        return SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_CUSTOMER_ID);
    }
    /**
     * 设置 由自营渠道带来顾客 id
     */
    public static void setCustomerId(String order_id) {
         // Overwrites any earlier customer id under KEY_CUSTOMER_ID.
         SharedPreferenceManager.setSharedPreferencesData(order_id,Key.KEY_CUSTOMER_ID);
    }

    public static String getPrivacyUrl(){
        // Returns an address fixed in code rather than a stored value, so the preference store
        // cannot change it.
        return "http://m.shop.example/topic/52.html";
    }
    public static String getProtocolUrl(){
        // Also fixed in code and never read from the preference store.
        return "http://m.shop.example/topic/51.html";
    }
}
