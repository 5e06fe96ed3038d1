/*
 * Lets the user enter details for a veterinary goods item and hands them to GoodsSubmitActivity.
 * On creation it requests the goods categories. Once the views are ready it reads the launching
 * intent's extras: a scanned code is looked up on the server, while a hand-typed number only fills
 * the number field. Replies arrive in onRequestSucceed, which either fills the form or stores the
 * categories, and setKindsModel puts the chosen category into mModel. Tapping confirm validates
 * the form, copies the fields into mModel and starts the submit screen with it.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.content.Intent;
import android.os.Bundle;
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
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchVeterinaryModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;

import org.greenrobot.eventbus.EventBus;

public class AddVeterinaryFragment extends BaseGoodsFragment {

    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.tv_djzh)
    EditText mTvDjzh;
    @BindView(R.id.tv_nymc)
    EditText mTvNymc;
    @BindView(R.id.tv_spfl)
    TextView mTvSpfl;
    @BindView(R.id.tv_jx)
    EditText mTvJx;
    @BindView(R.id.tv_scqy)
    EditText mTvScqy;
    @BindView(R.id.tv_py)
    EditText mTvPy;
    @BindView(R.id.tv_xzxy)
    TextView mTvXzxy;

    private Request mRequest;
    private Response mResponse;
    /**
     * Holds the values sent on submit; it starts empty, is replaced by a search result's data,
     * gets its category from setKindsModel and gets the typed fields on confirm.
     */
    private SearchVeterinaryModel.DataBean mModel = new SearchVeterinaryModel.DataBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate, so it is already set when the base
        // class's onCreate runs.
        mLayoutId = R.layout.fragment_add_veterinary;
        super.onCreate(savedInstanceState);

        mRequest = Request.getInstance();
        mResponse = Response.getInstance();

        // Starts the category request at creation; the reply is handled in the HTTP_INIT_GOODS
        // case of onRequestSucceed.
        initGoods();
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // The launching intent must carry extras with url, number and ishand; isScan is the
        // inverse of ishand, so an absent ishand (read as false) is treated as a scan.
        Bundle bundle = getActivity().getIntent().getExtras();
        searchGoods(bundle.getString("url"), bundle.getString("number"), !bundle.getBoolean("ishand"));
        mTvNymc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the name rebuilds the pinyin field from the whole text through
                // PinyinUtils.getAllFirstLetter, overwriting anything typed there by hand.
                mTvPy.setText(PinyinUtils.getAllFirstLetter(editable.toString()));
            }
        });

        mTvDjzh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // HttpWhat.valueOf maps the request code back to its enum; codes other than the two
        // handled here are ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_AVETERINARY:
                mResponse.responseSearchAveterinary(response, new RequestCallback<SearchVeterinaryModel>() {
                    @Override
                    public void onSuccess(SearchVeterinaryModel model) {
                        // mModel is replaced even when nothing was found, so an empty result also
                        // discards a category chosen earlier.
                        mModel = model.data;
                        if (TextUtils.isEmpty(model.data.djzh))
                            showToast("未查到相关信息");
                        else
                            refreshView(model.data);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case HTTP_INIT_GOODS:
                mResponse.responseInitGoods(response, new RequestCallback<InitGoodsModel>() {
                    @Override
                    public void onSuccess(InitGoodsModel model) {
                        // The categories go into the inherited mCategoryInfoBeans and are also
                        // posted as a sticky event, so a subscriber that registers later still
                        // receives them.
                        mCategoryInfoBeans = model.data.categoryInfo;
                        EventBus.getDefault().postSticky(new InitGoodsEvent(model));
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String response) {
        // The base handling runs first, then a toast specific to whichever request failed.
        super.onRequestFailed(what, response);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_SEARCH_AVETERINARY:
                showToast("获取商品数据失败，请检查网络后重新输入");
                break;
            case HTTP_INIT_GOODS:
                showToast("获取商品分类失败，请检查网络后重新输入");
                break;
        }
    }

    @Override
    public void initGoods() {
        // Only queues the request; the reply arrives later in onRequestSucceed.
        addRequest(mRequest.requestInitGoods(17));
    }

    @Override
    public void searchGoods(String parse, String barcode, boolean isScan) {
        // The base version runs first, and the branches below then read goodsNumber.
        super.searchGoods(parse, barcode, isScan);

        // Manual input only shows the number; a scan looks the goods up
        if (!isScan) {
            mTvDjzh.setText(goodsNumber);
        } else {
            addRequest(mRequest.requestSearchAveterinaryGoods(goodsNumber));
        }
    }

    @Override
    protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean bean) {
        // The numeric id is stored as text, so id 12 becomes "12"; an id of 0 becomes "0", which
        // the confirm check rejects as no category.
        mModel.cat_id = bean.id + "";
        mModel.yplx = bean.info;
        mTvSpfl.setText(bean.info);
    }

    private void clearContent() {
        mTvNymc.setText("");
        mTvSpfl.setText("请选择");
        mModel.cat_id = "";
        mModel.yplx = "";
        mTvJx.setText("");
        mTvScqy.setText("");
        mTvXzxy.setText("否");
    }

    private void refreshView(SearchVeterinaryModel.DataBean dataBean) {
        // Fills the form from a search hit; the category label is set to the prompt text rather
        // than taken from the result.
        mTvDjzh.setText(dataBean.djzh);
        mTvNymc.setText(dataBean.djmc);
        mTvSpfl.setText("请选择");
        mTvJx.setText(dataBean.jx);
        mTvScqy.setText(dataBean.scqy);
        mTvXzxy.setText("否");
    }

    @OnClick({R.id.btn_sure, R.id.tv_spfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spfl:
                // When showList returns false, the category request is sent again.
                if(!showList(mTvSpfl))
                    initGoods();
                break;
            case R.id.btn_sure:
                // Checks run in form order and stop at the first empty required field: with a
                // number filled in but a blank name, the toast is about the name, mModel.djzh is
                // already set and mModel.djmc is left unchanged.
                if (TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                    showToast("请输入商品批准文号");
                    return;
                } else
                    mModel.djzh = mTvDjzh.getEditableText().toString();
                if (TextUtils.isEmpty(mTvNymc.getEditableText().toString())) {
                    showToast("请输入商品名称");
                    return;
                } else
                    mModel.djmc = mTvNymc.getEditableText().toString();
                // The category is checked on mModel rather than on the label, because the label
                // can hold the prompt text; an empty value or "0" counts as not chosen.
                if (TextUtils.isEmpty(mModel.cat_id) || "0".equals(mModel.cat_id)) {
                    showToast("请选择商品分类");
                    return;
                }
                if (TextUtils.isEmpty(mTvScqy.getEditableText().toString())) {
                    showToast("请输入商品生产企业");
                    return;
                } else
                    mModel.scqy = mTvScqy.getEditableText().toString();
                // Optional fields are copied only when non-empty, so clearing one keeps the value
                // mModel already had, such as one from a search result.
                if (!TextUtils.isEmpty(mTvJx.getEditableText().toString()))
                    mModel.jx = mTvJx.getEditableText().toString();
                if (!TextUtils.isEmpty(mTvPy.getEditableText().toString()))
                    mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_detail", mModel);
                // Only a scanned item carries request_url and the scanned code on to the submit
                // screen.
                if (isScan) {
                    mModel.request_url = request_url;
                    bundle.putString("goodsNumber", goodsNumber);
                }
                Intent intent = new Intent(getContext(), GoodsSubmitActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
