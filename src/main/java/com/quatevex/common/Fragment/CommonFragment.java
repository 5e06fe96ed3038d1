/*
 * Base fragment with the same request queue, loading-dialog counting, EventBus delivery and click
 * hook as CommonActivity, plus an offline overlay and shortcuts that start activities or act on
 * the host activity. onCreate builds the dialog and queue and registers with EventBus.
 * onCreateView inflates mLayoutId, binds views and then calls initViewData. onDestroy reverses
 * onCreate. addRequest, onRequestFinish and updateDialog share mAlarmCount, so the dialog stays
 * visible while any alarm request is pending.
 */
package com.quatevex.common.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.quatevex.common.Other.CommonEvent;
import com.quatevex.common.Other.CommonRequest;
import com.quatevex.common.R;
import com.quatevex.common.ViewHolder.EmptyViewHolder;
import com.quatevex.common.ViewModel.BaseOfflineViewModel;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;

/**
 * 公共 Fragment：mLayoutId 布局与 ButterKnife 绑定、网络请求队列、加载框、无网络视图、页面跳转、EventBus
 */
public abstract class CommonFragment extends Fragment implements View.OnClickListener {

    //子类在 onCreateView 之前设置
    protected int mLayoutId;
    protected Dialog mProgress;
    protected RequestQueue mRequestQueue;
    //正在进行的 alarm 请求数，大于 0 时显示加载框
    private int mAlarmCount;
    private View mOfflineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built on the host activity, which is attached by the time onCreate runs.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.common_loading));
        progressDialog.setCanceledOnTouchOutside(false);
        mProgress = progressDialog;
        // Each fragment has its own queue, counter and dialog, separate from the host activity's.
        mRequestQueue = NoHttp.newRequestQueue();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mLayoutId must be a valid layout id by now. The view is not attached to container
        // because the framework adds the returned view itself.
        View view = inflater.inflate(mLayoutId, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, so bound fields are ready inside initViewData.
        initViewData();
        return view;
    }

    /**
     * 视图绑定之后初始化数据
     */
    protected void initViewData() {
    }

    /**
     * 加入请求队列，结果回调 onRequestSucceed / onRequestFailed，最后 onRequestFinish
     */
    public void addRequest(final CommonRequest request) {
        // Counted before queuing so the dialog appears at once; onFinish holds the matching
        // decrement.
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
                // Any response code other than 200 is treated as a failure, and its body is passed
                // on as the message.
                if (response.responseCode() == 200) {
                    onRequestSucceed(what, response.get());
                } else {
                    onRequestFailed(what, response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                onRequestFailed(what, String.valueOf(response.getException()));
            }

            @Override
            public void onFinish(int what) {
                // Decremented before onRequestFinish so updateDialog there sees the new count.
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
     * Overrides must call super, otherwise the dialog stays open after the last alarm request.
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

    @Override
    public void onClick(View v) {
    }

    /**
     * 盖在页面上的无网络视图，点击重新加载回调 onOfflineViewClicked
     */
    public void showOfflineView() {
        // The overlay is inflated and added only once; later calls just make it visible again.
        // getView must be non-null and a ViewGroup, so this works only after onCreateView has
        // returned a ViewGroup root.
        if (mOfflineView == null) {
            ViewGroup root = (ViewGroup) getView();
            // Inflating against root without attaching gives the view root's layout params;
            // addView then appends it as root's last child.
            mOfflineView = LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, root, false);
            EmptyViewHolder holder = new EmptyViewHolder(mOfflineView);
            holder.bind(new BaseOfflineViewModel());
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOfflineViewClicked();
                }
            });
            root.addView(mOfflineView);
        }
        mOfflineView.setVisibility(View.VISIBLE);
    }

    public void hideOfflineView() {
        // Hiding leaves the view in the hierarchy so showOfflineView can reuse it.
        if (mOfflineView != null) {
            mOfflineView.setVisibility(View.GONE);
        }
    }

    public void onOfflineViewClicked() {
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 由本 Fragment 启动，结果回到本 Fragment 的 onActivityResult
     */
    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void openActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * finish and both setResult methods act on the host activity, so they throw while the fragment
     * is detached and getActivity returns null.
     */
    public void finish() {
        getActivity().finish();
    }

    public void setResult(int resultCode) {
        getActivity().setResult(resultCode);
    }

    public void setResult(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        // With no host activity or no decor view there is no window token, so nothing is done.
        View view = activity == null ? null : activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRequestQueue.stop();
        // Closed before super.onDestroy so a showing dialog does not leak its window.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        super.onDestroy();
    }
}
