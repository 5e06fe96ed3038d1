/*
 * Turns raw HTTP response bodies into typed models with fastjson and reports every result through
 * a RequestCallback. Most methods log the body, parse it into that endpoint's model, and compare
 * the model's code field with a success value. That value is 0 for most endpoints and 200 for the
 * mall-goods, traceability and public-query ones. On success they call onSuccess with the whole
 * model, otherwise onFail with the server's message. Exceptions raised while parsing or calling
 * back are caught and reported as AppManager.parseFailedTip(). Some methods also reject empty
 * bodies, read a nested ErrorModel message, drop a category entry, or pick the model class from a
 * type field.
 */
package com.quatevex.erpcashier.HttpResponse;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddInventoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddPurchaseModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddSupplierModeal;
import com.quatevex.erpcashier.Model.ResponseModel.AnimalModel;
import com.quatevex.erpcashier.Model.ResponseModel.AppSettingModel;
import com.quatevex.erpcashier.Model.ResponseModel.CartModelBean;
import com.quatevex.erpcashier.Model.ResponseModel.ChangePointResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.CheckCashierModel;
import com.quatevex.erpcashier.Model.ResponseModel.CheckDomainModel;
import com.quatevex.erpcashier.Model.ResponseModel.ClearingAccountModel;
import com.quatevex.erpcashier.Model.ResponseModel.ErrorModel;
import com.quatevex.erpcashier.Model.ResponseModel.FeiliaoModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitInventoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitLoginModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitPesticidesModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitPurchaseModel;
import com.quatevex.erpcashier.Model.ResponseModel.InventoryListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MallGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.Model.ResponseModel.NongyaoModel;
import com.quatevex.erpcashier.Model.ResponseModel.OtherModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayBackModel;
import com.quatevex.erpcashier.Model.ResponseModel.PayMethodModel;
import com.quatevex.erpcashier.Model.ResponseModel.PointsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.PurcharseListModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.RegisterModel;
import com.quatevex.erpcashier.Model.ResponseModel.RetrospedetailsModel;
import com.quatevex.erpcashier.Model.ResponseModel.SalesDocumentsListResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.SearchRetrospectModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopLogoModel;
import com.quatevex.erpcashier.Model.ResponseModel.StoreListModel;
import com.quatevex.erpcashier.Model.ResponseModel.SupplierTypeModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchManuureModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchPesticideModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchVeterinaryModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedCatModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedComModel;
import com.quatevex.erpcashier.Util.LogUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds only stateless parsing methods plus the static INSTANCE reference. The private constructor
 * means outside code obtains objects through getInstance() rather than new.
 */
public class Response {
    /**
     * Public and static, so any code can read or replace it; getInstance() hands it out whenever
     * it is non-null.
     */
    public static Response INSTANCE;

    private Response() {
    }

    /**
     * Returns INSTANCE when it is set, otherwise a freshly built Response. No method reads an
     * instance field, so either object parses responses in exactly the same way.
     */
    public static Response getInstance() {

        if (INSTANCE == null)
            return new Response();
        else
            return INSTANCE;
    }


