// Stand-in for me.zongren.pullablelayout.Inteface.OnPullListener (PullableLayout, not served on
// Maven Central): told while a component is pulled, when a pull starts loading and when the user
// cancels a running load.
package me.zongren.pullablelayout.Inteface;

import me.zongren.pullablelayout.Main.PullableComponent;

public interface OnPullListener {

    void onSizeChanged(PullableComponent component, int size);

    void onLoading(PullableComponent component);

    void onCanceled(PullableComponent component);
}
