/*
 * Shows a list of suppliers to pick from, filters it by keyword and hands the chosen supplier back
 * as a result. onCreate does not run its body directly: it wraps the fragment and bundle in a
 * closure and passes that to ScreenAspect's around advice, which runs onCreateAroundBody to set
 * the layout and create the request helpers and adapter. onCreateView then queues the initial
 * request and wires the selection and search listeners. When the response arrives,
 * callbackInitData parses it into collectionAndPaymentInitBean. That bean is the shared state that
 * localSearch scans, so searching before the response has arrived finds nothing.
 */
package com.quatevex.erpcashier.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.magic.screen.ScreenAspect;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.erpcashier.BaseDataListFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Model.entity.CollectionAndPaymentInitBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.adapter.SelectPaySupplierAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectPaymentSupplierFragment extends BaseDataListFragment {
    /**
     * Built once in the static initializer and reused on every onCreate call to build that call's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.main_cet_search)
    CommonEditText main_cet_search;


    private int page = 1;
    private Request mRequest;
    private Response mResponse;

    private SelectPaySupplierAdapter selectPaySupplierAdapter;
    /**
     * Stays null until callbackInitData parses a response, and localSearch returns early while it
     * is null.
     */
    CollectionAndPaymentInitBean collectionAndPaymentInitBean;
    List<CollectionAndPaymentInitBean.Suppliers> list;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectPaymentSupplierFragment.java", SelectPaymentSupplierFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.SelectPaymentSupplierFragment",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    static final void onCreateAroundBody(SelectPaymentSupplierFragment fragment, Bundle savedInstanceState,
                                           JoinPoint point) {
        // Goes through superOnCreate because a static method cannot call super directly.
        fragment.superOnCreate(savedInstanceState);

        // Assigned during onCreate, which the fragment lifecycle runs before onCreateView.
        fragment.mLayoutId = R.layout.fragment_select_payment_supplier;
        ButterKnife.bind(fragment.getActivity());

        fragment.mRequest = Request.getInstance();
        fragment.mResponse = Response.getInstance();

        fragment.selectPaySupplierAdapter = new SelectPaySupplierAdapter();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The body runs through ScreenAspect's around advice
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // The closure carries the fragment, the bundle and the join point in that order, and
            // its run method casts them back by those positions.
            aspect.around(new SelectPaymentSupplierFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The response is not handled here; it comes back through onRequestCallback.
        addRequest(mRequest.requestArrearsInit("-1"));

        selectPaySupplierAdapter.setOnSelectedChangeListener(new SelectPaySupplierAdapter.OnSelectedChangeListener() {

            @Override
            public void onSelectedChange(CollectionAndPaymentInitBean.Suppliers suppliers) {
                Intent intent = new Intent();
                // The supplier goes back under the key supplier_detail with RESULT_OK, and finish
                // follows, so one tap ends the screen.
                intent.putExtra("supplier_detail",suppliers);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A keyword made only of spaces trims to empty, so it gets the prompt toast
                // instead of a search.
                if (TextUtils.isEmpty(main_cet_search.getText().toString().trim())) {
                    showToast("请输入搜索关键字");
                } else {
                  localSearch(main_cet_search.getText().toString().trim());
                }
            }
        });

        return view;
    }

    private void localSearch(String key) {
        // A fresh list on each call, so results from an earlier search never carry over.
        list = new ArrayList<>();
        if (collectionAndPaymentInitBean == null) {
            return;
        }
        for (int i = 0; i < collectionAndPaymentInitBean.getSuppliers().size(); i++) {
            CollectionAndPaymentInitBean.Suppliers suppliers = collectionAndPaymentInitBean.getSuppliers().get(i);
            // Case-sensitive substring match: the key "Li" matches "Lin Co" but not "lin co".
            if (suppliers.getSupplierName().contains(key)) {
                list.add(suppliers);
            }
        }
        if (list.size() > 0) {
            // The adapter is cleared and refilled only when something matched; with no match it
            // keeps its current rows and only shows a toast.
            selectPaySupplierAdapter.getAdapterData().clear();
            selectPaySupplierAdapter.setAdapterData(list);
            selectPaySupplierAdapter.notifyDataSetChanged();
        } else {
            showToast("数据为空");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRequestCallback(int what, String response) {
        // Every what code except HTTP_INIT_RECEIPT_DATA is ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_RECEIPT_DATA:
                callbackInitData(response);
                break;

            default:
                break;
        }
    }

    private void callbackInitData(String response) {
        collectionAndPaymentInitBean = JSON.parseObject(response,CollectionAndPaymentInitBean.class);
        // The adapter gets a copy, so the clear() in localSearch never empties the bean's own
        // supplier list, which later searches still scan.
        selectPaySupplierAdapter.setAdapterData(new ArrayList<>(collectionAndPaymentInitBean.getSuppliers()));
        selectPaySupplierAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setAdapter() {
        mRecyclerView.setAdapter(selectPaySupplierAdapter);
    }

    /**
     * The list is filled only by callbackInitData and localSearch, so these base-class paging and
     * tip hooks do nothing here.
     */
    @Override
    public void setUpAdapterData(List data) {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showOfflineTip() {

    }

    @Override
    public void showEmptyTip() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onPullLoading() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void setCurrentPageInfo(int nextPage, int maxPage) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
