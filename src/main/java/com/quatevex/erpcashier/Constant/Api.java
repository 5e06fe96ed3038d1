/*
 * Builds every service address from the one saved interface domain. getApiUrl reads the domain
 * from shared preferences on each call, and each other getter passes it through getServiceUrl,
 * which swaps only the first host label for a service name and keeps the scheme, the rest of the
 * host, the port and the path. The public cart fields are a cache. getApiUrl rebuilds them only
 * when the saved domain differs from the one it saw last, so code that reads them directly sees
 * the domain from the latest getApiUrl call, made by the static block or by any getter here.
 */
package com.quatevex.erpcashier.Constant;

import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;

/**
 * 接口地址
 * <p>
 * 所有地址都由登录域名页（LoginDomainActivity）保存在KEY_URL_HEAD下的接口域名得出，例如
 * http://api.localhost:8080 。其余服务与它同协议、同端口，只把域名的第一段换成服务名：
 * <pre>
 * api.      接口        getApiUrl()
 * operate.  补货运营    getOperateApiUrl() + /public/...
 * search.   查询/追溯   getSearchApiUrl()  /search/common?keyword=...
 *                       getSearchApiUrl(type, keyword)  /search/retrospect?type=...&amp;keyword=...
 *                       getretrospedetailsApiUrl()  /search/retrospect-detail
 * sms.      短信        getApiSeedSMSUrl() + /register/send-sms
 * mall.     商城        getShopMallUrl()  /checkout   getShopMallOrderUrl()  /user/order
 *                       购物车 /cart/index /cart/add /cart/remove /cart/change-number
 *                              /cart/delete /cart/select /cart/go-checkout
 * </pre>
 * User-Agent为getUserAgent()，按门店查询的接口在后面接上getStoreId()，即 "ErpCashier Android;store_id=门店id"。
 */
public class Api {

    /*商城购物车，随保存的域名更新*/
    public static String API_CART_INDEX;
    public static String API_ADD_TO_CART;
    public static String API_REMOVE_CART;
    public static String API_CHANGE_CART;
    public static String API_CART_DELETE;
    public static String API_CART_SELECT;
    public static String API_GO_CHECKOUT;

    /*上次计算购物车地址时的域名*/
    private static String sApiUrl;

    static {
        // Runs on class load, so the cart fields are filled before any getter is called.
        getApiUrl();
    }

    /**
     * 接口域名（登录时保存的域名），读取时同时更新购物车地址
     */
    public static String getApiUrl() {
        String apiUrl = SharedPreferenceManager.getSharedPreferenceStringData(Key.KEY_URL_HEAD);
        // sApiUrl starts null, so the first call with a saved value rebuilds the cart fields.
        // Later calls skip the rebuild until the saved value changes.
        if (!apiUrl.equals(sApiUrl)) {
            sApiUrl = apiUrl;
            String mall = getServiceUrl(apiUrl, "mall");
            API_CART_INDEX = mall + "/cart/index";
            API_ADD_TO_CART = mall + "/cart/add";
            API_REMOVE_CART = mall + "/cart/remove";
            API_CHANGE_CART = mall + "/cart/change-number";
            API_CART_DELETE = mall + "/cart/delete";
            API_CART_SELECT = mall + "/cart/select";
            API_GO_CHECKOUT = mall + "/cart/go-checkout";
        }
        return apiUrl;
    }

    public static String getUserAgent() {
        // Ends with store_id= so the caller can append getStoreId() directly. The store id itself
        // is not included here.
        return "ErpCashier Android;store_id=";
    }

    public static String getStoreId() {
        return String.valueOf(UserInfoManager.getStoreId());
    }

    /**
     * 补货运营接口
     */
    public static String getOperateApiUrl() {
        return getServiceUrl(getApiUrl(), "operate");
    }

    /**
     * 综合查询，后面直接接关键字
     */
    public static String getSearchApiUrl() {
        return getServiceUrl(getApiUrl(), "search") + "/search/common?keyword=";
    }

    /**
     * 追溯查询
     */
    public static String getSearchApiUrl(String type, String keyword) {
        // type and keyword are inserted as given, with no URL encoding, so callers must pass text
        // that is already safe in a query string.
        return getServiceUrl(getApiUrl(), "search") + "/search/retrospect?type=" + type + "&keyword=" + keyword;
    }

    /**
     * 追溯详情
     */
    public static String getretrospedetailsApiUrl() {
        return getServiceUrl(getApiUrl(), "search") + "/search/retrospect-detail";
    }

    /**
     * 短信接口
     */
    public static String getApiSeedSMSUrl() {
        return getServiceUrl(getApiUrl(), "sms");
    }

    /**
     * 商城结算页
     */
    public static String getShopMallUrl() {
        return getServiceUrl(getApiUrl(), "mall") + "/checkout";
    }

    /**
     * 商城订单列表
     */
    public static String getShopMallOrderUrl() {
        return getServiceUrl(getApiUrl(), "mall") + "/user/order";
    }

    /**
     * 把域名的第一段换成服务名：http://api.localhost:8080 -> http://mall.localhost:8080
     */
    private static String getServiceUrl(String apiUrl, String service) {
        // indexOf returns -1 when there is no scheme separator, which makes start 2. The start < 3
        // test catches that case, dot < 0 catches a value with no dot after the scheme, and both
        // return the input unchanged.
        int start = apiUrl.indexOf("://") + 3;
        int dot = apiUrl.indexOf('.', start);
        if (start < 3 || dot < 0) {
            return apiUrl;
        }
        // Keeps everything up to and including the separator, adds the service name, then resumes
        // at the first dot, so any port or path after that dot is kept.
        return apiUrl.substring(0, start) + service + apiUrl.substring(dot);
    }
}
