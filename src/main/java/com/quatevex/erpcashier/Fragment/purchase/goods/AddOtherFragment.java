/*
 * Form for entering the basic data of a product in the other category and sending it to
 * GoodsSubmitActivity. It loads the category list on creation and reads url, number and ishand
 * from the hosting activity's intent in initViewData. The pinyin field is kept equal to the
 * initials of the name. Unlike the fertilizer form, it sends no product search and fills no field
 * from a reply. The confirm button validates the fields into mModel and passes it on as the
 * serializable extra goods_detail.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.purchase.goods.base.BaseGoodsFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchOtherModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品基础资料页面-其它类
 */

public class AddOtherFragment extends BaseGoodsFragment {


    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.tv_nymc)
    EditText mTvNymc;//商品名称
    @BindView(R.id.tv_spfl)
    TextView mTvSpfl;//商品分类
    @BindView(R.id.tv_scqy)
    EditText mTvScqy;//商品生产企业
    @BindView(R.id.tv_ggtm)
    EditText mTvGgtm;//商品条码
    @BindView(R.id.tv_py)
    EditText mTvPy;//商品名称拼音
    private Request mRequest;
    private Response mResponse;
    /**
     * The model itself is filled and submitted; only setKindsModel and the confirm button write to
     * it.
     */
    private SearchOtherModel mModel = new SearchOtherModel();

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is in place while the base onCreate runs.
        mLayoutId = R.layout.fragment_add_other;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        initGoods();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        Bundle extras = getActivity().getIntent().getExtras();
        // ishand=true becomes isScan=false. This form only passes the values on to the base
        // searchGoods and fills no field from them itself.
        searchGoods(extras.getString("url"), extras.getString("number"), !extras.getBoolean("ishand"));

        mTvNymc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change of the name rewrites the pinyin field with its initials.
                mTvPy.setText(PinyinUtils.getAllFirstLetter(s.toString()));
            }
        });
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Only the category reply is handled. It is stored in the inherited mCategoryInfoBeans and
        // posted as a sticky event, so later subscribers still receive it.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_GOODS:
                mResponse.responseInitGoods(response, new RequestCallback<InitGoodsModel>() {
                    @Override
                    public void onSuccess(InitGoodsModel successModel) {
                        mCategoryInfoBeans = successModel.data.categoryInfo;
                        EventBus.getDefault().postSticky(new InitGoodsEvent(successModel));
                    }

                    @Override
                    public void onFail(String failModel) {
                        showToast(failModel);
                    }
                });
                break;
        }
    }


    @Override
    protected void onRequestFailed(int what, String failModel) {
        // Base handling runs first; a category failure adds its own toast.
        super.onRequestFailed(what, failModel);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_INIT_GOODS:
                showToast("\u83b7\u53d6\u5546\u54c1\u5206\u7c7b\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u65b0\u8f93\u5165");
                break;
        }
    }




    @Override
    public void initGoods() {
        // Requests the categories with the fixed argument 16, both at creation and again when
        // showList reports false.
        addRequest(mRequest.requestInitGoods(16));
    }

    @Override
    public void searchGoods(String request_url, String goodsNum, boolean isScan) {
        // Only delegates to the base; no lookup or field filling happens here.
        super.searchGoods(request_url, goodsNum, isScan);
    }

    @Override
    protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean categoryInfoBean) {
        // The category id becomes a string. Confirm rejects an empty value or "0", so a category
        // must be picked before submission.
        mModel.cat_id = "" + categoryInfoBean.id;
        mModel.cai_name = categoryInfoBean.info;
        mTvSpfl.setText(categoryInfoBean.info);
    }


    @OnClick({R.id.btn_sure, R.id.tv_spfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Checks run in the order name, category, manufacturer and stop at the first
                // failure with a toast. The name goes into djmc and the manufacturer into scqy.
                if (TextUtils.isEmpty(mTvNymc.getEditableText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0");
                    return;
                }
                mModel.djmc = mTvNymc.getEditableText().toString();
                if (RxTool.isEmpty(mModel.cat_id) || "0".equals(mModel.cat_id)){
                    showToast("\u8bf7\u9009\u62e9\u5176\u5b83\u5206\u7c7b");
                    return;
                }
                if (TextUtils.isEmpty(mTvScqy.getEditableText().toString())){
                    showToast("\u8bf7\u8f93\u5165\u5546\u54c1\u751f\u4ea7\u4f01\u4e1a");
                    return;
                }
                mModel.scqy = mTvScqy.getEditableText().toString();
                // Barcode and pinyin are set to null when empty, so a value from an earlier
                // confirm does not carry over. For example, clearing the barcode and confirming
                // again sends ggtm as null.
                if (!TextUtils.isEmpty(mTvGgtm.getEditableText().toString())) {
                    mModel.ggtm = mTvGgtm.getEditableText().toString();
                } else {
                    mModel.ggtm = null;
                }
                if (!TextUtils.isEmpty(mTvPy.getEditableText().toString()))
                mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
                else
                mModel.phonetic_alphabet = null;
                // request_url is attached only when the inherited isScan is true.
                if (isScan) {
                    mModel.request_url = request_url;
                }
                // mModel is passed as the serializable extra goods_detail.
                Intent intent = new Intent(getContext(), GoodsSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", mModel);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_spfl:
                if (!showList(mTvSpfl)) {
                    initGoods();
                }
                break;
        }
    }

}
