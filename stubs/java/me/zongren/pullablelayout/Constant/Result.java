// Stand-in for me.zongren.pullablelayout.Constant.Result (PullableLayout, not served on Maven
// Central): how a pull-to-refresh load ended.
package me.zongren.pullablelayout.Constant;

public enum Result {
    SUCCEED,
    FAILED
}
