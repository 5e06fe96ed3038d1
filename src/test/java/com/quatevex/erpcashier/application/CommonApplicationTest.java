/*
 * Checks the application object Robolectric builds from the manifest. It must be the singleton,
 * and preferences and toasts must work at once. SDK setup must be held back until privacy consent
 * is stored and initApp runs.
 */
package com.quatevex.erpcashier.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.oss.OssService;

import com.quatevex.erpcashier.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * 清单里的 CommonApplication 启动：首选项和提示可用；未同意隐私协议前不初始化各 SDK。
 */
public class CommonApplicationTest extends AppTestCase {

    @Test
    public void startsFromTheManifestAndWaitsForPrivacyConsent() {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CommonApplication.getInstance());

        // 首选项已就绪
        UserInfoManager.setShopAccount("13800138000");
        assertEquals("13800138000", UserInfoManager.getShopAccount());
        // 提示已初始化
        ToastUtils.show("你好");
        // The toast is read only after idling the main looper, where showing it is queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // 未同意隐私协议：initApp 没有运行
        assertFalse(UserInfoManager.getAppPrivacy());
        // OssService has no instance yet, which shows initApp has not run.
        assertNull(OssService.getInstance());

        UserInfoManager.setAppPrivacy(true);
        // initApp is called directly here, right after consent is stored.
        app.initApp();
        assertTrue(UserInfoManager.getAppPrivacy());
        assertNotNull(OssService.getInstance());
        // The app meta-data value is expected to be "online" in the test build.
        assertEquals("online", app.getMetaDataFromApp());
    }
}
