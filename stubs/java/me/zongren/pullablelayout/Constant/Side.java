// Stand-in for me.zongren.pullablelayout.Constant.Side (PullableLayout, not served on Maven
// Central): the edge a pullable component sits on.
package me.zongren.pullablelayout.Constant;

public enum Side {
    TOP
}
