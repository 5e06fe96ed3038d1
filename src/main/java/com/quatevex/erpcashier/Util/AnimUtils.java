/*
 * Animates adding goods to the cart: a 40dp copy of the tapped goods image is added to the root
 * layout, moved along a quadratic Bezier curve to the cart icon while shrinking, then removed.
 * Positions are measured in window coordinates and turned into offsets from the root layout.
 */
package com.quatevex.erpcashier.Util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

/**
 * 动画
 */
public class AnimUtils {

    /**
     * 加入购物车动画：商品图片的副本从点击的商品处沿抛物线飞到购物车图标
     *
     * @param rootView 页面根布局，动画图片临时加在这里
     * @param goodsView 点击的商品图片
     * @param cartView 购物车图标
     */
    public static void showAddGoodsAnim(Activity activity, final ConstraintLayout rootView, View goodsView, View cartView) {
        final ImageView animView = new ImageView(activity);
        if (goodsView instanceof ImageView) {
            animView.setImageDrawable(((ImageView) goodsView).getDrawable());
        }
        int size = Utils.dpToPx(activity, 40);
        rootView.addView(animView, new ConstraintLayout.LayoutParams(size, size));

        // 起点、终点相对根布局的坐标
        int[] rootLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        goodsView.getLocationInWindow(startLocation);
        cartView.getLocationInWindow(endLocation);
        // Subtracting the root's window position makes coordinates relative to the root; adding
        // half the size difference centers the image on each view, e.g. a 100px goods view with a
        // 120px image gives an offset of -10.
        final float startX = startLocation[0] - rootLocation[0] + (goodsView.getWidth() - size) / 2f;
        final float startY = startLocation[1] - rootLocation[1] + (goodsView.getHeight() - size) / 2f;
        final float endX = endLocation[0] - rootLocation[0] + (cartView.getWidth() - size) / 2f;
        final float endY = endLocation[1] - rootLocation[1] + (cartView.getHeight() - size) / 2f;
        // 二阶贝塞尔曲线的控制点：终点的x，起点上方
        final float controlX = endX;
        // Putting the control point one image size above the higher end makes the path bow upward;
        // e.g. startY 500, endY 100 and size 120 give controlY -20.
        final float controlY = Math.min(startY, endY) - size;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // Quadratic Bezier in t from 0 to 1; with the numbers above, t 0.5 gives y =
                // 0.25*500 + 0.5*(-20) + 0.25*100 = 140. The accelerate interpolator makes t
                // advance slowly at first, then faster.
                float x = (1 - t) * (1 - t) * startX + 2 * t * (1 - t) * controlX + t * t * endX;
                float y = (1 - t) * (1 - t) * startY + 2 * t * (1 - t) * controlY + t * t * endY;
                animView.setTranslationX(x);
                animView.setTranslationY(y);
                // Scale falls linearly from 1 to 0.5 at the end.
                animView.setScaleX(1 - t / 2);
                animView.setScaleY(1 - t / 2);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the temporary view at the end keeps repeated adds from leaving images
                // in the layout.
                rootView.removeView(animView);
            }
        });
        animator.start();
    }
}
