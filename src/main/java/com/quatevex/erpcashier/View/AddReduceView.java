/*
 * Implements a quantity stepper widget: the constructor inflates a layout holding add and reduce
 * icons and a number label, and onClick sends taps to add, reduce or the number-click callback.
 * The count lives in value, which setValue copies into the label and uses to toggle visibility. In
 * scan mode the icons only forward SCAN_ADD or SCAN_REDUCE to the change listener and leave the
 * count alone. Adding checks isForbid, isChange, the change listener's onCanChange and max, in
 * that order, and each check that fails fires its own callback and stops.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.R;

public class AddReduceView extends LinearLayout implements View.OnClickListener{

    private ImageView ivAdd;
    private ImageView ivReduce;
    //数量
    private TextView tvNum;
    //定义加减数量
    int value = 0;

    public interface OnValueClickListener{
        //整数输多少
        void onValueClick(int checkNum,int max);
    }
    public interface OnValueChangeListener{
        void onValueChange(int value);
        void onNoChange();
        void onIsForbid();
        void onRecallStatus();
        boolean onCanChange();
        void onScanChange(int type);//0为扫码加,1为减
    }
    public interface OnValueMaxListener{
        void onValueMax(int max);
    }

    public interface  OnValueAddListener{
        void onValueAdd(View view);
    }

    private OnValueChangeListener onValueChangeListene;
    private OnValueMaxListener onValueMaxListener;
    private OnValueClickListener onValueClickListener;
    private OnValueAddListener onValueAddListener;

    /**
     * Example: with max 5 and value 5, add calls onValueMax(5) and leaves the count at 5.
     */
    private int max = -1;//为-1时不做限制
    private boolean isChange = true;//数量是否允许加减
    private boolean isForbid = false;//数量不可更改
    private boolean recallStatus = false;//数量从0更改为1
    public static final int SCAN_ADD = 0;//扫码加
    public static final int SCAN_REDUCE = 1;//扫码减
    /**
     * Set through setIsReduce and read only in onClick, where it makes the icons forward scan
     * events instead of changing value.
     */
    private boolean isSacn;//是否是扫码模式


    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public void setRecallStatus(boolean recallStatus) {
        this.recallStatus = recallStatus;
    }


    public void setMax(int max) {
        this.max = max;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    //提供一个返回当前输入数量的方法
    public int getValue() {
        // Reads the count back from the label text rather than from the field, so a label that
        // isn't an integer makes Integer.valueOf throw NumberFormatException.
        String str = tvNum.getText().toString().trim();
        if (str != null){
            value = Integer.valueOf(str);
        }
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        tvNum.setText(value+"");
        setVisible();
    }

    //加减按钮可见性改变
    private void setVisible() {
        // At zero the reduce icon and label become INVISIBLE, keeping their layout space, and the
        // add icon switches to its zero-state image.
        if (value == 0){
            ivReduce.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            ivAdd.setImageResource(R.mipmap.icon_increase_01);
        }else {
            ivReduce.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            ivAdd.setImageResource(R.mipmap.icon_increase);
        }
    }

    public AddReduceView(Context context) {
        this(context,null);
    }

    public AddReduceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootview = View.inflate(context, R.layout.layout_add_delete_view, this);
        ivAdd = rootview.findViewById(R.id.add_reduce_view_iv_add);
        ivReduce = rootview.findViewById(R.id.add_reduce_view_iv_reduce);

        tvNum = rootview.findViewById(R.id.add_reduce_view_tv_num);
        ivAdd.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        tvNum.setOnClickListener(this);

        //每次显示当前值
        setValue(getValue());

    }

    //自加方法
    private void add() {
        if (isForbid) {
            if (onValueChangeListene != null) {
                onValueChangeListene.onIsForbid();
            }
            return;
        }
        if (!isChange){//控制无变化
            if (onValueChangeListene != null) {
                onValueChangeListene.onNoChange();
            }
            return;
        }
        //如果为null
        if(onValueChangeListene ==null || !onValueChangeListene.onCanChange()) return;

        //点击判断值,每次都在当前值得基础上加1
        if (max != -1 && value >= max){
            if (onValueMaxListener !=null){
                onValueMaxListener.onValueMax(value);
            }
            return;
        }

        value++;
        //是否是从0 --- > 1
        if (value == 1 && recallStatus) {
            if (onValueChangeListene != null) {
                onValueChangeListene.onRecallStatus();
            }
        }


        //刷新显示
        setValue(value);

        if (onValueChangeListene != null) {
            onValueChangeListene.onValueChange(value);
        }
        // Receives the add icon view itself, not the new count.
        if (onValueAddListener != null){
            onValueAddListener.onValueAdd(ivAdd);
        }

    }
    //自减方法
    private void reduce() {
        if (!isChange){//控制无变化
            if (onValueChangeListene != null) {
                onValueChangeListene.onNoChange();
            }
            return;
        }
        // Reduce skips the isForbid and max checks and changes value only when a change listener
        // is registered.
        if (onValueChangeListene !=null){
            value--;
            setValue(value);
            if (onValueChangeListene !=null){
                onValueChangeListene.onValueChange(value);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_reduce_view_iv_reduce:
                if(isSacn){
                    if(onValueChangeListene != null){
                        onValueChangeListene.onScanChange(SCAN_REDUCE);
                    }
                }else{
                    reduce();
                }
                break;
            case R.id.add_reduce_view_iv_add:
                if(isSacn){
                    if(onValueChangeListene != null){
                        onValueChangeListene.onScanChange(SCAN_ADD);
                    }
                }else{
                    add();
                }
                break;
            case R.id.add_reduce_view_tv_num:
                if(isSacn){
                    // The toast text says this item's quantity can't be changed by hand.
                    ToastUtils.show("当前商品不支持手动修改数量");
                }else{
                    if (isForbid) {
                        if (onValueChangeListene != null) {
                            onValueChangeListene.onIsForbid();
                        }
                        return;
                    }
                    if (!isChange){//控制无变化
                        if (onValueChangeListene != null) {
                            onValueChangeListene.onNoChange();
                        }
                        return;
                    }
                    //点击数量回调
                    if (onValueClickListener !=null){
                        // Passes the current count and max, which is -1 when unlimited.
                        onValueClickListener.onValueClick(value,max);
                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * 设置是否为扫码模式
     * @param isSacn
     */
    public void setIsReduce(boolean isSacn) {
        // Only sets the isSacn flag read by onClick.
        this.isSacn = isSacn;
    }
    //自加减回调接口定义

    public void setOnValueChangeListene(OnValueChangeListener onValueChangeListene) {
        this.onValueChangeListene = onValueChangeListene;
    }

    //最大值回调接口
    public void setOnValueMaxListener(OnValueMaxListener onValueMaxListener) {
        this.onValueMaxListener = onValueMaxListener;
    }
    //点击数字回调接口
    public void setOnValueClickListener(OnValueClickListener onValueClickListener) {
        this.onValueClickListener = onValueClickListener;
    }
    public void setOnValueAddListener(OnValueAddListener onValueAddListener){
        this.onValueAddListener = onValueAddListener;
    }
}
