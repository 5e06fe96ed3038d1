// Stand-in for cn.leo.magic.screen.MagicScreenAdapter (MagicScreen screen-adaptation library,
// not served on Maven Central): scales the display density so that the design width in dp
// fills the screen width.
package cn.leo.magic.screen;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class MagicScreenAdapter {

    // 设计稿宽度(dp)，0 表示未初始化，不做适配
    private static volatile int sDesignWidthInDp;

    public static void initDesignWidthInDp(int designWidthInDp) {
        sDesignWidthInDp = designWidthInDp;
    }

    /**
     * 按设计宽度修改 Activity 与 Application 的 density，使屏幕宽度正好等于设计宽度(dp)
     */
    static void adapt(Activity activity) {
        int designWidth = sDesignWidthInDp;
        if (designWidth <= 0 || activity == null) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int widthPixels = system.widthPixels;
        if (widthPixels <= 0) {
            return;
        }
        float density = (float) widthPixels / designWidth;
        // 字体缩放比例跟随系统设置
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        apply(activity.getResources().getDisplayMetrics(), density, fontScale);
        Application application = activity.getApplication();
        if (application != null) {
            apply(application.getResources().getDisplayMetrics(), density, fontScale);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
