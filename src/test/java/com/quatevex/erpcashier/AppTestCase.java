/*
 * Base for Robolectric UI tests that drive the app against a local BackendServer. Each test gets a
 * new server, and process-wide static state is reset before and after it, so tests behave like
 * separate app launches. The helpers act as a user: they launch from the launcher intent, log in,
 * catch each activity the app starts from Robolectric's started-intent queue, and click views
 * found by id or visible text. They also wait by pumping the main looper while network callbacks
 * arrive from other threads. The backend field is shared state that the helpers read.
 */
package com.quatevex.erpcashier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Manager.ActivityManager;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Util.GreenDaoUtils.BaseDao;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.activity.LoginCashierActivity;
import com.quatevex.erpcashier.activity.LoginDomainActivity;
import com.quatevex.erpcashier.activity.LoginSellerActivity;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.PersonCenterActivity;
import com.quatevex.erpcashier.activity.ScanActivity;
import com.quatevex.erpcashier.activity.SplashActivity;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;
import com.quatevex.erpcashier.oss.OssService;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Stack;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * 各业务测试的起点：每个测试启动一个后台替身（本机空闲端口），从桌面图标进入应用，
 * 同意隐私协议、输入域名、商户登录、收银员登录，直到收银主界面；之后跟随页面跳转。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** 后台替身种子数据里的账号 */
    public static final String MERCHANT = "13800138000";
    public static final String MERCHANT_PWD = "123456";
    public static final String CASHIER = "syy001";
    public static final String CASHIER_PWD = "123456";

    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer();
        backend.start(0);
        freshProcess();
    }

    /**
     * 每个测试都是一次新的进程启动：同一个JVM里上个测试留下的进程级单例（首选项、数据库会话、
     * 页面栈、事件总线、Cookie等）清掉，应用的首选项重新指向本次测试的Application
     */
    private static void freshProcess() {
        // 本机对象存储TLS前端的自签名证书（见 backend.OssFront）；须在本JVM第一次TLS连接之前设好
        System.setProperty("javax.net.ssl.trustStore", new File("src/test/resources/oss/oss-trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "osstrust");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        AppManager.launched = false;
        setStatic(SharedPreferenceManager.class, "instance", null);
        SharedPreferenceManager.init(RuntimeEnvironment.getApplication());
        setStatic(BaseDao.class, "daoSession", null);
        // Each named DaoUtils field is cleared; a renamed field makes setStatic throw, so the test
        // fails instead of reusing an old manager.
        for (String manager : new String[]{"goodsKindManager", "orderManager", "goodsManager", "memberDetailManager",
                "goodsDetailManager", "goodsScanManager", "accountManager", "supplierManager"}) {
            setStatic(DaoUtils.class, manager, null);
        }
        setStatic(OssService.class, "instance", null);
        // The page stack gets a new empty Stack, not null.
        setStatic(ActivityManager.class, "activityStack", new Stack<Activity>());
        setStatic(EventBus.class, "defaultInstance", null);
        // Drops cookies held by NoHttp's cookie manager, so session cookies from an earlier test
        // are not sent again.
        NoHttp.getCookieManager().getCookieStore().removeAll();
        ScanActivity.isOpen = false;
        // Nulls each slot of the returned array in place rather than replacing the array.
        Arrays.fill(DeviceConnFactoryManager.getDeviceConnFactoryManagers(), null);
    }

    /**
     * Writes a static field by name, private ones included; a missing field or a failed write
     * becomes IllegalStateException, so the test stops rather than running with stale state.
     */
    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
        // 下一个测试的Application.onCreate在它的@Before之前运行，所以这里也清一次
        freshProcess();
    }

    /** 读写后台替身的数据，持它处理请求时的同一把锁（BackendServer.serve） */
    protected <T> T store(Function<Store, T> use) {
        // Keep the function short: request handling waits on this same monitor while it runs.
        Store store = backend.store();
        synchronized (store) {
            return use.apply(store);
        }
    }

    /** 用户在域名页输入的域名 */
    protected String domain() {
        return "http://erp.localhost:" + backend.port();
    }

    /** 像桌面图标那样启动应用 */
    protected SplashActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches a home-screen launch; setup drives the
        // activity through create, start, resume and visible.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** 从启动页一路登录到收银主界面（首次启动：同意隐私协议，输入域名） */
    protected MainActivity loginToMain() {
        launch();
        // The privacy dialog shown by the splash page is found as the latest dialog Robolectric
        // recorded.
        click(latestDialog().findViewById(R.id.tv_sure));
        LoginDomainActivity domainPage = next(LoginDomainActivity.class);
        type(domainPage, R.id.login_domain_cet_domain, domain());
        click(domainPage, R.id.login_domain_btn_next);
        LoginSellerActivity seller = next(LoginSellerActivity.class);
        type(seller, R.id.login_seller_cet_seller_name, MERCHANT);
        type(seller, R.id.login_seller_cet_seller_pwd, MERCHANT_PWD);
        // setChecked(true) checks the box whatever its initial state, where a click would toggle
        // it.
        seller.mAgree.setChecked(true);
        click(seller, R.id.login_seller_btn_next);
        LoginCashierActivity cashier = next(LoginCashierActivity.class);
        type(cashier, R.id.login_cashier_cet_cashier_name, CASHIER);
        type(cashier, R.id.login_cashier_cet_cashier_pwd, CASHIER_PWD);
        cashier.mAgree.setChecked(true);
        click(cashier, R.id.login_cashier_btn_next);
        MainActivity main = next(MainActivity.class);
        // 等商品分类加载出来
        final RecyclerView categories = main.findViewById(R.id.main_recycler_category_of_goods);
        waitUntil("商品分类", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return categories.getAdapter().getItemCount() > 0;
            }
        });
        settle();
        return main;
    }

    /** 主界面左上角菜单进入个人中心 */
    protected PersonCenterActivity openPersonCenter(MainActivity main) {
        click(main, R.id.main_iv_menu);
        return next(PersonCenterActivity.class);
    }

    /**
     * 等到应用启动了 cls 页面（跳过之前启动的其他页面），按收到的 Intent 创建并显示它
     */
    protected <T extends Activity> T next(Class<T> cls) {
        // Robolectric records startActivity instead of running the new page, so it is built here
        // from the recorded Intent, extras included.
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /** 等到应用启动了 cls 页面，返回启动它的 Intent */
    protected Intent nextIntent(final Class<?> cls) {
        // One-element array so the anonymous condition can hand the match back.
        final Intent[] found = new Intent[1];
        waitUntil("打开 " + cls.getSimpleName(), new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                Intent intent;
                // Drains the queue: non-matching intents before the match are consumed and lost,
                // e.g. with ScanActivity then MainActivity queued, next(MainActivity) drops the
                // ScanActivity intent; intents queued after the match stay for the next call.
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** 把 finished 页面 setResult 的结果交回启动它的 caller 页面 */
    protected void deliverResult(Activity caller, Activity finished) {
        // The finished page's own Intent identifies the request, since the caller's shadow matches
        // results to the Intents it started; idle then runs main-thread work the result triggered.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** 让主线程处理完已到的消息（后台请求的回调在主线程上） */
    protected static void idle() {
        // Runs only the main-looper tasks already queued; work still running on other threads is
        // not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等条件成立（后台请求在别的线程上进行），最多 10 秒 */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Each pass runs queued main-thread work, checks, then sleeps 10 ms; the condition is
        // checked once more after the last sleep, so a condition that turns true right at the
        // deadline still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("等待超时：" + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** 等到主线程连续一段时间无事可做（用于没有可观察结果的请求） */
    protected static void settle() {
        // quiet counts consecutive 20 ms passes that found the looper already idle, and any
        // pending task resets it to 0; fifteen in a row, about 300 ms without main-thread work,
        // ends the wait, and after 10 s it returns without failing.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            boolean idleBefore = shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            quiet = idleBefore ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Sets the text directly; the view must be a TextView or a subclass such as EditText.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // isShown needs the view and all its ancestors visible and attached, so a hidden or absent
        // view fails here before any click.
        assertTrue("view is not shown", view != null && view.isShown());
        view.performClick();
        idle();
    }

    /** 点击页面上显示着该文字的控件（或接收点击的上级，如列表项、宫格项） */
    protected static void clickText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The visible tree is searched first; lists are scrolled row by row only if that fails.
        View view = findText(root, text);
        if (view == null) {
            view = scrollToText(root, root, text);
        }
        assertTrue("找不到文字：" + text, view != null);
        // Climbs to the nearest ancestor with a click listener, e.g. a list row around its label;
        // with none, it stops at the top view, whose parent is not a View, and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** 列表只创建看得见的行：逐行滚动页面上的列表，直到出现该文字 */
    private static View scrollToText(View root, View view, String text) {
        // Depth-first walk; each RecyclerView with an adapter is scrolled to every position in
        // turn and the whole root is searched after each, since rows exist only once bound. A
        // RecyclerView's own children are not walked here, because findText already covers them.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                View found = findText(root, text);
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollToText(root, group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View findText(View root, String text) {
        // Matches the full text exactly and only on visible TextViews; returns the first match in
        // depth-first order.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 等列表里出现显示该文字的一行，返回这一行 */
    protected static View row(final Activity activity, final String text) {
        waitUntil("显示 " + text, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return findText(activity.getWindow().getDecorView(), text) != null;
            }
        });
        View view = findText(activity.getWindow().getDecorView(), text);
        // Climbs to the direct child of the RecyclerView, which is the row's item view; the text
        // must sit inside a RecyclerView, since climbing past the top casts a non-View parent and
        // throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static Dialog latestDialog() {
        // Latest dialog Robolectric recorded, such as the privacy dialog on first launch.
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
