/*
 * A form for registering a pesticide product. It reads a typed registration number or a scanned
 * URL from the host activity's intent, asks the server for the matching record and fills the form
 * from the reply. On confirm it checks the fields and opens GoodsSubmitActivity with the model.
 * onCreate is routed through ScreenAspect's around advice, and onCreateAroundBody holds the real
 * body. Server replies reach onRequestSucceed and onRequestFailed, keyed by HttpWhat. mModel is
 * the state shared by the search reply, the category choice and the confirm click, and an empty or
 * "0" id in it blocks submission.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.purchase.goods.base.BaseGoodsFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchPesticideModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class AddPesticideFragment extends BaseGoodsFragment {

    /**
     * Built once in the static initializer and reused for every onCreate join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    /**
     * Each successful search reply replaces this object. The failure paths and the deleted-record
     * path set its id to "0", and the confirm button treats that as having no record.
     */
    private SearchPesticideModel.DataBean mModel = new SearchPesticideModel.DataBean();
    private Request mRequest;
    private Response mResponse;
    /**
     * Empty for numbers typed by hand. For scans it holds the 13-character code built by
     * getScanSkuBarCode.
     */
    private String sku_barcode = "";
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.tv_djzh)
    EditText mTvDjzh;
    @BindView(R.id.tv_nymc)
    EditText mTvNymc;
    @BindView(R.id.tv_yxcf)
    EditText mTvYxcf;
    @BindView(R.id.tv_spfl)
    TextView mTvSpfl;
    @BindView(R.id.tv_scxkzh)
    EditText mTvScxkzh;
    @BindView(R.id.tv_dx)
    EditText mTvDx;
    @BindView(R.id.tv_jx)
    EditText mTvJx;
    @BindView(R.id.tv_zhl)
    EditText mTvZhl;
    @BindView(R.id.tv_scqy)
    EditText mTvScqy;
    @BindView(R.id.tv_py)
    EditText mTvPy;
    @BindView(R.id.tv_xzxy)
    TextView mTvXzxy;

    static {
        initStaticParts();
    }

    // Describes the onCreate execution join point handed to ScreenAspect.
    private static void initStaticParts() {
        Factory factory = new Factory("AddPesticideFragment.java", AddPesticideFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                        "com.quatevex.erpcashier.Fragment.purchase.goods.AddPesticideFragment", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 65);
    }

    /**
     * This is static so that the closure can call it with the captured instance. mLayoutId is set
     * before superOnCreate, so it is already in place while the superclass onCreate runs. The
     * Request and Response singletons are fetched before initGoods calls addRequest.
     */
    static final void onCreateAroundBody(AddPesticideFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.mLayoutId = R.layout.fragment_add_pesticide;
        fragment.superOnCreate(savedInstanceState);
        fragment.mRequest = Request.getInstance();
        fragment.mResponse = Response.getInstance();
        fragment.initGoods();
    }

    // Runs the onCreate body through ScreenAspect's around advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The arguments are packed in the order fragment, bundle, join point, which is the
            // order OnCreateClosure reads them back.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Expects the activity's extras to hold "number", "url" and "ishand". An ishand value of
        // true means the number was typed by hand, so it is inverted to form the isScan argument.
        Bundle bundle = getActivity().getIntent().getExtras();
        mTvDjzh.setText(bundle.getString("number"));
        searchGoods(bundle.getString("url"), bundle.getString("number"), !bundle.getBoolean("ishand"));
        mTvNymc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the name rewrites the initials field through PinyinUtils,
                // replacing anything typed there.
                mTvPy.setText(PinyinUtils.getAllFirstLetter(s.toString()));

            }
        });
        mTvDjzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup runs only when focus leaves a non-empty number field. That lookup is
                // treated as manual entry by setting isScan to false.
                if (!hasFocus && !TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                    goodsNumber = mTvDjzh.getEditableText().toString();
                    isScan = false;
                    addRequest(mRequest.requestSearchPesticideGoods(goodsNumber, isScan));
                }
            }
        });
        mTvDjzh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning false leaves the touch unconsumed, so normal focus and cursor handling
                // still take place.
                return false;
            }
        });
    }

    @Override
    protected void onRequestSucceed(int requestWhat, String response) {
        switch (HttpWhat.valueOf(requestWhat)) {
            case HTTP_SEARCH_PESTICIDE:
                mResponse.responseSearchPesticide(response, new RequestCallback<SearchPesticideModel>() {
                    @Override
                    public void onSuccess(SearchPesticideModel responseModel) {
                        // The reply object replaces mModel, so values not present in the reply are
                        // dropped.
                        mModel = responseModel.data;
                        refreshView(responseModel.data);
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                        // Setting the id to "0" after a failed lookup stops the confirm button
                        // from submitting old data.
                        mModel.id = "0";
                        clearContent();
                    }
                });
                break;
            case HTTP_INIT_GOODS:
                mResponse.responseInitGoods(response, new RequestCallback<InitGoodsModel>() {
                    @Override
                    public void onSuccess(InitGoodsModel responseModel) {
                        mCategoryInfoBeans = responseModel.data.categoryInfo;
                        // The event is posted sticky, so a subscriber that registers later still
                        // receives the latest category list.
                        EventBus.getDefault().postSticky(new InitGoodsEvent(responseModel));
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Resets the form and mModel's category and limit fields to their empty state. "请选择" is the
     * placeholder that the confirm check reads as no category chosen. The registration number and
     * initials fields are left as they are.
     */
    private void clearContent() {
        mTvNymc.setText("");
        mTvYxcf.setText("");
        mTvSpfl.setText("请选择");
        mModel.cat_id = "0";
        mModel.nylb = "";
        mModel.is_limit = "否";
        mTvScxkzh.setText("");
        mTvDx.setText("");
        mTvJx.setText("");
        mTvZhl.setText("");
        mTvScqy.setText("");
        mTvXzxy.setText("否");
    }

    private void refreshView(SearchPesticideModel.DataBean response) {
        // A record flagged deleted ("1") is handled like a failed lookup: the id becomes "0" and
        // the form is cleared.
        if (response.is_delete.equals("1")) {
            mModel.id = "0";
            clearContent();
            showToast("该商品已被删除，请重新扫码");
        } else {
            mTvDjzh.setText(response.djzh);
            mTvNymc.setText(response.djmc);
            mTvYxcf.setText(response.yxcf);
            mTvScxkzh.setText(response.scxkz);
            mTvDx.setText(response.dx);
            mTvJx.setText(response.jx);
            mTvZhl.setText(response.zhl);
            mTvScqy.setText(response.scqy);
            mTvSpfl.setText(response.nylb);
            try {
                // is_limit is a numeric string. "2" gives "是", while "0" or "-1" gives "否". A
                // non-number such as "" fails to parse and also gives "否".
                if (Integer.parseInt(response.is_limit) > 0) {
                    mModel.is_limit = "是";
                } else {
                    mModel.is_limit = "否";
                }
            } catch (Exception e) {
                e.printStackTrace();
                mModel.is_limit = "否";
            }
            mTvXzxy.setText(mModel.is_limit);

        }
    }

    @Override
    protected void onRequestFailed(int requestWhat, String response) {
        // The base handling runs first, followed by a toast that depends on which request failed.
        super.onRequestFailed(requestWhat, response);
        switch (HttpWhat.valueOf(requestWhat)) {
            case HTTP_SEARCH_PESTICIDE:
                showToast("获取商品数据失败，请检查网络后重新输入");
                break;
            case HTTP_INIT_GOODS:
                showToast("获取商品分类失败，请检查网络后重新输入");
                break;
            default:
                break;
        }
    }

    @Override
    public void initGoods() {
        addRequest(mRequest.requestInitGoods(10));
    }

    /**
     * Example: if the URL contains the digit run 12345678901234567890123456789012, all non-digits
     * become commas, that run is found, and the result is "10" + "12345678901" = "1012345678901".
     * Only the first run of exactly 32 digits counts. Shorter or longer runs are skipped, and if
     * there is no such run the result is "".
     */
    private String getScanSkuBarCode(String request_url) {
        String sku_barcode;
        String[] split = request_url.replaceAll("[^\\d]", ",").split(",");
        if (split != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() == 32) {
                    sku_barcode = stringBuffer.append("10").append(split[i].substring(0, 11)).toString();
                    return sku_barcode;
                }
            }
        }
        return "";
    }

    @Override
    public void searchGoods(String request_url, String goodsNumber, boolean isScan) {
        super.searchGoods(request_url, goodsNumber, isScan);
        // Manual entry clears the scan code and shows the inherited goodsNumber in the field. The
        // search request below uses this.goodsNumber, not the parameter.
        if (!isScan) {
            sku_barcode = "";
            mTvDjzh.setText(this.goodsNumber);
        } else {
            sku_barcode = getScanSkuBarCode(request_url);
        }
        addRequest(mRequest.requestSearchPesticideGoods(this.goodsNumber, isScan));
    }

    @Override
    protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean response) {
        // cat_id stores the chosen category's id as a string, and nylb holds the same text that is
        // shown.
        mModel.cat_id = "" + response.id;
        mModel.nylb = response.info;
        mTvSpfl.setText(response.info);
    }

    @OnClick({R.id.tv_spfl, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spfl:
                // When showList returns false, the categories are requested again instead of a
                // list being shown.
                if (!showList(mTvSpfl)) {
                    initGoods();
                }
                break;
            case R.id.btn_sure:
                // The checks run in form order and stop at the first failure with its own toast.
                // Before anything else, a record id from a successful search is required.
                if (TextUtils.isEmpty(mModel.id) || "0".equals(mModel.id)) {
                    showToast("当前商品登记证号未在国家库查询到，请检查后重新填写");
                } else if (TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                    showToast("请输入商品登记证号");
                } else {
                    // Each required field is copied into mModel once it passes. Optional fields
                    // overwrite the searched values only when they are non-empty, so a blank
                    // optional field keeps the server's value.
                    mModel.djzh = mTvDjzh.getEditableText().toString();
                    if (TextUtils.isEmpty(mTvNymc.getEditableText().toString())) {
                        showToast("请输入商品名称");
                    } else {
                        mModel.djmc = mTvNymc.getEditableText().toString();
                        if (RxTool.isEmpty(mTvSpfl.getText().toString()) || "请选择".equals(mTvSpfl.getText().toString())) {
                            showToast("请选择农药分类");
                        } else if (TextUtils.isEmpty(mTvYxcf.getEditableText().toString())) {
                            showToast("请输入有效成分");
                        } else {
                            mModel.yxcf = mTvYxcf.getEditableText().toString();
                            if (!TextUtils.isEmpty(mTvScxkzh.getEditableText().toString())) {
                                mModel.scxkz = mTvScxkzh.getEditableText().toString();
                            }
                            if (TextUtils.isEmpty(mTvScqy.getEditableText().toString())) {
                                showToast("请输入商品生产企业");
                            } else {
                                mModel.scqy = mTvScqy.getEditableText().toString();
                                if (!TextUtils.isEmpty(mTvDx.getEditableText().toString())) {
                                    mModel.dx = mTvDx.getEditableText().toString();
                                }
                                if (!TextUtils.isEmpty(mTvJx.getEditableText().toString())) {
                                    mModel.jx = mTvJx.getEditableText().toString();
                                }
                                if (!TextUtils.isEmpty(mTvZhl.getEditableText().toString())) {
                                    mModel.zhl = mTvZhl.getEditableText().toString();
                                }
                                if (!TextUtils.isEmpty(mTvPy.getEditableText().toString())) {
                                    mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
                                }
                                // Reads the inherited isScan field. The focus listener sets it to
                                // false, so a number retyped by hand drops the scan code here.
                                if (!isScan) {
                                    mModel.sku_barcode = "";
                                } else {
                                    mModel.request_url = this.request_url;
                                    mModel.sku_barcode = sku_barcode;
                                }
                                Intent intent = new Intent(getContext(), GoodsSubmitActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("goods_detail", mModel);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, including a checked one, is thrown
     * without being wrapped or declared. The return type exists only so that callers can write
     * throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static around body reach the superclass onCreate, because super cannot be called
     * from a static context.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
