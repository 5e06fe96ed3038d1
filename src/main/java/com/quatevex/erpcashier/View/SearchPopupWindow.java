/*
 * Shows a full-screen search panel for documents, with a keyword field and start and end date
 * fields, and hands the entered values to a caller-supplied listener. The constructor inflates the
 * layout and wires every click handler, so setTime and the show methods work as soon as it
 * returns. Date fields are filled through a DatePickerDialog as year-month-day text, and that same
 * text is parsed back when the picker reopens. A search goes out only when compareDate accepts the
 * two dates; otherwise a toast is shown and the panel stays open.
 */
package com.quatevex.erpcashier.View;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.Utils;

import java.util.Calendar;

/**
 * 搜索popup
 */
public class SearchPopupWindow extends PopupWindow {

    protected Context mContext;
    private EditText keywordTextView;
    private TextView startTimeTextView;
    private TextView endTimeTextView;
    private Button searchButton;
    /**
     * Called once per accepted search, with the trimmed keyword and the two date strings.
     */
    protected OnPopupSearchClickListener onPopupSearchClickListener;
    private View backgroundView;

    public interface OnPopupSearchClickListener {
        void onSearchClick(String keyword, String startTime, String endTime);
    }

    public SearchPopupWindow(Context mContext, OnPopupSearchClickListener onPopupSearchClickListener) {
        this.mContext = mContext;
        this.onPopupSearchClickListener = onPopupSearchClickListener;
        initPopupWindow();
    }

    /**
     * Only safe after construction, because the constructor assigns the two text views.
     */
    public void setTime(String startTime, String endTime) {
        startTimeTextView.setText(startTime);
        endTimeTextView.setText(endTime);
    }

    public void initPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_documents, null);
        this.setContentView(view);

        // Must run before the listeners below are attached, since it assigns the views they are
        // set on.
        initView(view);

        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background is what lets PopupWindow dismiss on outside touches and the back
        // key on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = keywordTextView.getText().toString().trim();
                String sTime = startTimeTextView.getText().toString();
                String eTime = endTimeTextView.getText().toString();
                // Empty date fields are sent as "0" rather than empty, so compareDate's own
                // emptiness check still passes them on to DateUtil.
                sTime = TextUtils.isEmpty(sTime) ? "0" : sTime;
                eTime = TextUtils.isEmpty(eTime) ? "0" : eTime;

                if (compareDate(sTime, eTime)) {
                    Utils.hideKeyboard(keywordTextView);
                    // The keyboard is hidden before the listener runs and the popup is dismissed
                    // after it.
                    onPopupSearchClickListener.onSearchClick(keyword, sTime, eTime);
                    dismiss();
                } else {
                    Utils.showToast("截止日期不能小于起始日期");
                }
            }
        });

        startTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(startTimeTextView);
            }
        });

        endTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(endTimeTextView);
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(keywordTextView);
                dismiss();
            }
        });
    }

    private void initView(View view) {
        keywordTextView = view.findViewById(R.id.document_search_et_number);
        startTimeTextView = view.findViewById(R.id.document_search_tv_start_time);
        endTimeTextView = view.findViewById(R.id.document_search_tv_end_time);
        searchButton = view.findViewById(R.id.document_search_btn_search);
        backgroundView = view.findViewById(R.id.document_search_view_back);
    }

    /**
     * Accepts only when both strings are non-empty and DateUtil.compareDate returns 1 or 0; any
     * other result gives false and blocks the search.
     */
    protected boolean compareDate(String beginDate, String endDate) {
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            int result = DateUtil.compareDate(beginDate, endDate);
            if (result == 1 || result == 0) {
                return true;
            }
        }

        return false;
    }

    //显示DatePickerDialog
    private void showDatePickerDialog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        int year, month, day;
        String data = textView.getText().toString();

        if (TextUtils.isEmpty(data)) {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            // Reset first so that if parsing fails partway, the fields not yet parsed stay 0
            // instead of being left unassigned.
            year = month = day = 0;
            try {
                String[] split = data.split("-");
                year = Integer.valueOf(split[0]);
                // Stored text uses 1-based months but DatePickerDialog uses 0-based ones, so text
                // month 5 opens the picker on index 4.
                month = Integer.valueOf(split[1]) - 1;
                day = Integer.valueOf(split[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Reverses the shift above: picker index 4 is written back as month 5, passed
                // through DateUtil.addZero like the day.
                String date = year + "-" + DateUtil.addZero(month + 1) + "-" + DateUtil.addZero(dayOfMonth);
                textView.setText(date);
            }
        }, year, month, day).show();
    }

    /**
     * Toggles the popup: a second call while it is showing closes it instead.
     */
    public void showPopupWindowAsDropDown(View parent) {
        if (parent == null) return;
        if (!isShowing()) {
            showAsDropDown(parent);
            showKeyBoard();
        } else {
            dismiss();
        }
    }

    private void showKeyBoard() {
        if (keywordTextView.getVisibility() == View.VISIBLE) Utils.showKeyboard(keywordTextView);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // Only on API 24 is the height changed, to the space below the anchor: a 1920-pixel
        // display with the anchor bottom at 200 gives 1720. Other versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
