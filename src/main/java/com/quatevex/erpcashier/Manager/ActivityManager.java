/*
 * Keeps a static stack of live Activity objects so pages can be closed from anywhere. Pages are
 * pushed with addActivity. Each finish path removes the page from the stack before calling
 * Activity.finish, and skips that call when the page is already finishing.
 */
package com.quatevex.erpcashier.Manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 页面栈：BaseCommonActivity创建时加入，销毁时移出
 */
public class ActivityManager {

    /**
     * Shared by all callers; an entry stays until one of the finish methods removes it.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束栈顶（最后加入）的页面
     */
    public static void finish() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added page; an empty stack does nothing.
            finish(activityStack.lastElement());
        }
    }

    /**
     * 结束指定页面并移出栈
     */
    public static void finish(Activity activity) {
        if (activity != null) {
            // Removal happens even for a page already finishing, so the stack never keeps it.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束栈中所有该类的页面
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // Matches are gathered first because finish removes from activityStack, and removing while
        // looping over it would throw ConcurrentModificationException; equals means subclasses of
        // cls are not matched.
        List<Activity> activities = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activities.add(activity);
            }
        }
        for (Activity activity : activities) {
            finish(activity);
        }
    }
}
