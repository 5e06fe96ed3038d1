/*
 * Sends a named custom event to Umeng analytics through MobclickAgent.onEvent.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

  /**
   * 友盟统计
   *
   * @param context
   * @param tag
   */

  public static void putUmeng(Context context, String tag) {
    MobclickAgent.onEvent(context, tag);
  }

}
