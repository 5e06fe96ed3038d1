/*
 * Presents label size choices as a single-select list and reports the one tapped. The constructors
 * build the views and adapter through initView. setContent then fills the adapter and marks the
 * current choice. When the adapter reports a new check, the dialog dismisses itself and passes the
 * chosen string to the listener set by setSureListener. The cancel button dismisses the dialog
 * unless setCancelListener replaces that handler.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.adapter.LabelSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RxLabelSizeDialog extends RxDialog {
    private TextView mTvCancel, mTvTitle;
    private ListView mListView;
    private LabelSizeAdapter labelSizeAdapter;
    /**
     * Starts as an empty list so the adapter built in initView has data before setContent is
     * called.
     */
    private List<String> contents = new ArrayList<>();
    private OnSucrListener sureListener;

    public void setContent(List<String> contents, String selectContent) {
        this.contents = contents;
        mTvTitle.setText("标签大小选择");
        labelSizeAdapter.setData(contents);
        // indexOf yields -1 when selectContent is not in contents, and that value is passed to the
        // adapter unchanged.
        labelSizeAdapter.setCheckItem(contents.indexOf(selectContent));
    }

    public void setSureListener(OnSucrListener sureListener) {
        this.sureListener = sureListener;
    }

    public RxLabelSizeDialog(Activity context) {
        super(context);
        initView();
    }

    public RxLabelSizeDialog(Context context) {
        super(context);
        initView();
    }

    public RxLabelSizeDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }

    public RxLabelSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxLabelSizeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Replaces the default handler set in initView, so the new listener must call dismiss itself
     * if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_label_size, null);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mListView = view.findViewById(R.id.mListView);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        labelSizeAdapter = new LabelSizeAdapter(getContext(), contents);
        labelSizeAdapter.setCheckChangeListener(new LabelSizeAdapter.CheckChangeListener() {
            @Override
            public void onCheckedChanged(String labelScale) {
                // Dismisses before the callback, and the callback is skipped when no listener was
                // set.
                dismiss();
                if (sureListener != null) {
                    sureListener.sureContent(labelScale);
                }
            }
        });
        mListView.setDividerHeight(0);
        mListView.setAdapter(labelSizeAdapter);
        setContentView(view);
    }

    public interface OnSucrListener {
        void sureContent(String labelScale);
    }

}
