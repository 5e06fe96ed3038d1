/*
 * Collects the data for one seed goods record and passes it to GoodsSubmitActivity. Creation
 * requests the category tree and units, and initViewData runs a first search from the launching
 * intent's extras and wires the input listeners. In system mode (mSys checked) the registration
 * number drives a chain of requests. Leaving the number field fetches categories, picking a
 * category fetches the company list, and picking a company runs a full search. Every reply arrives
 * in onRequestSucceed, keyed by HttpWhat, and writes into the shared mModel, while the sure button
 * validates the form and sends mModel on as a Serializable.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.purchase.goods.base.BaseGoodsFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchSeedModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedCatModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SeedComModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;
import com.quatevex.erpcashier.widget.SelectPopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One mModel instance is shared by every reply handler, setter and click, and whatever it holds
 * when the sure button passes validation is what gets submitted.
 */
public class AddSeedFragment extends BaseGoodsFragment
        implements View.OnClickListener {
    @BindView(R.id.et_scqy)
    EditText mEtScqy;
    /**
     * Both singletons are fetched in onCreate, before initGoods issues the first request.
     */
    private Request mRequest;
    private Response mResponse;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Starts empty, so cat_id and scqy_id read 0 until a selection is made; validation and the
     * tv_scqy click treat 0 as "nothing chosen".
     */
    private SearchSeedModel.DataBean mModel = new SearchSeedModel.DataBean();
    /**
     * Cached company reply; clearCom swaps in a fresh bean so a null semenLicenceNoList makes the
     * next tv_scqy click fetch again.
     */
    private SeedComModel.DataBean mComData = new SeedComModel.DataBean();
    /**
     * Cached category reply; clearCat resets it so a null cat_data triggers a new category request
     * on the next tv_spfl click.
     */
    private SeedCatModel.DataBean mCatData = new SeedCatModel.DataBean();

    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_py)
    EditText mTvPy;
    @BindView(R.id.tv_djzh)
    EditText mTvDjzh;
    @BindView(R.id.tv_spfl)
    TextView mTvSpfl;
    @BindView(R.id.mSys)
    RadioButton mSys;
    @BindView(R.id.mHandle)
    RadioButton mHandle;
    @BindView(R.id.tv_scqy)
    TextView mTvScqy;
    @BindView(R.id.ll_ggtm)
    LinearLayout mLlGgtm;
    @BindView(R.id.tv_ggtm)
    EditText mEtGgtm;
    @BindView(R.id.tv_url)
    TextView mTvUrl;

    /**
     * Parent categories built from the HTTP_INIT_GOODS reply, with children attached, and handed
     * to SelectPopupWindow for manual mode.
     */
    public List<InitGoodsSeedModel.Data.CategoryInfo> categoryInfos = new ArrayList<>();
    private SelectPopupWindow mPopupWindow = null;
    /**
     * Labels and children are parallel arrays: childrenStrings[i] lists the children of
     * parentStrings[i], and index 0 has no children.
     */
    private String[] parentStrings = new String[]{"全城","中原区","二七区","管城区","金水区","上街区"};
    private String[][] childrenStrings = new String[][]{
            new String[]{}, new String[]{"中原1","中原2","中原3","中原4","中原5","中原6","中原7","中原8","中原9"},
            new String[]{"二七1","二七2","二七3","二七4","二七5","二七6","二七7","二七8","二七9","二七10","二七11","二七12","二七13","二七14","二七15"},
            new String[]{"管城1","管城2"}, new String[]{"金水1","金水2","金水3","金水4","金水5","金水6"}, new String[]{"上街1"}};
    /**
     * "0" while mSys is checked and "1" otherwise, set by the radio listener; at submit, "1" lets
     * a record through without a scanned url.
     */
    private String ishand = "0";
    /*
     * 创建种子商品
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the layout id is already in place when the base
        // class's onCreate runs.
        mLayoutId = R.layout.fragment_add_seed;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
        //获取分类接口
        initGoods();
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        // The local ishand flag is inverted into isScan: false means the url branch of
        // searchGoods, true means the number is filled in and searched.
        Bundle extras = getActivity().getIntent().getExtras();
        String goodsUrl = extras.getString("url");
        String goodsNumber = extras.getString("number");
        boolean ishand = extras.getBoolean("ishand");
        searchGoods(goodsUrl, goodsNumber, !ishand);
        mTvDjzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // When the number field loses focus in system mode, searchSeedCat runs, which first wipes
        // any chosen category and company.
        mTvDjzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus){
                // 失去焦点时按登记编号查询分类
                if (mSys.isChecked() && !focus){
                    searchSeedCat();
                }
            }
        });

        mTvDjzh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // Checking mSys shows the company picker and hides the typed company and barcode fields;
        // unchecking does the reverse, and both branches keep ishand in step.
        mSys.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mTvScqy.setVisibility(View.VISIBLE);
                    mEtScqy.setVisibility(View.GONE);
                    mLlGgtm.setVisibility(View.GONE);
                    AddSeedFragment.this.ishand = "0";
                }else{
                    mEtScqy.setVisibility(View.VISIBLE);
                    mTvScqy.setVisibility(View.GONE);
                    mLlGgtm.setVisibility(View.VISIBLE);
                    AddSeedFragment.this.ishand = "1";
                }

            }
        });

        // Every edit of the name rewrites the pinyin field, including setText calls made by the
        // company reply and the category popup.
        mTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvPy.setText(PinyinUtils.getAllFirstLetter(editable.toString()));
            }
        });
    }


    @Override
    protected void onRequestSucceed(int requestCode, String response) {
        // Turns the integer request code back into the HttpWhat enum so each reply goes to its own
        // parser.
        HttpWhat what = HttpWhat.valueOf(requestCode);
        switch (what) {
            // 种子码
            case HTTP_SEARCH_SEED:
                mResponse.responseSearchSeed(response, new RequestCallback<SearchSeedModel>() {
                    @Override
                    public void onSuccess(SearchSeedModel model) {
                        // Only the barcode is taken from a full seed search; every other field of
                        // mModel stays as the user set it.
                        mModel.sku_barcode = model.data.sku_barcode;
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case HTTP_SEARCH_SEED_CAT:
                mResponse.responseSearchSeedCat(response, new RequestCallback<SeedCatModel>() {
                    @Override
                    public void onSuccess(SeedCatModel model) {
                        // Replaces the cached categories and opens the list anchored on mTvSpfl
                        // right away.
                        mCatData = model.data;
                        showList(mTvSpfl, mCatData.cat_data);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case HTTP_SEARCH_SEED_COM:
                mResponse.responseSearchSeedCom(response, new RequestCallback<SeedComModel>() {
                    @Override
                    public void onSuccess(SeedComModel model) {
                        // Besides caching the companies, this sets pesticide_id and djmc and fills
                        // the name, which through the name watcher also refreshes the pinyin.
                        mComData = model.data;
                        mModel.pesticide_id = model.data.pesticide_id;
                        showList(mTvScqy, mComData.semenLicenceNoList);
                        mModel.djmc = model.data.VarietyName;
                        mTvName.setText(model.data.VarietyName);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case HTTP_INIT_GOODS:
                mResponse.responseInitSeedGoods(response, new RequestCallback<InitGoodsSeedModel>() {
                    @Override
                    public void onSuccess(InitGoodsSeedModel model) {
                        // Cleared first so a repeated init reply does not pile up duplicate
                        // parents.
                        categoryInfos.clear();
                        mCategorySeedInfoBeans = model.getData().getCategoryInfo();
                        // For each entry, every entry is scanned for a cat_id equal to its
                        // parent_id, and the match gets the child appended. Example: A(cat 1,
                        // parent 0), B(cat 2, parent 1), C(cat 3, parent 1) leaves A with children
                        // B and C, and A appears twice in categoryInfos.
                        for (int i = 0; i < mCategorySeedInfoBeans.size(); i++) {
                            InitGoodsSeedModel.Data.CategoryInfo info = mCategorySeedInfoBeans.get(i);
                            for (int j = mCategorySeedInfoBeans.size() - 1; j >= 0; j--) {
                                InitGoodsSeedModel.Data.CategoryInfo info1 = mCategorySeedInfoBeans.get(j);
                                if (info.getParent_id().equals(info1.getCat_id())) {
                                    List<InitGoodsSeedModel.Data.CategoryInfo> categoryInfo = info1.getCategoryInfo();
                                    categoryInfo.add(info);
                                    categoryInfos.add(info1);
                                }
                            }
                        }
                        // Passing through a HashSet collapses a parent added once per child into
                        // one entry, but the result follows the set's iteration order, not the
                        // server's order.
                        HashSet set=new HashSet<InitGoodsSeedModel.Data.CategoryInfo>(categoryInfos);
                        categoryInfos.clear();
                        categoryInfos.addAll(set);

                        // 获取默认单位
                        InitGoodsModel model2 = new InitGoodsModel();
                        InitGoodsModel.DataBean data = new InitGoodsModel.DataBean();
                        List<InitGoodsModel.DataBean.UnitsBean> unitsBeanList = new ArrayList<>();
                        for (int s = 0; s < model.getData().getUnits().size(); s++) {
                            InitGoodsSeedModel.Data.Units units = (InitGoodsSeedModel.Data.Units) model.getData().getUnits().get(s);
                            InitGoodsModel.DataBean.UnitsBean unitsBean = new InitGoodsModel.DataBean.UnitsBean();
                            unitsBean.id = units.getId();
                            unitsBean.info = units.getInfo();
                            data = new InitGoodsModel.DataBean();
                            unitsBeanList.add(unitsBean);
                            data.units = unitsBeanList;
                            model2.data = data;
                            int size = model2.data.units.size();
                        }
                        // Posted sticky, so a subscriber that registers later still receives the
                        // latest units.
                        EventBus.getDefault().postSticky(new InitGoodsEvent(model2));
                        if (mHandle.isChecked()){
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRequestFailed(int requestCode, String response) {
        // Base handling runs first, then each request gets its own fallback.
        super.onRequestFailed(requestCode, response);
        HttpWhat what = HttpWhat.valueOf(requestCode);
        switch (what) {
            case HTTP_SEARCH_SEED:
                showToast("获取商品数据失败，请检查网络后重新输入");
                break;
            case HTTP_SEARCH_SEED_CAT:
                // A failed category lookup also drops the company choice, because clearCat resets
                // scqy_id.
                clearCat();
                break;
            case HTTP_SEARCH_SEED_COM:
                clearCom();
                break;
            case HTTP_INIT_GOODS:
                showToast("获取商品分类失败，请检查网络后重新输入");
                break;
            default:
                break;
        }
    }

    /**
     * Resets the category and the company that depends on it, and puts the prompt text back on
     * mTvSpfl.
     */
    private void clearCat() {
        mCatData = new SeedCatModel.DataBean();
        mModel.cat_id = 0;
        mModel.scqy_id = 0;
        mTvSpfl.setText("请选择");
        mTvScqy.setText("");
    }

    /**
     * Forgets only the company; the chosen category stays.
     */
    private void clearCom() {
        mComData = new SeedComModel.DataBean();
        mModel.scqy_id = 0;
        mTvScqy.setText("");
    }


    @Override
    public void initGoods() {
        addRequest(mRequest.requestInitGoods(12));
    }



    /*
     * 搜索商品
     */
    @Override
    public void searchGoods(String goodsUrl, String goodsNumber, boolean isScan) {
        // The base call runs first, and the number branch then reads this.goodsNumber rather than
        // the argument.
        super.searchGoods(goodsUrl, goodsNumber, isScan);
        if (isScan) {
            mTvUrl.setText(goodsUrl);
        }else{
            mTvDjzh.setText(this.goodsNumber);
            // Searches with both ids 0, the same value validation uses for "not chosen".
            searchSeed(this.goodsNumber, 0 , 0);
        }
    }

    /**
     * Clears the old category and company before asking, so choices tied to a previous number are
     * not kept if this request fails.
     */
    private void searchSeedCat() {
        clearCat();
        addRequest(mRequest.requestSearchSeedGoods(mTvDjzh.getEditableText().toString()));
    }
    /**
     * Sends the current number together with the chosen cat_id; the company cache is cleared
     * first.
     */
    private void searchSeedCom() {
        clearCom();
        addRequest(mRequest.requestSearchSeedGoods(mTvDjzh.getEditableText().toString(), mModel.cat_id));
    }
    private void searchSeed(String number, int cat_id, int scqy_id) {
        addRequest(mRequest.requestSearchSeedGoods(number, cat_id, scqy_id));
    }

    /*
     * 设置商品分类
     */
    @Override
    protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean categoryInfoBean) {
        // Category picked from the base list; in system mode it immediately fetches the companies
        // for that category.
        mModel.cat_id = categoryInfoBean.id;
        mModel.cat_name = categoryInfoBean.info;
        mTvSpfl.setText(categoryInfoBean.info);
        if (mSys.isChecked()) {
            searchSeedCom();
        }
    }

    @Override
    protected void setSemenLicenceNoBean(SeedComModel.DataBean.SemenLicenceNoListBean seedCatBean) {
        // Company picked; in system mode a search with number, category and company follows, and
        // its reply can supply the barcode.
        super.setSemenLicenceNoBean(seedCatBean);
        mModel.scqy = seedCatBean.ApplyCompanyName;
        mModel.scqy_id = seedCatBean.id;
        mTvScqy.setText(seedCatBean.ApplyCompanyName);
        if (mSys.isChecked()) {
            addRequest(mRequest.requestSearchSeedGoods(mTvDjzh.getEditableText().toString(), mModel.cat_id, mModel.scqy_id));
        }
    }

    @Override
    protected void setCatBean(SeedCatModel.DataBean.CatDataBean seedCatBean) {
        // Same flow as setKindsModel, but fed by the category reply's own beans.
        super.setCatBean(seedCatBean);
        mModel.cat_id = seedCatBean.cat_id;
        mModel.cat_name = seedCatBean.cat_name;
        mTvSpfl.setText(seedCatBean.cat_name);
        if (mSys.isChecked()) {
            searchSeedCom();
        }
    }




    @OnClick({R.id.btn_sure, R.id.tv_scqy, R.id.tv_spfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scqy:
                // Only system mode acts on this click; in manual mode the company is typed into
                // mEtScqy.
                if (mSys.isChecked()){
                    // 状态为 1系统时
                    if (TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                        showToast("请输入种子登记编号");
                        return;
                    }
                    // The company list depends on the category, so a category is required first.
                    if (mModel.cat_id==0){
                        showToast("请选择商品分类");
                        return;
                    }
                    // Reuses the cached list when present; after clearCom it is null and a fresh
                    // request is sent.
                    if (mComData.semenLicenceNoList != null) {
                        showList(mTvScqy, mComData.semenLicenceNoList);
                    } else {
                        searchSeedCom();
                    }
                }
                break;
            case R.id.tv_spfl:
                if (mSys.isChecked()) {
                    // 状态为 1系统时
                    if (TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                        showToast("请输入种子登记编号");
                        return;
                    }
                    // Shows cached categories if present, otherwise asks again with the current
                    // number.
                    if (mCatData.cat_data != null) {
                        showList(mTvSpfl, mCatData.cat_data);
                    } else {
                        searchSeedCat();
                    }
                }else{
                    // The popup is only a fallback when showList(mTvSpfl) returns false; it is
                    // built once and reused after that.
                    if (!showList(mTvSpfl)) {
                        if (mPopupWindow == null)
                            mPopupWindow = new SelectPopupWindow(parentStrings, childrenStrings, getActivity(),selectCategory,categoryInfos);
                        mPopupWindow.showAsDropDown(mTvSpfl,-5,10);
                    }
                }

                break;
            case R.id.btn_sure:
                // Checks run in order: name, number, category, then company. Each failure shows a
                // toast and returns without submitting, but any field already copied into mModel,
                // such as djmc, stays set.
                if (TextUtils.isEmpty(mTvName.getEditableText().toString())) {
                    showToast("请输入品种名称");
                    return;
                }
                mModel.djmc = mTvName.getEditableText().toString();

                if (TextUtils.isEmpty(mTvDjzh.getEditableText().toString())) {
                    showToast("请输入种子登记编号");
                    return;
                }
                mModel.RegistrationNo = mTvDjzh.getEditableText().toString();

                if (mModel.cat_id == 0) {
                    showToast("请选择种子分类");
                    return;
                }

                // 状态为 1系统时
                if (mSys.isChecked()){
                    // System mode needs a company picked from the list; operation_type 1 records
                    // that mode.
                    if (mModel.scqy_id == 0) {
                        showToast("请选择种子生产企业");
                        return;
                    }
                    mModel.operation_type = 1;
                }else{
                    // Manual mode takes the company as typed text and marks operation_type 2.
                    if (TextUtils.isEmpty(mEtScqy.getEditableText().toString())) {
                        showToast("请输入种子生产企业");
                        return;
                    }
                    mModel.scqy = mEtScqy.getEditableText().toString();
                    mModel.operation_type = 2;
                }

                // 拼音
                if (!TextUtils.isEmpty(mTvPy.getEditableText().toString())){
                    mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
                }else{
                    mModel.phonetic_alphabet = "";
                }
                //判断状态
                if (isScan && !TextUtils.isEmpty(request_url)) {
                    mModel.request_url = request_url;
                }else if (ishand.equals("1")){//手动
                }else {
                    showToast("请扫描种子的二维码链接");
                    return;
                }
                // Without braces, only the barcode assignment depends on manual mode; the intent
                // below is built in both modes, with the system-mode barcode coming from the seed
                // search reply.
                if (!mSys.isChecked() )
                    mModel.sku_barcode = mEtGgtm.getEditableText().toString();
                    Intent intent_submit = new Intent(getContext(), GoodsSubmitActivity.class);
                Bundle bundle = new Bundle();
                // The whole mModel, including category, company, barcode and operation_type,
                // travels to the submit screen as one Serializable extra.
                bundle.putSerializable("goods_detail", mModel);
                intent_submit.putExtras(bundle);
                startActivity(intent_submit);
                break;
        }
    }

    /**
     * Popup callback for manual mode: it parses cat_id with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text, and copies the category name into both the
     * category label and the name field, which refreshes the pinyin.
     */
    private SelectPopupWindow.SelectCategory selectCategory = new SelectPopupWindow.SelectCategory(){
        @Override
        public void selectCategory(InitGoodsSeedModel.Data.CategoryInfo categoryInfo) {
            categoryInfo.getParent_id();
            String cat_name = categoryInfo.getCat_name();
            mModel.cat_id = Integer.parseInt(categoryInfo.getCat_id());
            mModel.cat_name = categoryInfo.getCat_name();
            mTvName.setText(categoryInfo.getCat_name());
            mTvSpfl.setText(categoryInfo.getCat_name());
        }
    };
}
