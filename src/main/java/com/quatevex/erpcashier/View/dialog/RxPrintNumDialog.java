/*
 * Offers receipt print counts as a grid and reports the one tapped. setContent stores the options
 * list, titles the dialog and marks the current value in the adapter. Tapping a cell dismisses the
 * dialog and passes the string at that index in contents to the listener from setSureListener. The
 * cancel button dismisses the dialog unless setCancelListener replaces its handler.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.adapter.PrintNumAdapter;

import java.util.ArrayList;
import java.util.List;

public class RxPrintNumDialog extends RxDialog {
    private PrintNumAdapter mPrintNumAdapter;
    private TextView mTvCancel, mTvTitle;
    private GridView mGridView;
    private List<String> contents = new ArrayList<>();
    private OnSucrListener sureListener;
    private String selectContent;

    public void setContent(List<String> contents, String selectContent) {
        // The click handler indexes this list, so it must be the same list, in the same order, as
        // the one given to the adapter below.
        this.contents = contents;
        this.selectContent = selectContent;
        mTvTitle.setText("小票打印张数");
        mPrintNumAdapter.setData(contents);
        // -1 is passed when selectContent is not among the options.
        mPrintNumAdapter.setCheckItem(contents.indexOf(selectContent));
    }

    public void setSureListener(OnSucrListener sureListener) {
        this.sureListener = sureListener;
    }

    public RxPrintNumDialog(Activity context) {
        super(context);
        initView();
    }

    public RxPrintNumDialog(Context context) {
        super(context);
        initView();
    }

    public RxPrintNumDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        initView();
    }

    public RxPrintNumDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxPrintNumDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_print_num, null);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mGridView = view.findViewById(R.id.mGridView);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes contents directly: with contents ["1","2","3"], tapping the
                // second cell delivers "2". Dismissal happens before the callback, and the
                // callback is skipped if no listener was set.
                dismiss();
                if (sureListener != null) {
                    sureListener.sureContent(contents.get(i));
                }
            }
        });
        // Created over the initially empty contents list, so the grid shows no cells until
        // setContent supplies data.
        mPrintNumAdapter = new PrintNumAdapter(getContext(), contents);
        mGridView.setAdapter(mPrintNumAdapter);
        setContentView(view);
    }

    public interface OnSucrListener {
        void sureContent(String content);

    }

}
