// Stand-in for com.umeng.socialize.PlatformConfig (Umeng share SDK, not served on Maven Central):
// keeps the WeChat and QQ app keys and the QQ file-provider authority that sharing would use.
// Nothing shares here, so nothing reads them back.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sQQId;
    private static String sQQKey;
    private static String sQQFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQId = appId;
        sQQKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        sQQFileProvider = authority;
    }
}
