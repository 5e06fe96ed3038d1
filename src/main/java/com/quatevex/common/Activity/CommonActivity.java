/*
 * Base activity that screens extend to get a content view, toolbar, ButterKnife binding, a NoHttp
 * request queue with a loading dialog, a confirm dialog and EventBus delivery. onCreate uses
 * either the subclass's own layout or the default fragment-hosting layout. onDestroy unregisters
 * from EventBus, stops the queue and closes the dialog. Requests go in through addRequest and come
 * back through onRequestSucceed or onRequestFailed, then onRequestFinish, which subclasses
 * override. mAlarmCount ties those requests to mProgress, so the dialog stays up while any request
 * flagged alarm is still in flight.
 */
package com.quatevex.common.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quatevex.common.Constant.MainColor;
import com.quatevex.common.Constant.ViewType;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Other.CommonEvent;
import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.R;
import com.quatevex.common.Util.CommonUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;

/**
 * 公共 Activity：布局与 ButterKnife 绑定、网络请求队列、加载框、无网络视图、确认对话框、EventBus
 */
public abstract class CommonActivity extends AppCompatActivity implements View.OnClickListener {

    //子类在 super.onCreate 之前设置；为 0 且 createFragment 不为空时使用默认布局承载 Fragment
    protected int mLayoutId;
    //请求中的加载框
    protected Dialog mProgress;
    /**
     * Created in onCreate and stopped in onDestroy; results go to the listener that addRequest
     * attaches.
     */
    protected RequestQueue mRequestQueue;
    //正在进行的 alarm 请求数，大于 0 时显示加载框
    private int mAlarmCount;
    private View mOfflineView;

    /**
     * 默认布局里显示的 Fragment，不用时返回 null
     */
    protected abstract CommonFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this app's colorPrimary in the shared MainColor, replacing its black default for
        // any code that reads it afterwards.
        MainColor.getInstance().setColorPrimary(getResources().getColor(R.color.colorPrimary));
        // One dialog per activity, reused by updateDialog; touches outside it do not close it
        // while a request runs.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.common_loading));
        progressDialog.setCanceledOnTouchOutside(false);
        mProgress = progressDialog;
        mRequestQueue = NoHttp.newRequestQueue();

        // createFragment runs on every creation, but on recreation the fragment manager already
        // holds the restored fragment, so the check below drops the new instance.
        CommonFragment fragment = createFragment();
        // A subclass layout wins and the fragment is ignored. When mLayoutId is 0 and there is no
        // fragment, no content view is set and the toolbar and ButterKnife steps are skipped,
        // leaving the subclass to call setContentView itself.
        if (mLayoutId != 0) {
            setContentView(mLayoutId);
        } else if (fragment != null) {
            setContentView(R.layout.activity_common);
            if (getSupportFragmentManager().findFragmentById(R.id.activity_common_fragmentContainer) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.activity_common_fragmentContainer, fragment).commit();
            }
            TextView titleTextView = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            // The default layout shows the activity title in its own TextView because the
            // ActionBar title is hidden below.
            titleTextView.setText(getTitle());
        }
        if (mLayoutId != 0 || fragment != null) {
            // A custom layout gets toolbar handling only if it contains a Toolbar with this same
            // id.
            Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
            if (toolbar != null) {
                // 设为 ActionBar，菜单才能显示在工具栏上
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Bound after setContentView so ButterKnife can find the views.
            ButterKnife.bind(this);
        }
        // Registered last; onDestroy unregisters, keeping each create and destroy pair balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加入请求队列，结果回调 onRequestSucceed / onRequestFailed，最后 onRequestFinish
     */
    public void addRequest(final CommonRequest request) {
        // The count rises before queuing, so the dialog is already showing when the request
        // starts. For example, two alarm requests make it 2; the first finish drops it to 1 and
        // keeps the dialog, and the second drops it to 0 and closes it.
        if (request.alarm) {
            mAlarmCount++;
            updateDialog();
        }
        mRequestQueue.add(request.getWhat(), request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only HTTP 200 counts as success; any other code that still produced a response,
                // such as 404, passes its body to onRequestFailed.
                if (response.responseCode() == 200) {
                    onRequestSucceed(what, response.get());
                } else {
                    onRequestFailed(what, response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // String.valueOf turns a missing exception into the text null instead of throwing.
                onRequestFailed(what, String.valueOf(response.getException()));
            }

            @Override
            public void onFinish(int what) {
                // Decremented before onRequestFinish so its updateDialog sees the final count.
                if (request.alarm) {
                    mAlarmCount--;
                }
                onRequestFinish(what);
            }
        });
    }

    protected void onRequestSucceed(int what, String response) {
    }

    protected void onRequestFailed(int what, String message) {
    }

    /**
     * Overrides must call super, or the loading dialog stays open after the last alarm request
     * ends.
     */
    protected void onRequestFinish(int what) {
        updateDialog();
    }

    /**
     * 有 alarm 请求进行中时显示加载框，全部结束后关闭
     */
    protected void updateDialog() {
        if (mAlarmCount > 0) {
            if (!mProgress.isShowing()) {
                mProgress.show();
            }
        } else if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * Shared click handler for views and for the confirm button of showConfirmDialog; subclasses
     * tell sources apart by id or by CommonUtils.commonGetViewTypeOfTag.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 确认对话框，确定按钮的 tag 为 VIEW_TYPE_DIALOG_CONFIRM，点击后交给 onClick 处理
     */
    public void showConfirmDialog(int message) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, null)
                .create();
        dialog.show();
        // The button exists only after show, so it is fetched here. Replacing its listener also
        // replaces the default dismiss, which is why the new handler dismisses first.
        View confirmView = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        CommonUtils.commonSetViewTypeForTag(confirmView, ViewType.VIEW_TYPE_DIALOG_CONFIRM);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonActivity.this.onClick(v);
            }
        });
    }

    public void hideOfflineView() {
        if (mOfflineView != null) {
            mOfflineView.setVisibility(View.GONE);
        }
    }

    public void onOfflineViewClicked() {
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRequestQueue.stop();
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // before super.onDestroy.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        super.onDestroy();
    }
}
