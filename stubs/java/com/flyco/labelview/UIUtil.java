// Stand-in for the UIUtil helper that the project imports from com.flyco.labelview (FlycoLabelView
// is not served on Maven Central): converts dp to pixels.
package com.flyco.labelview;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