    /**
     * 验证域名/商户
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseCheckDomain(String response, RequestCallback<CheckDomainModel> requestCallback) {
        // The banner and raw body are logged before parsing, so a body that later fails to parse
        // still appears in the log next to its endpoint label.
        LogUtil.logPrint("----------------验证域名/商户---------------");
        LogUtil.logPrint(response);
        try {

            // fastjson maps the JSON keys onto CheckDomainModel, and only code 0 counts as success
            // here. For example, {"code":0,...} goes to onSuccess, while {"code":1,"message":"x"}
            // sends "x" to onFail.
            CheckDomainModel checkDomainModel = JSON.parseObject(response, CheckDomainModel.class);
            if (checkDomainModel.code == 0) {
                // The callback runs inside the try. If onSuccess itself throws, the catch below
                // also calls onFail, so one response can reach both callback methods.
                requestCallback.onSuccess(checkDomainModel);
            } else {
                requestCallback.onFail(checkDomainModel.message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached for malformed JSON, or when the parser yields null and the code access
            // throws. The caller then gets the generic parse-failure tip rather than any server
            // text.
            requestCallback.onFail(AppManager.parseFailedTip());
        }


    }


    /**
     * APP相关设置
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseAppSetting(String response, RequestCallback<AppSettingModel> requestCallback) {
        LogUtil.logPrint("----------------App相关设置---------------");
        LogUtil.logPrint(response);
        try {
            // Parses into AppSettingModel; code 0 hands over the whole settings model, and any
            // other code forwards its message unchanged.
            AppSettingModel settingModel = JSON.parseObject(response, AppSettingModel.class);
            if (settingModel.code == 0)
                requestCallback.onSuccess(settingModel);
            else
                requestCallback.onFail(settingModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }

    }

    /**
     * 商户logo
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseShopLogo(String response, RequestCallback<ShopLogoModel> requestCallback) {
        LogUtil.logPrint("----------------商户logo---------------");
        LogUtil.logPrint(response);
        try {
            // Logo lookup uses the same code-0 rule on ShopLogoModel. Callers receive the full
            // model and read the logo data from it themselves.
            ShopLogoModel shopLogoModel = JSON.parseObject(response, ShopLogoModel.class);
            if (shopLogoModel.code == 0)
                requestCallback.onSuccess(shopLogoModel);
            else
                requestCallback.onFail(shopLogoModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }


    }


    /**
     * 登录
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseCheckCashier(String response, RequestCallback<CheckCashierModel> requestCallback) {
        LogUtil.logPrint("----------------登录---------------");
        LogUtil.logPrint(response);
        try {
            // The cashier login result is parsed into CheckCashierModel. A non-zero code passes
            // the server's message straight to onFail, so the wording of login errors comes from
            // the server.
            CheckCashierModel cashierModel = JSON.parseObject(response, CheckCashierModel.class);
            if (cashierModel.code == 0)
                requestCallback.onSuccess(cashierModel);
            else
                requestCallback.onFail(cashierModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }


    }

    /**
     * 商品分类信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseGoodsCategory(String response, RequestCallback<GoodsCategoryModel> requestCallback) {
        LogUtil.logPrint("----------------商品分类信息---------------");
        LogUtil.logPrint(response);
        try {

            // Category data is parsed into GoodsCategoryModel, and success is code 0. Unlike
            // responseInitGoods further down, no category entries are removed here.
            GoodsCategoryModel categoryModel = JSON.parseObject(response, GoodsCategoryModel.class);
            if (categoryModel.code == 0)
                requestCallback.onSuccess(categoryModel);
            else
                requestCallback.onFail(categoryModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 首页商品列表信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseMainGoodsList(String response, RequestCallback<MainGoodsListModel> requestCallback) {
        LogUtil.logPrint("----------------首页商品列表信息---------------");
        LogUtil.logPrint(response);
        try {

            // Home-page goods list: the whole MainGoodsListModel goes to onSuccess on code 0, with
            // no filtering or paging done in this layer.
            MainGoodsListModel mainGoodsListModel = JSON.parseObject(response, MainGoodsListModel.class);
            if (mainGoodsListModel.code == 0)
                requestCallback.onSuccess(mainGoodsListModel);
            else
                requestCallback.onFail(mainGoodsListModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 付款方式
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responsePayMethod(String response, RequestCallback<PayMethodModel> requestCallback) {
        LogUtil.logPrint("----------------付款方式---------------");
        LogUtil.logPrint(response);
        try {

            // Payment methods are parsed into PayMethodModel under the code-0 rule; any other code
            // reports the model's message.
            PayMethodModel payMethodModel = JSON.parseObject(response, PayMethodModel.class);
            if (payMethodModel.code == 0)
                requestCallback.onSuccess(payMethodModel);
            else
                requestCallback.onFail(payMethodModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 下单
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseAddOrder(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        // Shares responseCommon with the shift-handover and return-goods methods, so an order
        // result is judged only by code 0 on a ResponseCommonModel.
        LogUtil.logPrint("----------------下单---------------");
        LogUtil.logPrint(response);
        // responseCommon logs nothing itself, which is why the banner and body are logged here
        // first.
        responseCommon(response, requestCallback);
    }

    /**
     * 交接班
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseAddLog(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        LogUtil.logPrint("----------------交接班---------------");
        LogUtil.logPrint(response);
        // Shift handover needs only the common model, so success or failure depends solely on its
        // code and message.
        responseCommon(response, requestCallback);
    }

    /**
     * 退货
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseReturnGoods(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        LogUtil.logPrint("----------------退货---------------");
        // Unlike the order and handover methods, the body is logged with a response= prefix.
        // Parsing then goes through the same responseCommon path.
        LogUtil.logPrint("response=" + response);
        responseCommon(response, requestCallback);
    }


    /**
     * 支付宝付款
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseAlipay(String response, RequestCallback<PayBackModel> requestCallback) {
        LogUtil.logPrint("----------------支付宝付款---------------");
        LogUtil.logPrint("response=" + response);
        try {
            // Alipay and WeChat results share PayBackModel and the code-0 rule, so any change to
            // that model or rule affects both payment paths.
            PayBackModel payBackModel = JSON.parseObject(response, PayBackModel.class);
            if (payBackModel.code == 0)
                requestCallback.onSuccess(payBackModel);
            else
                requestCallback.onFail(payBackModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 微信付款
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseWeixinPay(String response, RequestCallback<PayBackModel> requestCallback) {
        LogUtil.logPrint("----------------微信付款---------------");
        LogUtil.logPrint("response=" + response);
        try {
            // Same parse as the Alipay handler. The two methods differ only in their log banner.
            PayBackModel payBackModel = JSON.parseObject(response, PayBackModel.class);

            if (payBackModel.code == 0)
                requestCallback.onSuccess(payBackModel);
            else
                requestCallback.onFail(payBackModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());

        }

    }


    /**
     * Parser for endpoints whose reply needs only ResponseCommonModel. It is private, and its only
     * callers are the order, shift-handover and return-goods methods. responseMall and
     * responseSendSms repeat the same logic inline instead of calling it.
     */
    private void responseCommon(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        try {

            // Code 0 gives onSuccess the common model; any other code passes the model's message
            // to onFail.
            ResponseCommonModel commonModel = JSON.parseObject(response, ResponseCommonModel.class);
            if (commonModel.code == 0)
                requestCallback.onSuccess(commonModel);
            else
                requestCallback.onFail(commonModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 会员成员列表信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseAddMembersList(String response, RequestCallback<MembersListModel> requestCallback) {
        LogUtil.logPrint("----------------会员成员列表信息---------------");
        LogUtil.logPrint(response);
        try {
            // Member list results use MembersListModel with code 0 as success; paging data, if
            // any, stays inside the model.
            MembersListModel membersListModel = JSON.parseObject(response, MembersListModel.class);
            if (membersListModel.code == 0)
                requestCallback.onSuccess(membersListModel);
            else
                requestCallback.onFail(membersListModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 采购列表信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responsePurchasesList(String response, RequestCallback<PurcharseListModel> requestCallback) {
        LogUtil.logPrint("----------------采购列表信息---------------");
        LogUtil.logPrint(response);
        try {
            // The purchase list is parsed into PurcharseListModel, with that class name used as it
            // stands, under the code-0 rule.
            PurcharseListModel pur = JSON.parseObject(response, PurcharseListModel.class);
            if (pur.code == 0)
                requestCallback.onSuccess(pur);
            else
                requestCallback.onFail(pur.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 库存列表信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseStoresList(String response, RequestCallback<StoreListModel> requestCallback) {
        LogUtil.logPrint("----------------库存列表信息---------------");
        LogUtil.logPrint(response);
        try {
            // The stock list is parsed into StoreListModel; a non-zero code forwards the server
            // message.
            StoreListModel list = JSON.parseObject(response, StoreListModel.class);
            if (list.code == 0)
                requestCallback.onSuccess(list);
            else
                requestCallback.onFail(list.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 后台配置信息
     *
     * @param response          response
     * @param requestCallback   回调
     */
    public void responseGetShopConfig(String response, RequestCallback<ShopConfigModel> requestCallback) {
        LogUtil.logPrint("----------------后台配置信息---------------");
        LogUtil.logPrint(response);
        try {
            // Back-end configuration arrives as ShopConfigModel. Only code 0 passes it on, so
            // callers never receive a config that carries an error code.
            ShopConfigModel shopConfigModel = JSON.parseObject(response, ShopConfigModel.class);
            if (shopConfigModel.code == 0)
                requestCallback.onSuccess(shopConfigModel);
            else
                requestCallback.onFail(shopConfigModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 后台配置信息
     *
     * @param response
     * @param requestCallback
     */
    public void responseInitLogin(String response, RequestCallback<InitLoginModel> requestCallback) {
        LogUtil.logPrint("----------------后台配置信息---------------");
        LogUtil.logPrint(response);
        try {
            // Parses into InitLoginModel; code 0 passes the whole model to onSuccess, and other
            // codes pass its message.
            InitLoginModel initLoginModel = JSON.parseObject(response, InitLoginModel.class);
            if (initLoginModel.code == 0) requestCallback.onSuccess(initLoginModel);
            else requestCallback.onFail(initLoginModel.message);

        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());

        }
    }

    /**
     * 处方列表
     *
     * @param response
     * @param requestCallback
     */
    public void responseRecipeList(String response, RequestCallback<RecipeResponseModel> requestCallback) {
        LogUtil.logPrint("----------------处方列表---------------");
        LogUtil.logPrint(response);
        try {
            // The local named initLoginModel holds a RecipeResponseModel here. Success is still
            // code 0.
            RecipeResponseModel initLoginModel = JSON.parseObject(response, RecipeResponseModel.class);
            if (initLoginModel.code == 0) requestCallback.onSuccess(initLoginModel);
            else requestCallback.onFail(initLoginModel.message);

        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());

        }
    }

    /**
     * 兽药处方列表
     *
     * @param response
     * @param requestCallback
     */
    public void responseVerterinaryRecipeList(String response, RequestCallback<VeterinaryRecipeModel> requestCallback) {
        LogUtil.logPrint("----------------兽药处方列表---------------");
        LogUtil.logPrint(response);
        try {
            // The veterinary prescription list is parsed into VeterinaryRecipeModel, again held in
            // a local named initLoginModel, and follows the code-0 rule.
            VeterinaryRecipeModel initLoginModel = JSON.parseObject(response, VeterinaryRecipeModel.class);
            if (initLoginModel.code == 0) requestCallback.onSuccess(initLoginModel);
            else requestCallback.onFail(initLoginModel.message);

        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());

        }
    }


    /**
     * 商城商品信息
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseMallGoods(String response, RequestCallback<MallGoodsModel> requestCallback) {
        LogUtil.logPrint("----------------商城商品---------------");
        LogUtil.logPrint(response);
        try {
            MallGoodsModel CartModel = JSON.parseObject(response, MallGoodsModel.class);
            // This endpoint counts code 200 as success, not 0. For example, {"code":200} reaches
            // onSuccess, while {"code":0} is treated as a failure and its message is forwarded.
            if (CartModel.code == 200)
                requestCallback.onSuccess(CartModel);
            else
                requestCallback.onFail(CartModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }

    }

    /**
     * 购物车详细信息
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseCartList(String response, RequestCallback<CartModelBean> requestCallback) {
        LogUtil.logPrint("----------------商城商品---------------");
        LogUtil.logPrint(response);
        try {
            // The cart details return to the code-0 rule and are parsed into CartModelBean,
            // although the log banner matches the mall-goods method.
            CartModelBean cartModelBean = JSON.parseObject(response, CartModelBean.class);
            if (cartModelBean.code == 0)
                requestCallback.onSuccess(cartModelBean);
            else
                requestCallback.onFail(cartModelBean.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }

    }

    /**
     * 商城商品逻辑
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseMall(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        LogUtil.logPrint("----------------商城商品逻辑---------------");
        LogUtil.logPrint(response);
        try {

            // Same logic as responseCommon, written inline with its own log banner; success is
            // code 0.
            ResponseCommonModel model = JSON.parseObject(response, ResponseCommonModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 溯源查询信息
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchRetrospect(String response, RequestCallback<SearchRetrospectModel> requestCallback) {
        LogUtil.logPrint("----------------溯源查询逻辑---------------");
        LogUtil.logPrint(response);
        try {
            SearchRetrospectModel searchRetrospectModel = JSON.parseObject(response, SearchRetrospectModel.class);
            // Traceability search uses code 200 as success, like the mall-goods endpoint.
            if (searchRetrospectModel.code == 200)
                requestCallback.onSuccess(searchRetrospectModel);
            else
                requestCallback.onFail(searchRetrospectModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            // A fastjson JSONException, from a body that cannot be read as this model, is reported
            // as success with a null model, so callers must accept a null argument to onSuccess.
            // Any other exception, such as a null model from the parser, goes to onFail with the
            // generic tip.
            if (e instanceof JSONException)
                requestCallback.onSuccess(null);
            else
                requestCallback.onFail(AppManager.parseFailedTip());

        }
    }

    /**
     * 溯源详情信息
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void retrospedetails(String response, RequestCallback<RetrospedetailsModel> requestCallback) {
        LogUtil.logPrint("----------------溯源详情逻辑---------------");
        LogUtil.logPrint(response);
        try {
            RetrospedetailsModel model = JSON.parseObject(response, RetrospedetailsModel.class);
            // Traceability details also treat code 200 as success. Unlike the search above, every
            // parse exception here goes to onFail.
            if (model.code == 200)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 公众查询逻辑
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchCommon(String response, RequestCallback requestCallback) {
        // Takes a raw RequestCallback because the value passed to onSuccess depends on the body's
        // type field. The caller has to check the runtime class of what it receives, or null.
        LogUtil.logPrint("----------------公众查询逻辑---------------");
        LogUtil.logPrint(response);
        try {
            // org.json reads code and type first. Once the model class is known, the same body is
            // parsed a second time by fastjson.
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws when code is missing or not numeric, and that exception ends in the
            // catch at the bottom.
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Type routing works like this: {"code":200,"type":"feiliao"} yields FeiliaoModel,
                // "nongyao" yields NongyaoModel, "shouyao" yields AnimalModel, and any other
                // value, such as "x", yields OtherModel.
                if (jsonObject.has("type")) {
                    String type = jsonObject.getString("type");
                    if ("nongyao".equals(type)) {
                        NongyaoModel model = JSON.parseObject(response, NongyaoModel.class);
                        requestCallback.onSuccess(model);
                    } else if ("shouyao".equals(type)) {
                        AnimalModel model = JSON.parseObject(response, AnimalModel.class);
                        requestCallback.onSuccess(model);
                    } else if ("feiliao".equals(type)) {
                        FeiliaoModel model = JSON.parseObject(response, FeiliaoModel.class);
                        requestCallback.onSuccess(model);
                    } else {
                        OtherModel model = JSON.parseObject(response, OtherModel.class);
                        requestCallback.onSuccess(model);
                    }
                } else {
                    // A success code without a type key still counts as success, but the callback
                    // receives null instead of a model.
                    requestCallback.onSuccess(null);

                }


            } else
                requestCallback.onFail(jsonObject.getString("message"));
        } catch (Exception e) {
            // The instanceof test names fastjson's JSONException, so only failures inside
            // JSON.parseObject become onSuccess(null). Exceptions from org.json, such as a missing
            // code key or a missing message on a non-200 reply, are a different class and reach
            // onFail with the parse-failure tip. No stack trace is printed in this handler.
            if (e instanceof JSONException)
                requestCallback.onSuccess(null);
            else
                requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 初始化查询信息
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseInitPesticides(String response, RequestCallback<InitPesticidesModel> requestCallback) {
        LogUtil.logPrint("----------------初始化数据---------------");
        LogUtil.logPrint(response);
        try {
            // Query initialisation data is parsed into InitPesticidesModel; code 0 is success.
            InitPesticidesModel model = JSON.parseObject(response, InitPesticidesModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Handles the settlement-account add result. On failure it prefers a message nested under
     * data, read by parsing the same body again as ErrorModel.
     */
    public void responseClearingAccountModel(String response, RequestCallback<ClearingAccountModel> requestCallback) {
        LogUtil.logPrint("----------------结算账户添加---------------");
        LogUtil.logPrint(response);

        try {
            ClearingAccountModel model = JSON.parseObject(response, ClearingAccountModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                try {
                    // Second parse of the same body. If it has a data object, data.message is
                    // shown: {"code":1,"message":"a","data":{"message":"b"}} reports "b", while a
                    // body without data reports "a".
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        requestCallback.onFail(errorModel.data.message);
                    else
                        requestCallback.onFail(model.message);
                }catch (Exception e){
                    // If the body cannot be read as ErrorModel, the top-level message of the first
                    // model is used rather than the generic parse-failure tip.
                    requestCallback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }


    }

    /**
     * Supplier creation follows the same two-step error handling as the settlement-account method,
     * with AddSupplierModeal (name as it stands) as the success model.
     */
    public void responseAddSupplierModel(String response, RequestCallback<AddSupplierModeal> requestCallback) {
        LogUtil.logPrint("----------------供应商添加---------------");
        LogUtil.logPrint(response);

        try {
            AddSupplierModeal model = JSON.parseObject(response, AddSupplierModeal.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                try {
                    // The nested data.message wins over the top-level message whenever the error
                    // body carries a data object.
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        requestCallback.onFail(errorModel.data.message);
                    else
                        requestCallback.onFail(model.message);
                }catch (Exception e){
                    requestCallback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }


    }


    /**
     * 采购初始化
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseInitPurchaseData(String response, RequestCallback<InitPurchaseModel> requestCallback) {
        LogUtil.logPrint("----------------采购初始化---------------");
        LogUtil.logPrint(response);
        try {
            // Purchase initialisation data is parsed into InitPurchaseModel; a non-zero code
            // reports the model's message.
            InitPurchaseModel model = JSON.parseObject(response, InitPurchaseModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 供应商类型
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSupplierType(String response, RequestCallback<SupplierTypeModel> requestCallback) {
        LogUtil.logPrint("----------------供应商初始化---------------");
        LogUtil.logPrint(response);
        try {
            // Supplier types are parsed into SupplierTypeModel and passed on only for code 0.
            SupplierTypeModel model = JSON.parseObject(response, SupplierTypeModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 农药国家库查询
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchPesticide(String response, RequestCallback<SearchPesticideModel> requestCallback) {
        // Null or empty bodies are rejected with a fixed error text before any logging, so they
        // never reach the parser or the log.
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------农药国家库查询---------------");
        LogUtil.logPrint(response);
        try {
            // After the guard, the pesticide lookup follows the code-0 rule on
            // SearchPesticideModel.
            SearchPesticideModel model = JSON.parseObject(response, SearchPesticideModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 商品初始化
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseInitGoods(String response, RequestCallback<InitGoodsModel> requestCallback) {
        // Uses the same empty-body guard as the pesticide lookup, so an empty reply produces the
        // fixed text rather than the parse-failure tip.
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------商品初始化---------------");
        LogUtil.logPrint(response);
        try {
            InitGoodsModel model = JSON.parseObject(response, InitGoodsModel.class);
            if (model.code == 0){
                // On success the first category entry is dropped before the model is handed on.
                // For example, [A, B, C] becomes [B, C], a one-item list becomes empty, and an
                // empty or null list is left untouched. If data itself is absent, reading
                // categoryInfo throws and the caller gets the parse-failure tip.
                List<InitGoodsModel.DataBean.CategoryInfoBean> categoryInfos = model.data.categoryInfo;
                if (categoryInfos != null && categoryInfos.size() > 0){
                    // remove(0) edits the parsed list in place, and the next line stores the same
                    // list reference back into the model.
                    categoryInfos.remove(0);
                    model.data.categoryInfo = categoryInfos;
                }
                requestCallback.onSuccess(model);
            }else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Seed variant of goods initialisation, parsed into InitGoodsSeedModel. Unlike
     * responseInitGoods, it passes the category list on without removing any entry.
     */
    public void responseInitSeedGoods(String response,RequestCallback<InitGoodsSeedModel> requestCallback){
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------商品初始化---------------");
        LogUtil.logPrint(response);
        try {
            InitGoodsSeedModel model = JSON.parseObject(response, InitGoodsSeedModel.class);
            if (model.code == 0){
                model.getData().getCategoryInfo();
                requestCallback.onSuccess(model);
            }else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 兽药国家库查询
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchAveterinary(String response, RequestCallback<SearchVeterinaryModel> requestCallback) {
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------兽药国家库查询---------------");
        LogUtil.logPrint(response);
        try {
            // Veterinary lookup: empty-body guard, then the code-0 rule on SearchVeterinaryModel.
            SearchVeterinaryModel model = JSON.parseObject(response, SearchVeterinaryModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 肥料国家库查询
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchManure(String response, RequestCallback<SearchManuureModel> requestCallback) {
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------肥料国家库查询---------------");
        LogUtil.logPrint(response);
        try {
            // Fertiliser lookup uses SearchManuureModel, name as it stands, with the same guard
            // and code-0 rule.
            SearchManuureModel model = JSON.parseObject(response, SearchManuureModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 种子国家库查询
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSearchSeed(String response, RequestCallback<SearchSeedModel> requestCallback) {
        if (TextUtils.isEmpty(response)) {
            requestCallback.onFail("数据错误");
            return;
        }
        LogUtil.logPrint("----------------种子国家库查询---------------");
        LogUtil.logPrint(response);
        try {
            // Seed lookup uses SearchSeedModel with the same guard and code-0 rule. No nested
            // error message is read here, unlike the seed company and category methods below.
            SearchSeedModel model = JSON.parseObject(response, SearchSeedModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Seed company lookup combines the empty-body guard, code-0 success and the ErrorModel
     * fallback for failure messages.
     */
    public void responseSearchSeedCom(String response,RequestCallback<SeedComModel> callback){
        if (TextUtils.isEmpty(response)) {
            callback.onFail("数据错误");
            return;
        }

        LogUtil.logPrint("----------------种子国家库查询---------------");
        LogUtil.logPrint(response);

        try {
            SeedComModel model = JSON.parseObject(response, SeedComModel.class);
            if (model.code == 0)
                callback.onSuccess(model);
            else
                try {
                    // Reparses the failed body as ErrorModel so that a message under data takes
                    // precedence over the top-level one.
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        callback.onFail(errorModel.data.message);
                    else
                        callback.onFail(model.message);
                }catch (Exception e){
                    // Falls back to the first model's message when the error body has a different
                    // shape.
                    callback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Seed category lookup uses the same guard and error fallback as the seed company method, with
     * SeedCatModel as the success type.
     */
    public void responseSearchSeedCat(String response,RequestCallback<SeedCatModel> callback){
        if (TextUtils.isEmpty(response)) {
            callback.onFail("数据错误");
            return;
        }

        LogUtil.logPrint("----------------种子国家库查询---------------");
        LogUtil.logPrint(response);

        try {
            SeedCatModel model = JSON.parseObject(response, SeedCatModel.class);
            if (model.code == 0)
                callback.onSuccess(model);
            else
                try {
                    // As above, a data.message in the error body is preferred, and the top-level
                    // message is used when data is absent.
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        callback.onFail(errorModel.data.message);
                    else
                        callback.onFail(model.message);
                }catch (Exception e){
                    callback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Handles the add-goods result and has no empty-body guard. An empty body goes to the parser,
     * and if that yields null, the code access throws and the parse-failure tip is reported.
     */
    public void responseAddGoods(String response, RequestCallback<AddGoodsModel> requestCallback) {
        LogUtil.logPrint("----------------添加商品查询---------------");
        LogUtil.logPrint(response);

        try {
            AddGoodsModel model = JSON.parseObject(response, AddGoodsModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                try {
                    // A failed add-goods reply is read again as ErrorModel to surface the nested
                    // data.message when present.
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        requestCallback.onFail(errorModel.data.message);
                    else
                        requestCallback.onFail(model.message);
                }catch (Exception e){
                    requestCallback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Add-purchase results use the same ErrorModel fallback as add-goods, with AddPurchaseModel on
     * success.
     */
    public void responseAddPurchase(String response, RequestCallback<AddPurchaseModel> requestCallback) {
        LogUtil.logPrint("----------------添加采购查询---------------");
        LogUtil.logPrint(response);

        try {
            AddPurchaseModel model = JSON.parseObject(response, AddPurchaseModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                try {
                    // Nested data.message is chosen first, then the model's own message, including
                    // when the second parse throws.
                    ErrorModel errorModel = JSON.parseObject(response,ErrorModel.class);
                    if (errorModel != null && errorModel.data != null)
                        requestCallback.onFail(errorModel.data.message);
                    else
                        requestCallback.onFail(model.message);
                }catch (Exception e){
                    requestCallback.onFail(model.message);
                }
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * 发送验证码
     *
     * @param response        response
     * @param requestCallback 回调
     */
    public void responseSendSms(String response, RequestCallback<ResponseCommonModel> requestCallback) {
        LogUtil.logPrint("----------------发送验证码---------------");
        LogUtil.logPrint(response);
        try {
            // The SMS reply is judged on ResponseCommonModel with the code-0 rule, written inline
            // rather than through responseCommon.
            ResponseCommonModel model = JSON.parseObject(response, ResponseCommonModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Registration result: code 0 hands RegisterModel to onSuccess, and other codes pass its
     * message.
     */
    public void responseRegister(String response, RequestCallback<RegisterModel> requestCallback) {
        LogUtil.logPrint("----------------注册返回---------------");
        LogUtil.logPrint(response);
        try {
            RegisterModel model = JSON.parseObject(response, RegisterModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    public void responseInventoryList(String response, RequestCallback<InventoryListModel> requestCallback) {
        LogUtil.logPrint("----------------采盘点列表信息---------------");
        LogUtil.logPrint(response);
        try {
            // The stock-count list is parsed into InventoryListModel under the code-0 rule.
            InventoryListModel list = JSON.parseObject(response, InventoryListModel.class);
            if (list.code == 0)
                requestCallback.onSuccess(list);
            else
                requestCallback.onFail(list.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }


    public void responseInitAddInventory(String response, RequestCallback<InitInventoryModel> requestCallback) {
        LogUtil.logPrint("----------------初始化盘点单---------------");
        LogUtil.logPrint(response);
        try {
            // Stock-count initialisation data is parsed into InitInventoryModel. A non-zero code
            // reports its message, and parse failures report the generic tip.
            InitInventoryModel initInventoryModel = JSON.parseObject(response, InitInventoryModel.class);
            if (initInventoryModel.code == 0) {
                requestCallback.onSuccess(initInventoryModel);
            } else requestCallback.onFail(initInventoryModel.message);

        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }

    }

    public void responseAddInventory(String response, RequestCallback<AddInventoryModel> requestCallback) {
        LogUtil.logPrint("----------------添加盘点---------------");
        LogUtil.logPrint(response);
        try {
            // The stock-count save result is parsed into AddInventoryModel; only code 0 is
            // success.
            AddInventoryModel addInventoryModel = JSON.parseObject(response, AddInventoryModel.class);
            if (addInventoryModel.code == 0) {
                requestCallback.onSuccess(addInventoryModel);
            } else requestCallback.onFail(addInventoryModel.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    public void responseSalesDocumentsList(String response, RequestCallback<SalesDocumentsListResponseModel> requestCallback) {
        LogUtil.logPrint("----------------销售单据---------------");
        LogUtil.logPrint(response);
        try {
            // Sales documents arrive as SalesDocumentsListResponseModel and are passed on whole on
            // code 0.
            SalesDocumentsListResponseModel model = JSON.parseObject(response, SalesDocumentsListResponseModel.class);
            if (model.code == 0) {
                requestCallback.onSuccess(model);
            } else requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    /**
     * Named callback rather than response like the other methods, but it follows the same parse
     * and code-0 rule with ChangePointResponseModel.
     */
    public void callbackChangePoint(String response, RequestCallback<ChangePointResponseModel> requestCallback) {
        LogUtil.logPrint("----------------修改积分---------------");
        LogUtil.logPrint(response);
        try {
            ChangePointResponseModel model = JSON.parseObject(response, ChangePointResponseModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

    public void responsePointsList(String response, RequestCallback<PointsListModel> requestCallback) {
        LogUtil.logPrint("----------------积分明细---------------");
        LogUtil.logPrint(response);
        try {

            // Point history is parsed into PointsListModel; a non-zero code forwards the server
            // message.
            PointsListModel model = JSON.parseObject(response, PointsListModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e) {
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }

    }

    public void responseGoodsGroupList(String response, RequestCallback<GoodsGroupListModel> requestCallback) {
        LogUtil.logPrint("----------------组合商品列表---------------");
        LogUtil.logPrint(response);
        try {
            // Bundled-goods list uses GoodsGroupListModel, imported from the Model package rather
            // than Model.ResponseModel, and keeps the code-0 rule and generic parse-failure
            // handling.
            GoodsGroupListModel model = JSON.parseObject(response, GoodsGroupListModel.class);
            if (model.code == 0)
                requestCallback.onSuccess(model);
            else
                requestCallback.onFail(model.message);
        } catch (Exception e){
            e.printStackTrace();
            requestCallback.onFail(AppManager.parseFailedTip());
        }
    }

}
