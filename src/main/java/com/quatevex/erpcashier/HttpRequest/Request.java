/*
 * Builds CommonRequest objects for the cashier app's server calls, one public method per endpoint.
 * Every method follows the same path: choose a base URL (Api.getApiUrl, Api.getOperateApiUrl, the
 * search URLs, the fixed cart constants, or the SMS URL) and append a path. It then tags the
 * request with an HttpWhat code, copies its arguments into named parameters, and sets the user
 * agent and alarm flag. Finally it hands the request back unsent, so the caller must queue it. No
 * method reads instance state; they draw shared values from the static Api, UserInfoManager,
 * ACache and CommonApplication helpers. requestPoster depends on a shop config already being
 * cached, and requestRegister clears NoHttp's cookie store as a side effect of building its
 * request.
 */
package com.quatevex.erpcashier.HttpRequest;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.common.Other.CommonRequest;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ChangeShiftModel;
import com.quatevex.erpcashier.Model.RegisterInitModel;
import com.quatevex.erpcashier.Model.RequestModel.AddClearingAccountModel;
import com.quatevex.erpcashier.Model.RequestModel.AddMemberModel;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.Model.RequestModel.AddReceiptModel;
import com.quatevex.erpcashier.Model.RequestModel.CheckSellerModel;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.RequestModel.InventorysModel;
import com.quatevex.erpcashier.Model.RequestModel.MallGoodsListModel;
import com.quatevex.erpcashier.Model.RequestModel.MembersModel;
import com.quatevex.erpcashier.Model.RequestModel.PayModel;
import com.quatevex.erpcashier.Model.RequestModel.PurcharsesModel;
import com.quatevex.erpcashier.Model.RequestModel.RecipeRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.ReturnGoodsMoel;
import com.quatevex.erpcashier.Model.RequestModel.SalesDocumentsListModel;
import com.quatevex.erpcashier.Model.RequestModel.StoreRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddGoodsRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddManureRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddPesticideRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddSeedRequestModel;
import com.quatevex.erpcashier.Model.RequestModel.addgoods.AddVeterinaryRequestModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.application.CommonApplication;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;

/**
 * Description: 单例Request 请求管理类
 */
public class Request {
    /**
     * Shared instance that getInstance returns when it is non-null; it is the only field, so a
     * Request holds no per-request state.
     */
    private static Request INSTANCE = null;

    /**
     * Private so that outside code reaches the builders through getInstance rather than
     * constructing Request directly.
     */
    private Request() {
    }

    /**
     * 单例 请求
     *
     * @return Request
     */
    public static Request getInstance() {
        // Returns INSTANCE when set, otherwise a newly constructed Request; since no builder
        // method touches instance fields, both results build identical requests.
        return INSTANCE == null ? new Request() : INSTANCE;
    }

    /**
     * 检测域名连通
     *
     * @return
     */
    public CommonRequest requestCheckDomain() {
        // Uses the two-argument CommonRequest constructor, so the HTTP method is CommonRequest's
        // default. No parameters or user agent are added, only the HTTP_CHECK_DOMAIN code and
        // alarm set to true.
        CommonRequest checkDomainRequest = new CommonRequest(Api.getApiUrl() + "/index/index/connect-state",
                HttpWhat.HTTP_CHECK_DOMAIN.getValue());
        checkDomainRequest.alarm = true;
        return checkDomainRequest;
    }


    /**
     * 获取app配置
     *
     * @return
     */
    public CommonRequest requestAppSetting(String fromType) {
        // Posts the caller's fromType unchanged under the fromType key, with the plain user agent
        // and alarm off.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/index/get-app-setting", HttpWhat.HTTP_APP_SETTING.getValue(), RequestMethod.POST);
        request.add("fromType", fromType);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = false;
        return request;
    }

