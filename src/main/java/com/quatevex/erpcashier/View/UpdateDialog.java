package com.quatevex.erpcashier.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;

public class UpdateDialog extends AlertDialog {

    private String downloadUrl = "";
    private String updateContent = "";
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.activity_splash_update_textView)
    TextView mUpdateTextView;
    @BindView(R.id.activity_splash_update_button)
    Button mUpdateButton;
    @BindView(R.id.activity_splash_update_scrollview)
    ScrollView activitySplashUpdateScrollview;
    @BindView(R.id.relativeLayout_back)
    View relativeLayout_back;
    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;
    /**
     * 上下文
     */
    private Context mContext;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;

        // Read once here, so changes in UserInfoManager after construction are not seen by this
        // dialog.
        downloadUrl = UserInfoManager.getDownLoadUrl();
        updateContent = UserInfoManager.getUpdateContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.activity_splash_update);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        // The cast requires the dialog to be created with an Activity context; the window is then
        // stretched to the display's width.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = d.getWidth();
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        relativeLayout_root.setBackgroundColor(Color.parseColor("#00000000"));
        relativeLayout_back.setBackgroundColor(Color.parseColor("#00000000"));
        relativeLayout_back.setAlpha(1.0f);

        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goUpdate();
            }
        });

        if (!Utils.isNull(updateContent)) {
            mUpdateTextView.setText(updateContent);
        }
    }

    private void goUpdate() {
        if (!Utils.isNull(downloadUrl)) {
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://"))
                downloadUrl = "http://" + downloadUrl;
            Utils.openBrowser(mContext, downloadUrl);
        } else {
            Utils.showToast("应用下载链接为空");
        }
    }

    @OnClick(value = {R.id.activity_splash_update_scrollview, R.id.imageView2, R.id.relativeLayout_back})
    public void onViewClicked(View view) {
        // Only a click on relativeLayout_back dismisses the dialog; the scroll view and image
        // cases take no action.
        switch (view.getId()) {
            case R.id.activity_splash_update_scrollview:
                break;
            case R.id.imageView2:
                break;
            case R.id.relativeLayout_back:
                this.dismiss();
                break;
        }
    }
}
