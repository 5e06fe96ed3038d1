/*
 * Base class for the cashier activities, adding shared lifecycle behavior on top of
 * CommonActivity. onCreate hands its body to ScreenAspect's around advice through a closure. That
 * body registers the activity with ActivityManager, redirects to SplashActivity before the app has
 * launched, and otherwise tints the toolbar and status bar. While the activity is started, a
 * broadcast receiver turns printer connection-state broadcasts into hook methods for subclasses.
 * startTimer pages the goods list from the server into the local database on a repeating schedule,
 * and the start, finish and result methods add slide transitions.
 */
package com.quatevex.erpcashier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.quatevex.common.Activity.CommonActivity;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Model.RequestModel.GoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.UmengUtils;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.activity.BlueSettingActivity;
import com.quatevex.erpcashier.activity.SettingActivity;
import com.quatevex.erpcashier.activity.SplashActivity;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 公共Activity基类
 */

public abstract class BaseCommonActivity extends CommonActivity {
    @Nullable
    @BindView(R.id.statusBarView)
    public View statusBarView;
    /**
     * Replaced with the concrete class's simple name in the launched branch of onCreate.
     * iseUseSwipeBack and needSettingStateView compare against this value.
     */
    String activityName = "BaseCommonActivity";
    protected ImmersionBar mImmersionBar;
    @SuppressLint("CheckResult")
    protected Disposable mDisposable;
    /**
     * Assigned in onSubscribe so that onNext can stop the remaining page requests when one page
     * fails.
     */
    protected Disposable mDataDisposable;//商品数据刷新订阅
    /**
     * Counts completed paging runs across timer ticks; onComplete reads it to decide whether to
     * call refreshDataSuccess.
     */
    protected int count;

