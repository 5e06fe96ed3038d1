/*
 * Runs the main cashier screen. A left column holds goods categories from the server, and a
 * goods-list fragment shows goods by category id, keyword or scanned code. The screen also shows a
 * money total and a poster banner, and its checkout passes the selected goods to
 * SettlementActivity. onCreate hands setup to ScreenAspect's around advice, whose closure reaches
 * doCreate through OnCreateClosure and onCreateBody. onRequestSucceed dispatches replies by
 * HttpWhat, and the category reply fills the adapter and selects the first entry. The adapter's
 * flat list, categoryModel and the three selected-position fields are shared state: expanding a
 * first-level entry inserts its children into that list and shifts every later position.
 */
package com.quatevex.erpcashier.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quatevex.common.Constant.ViewType;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Other.CommonEvent;
import com.quatevex.common.Util.CommonUtils;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.EventWhat;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.RequestCode;
import com.quatevex.erpcashier.Constant.ResultCode;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Fragment.MainGoodsListFragment2;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsCategoryModel;
import com.quatevex.erpcashier.Model.ResponseModel.InitPesticidesModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.entity.PosterBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.AnimUtils;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.IsChineseOrNot;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.RxTextTool;
import com.quatevex.erpcashier.View.dialog.RxDialogSureCancel;
import com.quatevex.erpcashier.adapter.CategoryThreeAdapter;
import com.quatevex.erpcashier.adapter.GoodsCategoryAdapter;
import com.quatevex.erpcashier.application.CommonApplication;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the camera and storage request started in
 * requestPermissions reports back through onPermissionsGranted and onPermissionsDenied.
 */
