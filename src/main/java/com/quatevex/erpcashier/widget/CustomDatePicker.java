/*
 * Date-and-time dialog built on DatePicker. It parses the range bounds and the initial time from
 * text, adds hour and minute wheels, and reports the choice as formatted text. The constructor
 * turns the parsed bounds into the parent's day-level range, and show(String) sets the selected
 * date, hour and minute before the dialog's onCreate and onStart run. In onStart the parent first
 * rebuilds the date wheels, and then the time wheels are filled. onSure replaces the parent's
 * callback and enforces the bounds down to the minute.
 */
package com.quatevex.erpcashier.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框，范围为 startDate ~ endDate（"yyyy-MM-dd HH:mm"，多余的秒忽略）。
 * 选好后以 "yyyy-MM-dd HH:mm"（不显示时分时为 "yyyy-MM-dd"）交给 ResultHandler
 */
public class CustomDatePicker extends DatePicker {

    /**
     * FORMAT_TIME is tried before FORMAT_DATE; in the other order a date-time string would match
     * the date pattern and lose its time.
     */
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private ResultHandler handler;
    /**
     * Full parsed bounds including hour and minute; null when the string was null or unparsable,
     * which leaves that side at the parent's default range.
     */
    private Calendar startTime, endTime;
    private boolean showSpecificTime;
    private int selectedHour, selectedMinute;
    private NumberPicker mHourView, mMinuteView;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context);
        this.handler = resultHandler;
        startTime = parse(startDate);
        endTime = parse(endDate);
        // Only the date part reaches the parent's wheel range; the hour and minute of the bounds
        // are enforced in onSure.
        if (startTime != null) {
            setRangeStart(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH));
        }
        if (endTime != null) {
            setRangeEnd(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH) + 1, endTime.get(Calendar.DAY_OF_MONTH));
        }
        // 底部弹出，宽度铺满
        setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    //是否显示时、分
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    //滚轮是否循环滚动
    public void setIsLoop(boolean isLoop) {
        setLoop(isLoop);
    }

    /**
     * 以 time 为选中项弹出；time 解析不了时选中当前时间
     */
    public void show(String time) {
        // Hour and minute are set before show() because onStart reads them; a null or unparsable
        // time selects now, down to the minute.
        Calendar calendar = parse(time);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the layout, including the hour and minute views, exists before
        // findViewById.
        super.onCreate(savedInstanceState);
        mHourView = findViewById(R.id.picker_np_hour);
        mMinuteView = findViewById(R.id.picker_np_minute);
        mHourView.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, e.g. 9 is shown as 09时.
                return String.format(Locale.CHINA, "%02d时", value);
            }
        });
        mMinuteView.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d分", value);
            }
        });
        mHourView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The time wheels only store their value; they depend on neither the date nor the
                // range.
                selectedHour = newVal;
            }
        });
        mMinuteView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMinute = newVal;
            }
        });
    }

    @Override
    protected void onStart() {
        // Rebuilds the date wheels; the time wheels are then reset on every show to a fixed 0–23
        // and 0–59, even when hidden.
        super.onStart();
        int visibility = showSpecificTime ? View.VISIBLE : View.GONE;
        mHourView.setVisibility(visibility);
        mMinuteView.setVisibility(visibility);
        setRange(mHourView, 0, 23, selectedHour);
        setRange(mMinuteView, 0, 59, selectedMinute);
    }

    @Override
    protected void onSure() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, and bounds from parse have zero seconds as well,
        // so before/after compare at minute precision; without time, the date sits at 00:00.
        calendar.clear();
        if (showSpecificTime) {
            calendar.set(selectedYear, selectedMonth - 1, selectedDay, selectedHour, selectedMinute);
        } else {
            calendar.set(selectedYear, selectedMonth - 1, selectedDay);
        }
        // 时分也不能超出范围
        if (startTime != null && calendar.before(startTime)) {
            // Example: start 2024-03-05 09:30 and a pick of 2024-03-05 08:00 yields 09:30; with
            // the time wheels hidden, 2024-03-05 00:00 is also before the start and is moved to
            // it.
            calendar = (Calendar) startTime.clone();
        }
        if (endTime != null && calendar.after(endTime)) {
            calendar = (Calendar) endTime.clone();
        }
        // A bound substituted above is shown without its time when the time wheels are hidden.
        String format = showSpecificTime ? FORMAT_TIME : FORMAT_DATE;
        if (handler != null) {
            handler.handle(new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime()));
        }
    }

    /**
     * 先按 "yyyy-MM-dd HH:mm" 解析，不行再按 "yyyy-MM-dd"
     */
    private static Calendar parse(String time) {
        // DateFormat.parse(String) accepts trailing text after the pattern, so seconds are
        // ignored; empty or unmatched text fails both patterns and gives null.
        if (time == null) return null;
        for (String format : new String[]{FORMAT_TIME, FORMAT_DATE}) {
            try {
                Calendar calendar = Calendar.getInstance();
                // A date-only string fails the first pattern and parses with the time 00:00 in the
                // default time zone.
                calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(time.trim()));
                return calendar;
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
