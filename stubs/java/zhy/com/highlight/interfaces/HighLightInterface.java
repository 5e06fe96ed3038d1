// Stand-in for zhy.com.highlight.interfaces.HighLightInterface (HighLight guide library, not
// served on Maven Central): the callbacks of a highlight guide.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /** 点击蒙层 */
    interface OnClickCallback {
        void onClick();
    }

    /** anchor 布局完成，可以取得要高亮的 View 的位置 */
    interface OnLayoutCallback {
        void onLayouted();
    }
}
