/*
 * Holds a static reference to itself and, on every start, sets up preferences and toasts. The
 * remaining SDK setup in initApp (crash reporting, printer service, screen adaptation, storage,
 * database, web kernel, OCR, HTTP and analytics) runs from onCreate only when the stored privacy
 * flag is already true. Because initApp is public, other code may start it after that flag
 * changes. getMetaDataFromApp resolves and caches the channel string that analytics init receives.
 */
package com.quatevex.erpcashier.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.leo.magic.screen.MagicScreenAdapter;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Manager.AppManager;
import com.quatevex.erpcashier.Manager.SharedPreferenceManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.sunmi.AidlUtil;
import com.quatevex.erpcashier.oss.OssService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import java.lang.reflect.Field;

public class CommonApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so getInstance returns null until onCreate has run.
     */
    private static CommonApplication myApplication;

    /**
     * Sharing platform settings are registered in the constructor, before onCreate and before any
     * of the SDKs below are started.
     */
    public CommonApplication() {
        //微信分享需要
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ分享需要在FileProvider
        PlatformConfig.setQQFileProvider("com.quatevex.erpcashier.file_paths");
        //QQ分享需要
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static CommonApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initApp runs, because initApp passes this field to OSS and the OCR
        // callback reads it through getInstance.
        myApplication = this;
        // Preferences are initialised before the privacy check on the next lines, since that check
        // reads stored user info.
        SharedPreferenceManager.init(this);
        ToastUtils.init(this, new ToastBlackStyle());
        // Without the stored privacy flag, none of the SDKs in initApp are started at launch.
        if (UserInfoManager.getAppPrivacy()) {
            initApp();
        }
    }

    public void initApp() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 商米打印机
        if (ScanConfig.isSUNMI()) {
            AidlUtil.getInstance().connectPrinterService(this);
        }
        // Screen adaptation scales layouts against a design width of 380 dp.
        MagicScreenAdapter.initDesignWidthInDp(380);
        OssService.initOSS(myApplication);
        DaoUtils.init(this);
        RxTool.init(this);
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // X5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), callback);
        //初始化百度OCR
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                CameraNativeHelper.init(CommonApplication.getInstance(), OCR.getInstance().getLicense(),
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                switch (errorCode) {
                                    case 10:
                                    case 11:
                                    case 12:
                                        break;
                                    default:
                                        String.valueOf(errorCode);
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
        AppManager.Ext.init(this);
        // A failure here is only printed, so initialisation still continues on to analytics.
        try {
            NoHttp.initialize(this);
            Logger.setDebug(false);// 关闭NoHttp的调试模式
        } catch (Exception e) {
            e.printStackTrace();
        }
        initUmeng();
    }

    /**
     * Order of lookup: the cached app source; else "SunMi" on SUNMI devices, returned without
     * caching; else the UMENG_CHANNEL manifest meta-data. Missing or unreadable meta-data becomes
     * "online", and that result is cached through setAppSource so later calls skip the package
     * lookup. Example: no cache, not SUNMI, no meta-data gives "online", which is then stored.
     */
    public String getMetaDataFromApp() {
        String value = UserInfoManager.getAppSource();
        if (RxTool.isEmpty(value)) {
            value = "";
            if (ScanConfig.isSUNMI()) {
                return "SunMi";
            }
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                // If the manifest has no meta-data bundle, metaData is null; the exception is
                // caught and the empty value falls through to "online".
                value = appInfo.metaData.getString("UMENG_CHANNEL");

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (RxTool.isEmpty(value)) {
                value = "online";
            }
            UserInfoManager.setAppSource(value);
        }
        return value;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes outside the main dex are
        // loadable there.
        MultiDex.install(this);
    }

    /**
     * Reads the application label as a string resource; if the lookup or resource read throws, it
     * returns null. For example, a literal label gives labelRes 0, so getString throws.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initUmeng() {
        // 设置函数调用参数开关  友盟
        UMConfigure.setLogEnabled(false);
        LogUtil.setIsDebug(false);
        try {
            // Logs each declared field name and type of UMConfigure at error level; any reflection
            // failure is only printed.
            Field[] ff = Class.forName("com.umeng.commonsdk.UMConfigure").getDeclaredFields();
            for (Field f : ff) {
                Log.e("xxxxxx", "ff=" + f.getName() + "   " + f.getType().getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The channel comes from getMetaDataFromApp, so the first run may do the manifest lookup
        // and cache its result.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getMetaDataFromApp(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);//支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

}