public class MainActivity extends BaseCommonActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.main_cet_search)
    CommonEditText mainCetSearch;
    @BindView(R.id.main_iv_scan)
    ImageView mainIvScan;
    /**
     * Holds first-level and second-level categories in one flat list. When a first-level entry
     * expands, its children are inserted right after it, so positions in this list change with
     * every expand or collapse.
     */
    @BindView(R.id.main_recycler_category_of_goods)
    CommonRecyclerView goodsCategoryRecyclerView;
    /**
     * Third-level categories appear here, in a panel that setCategoryShow moves next to the tapped
     * second-level row.
     */
    @BindView(R.id.main_recycler_category_thress)
    RecyclerView categoryThreeRV;
    @BindView(R.id.main_layout_category_three)
    FrameLayout categoryThreeLayout;
    @BindView(R.id.main_tv_money)
    TextView mainTvMoney;
    @BindView(R.id.main_iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.main_iv_menu)
    ImageView mainIvMenu;
    @BindView(R.id.main_layout_shopping_cart)
    FrameLayout layoutShoppingCart;
    @BindView(R.id.main_tv_checkout)
    TextView mainTvCheckout;
    /**
     * Serves only as a vertical reference: its window y gives the bottom edge used to size the
     * third-level panel.
     */
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Poster image. doCreate fills it from UserInfoManager's stored poster, and callBackPoster
     * fills it from the poster request.
     */
    @BindView(R.id.rl_advertising)
    ImageView rl_advertising;
    @BindView(R.id.frameLayout_rl_advertising)
    FrameLayout frameLayout_rl_advertising;
    @BindView(R.id.imageView)
    ImageView iv_close;

    /**
     * 开始提交清算信息的标识
     */
    private static final int OPEN_SETTLEMENT = 12315;
    public static final int START_LIMIT_SCAN = 12345;
    public static final int STARTLIMIT__SUMI_SCAN = 12380;
    /**
     * 相机权限请求码
     */
    private static final int RC_CAMERA_PERM = 123;
    /**
     * sumi扫码请求码
     */
    private static final int START_SCAN = 1;

    /**
     * onCreate 的 AspectJ 连接点静态信息
     */
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART = createOnCreateStaticPart();

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    /**
     * 第一级目录被选中的position
     */
    private int firstSelectedPosition = 0;
    /**
     * 第二个目录被选中的position
     */
    private int secondSelectedPosition = -1;
    /**
     * 第三层级被选中的position
     */
    private int thirdSelectedPosition = -1;

    /**
     * 商品列表
     */
    private MainGoodsListFragment2 goodsListFragment;
    /**
     * Builds the requests passed to addRequest; this activity handles their replies in
     * onRequestSucceed and onRequestFailed by HttpWhat code.
     */
    private Request mRequest;
    /**
     * Parses raw reply strings into models and reports the result through a RequestCallback.
     */
    private Response mResponse;
    private GoodsCategoryAdapter goodsCategoryAdapter;
    private CategoryThreeAdapter categoryThreeAdapter;
    /**
     * Stays null until the category reply succeeds. categoryNormallState and the home-page event
     * test it to decide whether to request again, and resetGoodsList reads its data list, so
     * resetGoodsList needs it loaded.
     */
    private GoodsCategoryModel categoryModel = null;
    /**
     * Link of the first poster setting, taken from callBackPoster. It stays null until that reply
     * arrives, and the poster tap passes it to PosterWebActivity.
     */
    String linkurl;
    /**
     * 是否第一次注册进入
     */
    private boolean is_register;

    /**
     * Builds the static description of the onCreate join point once; onCreate uses it for every
     * join point it hands to ScreenAspect.
     */
    private static JoinPoint.StaticPart createOnCreateStaticPart() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.MainActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 119);
    }

    /**
     * onCreate 交由 ScreenAspect 环绕执行
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate does no setup itself. It packs the activity, the bundle and a join point into
        // the closure state and lets ScreenAspect.around run it; when the advice proceeds, the
        // closure ends in doCreate.
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The order of this array matters: OnCreateClosure.run reads the activity from index
            // 0, the bundle from 1 and the join point from 2.
            Object[] state = {this, savedInstanceState, joinPoint};
            // 69648 为 AspectJ 生成的闭包标志位
            aspect.around(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow has already thrown the original Throwable, checked or not; the throw
            // keyword here only satisfies Java's control-flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry reached from OnCreateClosure.run; it forwards to doCreate on the given
     * activity.
     */
    static void onCreateBody(MainActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.doCreate(savedInstanceState);
    }

    /**
     * 经 ScreenAspect 环绕后执行的 onCreate 主体
     */
    private void doCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base class's onCreate already has this
        // layout id.
        mLayoutId = R.layout.activity_main;
        super.onCreate(savedInstanceState);
        // is_register is true only when the launching intent carries an "is_register" extra set to
        // true. A missing intent, missing extras or a missing key all give false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            is_register = getIntent().getExtras().containsKey("is_register") ? getIntent().getExtras().getBoolean("is_register", false) : false;
        } else {
            is_register = false;
        }
        startTimer();
        // On the first visit after registration, the personal centre opens on top of this screen
        // at once.
        if (is_register) {
            openActivity(PersonCenterActivity.class);
        }
        // The fragment is fetched by its id after super.onCreate has set up the layout. Later
        // methods use this reference without a null check.
        goodsListFragment = (MainGoodsListFragment2) getSupportFragmentManager().findFragmentById(R.id.main_fragment_goods);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        initListener();
        goodsCategoryAdapter = new GoodsCategoryAdapter();
        // The tapped row's view type and adapter position come from its tag. Only ordinary item
        // rows go on to setCategoryShow, which also needs the view to position the third-level
        // panel.
        goodsCategoryAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.quatevex.erpcashier.Constant.ViewType type = Utils.getViewTypeOfTag(v);
                int pos = Utils.getPositionOfTag(v);
                switch (type) {
                    case VIEW_TYPE_ITEM:
                        setCategoryShow(pos, v);
                        break;
                    default:
                        break;
                }
            }
        });
        goodsCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        goodsCategoryRecyclerView.setAdapter(goodsCategoryAdapter);

        categoryThreeAdapter = new CategoryThreeAdapter();
        // Third-level taps are decoded the same way and go to setCategoryThreeShow with the
        // position within the third-level list.
        categoryThreeAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.quatevex.erpcashier.Constant.ViewType type = Utils.getViewTypeOfTag(v);
                int pos = Utils.getPositionOfTag(v);
                switch (type) {
                    case VIEW_TYPE_ITEM:
                        setCategoryThreeShow(pos);
                        break;
                    default:
                        break;
                }
            }
        });
        categoryThreeRV.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        categoryThreeRV.setAdapter(categoryThreeAdapter);

        // Both branches make the poster view visible. Glide loads an image only when
        // UserInfoManager has a poster image, with the disk cache off, centre cropping, and
        // splash_test shown if loading fails.
        if (Utils.isNull(UserInfoManager.getAppInPosterImg())) {
            rl_advertising.setVisibility(View.VISIBLE);
        } else {
            rl_advertising.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.splash_test)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop();
            Glide.with(MainActivity.this).load(UserInfoManager.getAppInPosterImg()).apply(options).into(rl_advertising);
            rl_advertising.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, X5WebActivity.class);// 跳转到X5浏览器界面
                    intent.putExtra("url", UserInfoManager.getAppInPosterUrl());
                    startActivity(intent);
                }
            });
        }
        // For a test account whose notice has not been shown yet, the dialog waits for the poster
        // view's first layout pass before showTest opens it.
        if (UserInfoManager.getIsTestAccount()) {
            if (!UserInfoManager.getIsTestShow()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rl_advertising.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists only from API 16. Removing the
                        // listener on its first call stops later layout passes from calling
                        // showTest again.
                        if (Build.VERSION.SDK_INT >= 16) {
                            rl_advertising.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        showTest();
                    }
                });
            }
        }
        // Starts the init, category and poster requests; their replies fill the category column
        // and the poster.
        requestData();
        rl_advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PosterWebActivity.class);
                intent.putExtra("url", linkurl);
                startActivity(intent);
            }
        });
        addRequest(mRequest.rankUpgrade(null));

        // The close button hides the whole poster frame, not just the image.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout_rl_advertising.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    /**
     * 测试账号说明
     */
    final void showTest() {
        //展示提示信息
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setTitle(Utils.getString(R.string.test_tip));
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        // Each text segment takes the colour set right after it: the welcome lines are black and
        // the 24-hour limit note is red.
        RxTextTool.getBuilder("欢迎进入益收银体验！\n做轻松老板，您只需要一天\n")
                .setForegroundColor(Utils.getColor(R.color.text_black))
                .append("（该账号只能体验24小时)")
                .setForegroundColor(Utils.getColor(R.color.text_red))
                .into(rxDialogSureCancel.getContentView());
        // The shown flag is stored while the dialog is being built, so later checks in doCreate
        // skip the dialog even if it is never answered.
        UserInfoManager.setIsTestShow(true);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * 搜索商品
     */
    private boolean searchgoods() {
        // Returns false when Utils.isNull rejects the text, after a toast, so the editor action is
        // not consumed. Otherwise it hides the category column, switches the fragment header to
        // search mode, searches by keyword and returns true.
        String keyWorld = mainCetSearch.getText().toString();
        if (Utils.isNull(keyWorld)) {
            showToast("请输入搜索关键词！");
            return false;
        }
        goodsCategoryRecyclerView.setVisibility(View.GONE);
        goodsListFragment.refreshGoodsCategory(View.GONE, "搜索结果");
        goodsListFragment.searchGoodsList(keyWorld);
        return true;
    }

    private void initListener() {
        // 设置键盘右下角的按键的监听
        mainCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on the IME send action or on an Enter key event. event can be
                // null for IME actions, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return searchgoods();
                }
                return false;
            }
        });

        mainCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text by typing, not only with the clear button, restores the
                // category column. The visibility check makes the reset run once after a search,
                // not on every keystroke.
                String keyWorld = mainCetSearch.getText().toString();
                if (Utils.isNull(keyWorld)) {
                    if (!(goodsCategoryRecyclerView.getVisibility() == View.VISIBLE)) {
                        goodsCategoryRecyclerView.setVisibility(View.VISIBLE);
                        resetGoodsList();
                    }
                }
            }
        });

        // didClearText covers the edit text's own clear action with the same restore.
        mainCetSearch.setListener(new CommonEditText.Listener() {
            @Override
            public void didClearText() {
                if (!(goodsCategoryRecyclerView.getVisibility() == View.VISIBLE)) {
                    goodsCategoryRecyclerView.setVisibility(View.VISIBLE);
                    resetGoodsList();
                }
            }
        });
    }

    /**
     * 请求农药初始化信息、商品分类和广告
     */
    private void requestData() {
        // All three startup requests are issued together; categoryNormallState and the home-page
        // event reissue the same three.
        addRequest(mRequest.requestInitPesticides());
        addRequest(mRequest.requestGoodsCategoryList());
        addRequest(mRequest.requestPoster());
    }

    /**
     * @return boolean true:目前是正常状态，false：目前是加载状态
     * @Description: 判断状态
     */
    public boolean categoryNormallState() {
        // Returns true once a category reply has been stored. Otherwise it reissues all three
        // startup requests and returns false, so callers can treat false as still loading.
        if (categoryModel != null) {
            return true;
        }
        requestData();
        return false;
    }

    @Override
    protected void onRequestFailed(int what, String failedMsg) {
        // Only a failed category request is shown to the user; failures of the other requests are
        // passed over.
        HttpWhat _what = HttpWhat.valueOf(what);
        switch (_what) {
            case HTTP_GOODS_CATEGORY:
                Utils.showToast(getString(R.string.request_failed));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Each reply is routed by its HttpWhat code; the rankUpgrade reply and any other code fall
        // to the default branch.
        HttpWhat _what = HttpWhat.valueOf(what);
        switch (_what) {
            case HTTP_INIT_PESTICIDES:
                //农药信息初始化
                callbackInitPesticides(response);
                break;
            case HTTP_GOODS_CATEGORY:
                //商品左侧分类
                callbackGoodsCategory(response);
                break;
            case HTTP_KEY_API_GET_POSTER:
                //广告
                callBackPoster(response);
                break;
            default:
                break;
        }
    }


    private void callBackPoster(String response) {
        try {
            // Expects code "0" and data.PosterData.setting, where setting is itself a JSON array
            // string that fastjson parses. Only the first setting is used: its link becomes
            // linkurl, and a non-empty image URL shows the poster frame and loads into the view. A
            // missing key makes JSONException, which is logged and leaves the poster as it was.
            JSONObject jb = new JSONObject(response);
            if (jb.getString("code").equals("0")) {
                JSONObject data = (JSONObject) jb.get("data");
                JSONObject posterData = (JSONObject) data.get("PosterData");
                String setting = (String) posterData.get("setting");
                List<PosterBean.Data.setting> settingList = JSON.parseArray(setting, PosterBean.Data.setting.class);
                if (settingList == null || settingList.isEmpty()) {
                    return;
                }
                linkurl = settingList.get(0).getLinkurl();
                String imageurl = settingList.get(0).getImageurl();
                if (!TextUtils.isEmpty(imageurl)) {
                    frameLayout_rl_advertising.setVisibility(View.VISIBLE);
                    Glide.with(MainActivity.this).load(imageurl).into(rl_advertising);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callbackInitPesticides(String response) {
        // Both callbacks are empty, so this reply only goes through
        // Response.responseInitPesticides.
        mResponse.responseInitPesticides(response, new RequestCallback<InitPesticidesModel>() {
            @Override
            public void onSuccess(InitPesticidesModel model) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void callbackGoodsCategory(String response) {
        mResponse.responseGoodsCategory(response, new RequestCallback<GoodsCategoryModel>() {
            @Override
            public void onSuccess(GoodsCategoryModel model) {
                // Categories go to the local DAO only when the list is non-empty. Both the DAO
                // insert and the ACache put happen before the extra group entry is added below.
                if (model != null && model.data != null && model.data.size() > 0) {
                    DaoUtils.getGoodsKindInstance().insert(model.data,"");
                }
                ACache.get(CommonApplication.getInstance()).put("goods_category_model", model);
                // Appends an extra first-level entry with id "group" and parent_id "0", so
                // combination goods appear as their own category. It has no children, so it never
                // expands.
                GoodsCategoryModel.DataBean dataBean = new GoodsCategoryModel.DataBean();
                dataBean.id = "group";
                dataBean.name = "组合商品";
                dataBean.parent_id = 0 + "";
                dataBean.children = null;
                model.data.add(dataBean);
                categoryModel = model;
                // The adapter is cleared and refilled, then selection resets: the first entry is
                // selected, there is no second or third level, the third panel is hidden, and the
                // fragment loads the first category with its name as the header.
                goodsCategoryAdapter.getAdapterData().clear();
                goodsCategoryAdapter.setAdapterData(model.data);
                goodsCategoryAdapter.notifyDataSetChanged();
                firstSelectedPosition = 0;
                secondSelectedPosition = -1;
                thirdSelectedPosition = -1;
                categoryThreeRV.setVisibility(View.GONE);
                model.data.get(0).selected = true;
                goodsListFragment.refreshGoodsList(model.data.get(0).id);
                goodsListFragment.refreshGoodsCategory(View.GONE, model.data.get(0).name);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        //连续点击两次退出应用
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            Utils.showToast(getResources().getString(R.string.exit_tip));
        } else {
            finish();
        }
    }

    /**
     * 设置点击监听器
     *
     * @param view
     */
    @OnClick({R.id.main_iv_menu, R.id.iv_search, R.id.main_tv_checkout, R.id.main_layout_shopping_cart, R.id.main_iv_scan})
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent;
        // Butterknife routes taps from the five bound ids here.
        switch (view.getId()) {
            //搜索
            case R.id.iv_search:
                searchgoods();
                break;
            //个人信息
            case R.id.main_iv_menu:
                openActivity(PersonCenterActivity.class);
                break;
            //扫描
            case R.id.main_iv_scan:
                requestPermissions();
                break;
            //购物车
            case R.id.main_tv_checkout:
            case R.id.main_layout_shopping_cart:
                // Checkout goes ahead if either the plain or the group selection is non-empty.
                // Both lists are put in the bundle, even when one is null or empty.
                if (goodsListFragment.getSelectedGoodsList() == null || goodsListFragment.getSelectedGoodsList().size() == 0) {
                    if (goodsListFragment.getSelectedGroupGoodsList() == null || goodsListFragment.getSelectedGroupGoodsList().size() == 0) {
                        showToast("请先选择商品！");
                        break;
                    }
                }
                bundle = new Bundle();
                bundle.putSerializable(Key.KEY_SELECTED_GOODS.getValue(), (Serializable) goodsListFragment.getSelectedGoodsList());
                bundle.putSerializable(Key.KEY_SELECTED_GROUP_GOODS.getValue(), (Serializable) goodsListFragment.getSelectedGroupGoodsList());
                intent = new Intent(this, SettlementActivity.class);
                intent.putExtras(bundle);
                // The result returns under OPEN_SETTLEMENT, which onActivityResult matches and
                // does not act on.
                startActivityForResult(intent, OPEN_SETTLEMENT);
                break;
        }
    }

    /**
     * 商品分类第三级的点击
     */
    final void setCategoryThreeShow(int positon) {
        // Tapping the third-level entry already chosen does nothing. The stored first and second
        // positions index the flat category list; the third panel only opens after setCategoryShow
        // has set secondSelectedPosition.
        if (positon == thirdSelectedPosition) {
            return;
        }
        GoodsCategoryModel.DataBean dataBean = (GoodsCategoryModel.DataBean) categoryThreeAdapter.getAdapterData().get(positon);
        //获得一级分类
        GoodsCategoryModel.DataBean firstData = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(firstSelectedPosition);
        //获得二级分类
        GoodsCategoryModel.DataBean secondData = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(secondSelectedPosition);
        //改变父分类的数据
        goodsListFragment.refreshGoodsCategory(View.VISIBLE, firstData.name + ">" + secondData.name + ">" + dataBean.name);
        //更新商品列表
        goodsListFragment.refreshGoodsList(dataBean.id);
        //记录记录第三级位置
        thirdSelectedPosition = positon;
        //隐藏第三级目录
        categoryThreeRV.setVisibility(View.GONE);
    }

    /**
     * 商品分类的前两级
     */
    final void setCategoryShow(int secondposition, View pointView) {
        // secondposition indexes the flat list, which may hold first-level entries (parent_id "0")
        // and expanded children. A first-level tap loads that category with a plain header and
        // clears the lower selections. A child tap shows a two-part header and may open the
        // third-level panel.
        GoodsCategoryModel.DataBean dataBean_second = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(secondposition);
        goodsCategoryAdapter.setSelect(secondposition);
        if (dataBean_second.parent_id.equals("0")) {
            categoryThreeRV.setVisibility(View.GONE);
            //更新商品列表
            goodsListFragment.refreshGoodsList(dataBean_second.id);
            //改变父分类的数据
            goodsListFragment.refreshGoodsCategory(View.GONE, dataBean_second.name);

            //重置第二级的位置
            if (secondSelectedPosition != -1) {
                secondSelectedPosition = -1;
            }
            //重置第三级的位置
            thirdSelectedPosition = -1;
            // Same entry: toggle its expansion. Entry above the current one: collapse the old
            // entry first, since rows above it keep their index. Entry below: select and expand it
            // while its index is valid, then deselect and collapse the old entry, which moves the
            // tapped entry up; indexOf finds its new position. Example: 0 is selected with 3
            // children at 1–3, and 5 is tapped. Its children go in at 6, the collapse removes 1–3,
            // and the entry lands at 2.
            if (secondposition == firstSelectedPosition) {//点开数据
                //选中
                makeSelected(secondposition);
                if (dataBean_second.isExpanding) {
                    //删除之前展开
                    takeupFirstExpanding(secondposition);
                } else {//否则展开
                    //添加第二级
                    expandingCurrent(secondposition);
                }
            } else if (secondposition < firstSelectedPosition) {
                // Example: entry 3 is selected with children at 4–5, and 1 is tapped. Collapsing
                // removes 4–5, row 1 is unchanged, its children go in at 2, and indexOf gives 1.
                takeupFirstExpanding(firstSelectedPosition);
                //取消之前选择
                cancleSelecte(firstSelectedPosition);
                //选中
                makeSelected(secondposition);
                //展开本级
                expandingCurrent(secondposition);
                //记录记录第一级的位置
                firstSelectedPosition = goodsCategoryAdapter.getAdapterData().indexOf(dataBean_second);
            } else {
                //选中
                makeSelected(secondposition);
                //展开本级
                expandingCurrent(secondposition);
                //取消之前选择
                cancleSelecte(firstSelectedPosition);
                //删除之前展开
                takeupFirstExpanding(firstSelectedPosition);
                //记录记录第一级的位置
                firstSelectedPosition = goodsCategoryAdapter.getAdapterData().indexOf(dataBean_second);

            }
        } else {
            //获得一级分类
            GoodsCategoryModel.DataBean dataBean_first = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(firstSelectedPosition);

            //改变父分类的数据
            goodsListFragment.refreshGoodsCategory(View.VISIBLE, dataBean_first.name + ">" + dataBean_second.name);
            //更新商品列表
            goodsListFragment.refreshGoodsList(dataBean_second.id);

            //记录记录第三级的位置
            thirdSelectedPosition = -1;
            // Tapping the same second-level row while its panel is open only closes the panel; the
            // header and goods list were refreshed above.
            if (secondposition == secondSelectedPosition && (categoryThreeRV.getVisibility() == View.VISIBLE)) {
                categoryThreeRV.setVisibility(View.GONE);
                return;
            }
            secondSelectedPosition = secondposition;
            // The panel is placed at the tapped row's window y and stretched down to viewLine.
            // Example: row at y=400 and viewLine at y=1500 give panel y 400 and height 1100 px.
            if (dataBean_second.children != null && dataBean_second.children.size() > 0) {
                int dw[] = new int[2];
                int tempdw[] = new int[2];
                //代表点击项的位置
                pointView.getLocationInWindow(dw);
                //代表中心线的位置
                viewLine.getLocationInWindow(tempdw);
                categoryThreeLayout.setY(dw[1]);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) categoryThreeLayout.getLayoutParams();
                layoutParams.height = (tempdw[1] - dw[1]);
                categoryThreeLayout.setLayoutParams(layoutParams);

                categoryThreeAdapter.getAdapterData().clear();
                categoryThreeAdapter.setAdapterData(dataBean_second.children);
                categoryThreeAdapter.notifyDataSetChanged();
                categoryThreeRV.setVisibility(View.VISIBLE);
            } else {
                categoryThreeRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the base class's subscriptions before super.onDestroy, skipping any that are
        // null or already disposed.
        if (mDisposable != null && (!mDisposable.isDisposed())) {
            mDisposable.dispose();
        }
        if (mDataDisposable != null && !mDataDisposable.isDisposed()) {
            mDataDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

    /**
     * 删除之前testPosition上面展开的项
     *
     * @param testPosition 测试项的位置
     */
    private void takeupFirstExpanding(int testPosition) {
        // isExpanding only becomes true in expandingCurrent when children exist, so children is
        // non-null here. removeAll removes them by equality. Rows before the entry keep their
        // index, and rows after it move up by the child count.
        GoodsCategoryModel.DataBean dataBean_first = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(testPosition);
        if (!dataBean_first.isExpanding) {
            return;
        }
        goodsCategoryAdapter.getAdapterData().removeAll(dataBean_first.children);
        dataBean_first.isExpanding = false;
        goodsCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * 添加当前的展开项
     *
     * @param testPosition 测试项的位置
     */
    private void expandingCurrent(int testPosition) {
        // Inserts the children right after the entry, so later rows move down by the child count.
        // An entry without children stays collapsed and the list is unchanged.
        GoodsCategoryModel.DataBean dataBean_select = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(testPosition);
        if (dataBean_select.children == null || dataBean_select.children.size() == 0) {
            return;
        }
        goodsCategoryAdapter.getAdapterData().addAll(testPosition + 1, dataBean_select.children);
        dataBean_select.isExpanding = true;
        goodsCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * 取消之前选择项
     *
     * @param testPosition 测试项的位置
     */
    private void cancleSelecte(int testPosition) {
        // Changes only the selected flag and redraws that one row; nothing happens if the flag is
        // already false.
        GoodsCategoryModel.DataBean dataBean_select = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(testPosition);
        if (!dataBean_select.selected) {
            return;
        }
        dataBean_select.selected = false;
        goodsCategoryAdapter.notifyItemChanged(testPosition);
    }

    /**
     * 选中当前项
     *
     * @param testPosition 测试项的位置
     */
    private void makeSelected(int testPosition) {
        // Mirror of cancleSelecte: it sets the flag and redraws one row, and nothing happens if
        // the row is already selected.
        GoodsCategoryModel.DataBean dataBean_select = (GoodsCategoryModel.DataBean) goodsCategoryAdapter.getAdapterData().get(testPosition);
        if (dataBean_select.selected) {
            return;
        }
        dataBean_select.selected = true;
        goodsCategoryAdapter.notifyItemChanged(testPosition);
    }



    /**
     * 设置费用总览
     *
     * @param goodsGroupListModels 组合商品的实体列表
     * @param goodsListModels      普通商品的实体列表
     * @param isClearSearch        设置总览金额后，是否需要清空搜索模块
     */
    public void setTotalMoney(List<GoodsGroupListModel.DataBean> goodsGroupListModels, List<MainGoodsListModel.DataBean> goodsListModels, boolean isClearSearch) {
        // Clearing the search here also fires the text watcher, which restores the category column
        // if a search had hidden it.
        if (isClearSearch) {
            mainCetSearch.setText("");
        }
        // Adds selectedNum times the price parsed from its string, plain goods first and then
        // group goods; null or empty lists add nothing. Example: 2 × "3.50" plus 1 × "10" gives
        // 17.0, shown through Utils.keepTwoDecimal after the currency sign. A price string that
        // does not parse throws NumberFormatException.
        double sum = 0.00;
        if (goodsListModels != null && goodsListModels.size() > 0) {
            for (MainGoodsListModel.DataBean dataBean : goodsListModels) {
                sum = sum + dataBean.selectedNum * (Double.parseDouble(dataBean.goods_price));
            }
        }
        if (goodsGroupListModels != null && goodsGroupListModels.size() > 0) {
            for (GoodsGroupListModel.DataBean dataBean : goodsGroupListModels) {
                sum = sum + dataBean.selectedNum * (Double.parseDouble(dataBean.group_goods_price));
            }
        }
        mainTvMoney.setText("￥" + Utils.keepTwoDecimal("" + sum));
    }

    /**
     * 设置费用总览
     *
     * @param goodsGroupListModels 组合商品的实体列表
     * @param goodsListModels      普通商品的实体列表
     */
    public void setTotalMoney(List<GoodsGroupListModel.DataBean> goodsGroupListModels, List<MainGoodsListModel.DataBean> goodsListModels) {
        // Same total without clearing the search.
        setTotalMoney(goodsGroupListModels, goodsListModels, false);
    }


    /**
     * 设置费用总览
     *
     * @param goodsState 商品列表的实体列表
     */
    public void setTotalMoney(List<MainGoodsListModel.DataBean> goodsState) {
        // Total for plain goods only; the group list is passed as null and adds nothing.
        setTotalMoney(null, goodsState, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from this app's ScanActivity need REQUEST_CODE_SCAN and RESULT_CODE_SCAN. Their
        // text is re-decoded by dealGoodsNumber before the lookup.
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == ResultCode.RESULT_CODE_SCAN.getValue()) {
            if (data == null) return;
            //处理扫描结果（在界面上显示）
            String scanResult = data.getStringExtra(Key.KEY_SCAN_RESULT.getValue());
            scanResult = dealGoodsNumber(scanResult);
            dealScanGoodsNumber(scanResult);
        } else if (requestCode == START_SCAN && data != null) {
            // Results from the scanner started under START_SCAN carry an ArrayList of maps under
            // "data"; the "VALUE" entry of the first map is the code. Settlement results are
            // matched and dropped, and any other request goes to the base class.
            Bundle bundle = data.getExtras();
            ArrayList<HashMap<String, String>> bundleResult = (ArrayList) bundle.getSerializable("data");
            if (bundleResult == null || bundleResult.size() < 1) return;
            HashMap<String, String> res = bundleResult.get(0);
            dealScanGoodsNumber(res.get("VALUE"));
        } else if (requestCode == OPEN_SETTLEMENT) {
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理条码内容
     *
     * @param searchText
     */
    private void dealScanGoodsNumber(String searchText) {
        // The category column is hidden before the text is set, and the text is non-empty, so the
        // watcher does not reset. The code is looked up through scanGoodsList, not the keyword
        // search.
        goodsCategoryRecyclerView.setVisibility(View.GONE);
        mainCetSearch.setText(searchText);
        goodsListFragment.refreshGoodsCategory(View.GONE, "搜索结果");
        goodsListFragment.scanGoodsList(searchText);
    }

    /**
     * 设置搜索信息
     */
    public void setDealSearchText(String goodno) {
        // An empty string here fires the text watcher, which restores the category column if it
        // was hidden.
        mainCetSearch.setText(goodno);
    }

    /**
     * 处理商品编码
     *
     * @param searchText
     * @return
     */
    private String dealGoodsNumber(String searchText) {
        // Turns the scanned text's characters back into bytes as ISO-8859-1 and reads those bytes
        // as UTF-8. If that reading shows Chinese or the original text has special characters, per
        // IsChineseOrNot, the UTF-8 reading is returned. Otherwise the same bytes are read as
        // GB2312. Example: "6901234" reads the same under all three charsets, so it comes back
        // unchanged.
        try {
            String isoString = new String(searchText.getBytes("ISO-8859-1"), "UTF-8");
            boolean isnChiese = IsChineseOrNot.isChineseCharacter(isoString);
            boolean issc = IsChineseOrNot.isSpecialCharacter(searchText);
            if (!issc && !isnChiese) {
                String gbk = new String(searchText.getBytes("ISO-8859-1"), "GB2312");
                return gbk;
            } else {
                return isoString;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return searchText;
        }
    }


    public void requestPermissions() {
        // The scan icon is disabled while permission is checked; it is re-enabled before asking or
        // in openScan. Scanning starts at once only when both camera and storage are held;
        // otherwise EasyPermissions asks under RC_CAMERA_PERM.
        mainIvScan.setEnabled(false);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            mainIvScan.setEnabled(true);
            EasyPermissions.requestPermissions(this, "请确认开启相机权限？", RC_CAMERA_PERM, perms);
        } else {
            openScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied being called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list may hold only storage when the camera was refused; then the camera
        // error is shown instead of scanning.
        if (perms.contains(Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(Manifest.permission.CAMERA)) {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    private void openScan() {
        mainIvScan.setEnabled(true);
        // When ScanConfig.isSUNMI() is true, an external scanner app is started by explicit
        // package and class, with its result under START_SCAN. Otherwise this app's ScanActivity
        // starts with KEY_SCAN_TYPE 1, and its result comes under REQUEST_CODE_SCAN.
        if (ScanConfig.isSUNMI()) {
            //sumi机型
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            intent.putExtra("IS_SHOW_SETTING", false);//扫描界面是否显示设置按钮
            startActivityForResult(intent, START_SCAN);
        } else {
            //非sumi机型
            Intent intent = new Intent();
            intent.setClass(this, ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
            mainIvScan.setEnabled(true);
        }
    }

    /**
     * EventBus 通知处理
     *
     * @param event
     */
    @Override
    public void onEvent(CommonEvent event) {
        // For the home-page event, the column is shown before the text is cleared, so the watcher
        // does not reset too. This method then either re-requests everything when no categories
        // have loaded, or resets to the first category once. EVENT_JJB opens a confirm dialog.
        EventWhat what = EventWhat.valueOf(event.getWhat());
        switch (what) {
            //点击返回产品首页事件
            case EVENT_SHOW_HOME_PAGE:
                goodsCategoryRecyclerView.setVisibility(View.VISIBLE);
                mainCetSearch.setText("");
                if (categoryModel == null || categoryModel.data == null) {
                    requestData();
                } else {
                    resetGoodsList();
                }
                break;
            case EVENT_JJB:
                showConfirmDialog(R.string.jjb_message);
                break;
        }
    }

    /**
     * 重置所有状态
     */
    private void resetGoodsList() {
        // Needs categoryModel with a non-empty data list. cancleSelecte runs before
        // firstSelectedPosition is reset to 0, so it clears the flag at the previously selected
        // index. The first entry is then marked selected and its goods loaded with its name as the
        // header.
        goodsCategoryAdapter.getAdapterData().clear();
        goodsCategoryAdapter.setAdapterData(categoryModel.data);
        goodsCategoryAdapter.notifyDataSetChanged();
        //取消之前选择
        cancleSelecte(firstSelectedPosition);
        //默认展示第一个
        goodsCategoryRecyclerView.scrollToPosition(0);
        categoryThreeRV.setVisibility(View.GONE);
        firstSelectedPosition = 0;
        secondSelectedPosition = -1;
        thirdSelectedPosition = -1;
        categoryModel.data.get(0).selected = true;
        goodsListFragment.refreshGoodsList(categoryModel.data.get(0).id);
        goodsListFragment.refreshGoodsCategory(View.GONE, categoryModel.data.get(0).name);
    }


    @Override
    public void onClick(View v) {
        // A view tagged VIEW_TYPE_DIALOG_CONFIRM sets the change-state flag, opens the cashier
        // login and finishes this screen; other tags are ignored.
        ViewType type = CommonUtils.commonGetViewTypeOfTag(v);
        switch (type) {
            case VIEW_TYPE_DIALOG_CONFIRM:
                UserInfoManager.setChangeState(true);
                openActivity(LoginCashierActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 商品添加购物车的动画效果
     *
     * @param iv
     */
    public void onAddGoodsToCart(View iv) {
        // Animates the given view into the cart icon inside the layout that holds statusBarView;
        // that parent has to be a ConstraintLayout for the cast to succeed.
        AnimUtils.showAddGoodsAnim(MainActivity.this, (ConstraintLayout) statusBarView.getParent(), iv, ivShoppingCart);
    }

    /**
     * 将受检异常原样抛出
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown without
        // wrapping. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
