/*
 * Dialog with year, month and day NumberPicker wheels whose values are kept inside a start–end
 * date range. The configuration setters only store fields. onCreate builds the wheels from the
 * layout, and each onStart re-applies the range by clamping the year and then cascading through
 * refreshMonth and refreshDay. Turning a wheel updates the matching selected field and narrows the
 * wheels below it, and the confirm button hands the three selected fields to onSure. Subclasses
 * reuse setRange, clamp, the wheel views and the selected fields.
 */
package com.quatevex.erpcashier.wheel.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.quatevex.erpcashier.R;

import java.util.Calendar;

/**
 * 年月日滚轮选择框。可选范围由 setRangeStart/setRangeEnd 定，月、日按所选年月和范围自动调整，
 * 点确定后回调 OnYearMonthDayPickListener（月、日不补0，如 "2024","3","5"）
 */
public class DatePicker extends Dialog {

    /**
     * Assigned in onCreate and null before the first show; setRange and the refresh methods run
     * only after that.
     */
    protected NumberPicker mYearView, mMonthView, mDayView;

    /**
     * Month 1 day 1 and month 12 day 31 make each end cover a whole year until setRangeStart or
     * setRangeEnd narrows it.
     */
    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    /**
     * 1-based selection that the listeners and refresh methods keep equal to the wheel values;
     * onSure reads these, not the views.
     */
    protected int selectedYear, selectedMonth, selectedDay;

    /**
     * topPadding, gravity, lineColor and weightEnable are read only in onCreate, which a Dialog
     * runs once, so set them before the first show.
     */
    private int topPadding = 0;
    private int gravity = Gravity.CENTER;
    private int lineColor = 0xFFDDDDDD;
    private boolean weightEnable = false;
    private boolean isLoop = true;

    private OnYearMonthDayPickListener onYearMonthDayPickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        this((Context) activity);
    }

    protected DatePicker(Context context) {
        super(context);
        // A window feature has to be requested before content is set, which onCreate does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 默认今天，前后各50年
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added here and subtracted again in refreshDay.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        startYear = selectedYear - 50;
        endYear = selectedYear + 50;
    }

    //滚轮区顶部留白，单位 dp
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Range and selection setters take effect at the next onStart, so calling them while the
     * dialog is showing does not move the wheels.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    //窗口位置，如 Gravity.BOTTOM
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    //标题栏下分割线颜色
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    //true 时各滚轮平分宽度
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onYearMonthDayPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    //滚轮是否循环滚动
    protected void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        getWindow().setGravity(gravity);

        mYearView = findViewById(R.id.picker_np_year);
        mMonthView = findViewById(R.id.picker_np_month);
        mDayView = findViewById(R.id.picker_np_day);
        findViewById(R.id.picker_line).setBackgroundColor(lineColor);
        View wheelLayout = findViewById(R.id.picker_ll_wheel);
        // Converts dp to pixels, e.g. 10 dp at density 2.0 gives 20 px; only the top padding is
        // replaced.
        int padding = (int) (topPadding * getContext().getResources().getDisplayMetrics().density);
        wheelLayout.setPadding(wheelLayout.getPaddingLeft(), padding, wheelLayout.getPaddingRight(), wheelLayout.getPaddingBottom());
        if (weightEnable) {
            setWeight(mYearView);
            setWeight(mMonthView);
            setWeight(mDayView);
        }

        // Formatters change only the label text; the wheel values stay plain numbers, so 3 is
        // shown as 3月 but stored as 3.
        mYearView.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "年";
            }
        });
        mMonthView.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "月";
            }
        });
        mDayView.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "日";
            }
        });

        mYearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Stored before refreshMonth, which reads selectedYear to choose the month bounds.
                selectedYear = newVal;
                refreshMonth();
                if (onWheelListener != null) {
                    // Index is the position inside the current range, e.g. range 1974–2074 with
                    // value 2024 gives 50.
                    onWheelListener.onYearWheeled(newVal - picker.getMinValue(), String.valueOf(newVal));
                }
            }
        });
        mMonthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = newVal;
                // A month change cannot change the month bounds, so only the day wheel is rebuilt.
                refreshDay();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal - picker.getMinValue(), String.valueOf(newVal));
                }
            }
        });
        mDayView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = newVal;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal - picker.getMinValue(), String.valueOf(newVal));
                }
            }
        });

        findViewById(R.id.picker_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.picker_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSure reads the selected fields, so it still sees the chosen date after
                // dismiss.
                dismiss();
                onSure();
            }
        });
    }

    /**
     * 每次显示时按当前的范围和选中项重设滚轮
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The year is clamped first because refreshMonth compares it with startYear and endYear
        // for equality; an out-of-range year would get months 1–12.
        selectedYear = clamp(selectedYear, startYear, endYear);
        setRange(mYearView, startYear, endYear, selectedYear);
        refreshMonth();
    }

    /**
     * 点确定
     */
    protected void onSure() {
        if (onYearMonthDayPickListener != null) {
            onYearMonthDayPickListener.onDatePicked(String.valueOf(selectedYear),
                    String.valueOf(selectedMonth), String.valueOf(selectedDay));
        }
    }

    /**
     * Month bounds narrow only in the boundary years: with range 2020-03-15 to 2024-06-10, year
     * 2020 gives months 3–12, 2024 gives 1–6 and years between give 1–12. The day wheel is always
     * rebuilt after this, since the month may have been clamped.
     */
    private void refreshMonth() {
        int min = selectedYear == startYear ? startMonth : 1;
        int max = selectedYear == endYear ? endMonth : 12;
        selectedMonth = clamp(selectedMonth, min, max);
        setRange(mMonthView, min, max, selectedMonth);
        refreshDay();
    }

    /**
     * Day bounds come from the real month length and are cut further only in the exact start or
     * end month; with range end 2024-06-10, selecting 2024-06-20 gives days 1–min(10, 30) = 10, so
     * the day moves to 10.
     */
    private void refreshDay() {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time fields so only the date set next decides the month;
        // getActualMaximum then gives 28, 29, 30 or 31, e.g. 29 for February 2024.
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = (selectedYear == startYear && selectedMonth == startMonth) ? startDay : 1;
        int max = (selectedYear == endYear && selectedMonth == endMonth) ? Math.min(endDay, days) : days;
        selectedDay = clamp(selectedDay, min, max);
        setRange(mDayView, min, max, selectedDay);
    }

    /**
     * Every caller in this code passes a value already clamped into the range.
     */
    protected void setRange(NumberPicker picker, int min, int max, int value) {
        // An empty range, e.g. start day 20 and end day 10 in the same month, collapses to the
        // single value min, which matches what clamp returns in that case.
        if (max < min) max = min;
        // 先清掉旧范围，防止新最小值大于旧最大值
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        picker.setWrapSelectorWheel(isLoop);
    }

    /**
     * Returns min whenever min > max: clamp(20, 1, 10) = 10 and clamp(5, 8, 3) = 8.
     */
    protected static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The cast requires the wheel's parent to be a LinearLayout; width 0 with weight 1 gives each
     * wheel an equal share of the row.
     */
    private void setWeight(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setLayoutParams(params);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
