/*
 * Form for entering a fertilizer product's basic data before handing it to GoodsSubmitActivity.
 * The category list is requested at creation. initViewData reads url, number and ishand from the
 * hosting activity's intent, then either puts number into the name field for hand entry or puts it
 * in the barcode field and sends a barcode search. Search replies fill the form and replace
 * mModel, keeping any category picked through setKindsModel. The confirm button validates the
 * fields, copies them into mModel and passes it on as the serializable extra goods_detail.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchManuureModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品基础资料页面-化肥类
 */

public class AddManureFragment extends BaseGoodsFragment {


    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.tv_djzh)
    EditText mTvDjzh;//登记证号
    @BindView(R.id.tv_nymc)
    EditText mTvNymc;//化肥名称
    @BindView(R.id.tv_spfl)
    TextView mTvSpfl;//商品分类
    @BindView(R.id.tv_jx)
    EditText mTvJx;//剂型
    @BindView(R.id.tv_scbz)
    EditText mTvScbz;//产品规格标准
    @BindView(R.id.tv_ggtm)
    EditText mTvGgtm;//商品条码
    @BindView(R.id.tv_zhl)
    EditText mTvZhl;//单件含量
    @BindView(R.id.tv_scqy)
    EditText mTvScqy;//产品生产企业
    @BindView(R.id.tv_py)
    EditText mTvPy;//商品名称拼音
    private Request mRequest;
    private Response mResponse;
    /**
     * Holds the product being built. Search replies replace it, while setKindsModel and the
     * confirm button write into it, so the chosen category must be carried across each
     * replacement.
     */
    private SearchManuureModel.DataBean mModel = new SearchManuureModel.DataBean();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before calling super.onCreate, so the value is already in place while the base
        // onCreate runs.
        mLayoutId = R.layout.fragment_add_manure;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        // Category loading starts at creation, before any view exists; the reply is handled in
        // onRequestSucceed under HTTP_INIT_GOODS.
        initGoods();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // getExtras() is used without a null check, so the intent must carry these extras. ishand
        // is negated into the isScan argument: ishand=true gives isScan=false, so number is
        // treated as a typed name rather than a barcode.
        Bundle extras = getActivity().getIntent().getExtras();
        searchGoods(extras.getString("url"), extras.getString("number"),!extras.getBoolean("ishand"));

        mTvNymc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the name rewrites the pinyin field with the initials from
                // PinyinUtils.getAllFirstLetter, including changes made by setText in searchGoods,
                // refreshView and clearContent.
                mTvPy.setText(PinyinUtils.getAllFirstLetter(s.toString()));
            }
        });

        mTvGgtm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when the barcode field loses focus while holding text. The typed
                // barcode becomes goodsNumber, the form switches to hand-typed mode (isScan
                // false), and the barcode is looked up with a fertilizer search.
                if (!hasFocus){
                    if (!TextUtils.isEmpty(mTvGgtm.getEditableText().toString())){
                        goodsNumber = mTvGgtm.getEditableText().toString();//手动输入条码
                        isScan = false;
                        addRequest(mRequest.requestSearchManureGoods(goodsNumber));
                    }
                }
            }
        });

        mTvGgtm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false;
            }
        });
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_MANURE:
                mResponse.responseSearchManure(response, new RequestCallback<SearchManuureModel>() {
                    @Override
                    public void onSuccess(SearchManuureModel successModel) {
                        // cat_id and cate_name from the current mModel overwrite whatever the
                        // reply holds. This lets a category picked through setKindsModel survive
                        // the replacement; without it, confirm would ask for a category again.
                        successModel.data.cat_id = mModel.cat_id;
                        successModel.data.cate_name = mModel.cate_name;
                        mModel = successModel.data;
                        refreshView(successModel.data);
                    }

                    @Override
                    public void onFail(String failModel) {
                        showToast(failModel);
                    }
                });
                break;
            case HTTP_INIT_GOODS:
                mResponse.responseInitGoods(response, new RequestCallback<InitGoodsModel>() {
                    @Override
                    public void onSuccess(InitGoodsModel successModel) {
                        // Stores the categories in the inherited mCategoryInfoBeans and posts them
                        // as a sticky event, so subscribers that register later still receive the
                        // latest copy.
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

    /**
     * Empties only the fields a search fills; barcode, content and category are left as they are.
     * Clearing the name also fires the name watcher, which rewrites the pinyin field.
     */
    private void clearContent() {
        mTvDjzh.setText("");
        mTvNymc.setText("");
        mTvJx.setText("");
        mTvScbz.setText("");
        mTvScqy.setText("");
    }


    @Override
    protected void onRequestFailed(int what, String failModel) {
        // Base handling runs first, then a toast chosen by which request failed; other request
        // codes get only the base handling.
        super.onRequestFailed(what, failModel);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_MANURE:
                showToast("\u83b7\u53d6\u5546\u54c1\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u65b0\u8f93\u5165");
                break;
            case HTTP_INIT_GOODS:
                showToast("\u83b7\u53d6\u5546\u54c1\u5206\u7c7b\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u65b0\u8f93\u5165");
                break;
        }
    }

    @Override
    public void initGoods() {
        // Requests the category list with the fixed argument 11, and the reply arrives as
        // HTTP_INIT_GOODS. It is called again whenever the category list cannot be shown.
        addRequest(mRequest.requestInitGoods(11));
    }


    @Override
    public void searchGoods(String request_url, String goodsNum, boolean isScan) {
        super.searchGoods(request_url, goodsNum, isScan);
            // Branches on the parameter, not the inherited isScan field. In hand-entry mode the
            // inherited goodsNumber becomes the product name and is then emptied. The explicit
            // pinyin assignment repeats what the name watcher has already written.
            if (!isScan){
                mTvNymc.setText(goodsNumber);
                mTvPy.setText(PinyinUtils.getAllFirstLetter(goodsNumber));
                goodsNumber = "";
            }else {
                // The barcode field shows goodsNumber, and the search is sent with the same value.
                mTvGgtm.setText(goodsNumber);
                addRequest(mRequest.requestSearchManureGoods(goodsNumber));
            }
    }

    @Override
    protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean categoryInfoBean) {
        // The numeric id is turned into a string with "" + id. Confirm rejects an empty cat_id or
        // "0", so this call is what allows submission.
        mModel.cat_id = "" + categoryInfoBean.id;
        mModel.cate_name = categoryInfoBean.info;
        mTvSpfl.setText(categoryInfoBean.info);

    }

    private void refreshView(SearchManuureModel.DataBean data) {
        // A product with is_delete "1" clears the searched fields and shows a toast instead of
        // filling them. Any other value fills registration number, name, dosage form, standard and
        // manufacturer from the reply.
        if (data.is_delete.equals("1")) {
            clearContent();
            showToast("\u8be5\u5546\u54c1\u5df2\u88ab\u5220\u9664\uff0c\u8bf7\u91cd\u65b0\u626b\u7801");
        } else {
            mTvDjzh.setText(data.djzh);//登记证号
            mTvNymc.setText(data.goods_name);//化肥名称
            mTvJx.setText(data.jx);//剂型
            mTvScbz.setText(data.zxbz);//产品规格标准
            mTvScqy.setText(data.company);//生产企业
        }

    }

    @OnClick({R.id.btn_sure, R.id.tv_spfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Validation stops at the first failure, in the order name, category,
                // manufacturer. Optional fields are copied only when non-empty, so a blank field
                // keeps whatever a search reply already put in mModel. For example, cat_id "0"
                // shows a toast and nothing is submitted.
                if (!TextUtils.isEmpty(mTvGgtm.getEditableText().toString())) {
                    mModel.encode = mTvGgtm.getEditableText().toString();
                }
                if (TextUtils.isEmpty(mTvNymc.getEditableText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0");
                    return;
                }
                mModel.goods_name = mTvNymc.getEditableText().toString();
                if (RxTool.isEmpty(mModel.cat_id) || "0".equals(mModel.cat_id)){
                    showToast("\u8bf7\u9009\u62e9\u80a5\u6599\u5206\u7c7b");
                    return;
                }
                if (TextUtils.isEmpty(mTvScqy.getEditableText().toString())){
                    showToast("\u8bf7\u8f93\u5165\u5546\u54c1\u751f\u4ea7\u4f01\u4e1a");
                    return;
                }
                mModel.company = mTvScqy.getEditableText().toString();
                if (!TextUtils.isEmpty(mTvJx.getEditableText().toString())) {
                    mModel.jx = mTvJx.getEditableText().toString();
                }
                if (!TextUtils.isEmpty(mTvScbz.getEditableText().toString())) {
                    mModel.zxbz = mTvScbz.getEditableText().toString();
                }
                if (!TextUtils.isEmpty(mTvScqy.getEditableText().toString())) {
                    mModel.company = mTvScqy.getEditableText().toString();
                }
                if (!TextUtils.isEmpty(mTvZhl.getEditableText().toString()))
                    mModel.zhl = mTvZhl.getEditableText().toString();
                if (!TextUtils.isEmpty(mTvPy.getEditableText().toString()))
                mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
                // The inherited request_url is attached only in scan mode; a barcode typed in and
                // left by focus has set isScan false, so no url is passed then.
                if (isScan) {
                    mModel.request_url = request_url;
                }
                Intent intent = new Intent(getContext(), GoodsSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", mModel);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_spfl:
                // If showList reports false, the categories are requested again instead of a list
                // being shown.
                if (!showList(mTvSpfl)) {
                    initGoods();
                }
                break;
        }
    }

}
