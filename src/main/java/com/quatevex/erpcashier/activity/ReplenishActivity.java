/*
 * Drives a stock-purchasing screen that logs into a mall backend and hands checkout off to a web
 * page. On creation it shows a non-cancelable loading dialog and sends the init-login request. The
 * parsed result feeds the mall login, and when that request finishes the activity requests the
 * cart list and copies the HTTP client's cookies into cookieList. The cart-list response deletes
 * every item found in the cart. Request outcomes arrive through the base class callbacks keyed by
 * HttpWhat, and each checkout path opens MallWebActivity with the mall URL and the collected
 * cookies as its "session" extra.
 */
package com.quatevex.erpcashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.MallGoodsListFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.CartModelBean;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitLoginModel;
import com.quatevex.erpcashier.Model.ResponseModel.MallGoodsModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.AnimUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.event.MallCartChangEvent;
import com.yolanda.nohttp.NoHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 进货
 */
public class ReplenishActivity extends BaseCommonActivity {

    private Request mRequest;
    private Response mResponse;
    private MallGoodsListFragment goodsListFragment;
    /**
     * Holds "name=value" strings copied from the NoHttp cookie store; the shown code only appends
     * to it, and it is sent as the "session" extra.
     */
    private ArrayList<String> cookieList = new ArrayList<>();
    /**
     * Built on the first initLogin call and reused afterwards; closed only through
     * initLoginDismiss.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.main_tv_checkout)
    TextView mainTvCheckout;
    @BindView(R.id.main_iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.main_tv_money)
    TextView mainTvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so the value is already set when the base activity's
        // creation code runs.
        mLayoutId = R.layout.activity_replenish;
        super.onCreate(savedInstanceState);
        Toolbar commonToolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        // The toolbar is recolored only when the layout contains it.
        if (commonToolbar != null) {
            commonToolbar.setBackgroundResource(R.color.colorPrimary);
            TextView titleTextView = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            titleTextView.setTextColor(getResources().getColor(R.color.white));
        }

        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // The goods list fragment is taken from the inflated layout rather than from
        // createFragment, which returns null here.
        goodsListFragment = (MallGoodsListFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment_goods);
        initLogin();
    }

    private void initLogin() {
        if (loadingDialog == null) {
            // Non-cancelable, so the dialog stays up until a login or cart-select callback calls
            // initLoginDismiss.
            loadingDialog = new LoadingDialog.Builder(this).setMessage("正在初始化信息...").setCancelable(false).create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        addRequest(mRequest.initLogin());
    }

    private void initLoginDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Both login steps and the cart-select step close the loading dialog before showing the toast;
     * a failed checkout request only shows a toast, and every other request id is ignored.
     */
    @Override
    protected void onRequestFailed(int what, String msg) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_LOGIN:
                initLoginDismiss();
                Utils.showToast(getString(R.string.request_failed));
                break;
            case HTTP_INIT_LOGIN_MALL:
                initLoginDismiss();
                Utils.showToast(getString(R.string.request_failed));
                break;
            case HTTP_GO_CHECKOUT:
                Utils.showToast(getString(R.string.go_checkout_failed));
                break;
            case HTTP_CART_SELECT:
                initLoginDismiss();
                Utils.showToast(getString(R.string.request_failed));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_LOGIN:
                callbackInitLogin(response);
                break;
            case HTTP_INIT_LOGIN_MALL:
                // A successful mall login only closes the dialog; the follow-up cart and cookie
                // work happens in onRequestFinish.
                initLoginDismiss();
                break;
            case HTTP_GO_CHECKOUT:
                // Reached only after a cart-select request succeeds and triggers goCheckOut on the
                // request object.
                Intent intent = new Intent(ReplenishActivity.this, MallWebActivity.class);
                intent.putExtra("url", Api.getShopMallUrl());
                intent.putExtra("session", cookieList);
                startActivity(intent);
                break;
            case HTTP_CART_LIST:
                cartList(response);
                break;
            case HTTP_CART_SELECT:
                addRequest(mRequest.goCheckOut());
                break;
            default:
                break;
        }
    }

    /**
     * 重置总价和已选商品集合
     *
     * @param event
     */
    @Subscribe
    public void doMallCartChangEvent(MallCartChangEvent event) {
        // A cart-change event resets the displayed total to zero and clears the fragment's
        // selection by passing null.
        mainTvMoney.setText("￥" + Utils.keepTwoDecimal("0"));
        goodsListFragment.setSelectList(null);
    }

    /**
     * 获取购物车数据
     * 删除购物车中的商品
     *
     * @param response
     */
    private void cartList(String response) {
        // Hides the base activity's progress view before parsing.
        mProgress.hide();
        mResponse.responseCartList(response, new RequestCallback<CartModelBean>() {
            @Override
            public void onSuccess(CartModelBean model) {
                // Every cart id in the response is sent in one delete request, so the cart is
                // emptied after each mall login.
                addRequest(mRequest.deleteGoods(getCartIds(model)));
            }

            @Override
            public void onFail(String msg) {
                Utils.showToast(getString(R.string.request_failed));
            }
        });
    }

    /**
     * 获取所有Cart_Id
     *
     * @param model
     */
    private String getCartIds(CartModelBean model) {

        List<String> cartIds = new ArrayList<>();

        // Reads model.data.cart without null checks, so the parsed model must carry data and cart
        // objects.
        List<CartModelBean.DataBean.CartBean.ShopListBean> list = model.data.cart.shop_list;

        if (!Utils.isNull(list)) {

            for (CartModelBean.DataBean.CartBean.ShopListBean shopListBean : list) {
                // A shop whose goods_list is null adds no ids instead of failing.
                int size = (shopListBean.goods_list == null) ? 0 : shopListBean.goods_list.size();
                for (int i = 0; i < size; i++) {
                    cartIds.add(shopListBean.goods_list.get(i).cart_id);
                }
            }
        }
        // For example, shops holding cart ids [a, b] and [c] give the list [a, b, c], handed to
        // Utils.join with a comma separator.
        return Utils.join(cartIds, ",");

    }

    @Override
    protected void onRequestFinish(int what) {
        // The base handling runs first; only the mall-login request id gets extra work here.
        super.onRequestFinish(what);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_LOGIN_MALL:
                addRequest(mRequest.getCartList(""));
                callbackShopConfig();
                break;
            default:
                break;
        }
    }

    /**
     * 计算总价
     *
     * @param allSelectedList
     */
    public void setTotalMoney(List<MallGoodsModel.DataBean> allSelectedList) {

        // Example: items with selectedNum 2 at price "3.50" and 1 at "10" give 2*3.5 + 1*10 =
        // 17.0, passed as "17.0" to Utils.keepTwoDecimal; a null or empty list shows zero.
        double totle = 0;
        if (allSelectedList != null && allSelectedList.size() > 0) {
            for (MallGoodsModel.DataBean goodsModel : allSelectedList) {
                // Double.parseDouble throws NumberFormatException on a non-numeric goods_price and
                // NullPointerException on null.
                totle += goodsModel.selectedNum * Double.parseDouble(goodsModel.goods_price);
            }
        }
        mainTvMoney.setText("￥" + Utils.keepTwoDecimal(totle + ""));
    }

    /**
     * 解析初始化登陆数据并请求商城登录
     *
     * @param response
     */
    private void callbackInitLogin(String response) {

        mResponse.responseInitLogin(response, new RequestCallback<InitLoginModel>() {
            @Override
            public void onSuccess(InitLoginModel initLoginData) {
                // The parsed login data becomes the payload of the mall login request, chaining
                // the two logins.
                addRequest(mRequest.initLoginMall(initLoginData.getData()));
            }

            @Override
            public void onFail(String msg) {
                // A parse failure closes the dialog without a toast.
                initLoginDismiss();
            }
        });
    }

    /**
     * 收集Cookie供商城页面使用
     */
    private void callbackShopConfig() {

        // Each cookie in NoHttp's cookie manager is flattened to "name=value" for the web page.
        CookieStore cookieStore = NoHttp.getCookieManager().getCookieStore();
        List<HttpCookie> all = cookieStore.getCookies();
        int size = all.size();
        for (int i = 0; i < size; i++) {
            HttpCookie ht = all.get(i);
            cookieList.add(ht.getName() + "=" + ht.getValue());
        }
    }

    /**
     * 结算
     */
    private void goCheckOut() {

        // The cart list is fetched with a synchronous NoHttp call and its response is handled on
        // the main thread.
        Observable.just(NoHttp.startRequestSync(mRequest.getCartList("")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.yolanda.nohttp.rest.Response<String>>() {
                    @Override
                    public void accept(com.yolanda.nohttp.rest.Response<String> stringResponse) throws Exception {

                        // Only an HTTP 200 response is parsed; other codes and parse failures end
                        // silently.
                        if (stringResponse.responseCode() == 200) {
                            mResponse.responseCartList(stringResponse.get(), new RequestCallback<CartModelBean>() {
                                @Override
                                public void onSuccess(CartModelBean model) {
                                    // Every cart id found is sent as the selection; success of
                                    // that request then triggers the checkout request in
                                    // onRequestSucceed.
                                    addRequest(mRequest.cartSelect(getSelectCartList(model)));
                                }

                                @Override
                                public void onFail(String msg) {

                                }
                            });
                        }
                    }
                });
    }

    @OnClick({R.id.main_tv_checkout, R.id.main_iv_shopping_cart, R.id.main_tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_iv_shopping_cart:
                // Clicks on the cart icon and on the total are bound but do nothing.
                break;
            case R.id.main_tv_money:
                break;
            case R.id.main_tv_checkout:
                // When goodsListFragment.isNONull() is true, the mall page opens directly,
                // skipping the cart-select and checkout requests.
                if (goodsListFragment.isNONull()) {
                    Intent intent = new Intent(this, MallWebActivity.class);
                    intent.putExtra("url", Api.getShopMallUrl());
                    intent.putExtra("session", cookieList);
                    startActivity(intent);
                } else {
                    showToast(Utils.getString(R.string.mall_list_empty));
                }
                break;
        }
    }

    /**
     * 获取已选商品Id
     *
     * @param model
     */
    private String getSelectCartList(CartModelBean model) {

        List<String> selectIds = new ArrayList<>();

        // Any exception, such as a null goods_list in one shop, stops collection, and the ids
        // gathered so far are still joined and returned.
        try {
            List<CartModelBean.DataBean.CartBean.ShopListBean> list = model.data.cart.shop_list;

            if (!Utils.isNull(list)) {

                for (CartModelBean.DataBean.CartBean.ShopListBean shopListBean : list) {

                    for (GoodsModel goodsModel : shopListBean.goods_list) {
                        selectIds.add(goodsModel.cart_id);
                    }
                }
            }
        } catch (Exception e) {
        }

        return Utils.join(selectIds, ",");
    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is supplied through the base hook; the screen's fragment comes from the
        // layout.
        return null;
    }

    public void onAddGoodsToCart(View v) {
        // The animation runs from the tapped view to the cart icon inside statusBarView's parent,
        // which must be a ConstraintLayout or the cast throws.
        AnimUtils.showAddGoodsAnim(this, (ConstraintLayout) statusBarView.getParent(), v, ivShoppingCart);
    }

    @Override
    public String getUmengEvent() {
        // Fixed event key returned for this screen.
        return "replenish";
    }

}
