// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.tools.NetUtil), which is not served on Maven
// Central.
package com.yolanda.nohttp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yolanda.nohttp.NoHttp;

/**
 * 网络状态工具，用 NoHttp.initialize 时传入的 Context 查询
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) NoHttp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
