/*
 * Names for values kept in shared preferences and passed between screens. Each constant carries a
 * string, returned by getValue(), that is its own name in lower case. The constants are kept in
 * alphabetical order.
 */
package com.quatevex.erpcashier.Constant;

/**
 * 本地存储（SharedPreferences）和页面间传值（Intent/Bundle）用到的键
 */
public enum Key {
    /**
     * Adding a constant in its alphabetical place shifts the ordinal of every later constant but
     * leaves their getValue strings unchanged.
     */
    KEY_ADMIN_ID("key_admin_id"),
    KEY_APP_SOURCE("key_app_source"),
    KEY_AUTH("key_auth"),
    KEY_BLUE_ADDRESS("key_blue_address"),
    KEY_CASHIER_ACCOUNT("key_cashier_account"),
    KEY_CASHIER_ID("key_cashier_id"),
    KEY_CASHIER_NAME("key_cashier_name"),
    KEY_CASHIER_PWD("key_cashier_pwd"),
    KEY_CASHIER_SN("key_cashier_sn"),
    KEY_CHANGE_ACCOUNT("key_change_account"),
    KEY_CHANGE_SHIFT("key_change_shift"),
    KEY_CONSTITUENT("key_constituent"),
    KEY_CUSTOMER_ID("key_customer_id"),
    KEY_DEFAULT_IMAGE("key_default_image"),
    KEY_DISCOUNT_PRICE("key_discount_price"),
    KEY_DJZH("key_djzh"),
    KEY_DOWNLOAD_URL("key_download_url"),
    KEY_DX("key_dx"),
    KEY_GOODS_NAME("key_goods_name"),
    KEY_HIGH_LIGHT("key_high_light"),
    KEY_IS_LIMIT("key_is_limit"),
    KEY_IS_LOGIN("key_is_login"),
    KEY_IS_PRINT_RECIPE("key_is_print_recipe"),
    KEY_JX("key_jx"),
    KEY_LABEL_PRINT_NUM("key_label_print_num"),
    KEY_LABEL_SIZE("key_label_size"),
    KEY_LICENCE_CODE("key_licence_code"),
    KEY_NEED_UPDATE("key_need_update"),
    KEY_NUM("key_num"),
    KEY_OLD_NUM("key_old_num"),
    KEY_ON_TRIAL_TIME("key_on_trial_time"),
    KEY_ORDER_NUMBER("key_order_number"),
    KEY_ORDER_TYPE("key_order_type"),
    KEY_POSTER2_IMG("key_poster2_img"),
    KEY_POSTER2_URL("key_poster2_url"),
    KEY_PRICE_PRINT_NUM("key_price_print_num"),
    KEY_PRINTERCOUNT("key_printercount"),
    KEY_PRINT_BRAND("key_print_brand"),
    KEY_PRIVACY_NOTE("key_privacy_note"),
    KEY_PRIVACY_NOTE_LOGIN("key_privacy_note_login"),
    KEY_RECIPE("key_recipe"),
    KEY_SCAN_RESULT("key_scan_result"),
    KEY_SCAN_TYPE("key_scan_type"),
    KEY_SCQY("key_scqy"),
    KEY_SELECTED_GOODS("key_selected_goods"),
    KEY_SELECTED_GROUP_GOODS("key_selected_group_goods"),
    KEY_SHOP_ACCOUNT("key_shop_account"),
    KEY_SHOP_ID("key_shop_id"),
    KEY_SHOP_NAME("key_shop_name"),
    KEY_SHOP_PWD("key_shop_pwd"),
    KEY_START_TIME("key_start_time"),
    KEY_STORE_ID("key_store_id"),
    KEY_TEL("key_tel"),
    KEY_TEST_SHOW("key_test_show"),
    KEY_TOTAL_MONEY("key_total_money"),
    KEY_UPDATE_CONTENT("key_update_content"),
    /**
     * Api.getApiUrl reads the saved interface domain under this key, and every service address is
     * built from that domain.
     */
    KEY_URL_HEAD("key_url_head"),
    KEY_VETERINARY_RECIPE("key_veterinary_recipe"),
    KEY_ZHL("key_zhl");

    /**
     * Set once in the constructor and never reassigned. Nothing here rejects two constants that
     * share the same string.
     */
    private String value;

    Key(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