    /**
     * Anything below 1e-6 counts as zero, so negative inputs return true. For example, "0.0000001"
     * and "-5" give true, while "abc" or null give false through the catch.
     */
    protected boolean isZero(String string) {
        try {
            return Double.parseDouble(string) < 1e-6;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Only action_connect_state has a case here; the other registered action falls through the
     * switch. A missing state extra defaults to -1, which matches no case and is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);
                    switch (state) {

                        case 144://没有连接（被断开，连接失败等）
                            connectNoByJB();
                            break;
                        case 288://正在连接
                            connectingByJB();
                            break;
                        case 576://连接出错
                            connectFailedByJB();
                            break;
                        case 1152://连接成功
                            // On success, the name and address are read from slot 0 of the manager
                            // array.
                            final DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
                            String macName= manager.getMacName();
                            String macAddress = manager.getMacAddress();
                            connectSuccessByJB(macName,macAddress);
                            break;

                    }
                    break;
            }
        }
    };

    /**
     * The four connection hooks do nothing here; subclasses override them. They run on the main
     * thread, because the receiver is registered without a handler.
     */
    protected void connectNoByJB() {

    }

    protected void connectingByJB() {

    }

    protected void connectFailedByJB() {

    }

    protected void connectSuccessByJB(String macName,String macAddress) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered here and removed in onStop, so the hooks fire only while the
        // activity is started. The two calls must stay paired, because unregisterReceiver throws
        // for a receiver that is not registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);// 注册广播
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }


    /**
     * 开始一个定时刷新数据
     */
    @SuppressLint("CheckResult")
    protected void startTimer() {

        //10分鐘获取一次数据
        mDisposable = Flowable.interval(time, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    // Flowable.interval waits one full period before its first tick. With time =
                    // 10, the first refresh runs 10 minutes after startTimer and then every 10
                    // minutes, on a computation thread.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        updateData();
                    }
                });
    }

    /**
     * Period in minutes for startTimer. The initializer runs at construction, before any call to
     * startTimer can read it.
     */
    private int time = 10;

    /**
     * Blocks the calling thread with NoHttp's synchronous request, so it must not run on the main
     * thread. The model is sent as a JSON string in the condition field, and the store id is
     * appended to the user agent.
     */
    protected Response<String> getModelResponse(GoodsListModel model) {
        //商品列表
        Request goodsRequest = NoHttp.createStringRequest(Api.getApiUrl() + "/mobile/goods/get-sku-list", RequestMethod.POST);

        goodsRequest.add("condition", JSONObject.toJSONString(model));
        goodsRequest.setUserAgent(Api.getUserAgent() + Api.getStoreId());

        return NoHttp.startRequestSync(goodsRequest);
    }


    /**
     * 逐页刷新商品数据并存入本地数据库
     */
    @SuppressLint("CheckResult")
    private void updateData() {
        // Page 1 is fetched synchronously on the timer thread. pareseModel both parses and stores
        // it, and its total decides how many more pages follow.
        GoodsListModel model = new GoodsListModel("", "", 1, "");

        Response<String> response = getModelResponse(model);

        if (response.responseCode() == 200) {
            try {
                MainGoodsListModel goodListModel = pareseModel(response.get());

                if (goodListModel.code == 0 && goodListModel.data != null) {
                    int total = goodListModel.total;

                    if (total == 1) return;//只有一页，已在上面保存
                    List<GoodsListModel> goodsListModels = new ArrayList<>();
                    // For example, total = 4 queues pages 2, 3 and 4. A total of 0 or below queues
                    // none; the stream then completes at once and still reaches onComplete.
                    for (int i = 2; i <= total; i++) {
                        GoodsListModel goodsListModel = new GoodsListModel("", "", i, "");
                        goodsListModels.add(goodsListModel);
                    }


                    // The list is emitted as one item and flattened with concatMap. Pages are
                    // therefore requested one at a time and in order off the main thread, and each
                    // response is delivered on the main thread.
                    Observable.fromArray(goodsListModels)
                            .concatMap(new Function<List<GoodsListModel>, ObservableSource<GoodsListModel>>() {
                                @Override
                                public ObservableSource<GoodsListModel> apply(List<GoodsListModel> listObservable) throws Exception {
                                    return Observable.fromIterable(listObservable);
                                }
                            }).subscribeOn(Schedulers.io())
                            .map(new Function<GoodsListModel, Response<String>>() {
                                @Override
                                public Response<String> apply(@io.reactivex.annotations.NonNull GoodsListModel model) throws Exception {
                                    return getModelResponse(model);

                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDataDisposable = d;
                                }

                                @Override
                                public void onNext(Response<String> response) {
                                    if (response.responseCode() == 200) {

                                        try {
                                            // This runs on the main thread after observeOn, so
                                            // each later page's database inserts happen on the UI
                                            // thread.
                                            pareseModel(response.get());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Disposing stops the remaining pages, and onComplete
                                            // is then not called, so refreshDataSuccess is skipped
                                            // for this run.
                                            mDataDisposable.dispose();
                                        }
                                    } else {//网络请求失败
                                        mDataDisposable.dispose();

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {
                                    // Only the first run to complete triggers refreshDataSuccess;
                                    // count keeps growing on later ticks.
                                    if (count == 0) refreshDataSuccess();
                                    count++;
                                }

                            });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //定时刷新数据成功

    protected void refreshDataSuccess() {

    }

    /**
     * 解析商品列表并存入本地数据库
     */
    protected MainGoodsListModel pareseModel(String json) {
        // Each item in data is inserted with an empty second argument. The parsed model is
        // returned even when nothing was stored, and it may be null.
        MainGoodsListModel goodListModel = JSON.parseObject(json, MainGoodsListModel.class);

        if (goodListModel != null && goodListModel.data != null) {

            List<MainGoodsListModel.DataBean> list = goodListModel.data;
            if (list != null && list.size() > 0) {
                for (int i = 0, len = list.size(); i < len; i++) {
                    MainGoodsListModel.DataBean dataBean = list.get(i);
                    DaoUtils.getGoodsDetailInstance().insertGoodsDetail(dataBean, "");
                }
            }
        }
        return goodListModel;
    }


    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Built once in the static initializer and reused by every onCreate call to describe the join
     * point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseCommonActivity.java", BaseCommonActivity.class);
        // Describes onCreate to the aspect runtime as a method execution with one Bundle parameter
        // named savedInstanceState.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.BaseCommonActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 258);
    }

    /**
     * The real onCreate body, run when the around advice proceeds through the closure. It calls
     * superOnCreate first, because a static method cannot call super directly.
     */
    static final void onCreateAroundBody(BaseCommonActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);

        // isRegister becomes true for the two settings activities, and for every activity whenever
        // the label print brand is not YOU_BO_XIU.
        if (activity instanceof SettingActivity
                || activity instanceof BlueSettingActivity || !LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
            activity.isRegister = true;
        }

        ActivityManager.addActivity(activity);


        // Before launch, the activity opens SplashActivity and calls ActivityManager.finish(), and
        // all of the UI setup below is skipped.
        if (!AppManager.launched) {
            activity.openActivity(SplashActivity.class);
            ActivityManager.finish();
        } else {

            if (!activity.isNetWorkConnect()) {
                activity.showToast(activity.getResources().getString(R.string.pleaseCheckYourNetwork));
            }

            // The toolbar is optional in a layout. When it is present, its title TextView is
            // expected as well, since that view is dereferenced without a check.
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);
            if (null != toolbar) {
                toolbar.setBackgroundResource(R.color.colorPrimary);
                TextView textView = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
                textView.setTextColor(activity.getResources().getColor(R.color.white));
            }

            // After this line activityName holds, for example, "MainActivity"; on the
            // splash-redirect path it stays "BaseCommonActivity".
            activity.activityName = activity.getClass().getSimpleName();
            // Without a statusBarView, ImmersionBar is never created, and onDestroy then skips its
            // destroy.
            if (null != activity.statusBarView) {
                activity.statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.mImmersionBar = ImmersionBar.with(activity);
                activity.mImmersionBar.statusBarAlpha(0f);// 状态栏透明
                activity.mImmersionBar.statusBarView(activity.statusBarView);
                activity.mImmersionBar.init();// 初始化
            }


        }

    }


    /**
     * Runs through ScreenAspect's around advice instead of calling the body directly. The order of
     * the args array must match what BaseCommonActivityOnCreateClosure unpacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 由ScreenAspect环绕执行onCreateAroundBody
        try {
            // this is passed as both the join point's this and its target, followed by the single
            // argument.
            JoinPoint point = Factory.makeJP(BaseCommonActivity.onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = new Object[]{this, savedInstanceState, point};
            // The closure carries args. The aspect's around advice decides when to call run, which
            // executes onCreateAroundBody.
            aspect.around((new BaseCommonActivityOnCreateClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, including a checked one, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type lets the caller write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Lets the static body reach CommonActivity.onCreate, since super calls are only allowed
     * inside instance methods.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Returns true for every activity except MainActivity, so it is only meaningful after
     * activityName has been set in onCreate.
     */
    private boolean iseUseSwipeBack() {
        switch (activityName) {
            case "MainActivity":
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns false when activityName appears in fullScreenActivitys, and true otherwise.
     */
    private boolean needSettingStateView() {
        for (String name : fullScreenActivitys) {
            if (name.equals(activityName)) {
                return false;
            }
        }
        return true;
    }

    private boolean isRegister = false;

    public boolean isNetWorkConnect() {
        return com.quatevex.erpcashier.Util.Utils.isConnected(this);
    }

    public void showToast(String message) {
        com.quatevex.erpcashier.Util.Utils.showToast(message);
    }

    public void openActivity(Class<?> pClass) {
        this.startActivity(new Intent(this, pClass));
    }

    protected void openActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Every start made through this class, including openActivity, plays a right-in slide.
     * overridePendingTransition must come right after the start call to take effect.
     */
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * The keyboard is hidden while the window still exists, and the reverse slide is applied right
     * after super.finish.
     */
    public void finish() {
        this.hideSoftInput();
        super.finish();
        this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Names checked by needSettingStateView; currently only MainActivity.
     */
    private final String[] fullScreenActivitys = new String[]{
            "MainActivity"
    };

    public void hideSoftInput() {
        // peekDecorView returns null when the window has no decor yet, and in that case nothing is
        // done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar is released only if onCreate created it. The activity is then handed to
        // ActivityManager.finish, the counterpart of the addActivity call in onCreate.
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        hideSoftInput();
        ActivityManager.finish(this);
    }

    /**
     * Returns the Umeng event to report on each resume; a value that RxTool.isEmpty treats as
     * empty skips reporting.
     */
    public abstract String getUmengEvent();

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below must stay paired for each activity for
        // session tracking.
        MobclickAgent.onResume(this);
        // getUmengEvent is called twice, so it must return the same value on both calls.
        if (!RxTool.isEmpty(getUmengEvent())) {
            UmengUtils.putUmeng(this, getUmengEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
