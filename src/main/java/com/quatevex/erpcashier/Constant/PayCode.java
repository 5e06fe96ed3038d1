/*
 * Maps each pay_code sent with an order to the name shown to the user.
 */
package com.quatevex.erpcashier.Constant;

/**
 * 订单支付方式：pay_code与显示名称
 */
public enum PayCode {
    CASH("cash", "现金"),
    ALIPAY("alipay", "支付宝"),
    WEIXIN("weixin", "微信"),
    CARD("card", "储值卡"),
    UNION("union", "银联卡"),
    PERSONAL_ALIPAY("personal_alipay", "个人支付宝"),
    PERSONAL_WEIXIN("personal_weixin", "个人微信"),
    SHEZHANG("shezhang", "赊账");

    private String code;
    private String name;

    PayCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据pay_code取支付方式名称，未知的返回"其他"
     */
    public static String getPayMethod(String code) {
        // Exact, case-sensitive match on code. payCode.code is never null, so a null or unknown
        // code matches nothing and falls through to "其他".
        for (PayCode payCode : values()) {
            if (payCode.code.equals(code)) {
                return payCode.name;
            }
        }
        return "其他";
    }
}
