/*
 * Previews one goods picture and lets the user replace it. onCreate reads the picture path,
 * fallback image, name and group flag from the launching intent and loads the preview through
 * GlideUtils. The album button opens a picture selector with request code 21. The chosen file is
 * shown at once, a loading dialog is raised, and the file is uploaded through OssService with the
 * stored name and group flag. A successful upload posts a GoodsPicChangeEvent with the returned
 * url and closes the screen; a failed one only dismisses the dialog.
 */
package com.quatevex.erpcashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GlideUtils;
import com.quatevex.erpcashier.View.LoadingDialog;
import com.quatevex.erpcashier.event.GoodsPicChangeEvent;
import com.quatevex.erpcashier.oss.OssService;
import com.quatevex.erpcashier.oss.UploadCallback;
import com.wildma.pictureselector.ImageUtils;
import com.wildma.pictureselector.PictureSelector;

import org.greenrobot.eventbus.EventBus;

public class PicturePreviewActivity extends BaseCommonActivity {
    public static final int PICTURE_CHANGE = 10315;

    @BindView(R.id.left_back)
    ImageButton mLeftBack;
    @BindView(R.id.picture_title)
    TextView mPictureTitle;
    @BindView(R.id.right_album)
    ImageView mRightAlbum;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.preview_view)
    ImageView mPreviewView;
    /**
     * Created on the first upload and reused for later ones.
     */
    private LoadingDialog loadingDialog;
    private String pathUrl;
    /**
     * Passed unchanged to the upload call; it stays false unless the intent carries "group".
     */
    private boolean group;
    private String name;
    private int defaultImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout id is already in place during that call; the
        // bound views are used only after it returns.
        mLayoutId = R.layout.activity_picture_preview;
        super.onCreate(savedInstanceState);
        // Without a "picture_path" extra nothing is loaded and every field keeps its default, so
        // name stays null for any later upload.
        if (getIntent().hasExtra("picture_path")) {
            if (getIntent().hasExtra("group")) {
                group = getIntent().getBooleanExtra("group", false);
            }
            pathUrl = getIntent().getStringExtra("picture_path");
            // Falls back to the shop icon when the intent gives no placeholder resource.
            defaultImg = getIntent().getIntExtra("defaultImg", R.mipmap.icon_shop);
            name = getIntent().getStringExtra("img_name");
            refreshData();
        }

    }

    private void refreshData() {
        // Both listener callbacks return false, so Glide goes on to apply the loaded image, or its
        // failure handling, to the view as usual.
        GlideUtils.loadGoodsImg(this, mPreviewView, pathUrl, false, defaultImg, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        });
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "picture_previer";
    }

    @OnClick({R.id.left_back, R.id.right_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.right_album:
                // Request code 21 must match the check in onActivityResult, or the chosen picture
                // is never handled.
                PictureSelector.create(this, 21)
                        .selectPicture(true, 200, 200, 1, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the selected file path is read
        // from the "image_Path" extra.
        if (requestCode == 21 && data != null) {
            String image_path = data.getStringExtra("image_Path");
            mPreviewView.setImageBitmap(ImageUtils.getBitmap(image_path));
            // The dialog is shown before the upload starts, and both the success and failure
            // callbacks dismiss it.
            updateShopConfig();
            OssService.getInstance().uploadChatImg(group, name, image_path, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    updateDialogDismiss();
                    Toast.makeText(PicturePreviewActivity.this, "上传商品图片成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new GoodsPicChangeEvent(url));
                    finish();
                }

                @Override
                public void onFailure(ClientException clientException, ServiceException e) {
                    updateDialogDismiss();
                    // On failure the screen stays open, still showing the locally chosen bitmap.
                    Toast.makeText(PicturePreviewActivity.this, "上传商品图片失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
        }
    }

    private void updateShopConfig() {
        // Builds a non-cancelable dialog on the first call and afterwards only shows it again, so
        // repeated uploads reuse one instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("正在上传商品图片...")
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    private void updateDialogDismiss() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
