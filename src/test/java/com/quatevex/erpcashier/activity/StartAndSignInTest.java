/*
 * Covers start-up and sign-in against the test backend: the privacy consent dialog, domain entry,
 * merchant login, merchant registration, the update notice, and the session values saved in
 * UserInfoManager. Each flow starts with launch or loginToMain and moves from screen to screen
 * through next. Consent must be accepted before the domain page appears, and the domain must be
 * accepted before the merchant login page appears. Seeded backend data is read or changed through
 * store, and server replies are polled with waitUntil. toastIs and clickSpan are small helpers for
 * polling a toast and clicking a link inside text.
 */
package com.quatevex.erpcashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.View.UpdateDialog;
import com.quatevex.erpcashier.activity.user.AgreementAndPrivacyWebActivity;
import com.quatevex.erpcashier.activity.user.RegisterActivity;
import com.quatevex.erpcashier.oss.OssService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动和登录：隐私协议、域名、商户登录、注册、收银员登录
 */
public class StartAndSignInTest extends AppTestCase {

    @Test
    public void firstStartAsksForConsentThenTheDomain() {
        launch();
        // Before consent, no OssService instance exists yet.
        assertNull(OssService.getInstance());
        // Accepting sets the privacy flag, and only after that does OssService get an instance, as
        // the next two assertions check.
        click(latestDialog().findViewById(R.id.tv_sure));
        // 同意之后才初始化各SDK
        assertTrue(UserInfoManager.getAppPrivacy());
        assertNotNull(OssService.getInstance());

        LoginDomainActivity domainPage = next(LoginDomainActivity.class);
        click(domainPage, R.id.login_domain_btn_next);
        // An empty domain is refused first, before its form is checked.
        assertEquals("请输入域名！", latestToast());
        // A host with only a port is rejected as incomplete; the form that domain() returns is
        // accepted below.
        type(domainPage, R.id.login_domain_cet_domain, "erp.localhost:" + backend.port());
        click(domainPage, R.id.login_domain_btn_next);
        assertEquals("请输入完整域名！", latestToast());

        type(domainPage, R.id.login_domain_cet_domain, domain());
        click(domainPage, R.id.login_domain_btn_next);
        next(LoginSellerActivity.class);
        // Once the domain is accepted, the API base points at api.localhost on the same backend
        // port.
        assertEquals("http://api.localhost:" + backend.port(), Api.getApiUrl());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SplashActivity splash = launch();
        // Cancelling finishes the splash screen, leaves the privacy flag false and starts no other
        // activity.
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertFalse(UserInfoManager.getAppPrivacy());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void merchantAndCashierLoginStoreTheSession() {
        MainActivity main = loginToMain();
        assertFalse(main.isFinishing());
        assertEquals(MERCHANT, UserInfoManager.getShopAccount());
        assertEquals(MERCHANT_PWD, UserInfoManager.getShopAccountPwd());
        assertTrue(UserInfoManager.getLoginStatus());
        assertEquals(CASHIER, UserInfoManager.getCashierAccount());
        assertFalse(UserInfoManager.getCashierName().isEmpty());
        assertTrue(UserInfoManager.getStoreId() > 0);
        // The auth string from login must contain "jfxg"; only that substring is checked.
        assertTrue(UserInfoManager.getAuth().contains("jfxg"));
        assertFalse(UserInfoManager.getStartTime().isEmpty());
        // 店铺配置缓存给各页面读取
        assertNotNull(ACache.get(main).getAsObject("shop_config_model"));
        // 没点菜单，主界面不会自己打开个人中心
        Intent started;
        // Drains every started intent and fails if any targets PersonCenterActivity; intents with
        // no component pass.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse("启动时自己打开了个人中心", started.getComponent() != null
                    && PersonCenterActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void loginScreensRefuseWhatIsMissingOrWrong() {
        launch();
        click(latestDialog().findViewById(R.id.tv_sure));
        LoginDomainActivity domainPage = next(LoginDomainActivity.class);
        type(domainPage, R.id.login_domain_cet_domain, domain());
        click(domainPage, R.id.login_domain_btn_next);
        LoginSellerActivity seller = next(LoginSellerActivity.class);

        // The checks run in order: a missing account is reported first, then an unticked
        // agreement, before any request goes to the server.
        click(seller, R.id.login_seller_btn_next);
        assertEquals("请输入商户账号", latestToast());
        type(seller, R.id.login_seller_cet_seller_name, MERCHANT);
        type(seller, R.id.login_seller_cet_seller_pwd, "654321");
        click(seller, R.id.login_seller_btn_next);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", latestToast());

        // The checkbox is set directly, not through a click on the box.
        seller.mAgree.setChecked(true);
        click(seller, R.id.login_seller_btn_next);
        // The wrong password "654321" is only refused once the server replies, so the toast is
        // polled rather than read straight away.
        waitUntil("密码错误的提示", toastIs("商户账号或密码错误"));
        assertFalse(seller.isFinishing());

        // 协议链接打开隐私政策页面
        clickSpan((TextView) seller.findViewById(R.id.tvAlreadyRead), 15);
        Intent page = nextIntent(AgreementAndPrivacyWebActivity.class);
        assertEquals(UserInfoManager.getPrivacyUrl(), page.getStringExtra("url"));
    }

    @Test
    public void aNewMerchantRegistersAndLogsIn() {
        launch();
        click(latestDialog().findViewById(R.id.tv_sure));
        LoginDomainActivity domainPage = next(LoginDomainActivity.class);
        type(domainPage, R.id.login_domain_cet_domain, domain());
        click(domainPage, R.id.login_domain_btn_next);
        final LoginSellerActivity seller = next(LoginSellerActivity.class);
        clickText(seller, "还没有账号？注册商户");

        final RegisterActivity register = next(RegisterActivity.class);
        final RecyclerView scopes = register.findViewById(R.id.mRecycleView);
        // Register needs at least one business scope, so the test waits until the scope list has
        // loaded.
        waitUntil("经营范围", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return scopes.getAdapter().getItemCount() > 0;
            }
        });
        type(register, R.id.et_user_name, "13912345678");
        type(register, R.id.et_user_pwd, "abc123");
        click(register, R.id.tv_sms_code);
        waitUntil("短信验证码", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The backend store records each SMS code by phone number, and the test reads the
                // code back from there instead of from a message.
                return store(s -> s.smsCodes.containsKey("13912345678"));
            }
        });
        type(register, R.id.et_sms_code, store(s -> s.smsCodes.get("13912345678")));
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt(0) has no row to tick.
        scopes.measure(0, 0);
        scopes.layout(0, 0, 1000, 1000);
        ((CheckBox) scopes.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.mCheckAgree)).setChecked(true);
        // Registration is sent only with a scope ticked and the agreement checked, both set above.
        click(register, R.id.btn_register);
        waitUntil("注册完成", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Finishing the register screen signals success; the seller screen then has the
                // new account filled in.
                return register.isFinishing();
            }
        });

        // 注册成功带回账号密码，直接登录
        assertEquals("13912345678", ((TextView) seller.findViewById(R.id.login_seller_cet_seller_name)).getText().toString());
        seller.mAgree.setChecked(true);
        click(seller, R.id.login_seller_btn_next);
        next(LoginCashierActivity.class);
        assertEquals("13912345678", UserInfoManager.getShopAccount());
    }

    @Test
    public void aLaterStartShowsTheUpdateNoticeOnlyForANewerRelease() {
        loginToMain();
        // 再次启动：没有新版本，已登录过，直接收银员登录
        AppManager.launched = false;
        launch();
        next(LoginCashierActivity.class);
        // With no newer release and a saved session, start-up goes straight to cashier login and
        // shows no update dialog.
        assertFalse(latestDialog() instanceof UpdateDialog);

        // App配置说有新版本：经域名页弹出更新提示，按钮打开下载地址
        store(s -> s.appVersionNumber = 2);
        AppManager.launched = false;
        launch();
        next(LoginDomainActivity.class);
        Dialog update = latestDialog();
        assertTrue(update instanceof UpdateDialog && update.isShowing());
        assertEquals("1.优化收银流程\n2.修复已知问题",
                ((TextView) update.findViewById(R.id.activity_splash_update_textView)).getText().toString());
        click(update.findViewById(R.id.activity_splash_update_button));
        // The update button starts an ACTION_VIEW intent whose data is the backend's download URL.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://api.localhost:" + backend.port() + "/site/download", browser.getDataString());
    }

    private BooleanSupplier toastIs(final String text) {
        // Returns a supplier that rereads the latest toast on each poll, so a toast shown after a
        // server reply is still caught.
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text.equals(latestToast());
            }
        };
    }

    /** 点击文字中第 index 个字上的链接 */
    private static void clickSpan(TextView textView, int index) {
        android.text.Spanned text = (android.text.Spanned) textView.getText();
        // Looks only at the span range [index, index + 1); the cast above fails if the text has no
        // spans.
        android.text.style.ClickableSpan[] spans = text.getSpans(index, index + 1, android.text.style.ClickableSpan.class);
        spans[0].onClick(textView);
    }
}