    /**
     * 获取海报信息
     *
     * @return
     */
    public CommonRequest requestPoster() {
        // Posts fixed type and spaceId values, converted to strings by concatenation with an empty
        // string, plus the admin id of the cached shop.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/site/index?service=poster.poster/get-poster-info", HttpWhat.HTTP_KEY_API_GET_POSTER.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("type", 3+"");
        request.add("spaceId", 19+"");
        // Reads the object cached under shop_config_model and casts it to
        // ShopConfigModel.DataBean. That entry must already be stored with that type before this
        // method runs, or the cast and the admin_info dereference fail while the request is being
        // built.
        request.add("adminId", ((ShopConfigModel.DataBean)ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model")).admin_info.admin_id);
        request.alarm = false;
        return request;
    }

    /**
     * 检测收银员在线
     *
     * @return
     */
    public CommonRequest requestCheckSeller(CheckSellerModel checkSellerModel) {
        // The whole CheckSellerModel is serialized by fastjson into a single JSON string posted as
        // condition. Unlike requestCheckCashier, no user agent is set here.
        CommonRequest errorUploadRequest = new CommonRequest(Api.getApiUrl() + "/mobile/admin/validate-admin", HttpWhat.HTTP_CHECK_SELLER.getValue(), RequestMethod.POST);
        errorUploadRequest.add("condition", JSONObject.toJSONString(checkSellerModel));
        errorUploadRequest.alarm = true;
        return errorUploadRequest;
    }


    /**
     * 获取shoplogo
     *
     * @return
     */
    public CommonRequest requestShopLogo() {
        // Posts with no parameters, only the plain user agent; alarm is left at CommonRequest's
        // default.
        CommonRequest errorUploadRequest = new CommonRequest(Api.getApiUrl() + "/mobile/shop/get-shop-logo", HttpWhat.HTTP_SHOP_LOGO.getValue(), RequestMethod.POST);
        errorUploadRequest.setUserAgent(Api.getUserAgent());
        return errorUploadRequest;
    }

    /**
     * 检测收银员在线
     *
     * @return
     */
    public CommonRequest requestCheckCashier(CheckSellerModel checkSellerModel) {
        // Builds the same condition JSON payload as requestCheckSeller, but posts it to the
        // cashier validate-admin path, tags it HTTP_CHECK_CASHIER and also sets the plain user
        // agent.
        CommonRequest errorUploadRequest = new CommonRequest(Api.getApiUrl() + "/mobile/cashier/validate-admin", HttpWhat.HTTP_CHECK_CASHIER.getValue(), RequestMethod.POST);
        errorUploadRequest.add("condition", JSONObject.toJSONString(checkSellerModel));
        errorUploadRequest.alarm = true;
        errorUploadRequest.setUserAgent(Api.getUserAgent());
        return errorUploadRequest;
    }


    /**
     * 请求商品分类列表
     */
    public CommonRequest requestGoodsCategoryList() {
        // Parameterless POST with the plain user agent; alarm keeps CommonRequest's default.
        CommonRequest request =  new CommonRequest(Api.getApiUrl() + "/mobile/category/get-category-list-by-mobile", HttpWhat.HTTP_GOODS_CATEGORY.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        return request;
    }

    /**
     * 请求商城商品列表
     */
    public CommonRequest requestMallGoodsList(MallGoodsListModel mallGoodsListModel) {

        // Only the limit and page fields of the model are copied into the request; any other
        // fields of MallGoodsListModel are not sent.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/goods/get-jinong-goods", HttpWhat.HTTP_MALL_GOODS_LIST.getValue(),RequestMethod.POST);
        request.add("limit",mallGoodsListModel.limit);
        request.add("page",mallGoodsListModel.page);
        request.setUserAgent(Api.getUserAgent());
        return request;
    }

    /**
     * 请求商品列表
     */
    public CommonRequest requestMainGoodsList(GoodsListModel goodsListModel) {
        // Serializes the whole GoodsListModel as the condition JSON. The user agent is the base
        // agent with the store id appended, so the target store is carried in the agent string.
        // setAjax is explicitly false here, while the cart builders set it true.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/get-sku-list", HttpWhat.HTTP_GOODS_LIST.getValue(),RequestMethod.POST);
        request.add("condition",JSONObject.toJSONString(goodsListModel));
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.setAjax(false);
        request.alarm = true;
        return request;
    }


    /**
     * 获取店铺支持的支付方式
     */
    public CommonRequest requestPayMethod() {

        // The shop id is read from UserInfoManager when the request is built, not when it is sent,
        // so a shop change after building is not reflected.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/shop/pay-method", HttpWhat.HTTP_PAY_METHOD.getValue(),RequestMethod.POST);
        request.add("shopId",UserInfoManager.getShopId());
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }


    /**
     * 提交订单
     */
    public CommonRequest requestAddOrder(List<AddOrderModel> addOrderModels) {

        // The list of orders becomes one JSON array string under param; an empty list posts an
        // empty array. The same serialized string is also written out through LogUtil.logPrint
        // before the user agent is set.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/order/add-order", HttpWhat.HTTP_ADD_ORDER.getValue(),RequestMethod.POST);
        String str = JSONObject.toJSONString(addOrderModels);
        request.add("param", str);
        LogUtil.logPrint(str);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 提交交接班订单
     */
    public CommonRequest requestAddLog(List<ChangeShiftModel> changeShiftModels) {

        // The shift records travel as one JSON array under cashier_log rather than as individual
        // fields.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/log-cashier/add-log", HttpWhat.HTTP_ADD_LOG.getValue(),RequestMethod.POST);
        String str = JSONObject.toJSONString(changeShiftModels);
        request.add("cashier_log", str);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }


    /**
     * 提交退货订单
     *
     * @return
     */
    public CommonRequest requestReturnGoods(ReturnGoodsMoel returnGoodsArray) {

        // Despite the array-like parameter name, a single ReturnGoodsMoel object is serialized to
        // JSON and posted under param.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/order/refund-goods", HttpWhat.HTTP_RETURN_GOODS.getValue(),RequestMethod.POST);
        String str = JSONObject.toJSONString(returnGoodsArray);
        request.add("param", str);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 支付宝支付
     *
     * @return
     */
    public CommonRequest requestAlipay(PayModel payModel) {

        // Copies the seven PayModel fields one by one under matching keys. requestWeixinPay builds
        // the same parameter set and differs only in its path and HttpWhat code, so a new PayModel
        // field has to be added to both.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/shop/alipay", HttpWhat.HTTP_ALIPAY.getValue(),RequestMethod.POST);
        request.add("auth_code",payModel.auth_code);
        request.add("cashier_id",payModel.cashier_id);
        request.add("note",payModel.note);
        request.add("operator_id",payModel.operator_id);
        request.add("out_trade_no",payModel.out_trade_no);
        request.add("shop_id",payModel.shop_id);
        request.add("total_fee",payModel.total_fee);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 微信支付
     *
     * @return
     */
    public CommonRequest requestWeixinPay(PayModel payModel) {

        // Same seven fields as requestAlipay, sent to the weixin-micro-pay path and tagged
        // HTTP_WEIXIN_PAY.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/shop/weixin-micro-pay", HttpWhat.HTTP_WEIXIN_PAY.getValue(),RequestMethod.POST);
        request.add("auth_code",payModel.auth_code);
        request.add("cashier_id",payModel.cashier_id);
        request.add("note",payModel.note);
        request.add("operator_id",payModel.operator_id);
        request.add("out_trade_no",payModel.out_trade_no);
        request.add("shop_id",payModel.shop_id);
        request.add("total_fee",payModel.total_fee);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;

        return request;
    }

    /**
     * 获取会员列表
     *
     * @return
     */
    public CommonRequest requestMembersList(MembersModel membersModel) {

        // Only keyword and page come from the model; shop_id is taken from UserInfoManager at
        // build time.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/member/search-member-list", HttpWhat.HTTP_MEMBERS_LIST.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("keyword",membersModel.keyword);
        request.add("shop_id",UserInfoManager.getShopId());
        request.add("page",membersModel.page);
        request.alarm = true;
        return request;
    }

    /**
     * 注册会员
     * @return
     */
    public CommonRequest addMember(AddMemberModel membersModel) {

        // The AddMemberModel is posted as one JSON string under param, so every serializable field
        // of the model reaches the server.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/member/add-member", HttpWhat.HTTP_ADD_MEMBER.getValue(),RequestMethod.POST);
        request.add("param",JSONObject.toJSONString(membersModel));
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 获取会员等级
     * @return
     */
    public CommonRequest getMemberRank() {

        // GET request with no parameters; the rank list is identified only by the session and user
        // agent.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/member/get-member-rank", HttpWhat.HTTP_GET_MEMBER_RANK.getValue(),RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 积分变更
     *
     * @return
     */
    public CommonRequest changePoint(int type,int points,String member_id,int shop_id,int cashier_id,String remarks) {

        // All six arguments are posted as given, with no validation. The meaning of type and the
        // sign of points are left to the server.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/member/change-points", HttpWhat.HTTP_CHANGE_POINT.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("type",type);
        request.add("points",points);
        request.add("member_id",member_id);
        request.add("shop_id",shop_id);
        request.add("cashier_id",cashier_id);
        request.add("remarks",remarks);
        request.alarm = true;
        return request;
    }

    /**
     * 积分升级
     *
     * @return
     */
    public CommonRequest rankUpgrade(String member_id) {

        // GET with the plain user agent; alarm is left at CommonRequest's default.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/member/rank-upgrade", HttpWhat.HTTP_RANK_UPGRADE.getValue(),RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent());
        // member_id is attached only when non-empty; for null or an empty string the request goes
        // out with no parameters.
        if (!TextUtils.isEmpty(member_id)){
            request.add("member_id",member_id);
        }
        return request;
    }

    /**
     * 积分流水
     * @return
     */
    public CommonRequest getPointsList(String member_id, int page) {

        // trade_type is fixed at 1 for every call, so only member_id and page vary between calls.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/member/point-list", HttpWhat.HTTP_GET_POINTS_LIST.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("trade_type",1);
        request.add("member_id",member_id);
        request.add("page",page);
        request.alarm = true;
        return request;
    }

    /**
     * 获取会员编号
     * @return
     */
    public CommonRequest getMemberSn() {

        // Parameterless GET tagged HTTP_GET_MEMBER_SN, alarm on.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/member/get-member-sn", HttpWhat.HTTP_GET_MEMBER_SN.getValue(),RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 获取店铺设置
     * @return
     */
    public CommonRequest getShopConfig() {

        // Parameterless GET with alarm off; its result is a ShopConfigModel source, but nothing
        // here stores it in ACache.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/shop/get-shop-config", HttpWhat.HTTP_GET_SHOP_CONFIG.getValue(),RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = false;
        return request;
    }


    /**
     * 初始化登录
     * @return
     */
    public CommonRequest initLogin() {

        // Parameterless GET to the mall-login path with alarm off.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/index/mall-login", HttpWhat.HTTP_INIT_LOGIN.getValue(),RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = false;
        return request;
    }


    /**
     * 初始化登录
     * @return
     */
    public CommonRequest initLoginMall(String url) {

        // The caller supplies the complete URL, so no base URL is prepended and no user agent is
        // set.
        CommonRequest request = new CommonRequest(url, HttpWhat.HTTP_INIT_LOGIN_MALL.getValue(),RequestMethod.GET);
        request.alarm = false;
        return request;
    }


    /**
     * 请求处方列表
     * @return
     */
    public CommonRequest requestRecipeList(RecipeRequestModel recipeRequestModel) {

        // GET with the keyword from the model and shop_id from UserInfoManager. The user agent
        // carries the store id.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/order/get-chufang-list", HttpWhat.HTTP_GET_RECIPE_LIST.getValue(), RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("keyword",recipeRequestModel.keyword);
        request.add("shop_id", UserInfoManager.getShopId());
        request.alarm = true;
        return request;
    }

    /**
     * 请求兽药处方列表
     * @return
     */
    public CommonRequest requestVeterinaryMedicineList(RecipeRequestModel recipeRequestModel) {

        // Identical in shape to requestRecipeList but targets the /shop/order animal list path and
        // is tagged HTTP_GET_RECIPE_ANIMAL_LIST, so responses to the two can be told apart.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/order/get-chufang-animal-list", HttpWhat.HTTP_GET_RECIPE_ANIMAL_LIST.getValue(), RequestMethod.GET);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("keyword",recipeRequestModel.keyword);
        request.add("shop_id", UserInfoManager.getShopId());
        request.alarm = true;
        return request;
    }


    /**
     * 请求删除购物车中商品
     *
     * @param cartId 购物车id以，隔开
     * @return requestDeleteCart
     */
    public CommonRequest deleteGoods(String cartId) {
        // Uses the fixed Api.API_CART_DELETE URL instead of getApiUrl, and passes the caller's
        // comma-separated id string through unchanged as cart_ids.
        CommonRequest request = new CommonRequest(Api.API_CART_DELETE, HttpWhat.HTTP_GOODS_DELETE.getValue(), RequestMethod.POST);
        request.add("cart_ids", cartId);
        request.setAjax(true);
        return request;
    }

    /**
     * 支付下单
     */
    public CommonRequest goCheckOut() {
        // Posts to the fixed checkout URL with no parameters; setAjax true and alarm on.
        CommonRequest request = new CommonRequest(Api.API_GO_CHECKOUT, HttpWhat.HTTP_GO_CHECKOUT.getValue(), RequestMethod.POST);
        request.setAjax(true);
        request.alarm = true;
        return request;
    }


    /**
     * 增加商品到购物车
     *
     * @param carId  商品id
     * @param number 商品数量
     * @return
     */
    public CommonRequest addToCart(String carId, String number) {
        // Despite its name, carId is posted as sku_id; number is passed through as a string.
        CommonRequest request = new CommonRequest(Api.API_ADD_TO_CART, HttpWhat.HTTP_ADD_TO_CART.getValue(), RequestMethod.POST);
        request.add("sku_id", carId);
        request.add("number", number);
        request.setAjax(true);
        request.alarm = true;
        return request;
    }

    /**
     * 从购物车减少一件商品
     * @param carId
     */
    public CommonRequest removeCart(String carId) {
        // number is fixed at 1, so each call removes exactly one unit of the given sku. changeCart
        // is used to set an arbitrary count.
        CommonRequest request = new CommonRequest(Api.API_REMOVE_CART, HttpWhat.HTTP_REMOVE_CART.getValue(), RequestMethod.POST);
        request.setAjax(true);
        request.add("number", 1);
        request.add("sku_id", carId);
        request.alarm = true;
        return request;
    }

    /**
     * 更新购物车中商品数量
     *
     * @param cartId
     * @param count
     * @return requestChangeCart
     */
    public CommonRequest changeCart(String cartId, String count) {
        // Sends the new count as number for the sku given in cartId; unlike removeCart this sets a
        // quantity rather than decrementing by one.
        CommonRequest request = new CommonRequest(Api.API_CHANGE_CART, HttpWhat.HTTP_CHANGE_CART.getValue(), RequestMethod.POST);
        request.setAjax(true);
        request.add("number", count);
        request.add("sku_id", cartId);
        request.alarm = true;
        return request;
    }

    /**
     * 获取购物车列表
     */
    public CommonRequest getCartList(String type) {
        // The type argument is posted under the shop_id key.
        CommonRequest request = new CommonRequest(Api.API_CART_INDEX, HttpWhat.HTTP_CART_LIST.getValue(), RequestMethod.POST);
        // shop_id is attached only when type is non-empty; null or "" requests the cart without a
        // shop filter.
        if (!TextUtils.isEmpty(type)) {
            request.add("shop_id", type);
        }
        request.alarm = false;
        return request;
    }

    /**
     * 勾选产品结算
     *
     * @param cartIds
     * @return
     */
    public CommonRequest cartSelect(String cartIds) {
        // cartIds is forwarded unchanged as cart_ids; alarm keeps CommonRequest's default.
        CommonRequest request = new CommonRequest(Api.API_CART_SELECT, HttpWhat.HTTP_CART_SELECT.getValue(), RequestMethod.POST);
        request.setAjax(true);
        request.add("cart_ids", cartIds);
        return request;
    }

    /**
     * 综合搜索
     *
     * @param keyword
     * @return
     */
    public CommonRequest searchCommon(String keyword) {
        // keyword must be non-null, since trim is called on it directly. trim removes only
        // characters up to U+0020, so a byte-order mark U+FEFF survives it and needs the separate
        // checks below.
        keyword=keyword.trim();
        if (keyword.startsWith("\ufeff")){
            keyword=keyword.replace("\ufeff","");
        }else if (keyword.endsWith("\ufeff")){
            keyword=keyword.replace("\ufeff","");
        }
        // The cleaned keyword is percent-encoded with Uri.encode and appended directly to the
        // search base URL, so "a b" becomes "a%20b". The base URL must already end where the
        // keyword belongs.
        StringBuffer url = new StringBuffer().append(Api.getSearchApiUrl()).append(Uri.encode(keyword));
        return new CommonRequest(url.toString(), HttpWhat.HTTP_SEARCH_COMMON.getValue(), RequestMethod.GET);
    }

    /**
     * Applies the same trim and U+FEFF cleanup as searchCommon, so keyword must be non-null here
     * too.
     */
    public CommonRequest searchRetrospect( String type,String keyword) {
        keyword=keyword.trim();
        if (keyword.startsWith("\ufeff")){
            keyword=keyword.replace("\ufeff","");
        }else if (keyword.endsWith("\ufeff")){
            keyword=keyword.replace("\ufeff","");
        }
        // Api.getSearchApiUrl is given the type and the encoded keyword to assemble the URL. The
        // request shares HTTP_SEARCH_COMMON with searchCommon, so a handler cannot distinguish the
        // two by code alone.
        return new CommonRequest(Api.getSearchApiUrl(type ,Uri.encode(keyword)), HttpWhat.HTTP_SEARCH_COMMON.getValue(), RequestMethod.GET);
    }

    /**
     * Posts admin_id, id and type to the details URL from Api. It reuses the HTTP_SEARCH_COMMON
     * code and sets neither a user agent nor the alarm flag.
     */
    public CommonRequest retrospedetails(String adminid,String id,String type) {
        CommonRequest request = new CommonRequest(Api.getretrospedetailsApiUrl(), HttpWhat.HTTP_SEARCH_COMMON.getValue(), RequestMethod.POST);
        request.add("admin_id", adminid);
        request.add("id", id);
        request.add("type", type);

        return request;
    }


    /**
     * 获取采购列表
     * @return
     */
    public CommonRequest requestPurchaseList(PurcharsesModel purcharsesModel) {
        // The model's condition string is posted as is, so the caller must serialize it
        // beforehand. The store id rides on the user agent.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/purchase/get-purchase-list", HttpWhat.HTTP_PURCHARSE_LIST.getValue(), RequestMethod.POST);
        request.add("condition", purcharsesModel.condition);
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.alarm = true;
        return request;
    }

    /**
     * 获取盘点列表
     * @return
     */
    public CommonRequest requestInventoryList(InventorysModel inventorysModel) {
        // Same pattern as the purchase list: a caller-built condition string plus a store-tagged
        // user agent.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/inventory/get-list", HttpWhat.HTTP_INVENTORY_LIST.getValue(), RequestMethod.POST);
        request.add("condition", inventorysModel.condition);
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.alarm = true;
        return request;
    }

    /**
     * 获取库存列表
     * @return
     */
    public CommonRequest requestStoreList(StoreRequestModel storeRequestModel) {
        // Same condition-string pattern as the purchase and inventory lists, tagged
        // HTTP_STORE_LIST.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/stock/get-stock-list", HttpWhat.HTTP_STORE_LIST.getValue(), RequestMethod.POST);
        request.add("condition", storeRequestModel.condition);
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.alarm = true;
        return request;
    }
    /**
     * 获取农药初始化数据
     * @return
     */
    public CommonRequest requestInitPesticides() {
        // Hits the same initialization-pesticides path as requestInitGoods but with no goods_type,
        // alarm off and HTTP_INIT_PESTICIDES as its code.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/initialization-pesticides", HttpWhat.HTTP_INIT_PESTICIDES.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.alarm = false;
        return request;
    }

    /**
     * 获取新增采购需要的数据
     *
     * @return
     */
    public CommonRequest requestInitPurchaseData() {
        // Parameterless POST; the store id on the user agent selects whose purchase setup data is
        // returned.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/purchase/init-data", HttpWhat.HTTP_INIT_PURCHASE_DATA.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.alarm = true;
        return request;
    }

    /**
     * 新增结算账户
     *
     * @return
     */
    public CommonRequest requestAddClearingAccount(AddClearingAccountModel clearingAccountModel) {
        // Each of the seven model fields is added under its own key. A new field on
        // AddClearingAccountModel is not sent unless it is added here. Alarm is off.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/clearing-account/add-clearing-account", HttpWhat.HTTP_ADD_CLEARING_ACCOUNT.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("name", clearingAccountModel.name);
        request.add("account_number", clearingAccountModel.account_number);
        request.add("opening_balance", clearingAccountModel.opening_balance);
        request.add("remark", clearingAccountModel.remark);
        request.add("is_default", clearingAccountModel.is_default);
        request.add("account_type_id", clearingAccountModel.account_type_id);
        request.add("status", clearingAccountModel.status);
        request.alarm = false;
        return request;
    }

    /**
     * 新增采购需要的供应商
     *
     * @return
     */
    public CommonRequest requestAddSupplier(String supplierType, String supplierName, String supplierSn, String businessLicense,
                                            String pesticideJyxkz, String legalPerson, String deposit, String mobile, String arrear) {
        // Adds the supplier fields as plain parameters. The mobile argument is not posted on its
        // own; it appears only inside the data JSON built below.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/supplier/add-supplier", HttpWhat.HTTP_ADD_SUPPLIER.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("supplier_type", supplierType);
        request.add("supplier_name", supplierName);
        request.add("supplier_sn", supplierSn);
        request.add("business_license", businessLicense);
        request.add("pesticide_jyxkz", pesticideJyxkz);
        request.add("legal_person", legalPerson);
        request.add("deposit", deposit);
        request.add("arrear", arrear);
        // values are JSON-escaped so quotes in user input cannot break the array
        String data = "[{\"supplier_contact_name\":" + JSONObject.toJSONString(String.valueOf(legalPerson))
                + ",\"moblie\":" + JSONObject.toJSONString(String.valueOf(mobile)) + ",\"qq\":\"\",\"address_detail\":\"\"}]";
        // data is a one-element JSON array. legalPerson is reused as the contact name, and qq and
        // address_detail are always empty strings. Since String.valueOf(null) yields "null", a
        // null legalPerson or mobile is sent as the text "null", not as JSON null.
        request.add("data", data);
        request.alarm = false;
        return request;
    }

    /**
     * 获取供应商类型
     */
    public CommonRequest getSupplierTypes() {
        // Parameterless POST with the plain user agent, tagged HTTP_GET_SUPPLIER_TYPE.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/supplier/init-data", HttpWhat.HTTP_GET_SUPPLIER_TYPE.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }


    /**
     * 搜索农药商品
     * @param code
     * @return
     */
    public CommonRequest requestSearchPesticideGoods(String code,boolean type) {
        // Posts the scanned or typed code as url_code.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-code", HttpWhat.HTTP_SEARCH_PESTICIDE.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        // When type is false the request adds type=code_search; when true the key is omitted
        // altogether.
        if (!type){
            request.add("type","code_search");
        }
        request.add("url_code", code);
        request.alarm = true;
        return request;
    }

    public CommonRequest requestInitGoods(int type) {
        // Shares the initialization-pesticides path with requestInitPesticides, but sends
        // goods_type and carries HTTP_INIT_GOODS, so the two responses are handled separately.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/initialization-pesticides", HttpWhat.HTTP_INIT_GOODS.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("goods_type", type);
        request.alarm = true;
        return request;
    }

    /**
     * 搜索兽药商品
     * @param code
     * @return
     */
    public CommonRequest requestSearchAveterinaryGoods(String code) {
        // The code is sent under animal_url rather than a code key.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-animal-code", HttpWhat.HTTP_SEARCH_AVETERINARY.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("animal_url",code);
        request.alarm = true;
        return request;
    }

    /**
     * 搜索肥料
     * @param code
     * @return
     */
    public CommonRequest requestSearchManureGoods(String code) {
        // The code is sent as manure_code, with alarm on.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-manure-code", HttpWhat.HTTP_SEARCH_MANURE.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("manure_code",code);
        request.alarm = true;
        return request;
    }

    /**
     * 搜索种子种畜
     * @param djzh
     * @param catId
     * @param scqy
     * @return
     */
    public CommonRequest requestSearchSeedGoods(String djzh,int catId,int scqy) {
        // The three requestSearchSeedGoods overloads all post to select-semen-code and differ only
        // in which of djzh, cat_id and scqy they send and in the HttpWhat code. This one sends all
        // three and is tagged HTTP_SEARCH_SEED.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-semen-code", HttpWhat.HTTP_SEARCH_SEED.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("djzh",djzh);
        request.add("cat_id",catId);
        request.add("scqy",scqy);
        request.alarm = true;
        return request;
    }

    /**
     * 搜索种子种畜
     * @param djzh
     * @return
     */
    public CommonRequest requestSearchSeedGoods(String djzh) {
        // Sends only djzh and is tagged HTTP_SEARCH_SEED_CAT.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-semen-code", HttpWhat.HTTP_SEARCH_SEED_CAT.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("djzh",djzh);
        request.alarm = true;
        return request;
    }

    /**
     * 初始化注册页面
     *
     * @return
     */
    public CommonRequest initRegister() {
        // Uses the site/index service URL with no user agent and no parameters; alarm on.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/site/index?service=index.index/get-qualification-options", HttpWhat.HTTP_INIT_REGISTER.getValue(), RequestMethod.POST);
        request.alarm = true;
        return request;
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    public CommonRequest requestSendSMS(String mobile) {
        // Built on Api.getApiSeedSMSUrl rather than getApiUrl, with only the mobile number and
        // alarm off.
        CommonRequest request = new CommonRequest(Api.getApiSeedSMSUrl() + "/register/send-sms", HttpWhat.HTTP_SEND_SMS.getValue(), RequestMethod.POST);
        request.add("mobile", mobile);
        request.alarm = false;
        return request;
    }

    /**
     * 注册
     *
     * @param mobile 手机号
     * @param code   验证码
     * @param psd    密码
     * @param list   从初始化中获取
     * @return
     */
    public CommonRequest requestRegister(String mobile, String code, String psd, List<RegisterInitModel> list) {
        // Every cookie in NoHttp's shared store is removed as soon as this builder runs, before
        // anything is sent. Building a register request therefore ends any cookie-based session,
        // even if the request is never queued.
        NoHttp.getCookieManager().getCookieStore().removeAll();
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/site/index?service=poster.poster/register", HttpWhat.HTTP_REGISTER.getValue(), RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("sms_captcha", code);
        request.add("bright_pwd", psd);
        // user_origin is a fixed value and source_mark comes from the application's metadata, so
        // neither can be set by the caller.
        request.add("user_origin", 4);
        request.add("source_mark", CommonApplication.getInstance().getMetaDataFromApp());
        // Each selected qualification adds another qualifications[] entry with the same key. For
        // example, three list items post three qualifications[] values in list order. An empty
        // list adds none, and list must be non-null.
        for (int i = 0; i < list.size(); i++) {
            request.add("qualifications[]", list.get(i).id);
        }
        request.setAjax(false);
        request.alarm = false;
        return request;
    }

    /**
     * 搜索种子
     *
     * @param djzh
     * @param catId
     * @return
     */
    public CommonRequest requestSearchSeedGoods(String djzh, int catId) {
        // Sends djzh and cat_id without scqy and is tagged HTTP_SEARCH_SEED_COM.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/goods/select-semen-code", HttpWhat.HTTP_SEARCH_SEED_COM.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("djzh", djzh);
        request.add("cat_id", catId);
        request.alarm = true;
        return request;
    }

    /**
     * 获取新增盘点单初始化数据
     *
     * @return
     */
    public CommonRequest requestInitAddInventory() {
        // Parameterless POST for new stock-count setup data, tagged HTTP_INIT_ADD_INVENTORY.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/inventory/initialization", HttpWhat.HTTP_INIT_ADD_INVENTORY.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.alarm = true;
        return request;
    }

    /**
     * 添加盘点单
     */
    public CommonRequest requestAddInventory(String inventorySn, String inventoryTimeD, int inventoryStoreId,
                                             int otherCategoryId, String inventoryUserName, int inventoryUserId,
                                             String checkRemark, String data) {
        // All arguments are posted as given. data is expected to be a ready-made string, since it
        // is added without serialization.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/inventory/add-inventory", HttpWhat.HTTP_ADD_INVENTORY.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("inventory_sn", inventorySn);
        request.add("inventory_time_d", inventoryTimeD);
        request.add("inventory_store_id", inventoryStoreId);
        request.add("other_category_id", otherCategoryId);
        request.add("inventory_user_name", inventoryUserName);
        request.add("inventory_user_id", inventoryUserId);
        request.add("check_remark", checkRemark);
        request.add("data", data);
        request.alarm = true;
        return request;
    }

    /**
     * Posts a purchase order. Amount fields arrive as strings and are forwarded without parsing,
     * and data must already be serialized by the caller.
     */
    public CommonRequest requestAddPurchase(String purchaseSn, int deptId,
                                            int supplierId, String operateName,
                                            int operateId, String purchaseRemark,
                                            String discountRate, String discountAmount,
                                            String goodsAmount, String purchaseAmount,
                                            String deposit, int accountTypeId,
                                            String purchaseTimeD, String data) {
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/purchase/add-purchase", HttpWhat.HTTP_ADD_PURCHASE.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        request.add("purchase_sn", purchaseSn);
        request.add("dept_id", deptId);
        request.add("supplier_id", supplierId);
        request.add("operate_name", operateName);
        request.add("operate_id", operateId);
        request.add("purchase_remark", purchaseRemark);
        request.add("discount_rate", discountRate);
        request.add("discount_amount", discountAmount);
        request.add("goods_amount", goodsAmount);
        request.add("purchase_amount", purchaseAmount);
        request.add("deposit", deposit);
        request.add("account_type_id", accountTypeId);
        request.add("purchase_time_d", purchaseTimeD);
        request.add("data", data);
        request.alarm = true;
        return request;
    }

    public CommonRequest requestAddSeedGoods(AddGoodsRequestModel model, int addGoodsRequestType) {
        // The path comes from getAddGoodsUrl for the same type value that drives the switch below,
        // so URL and extra fields always match the chosen type.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + getAddGoodsUrl(addGoodsRequestType), HttpWhat.HTTP_ADD_GOODS.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent());
        // Adds type-specific fields before the common ones. Type 4 and any unlisted type fall to
        // default and send only the common fields.
        switch (addGoodsRequestType){
            case 1:
                // Each case casts model to its subclass, so the caller must pass the subclass that
                // matches addGoodsRequestType: 1 veterinary, 2 pesticide, 3 manure, 5 seed. A
                // mismatch makes the cast fail while building.
                AddVeterinaryRequestModel vetModel = (AddVeterinaryRequestModel)model;
                request.add("jx", vetModel.jx);
                request.add("yplx", vetModel.yplx);
                break;
            case 2:
                AddPesticideRequestModel pesModel = (AddPesticideRequestModel)model;
                request.add("zhl", pesModel.zhl);
                request.add("licence_code", pesModel.licence_code);
                request.add("constituent", pesModel.constituent);
                request.add("jx", pesModel.jx);
                request.add("dx", pesModel.dx);
                break;
            case 3:
                AddManureRequestModel manureModel = (AddManureRequestModel)model;
                request.add("jx", manureModel.jx);
                request.add("zhl", manureModel.zhl);
                request.add("zxbz", manureModel.zxbz);
                break;
            case 5:
                AddSeedRequestModel seedRequestModel = (AddSeedRequestModel)model;
                request.add("semen_url", seedRequestModel.semen_url);
                request.add("operation_type", seedRequestModel.operation_type);
                break;
            default:
                break;
        }
        // These common fields come from the base AddGoodsRequestModel and are sent for every type,
        // after any type-specific ones.
        request.add("goods_name", model.goods_name);
        request.add("cost_price", model.cost_price);
        request.add("wholesale_price", model.wholesale_price);
        request.add("goods_price", model.goods_price);
        request.add("member_price", model.member_price);
        request.add("pesticide_id", model.pesticide_id);
        request.add("is_old", model.is_old);
        request.add("request_url", model.request_url);
        request.add("lscode", model.lscode);
        request.add("djzh", model.djzh);
        request.add("cat_id", model.cat_id);
        request.add("select_cat_id", model.select_cat_id);
        request.add("cat_name", model.cat_name);
        request.add("phonetic_alphabet", model.phonetic_alphabet);
        request.add("is_limit", model.is_limit);
        request.add("scqy", model.scqy);
        request.add("unit_id", model.unit_id);
        request.add("guige", model.guige);
        // sku_barcode is sent as an empty string when it is null, empty, or the literal text
        // "null". For example, "null" becomes "" while "6901234" passes through.
        request.add("sku_barcode", (!TextUtils.isEmpty(model.sku_barcode) && !"null".equals(model.sku_barcode)) ? model.sku_barcode : "");
        request.add("is_open_batch_shelf_life", model.is_open_batch_shelf_life);
        request.add("shelf_life", model.shelf_life);
        request.add("shelf_life_warn_days", model.shelf_life_warn_days);
        request.add("min_warn", model.min_warn);
        request.add("goods_type", model.goods_type);
        request.add("unit_type_switch", model.unit_type_switch);
        request.add("mult_id", model.mult_id);
        request.add("mult_info", model.mult_info);
        request.alarm = true;
        return request;
    }

    /**
     * 请求销售单列表
     *
     * @return
     */
    public CommonRequest requestSalesDocumentsList(SalesDocumentsListModel salesDocumentsListModel) {
        // The model's condition is posted under param, not condition, and is also written to the
        // error log under tag TAG.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/order/get-order-list", HttpWhat.HTTP_SALE_SDOCUMENTS_LIST.getValue(),RequestMethod.POST);
        request.add("param",salesDocumentsListModel.condition);
        Log.e("TAG",salesDocumentsListModel.condition);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.alarm = true;
        return request;
    }

    /**
     * 获取商品分组列表
     * @return
     */
    public CommonRequest requestGoodsGroupList(int shopId) {
        // Unlike most builders, the shop id is an argument here rather than read from
        // UserInfoManager.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/shop/goods/goods-group-list", HttpWhat.HTTP_GOODS_GROUP_LIST.getValue(), RequestMethod.POST);
        request.add("shop_id", shopId);
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.alarm = true;
        return request;
    }

    /**
     * 获取收付款列表
     * @return
     */
    public CommonRequest requestReceiptList(String rows, String page, String listType, String listSn
            , String contactsClientName, String operateTimeStart, String operateTimeEnd) {
        // All seven filters are posted as strings exactly as given, including paging values, so
        // empty filters are sent as empty parameters.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/list",
                HttpWhat.HTTP_GET_RECEIPT_LIST.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("rows", rows);
        request.add("page", page);
        request.add("list_type", listType);
        request.add("list_sn", listSn);
        request.add("contacts_client_name", contactsClientName);
        request.add("operate_time_start", operateTimeStart);
        request.add("operate_time_end", operateTimeEnd);
        request.alarm = true;
        return request;
    }

    /**
     * 通过客户、供应商获取欠款列表数据
     * @return
     */
    public CommonRequest requestArrearsList(String clientId, String type) {
        // Posts client_id with type; the server's handling of type is not visible here.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/get-debt-by-client-id",
                HttpWhat.HTTP_GET_ARREARS_LIST.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("client_id", clientId);
        request.add("type", type);
        request.alarm = true;
        return request;
    }

    /**
     * 添加欠款初始化
     *
     * @return
     */
    public CommonRequest requestArrearsInit(String type) {
        // Sends the caller's list_type to the init path and tags the response
        // HTTP_INIT_RECEIPT_DATA, the same code requestInitDebt uses.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/init",
                HttpWhat.HTTP_INIT_RECEIPT_DATA.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("list_type", type);
        request.alarm = true;
        return request;
    }

    /**
     * 初始化欠款
     * @return
     */
    public CommonRequest requestInitDebt() {
        // Posts to the same add path as requestAddDebt, but with only list_type fixed to "1" and
        // the HTTP_INIT_RECEIPT_DATA code.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/add",
                HttpWhat.HTTP_INIT_RECEIPT_DATA.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("list_type", "1");
        request.alarm = true;
        return request;
    }

    /**
     * Copies each scalar field of AddReceiptModel through its getter under the matching key.
     */
    public CommonRequest requestAddDebt(AddReceiptModel addDebtModel) {
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/add",
                HttpWhat.HTTP_GET_ADD_COLLECTION.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("list_type", addDebtModel.getList_type());
        request.add("list_sn", addDebtModel.getList_sn());
        request.add("operate_time_d", addDebtModel.getOperate_time_d());
        request.add("operate_department_id", addDebtModel.getOperate_department_id());
        request.add("contacts_client_type", addDebtModel.getContacts_client_type());
        request.add("contacts_client_name", addDebtModel.getContacts_client_name());
        request.add("contacts_client_id", addDebtModel.getContacts_client_id());
        request.add("clearing_amount", addDebtModel.getClearing_amount());
        request.add("clearing_account_id", addDebtModel.getClearing_account_id());
        request.add("remark", addDebtModel.getRemark());
        // The line items from getData are serialized into one JSON string under data.
        request.add("data",JSONObject.toJSONString(addDebtModel.getData()));
        JSONObject.toJSONString(addDebtModel);
        request.alarm = true;
        return request;
    }
    /**
     * 获取收付款单详情
     * @return
     */
    public CommonRequest requestDetailById(String id) {
        // Posts the id only, with the store id on the user agent.
        CommonRequest request = new CommonRequest(Api.getApiUrl() + "/mobile/collection-pay/detail",
                HttpWhat.HTTP_GET_COLLECTION_DETAIL.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("id", id);
        request.alarm = true;
        return request;
    }

    /**
     * 获取融资下单的客户
     *
     * @param shopId
     * @param tel
     * @return
     */
    public CommonRequest requestCustomer(String shopId, String tel) {
        // Built on Api.getOperateApiUrl, a different base than the cashier endpoints. The shopId
        // argument is posted under erp_admin_id.
        CommonRequest request = new CommonRequest(Api.getOperateApiUrl() + "/public/customer/getData",
                HttpWhat.HTTP_GET_REPLENISH_CUSTOMER.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("erp_admin_id", shopId);
        request.add("tel", tel);
        request.alarm = true;
        return request;
    }

    /**
     * 选取客户后得到客户订单
     *
     * @param customerId
     * @return
     */
    public CommonRequest requestOrderList(String customerId, int page, String keywords, String limit) {
        // Paged order lookup on the operate API; page is an int while limit is passed as a string.
        CommonRequest request = new CommonRequest(Api.getOperateApiUrl() + "/public/order/getList",
                HttpWhat.HTTP_GET_REPLENISH_ORDER.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("customer_id", customerId);
        request.add("page", page);
        request.add("keywords", keywords);
        request.add("limit", limit);
        request.alarm = true;
        return request;
    }

    /**
     * 选取客户后得到客户收货地址
     *
     * @param customerId
     * @return
     */
    public CommonRequest requestDeliverList(String customerId, int page, String keywords, String limit) {
        // Same parameter shape as requestOrderList, sent to the delivery list path with its own
        // HttpWhat code.
        CommonRequest request = new CommonRequest(Api.getOperateApiUrl() + "/public/delivery/getList",
                HttpWhat.HTTP_GET_DELIVERY_LIST.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("customer_id", customerId);
        request.add("page", page);
        request.add("keywords", keywords);
        request.add("limit", limit);
        request.alarm = true;
        return request;
    }

    /**
     * 获取客户商品列表
     *
     * @param customerId
     * @return
     */
    public CommonRequest requestGoodsList(String customerId, int businessScopeId) {
        // Posts customer_id and business_scope_id to the operate API's customer goods list.
        CommonRequest request = new CommonRequest(Api.getOperateApiUrl() + "/public/customer_goods/getList",
                HttpWhat.HTTP_GET_CUSTOMER_GOODS.getValue(), RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent() + Api.getStoreId());
        request.add("customer_id", customerId);
        request.add("business_scope_id", businessScopeId);
        request.alarm = true;
        return request;
    }

    /**
     * 提交补货单
     *
     * @param customerType
     * @param customerId
     * @param companyId
     * @param addressId
     * @param goodsAmount
     * @param shippingAmount
     * @param orderAmount
     * @param orderGoods
     * @param orderPay
     * @param remark
     * @return
     */
    public CommonRequest sendReplenishOrder(int customerType, int customerId, int companyId, int addressId,
                                            String goodsAmount, String shippingAmount, String orderAmount,
                                            String orderGoods, String orderPay, String remark) {
        // All ten arguments are posted unchanged. orderGoods and orderPay must already be
        // serialized strings, and the amount strings are not checked against each other.
        CommonRequest request = new CommonRequest(Api.getOperateApiUrl() + "/public/order/addData", HttpWhat.HTTP_POST_REPLENISH_ORDER.getValue(),RequestMethod.POST);
        request.setUserAgent(Api.getUserAgent()+Api.getStoreId());
        request.add("customer_type", customerType);
        request.add("customer_id", customerId);
        request.add("company_id", companyId);
        request.add("address_id", addressId);
        request.add("goods_amount", goodsAmount);
        request.add("shipping_amount", shippingAmount);
        request.add("order_amount", orderAmount);
        request.add("order_goods", orderGoods);
        request.add("order_pay", orderPay);
        request.add("remark", remark);
        request.alarm = true;
        return request;
    }

    /**
     * Maps the add-goods type to its path: 1 animal, 2 generic add-goods, 3 manure, 4 fodder, 5
     * semen. Any other value, such as 0 or 6, falls to add-other-goods.
     */
    private String getAddGoodsUrl(int addGoodsRequestType) {
        switch (addGoodsRequestType) {
            case 2:
                return "/mobile/goods/add-goods";
            case 3:
                return "/mobile/goods/add-manure-goods";
            case 5:
                return "/mobile/goods/add-semen-goods";
            case 1:
                return "/mobile/goods/add-animal-goods";
            case 4:
                return "/mobile/goods/add-fodder-goods";
            default:
                return "/mobile/goods/add-other-goods";
        }
    }
}
