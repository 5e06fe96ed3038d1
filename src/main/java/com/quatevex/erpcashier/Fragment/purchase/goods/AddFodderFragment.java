/*
 * Collects the details of a new fodder item from a form and passes them to GoodsSubmitActivity.
 * onCreate sends its body through ScreenAspect's around advice; that body sets the layout, runs
 * the base onCreate, takes the Request and Response instances and requests the category list. When
 * that request succeeds, the categories are stored in mCategoryInfoBeans and posted as a sticky
 * InitGoodsEvent, and choosing one through setKindsModel fills the model's category fields.
 * Pressing confirm checks the form, copies it into mModel and sends mModel as a serializable
 * extra.
 */
package com.quatevex.erpcashier.Fragment.purchase.goods;

import android.content.Intent;
import android.os.Bundle;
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

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.Fragment.purchase.goods.base.BaseGoodsFragment;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsModel;
import com.quatevex.erpcashier.Model.ResponseModel.goods.SearchFodderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PinyinUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.activity.purchase.goods.GoodsSubmitActivity;
import com.quatevex.erpcashier.event.InitGoodsEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 饲料
 */
public class AddFodderFragment extends BaseGoodsFragment {
	/**
	 * Built once in the static initializer and reused as the static part of every onCreate join
	 * point.
	 */
	private static JoinPoint.StaticPart onCreateStaticPart;

	@BindView(R.id.btn_sure)
	Button mBtnSure;
	@BindView(R.id.ll_button)
	LinearLayout mLlButton;
	@BindView(R.id.tv_nymc)
	EditText mTvNymc;
	@BindView(R.id.tv_spfl)
	TextView mTvSpfl;
	@BindView(R.id.tv_ggtm)
	EditText mTvGgtm;
	@BindView(R.id.tv_scqy)
	EditText mTvScqy;
	@BindView(R.id.tv_py)
	EditText mTvPy;

	private Request mRequest;
	private Response mResponse;
	/**
	 * One model is reused for every submission: each confirm overwrites its fields, and the
	 * category stays as set by the last setKindsModel call.
	 */
	private SearchFodderModel mModel = new SearchFodderModel();

	static {
		initJoinPoints();
	}

	// Static join point describing onCreate for the ScreenAspect advice
	private static void initJoinPoints() {
		Factory factory = new Factory("AddFodderFragment.java", AddFodderFragment.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate", "com.quatevex.erpcashier.Fragment.purchase.goods.AddFodderFragment",
						"android.os.Bundle", "savedInstanceState", "", "void"), 55);
	}

	// Actual onCreate body, run from within ScreenAspect's around advice
	static final void onCreateBody(AddFodderFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
		// The layout id is set before the base onCreate is called; the Request and Response
		// instances come after it, and initGoods comes last because it uses mRequest.
		fragment.mLayoutId = R.layout.fragment_add_fodder;
		fragment.callSuperOnCreate(savedInstanceState);
		fragment.mRequest = Request.getInstance();
		fragment.mResponse = Response.getInstance();
		fragment.initGoods();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment, the bundle and the join point go into the closure's state, and
		// onCreateBody runs when ScreenAspect's around advice runs that closure.
		try {
			JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
			ScreenAspect aspect = ScreenAspect.aspectOf();
			Object[] state = {this, savedInstanceState, joinPoint};
			aspect.around(new AddFodderFragmentOnCreateClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Anything thrown, checked or not, is rethrown unchanged and not wrapped.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	protected void initViewData() {
		super.initViewData();

		// Reads url, number and ishand from the host activity's intent extras; the type flag is
		// the inverse of ishand, so ishand=true passes false and ishand=false passes true.
		Bundle mInfo = getActivity().getIntent().getExtras();
		searchGoods(mInfo.getString("url"), mInfo.getString("number"), !mInfo.getBoolean("ishand"));

		// Every edit to mTvNymc overwrites mTvPy with the first letters from PinyinUtils, so a
		// value typed into mTvPy by hand is replaced the next time mTvNymc changes.
		mTvNymc.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mTvPy.setText(PinyinUtils.getAllFirstLetter(s.toString()));
			}
		});

	}

	@Override
	protected void onRequestSucceed(int what, String url) {
		// Only HTTP_INIT_GOODS is handled here; any other value does nothing.
		switch (HttpWhat.valueOf(what)) {
			case HTTP_INIT_GOODS:
				mResponse.responseInitGoods(url, new RequestCallback<InitGoodsModel>() {
					@Override
					public void onSuccess(InitGoodsModel initGoodsModel) {
						// Saves the categories for later category choices, and the sticky post
						// lets subscribers that register later still receive the loaded data.
						mCategoryInfoBeans = initGoodsModel.data.categoryInfo;
						EventBus.getDefault().postSticky(new InitGoodsEvent(initGoodsModel));
					}

					@Override
					public void onFail(String errorMsg) {
						showToast(errorMsg);
					}
				});
				break;
		}
	}

	@Override
	protected void onRequestFailed(int what, String url) {
		// The base handling runs first, then a category-specific toast for HTTP_INIT_GOODS.
		super.onRequestFailed(what, url);
		switch (HttpWhat.valueOf(what)) {
			case HTTP_INIT_GOODS:
				showToast("获取商品分类失败，请检查网络后重新输入");
				break;
		}
	}


	@Override
	public void initGoods() {
		addRequest(mRequest.requestInitGoods(13));
	}

	@Override
	public void searchGoods(String url, String code, boolean type) {
		super.searchGoods(url, code, type);
	}

	@Override
	protected void setKindsModel(InitGoodsModel.DataBean.CategoryInfoBean categoryInfoBean) {
		// The id becomes a string by concatenation, so 5 gives "5"; an id of 0 gives "0", which
		// the confirm check treats as no category.
		mModel.cat_id = categoryInfoBean.id + "";
		mModel.cai_name = categoryInfoBean.info;

		mTvSpfl.setText(categoryInfoBean.info);
	}

	@OnClick({R.id.btn_sure, R.id.tv_spfl})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_sure:
				// The checks run in order (name, category, producer), and the first failure shows
				// a toast and returns, so nothing is started; djmc is already written before the
				// category check, so a failed attempt can still change mModel.
				if (TextUtils.isEmpty(mTvNymc.getEditableText().toString())) {
					showToast("请输入商品名称");
					return;
				}
				mModel.djmc = mTvNymc.getEditableText().toString();

				// An empty cat_id or "0" counts as no category chosen.
				if (RxTool.isEmpty(mModel.cat_id) || "0".equals(mModel.cat_id)) {
					showToast("请选择饲料分类");
					return;
				}

				if (TextUtils.isEmpty(mTvScqy.getEditableText().toString())) {
					showToast("请输入商品生产企业");
					return;
				}
				mModel.scqy = mTvScqy.getEditableText().toString();

				// Spec and pinyin are optional; when left empty, they are cleared.
				if (!TextUtils.isEmpty(mTvGgtm.getEditableText().toString())) {
					mModel.ggtm = mTvGgtm.getEditableText().toString();
				} else {
					mModel.ggtm = null;
				}

				if (!TextUtils.isEmpty(mTvPy.getEditableText().toString())) {
					mModel.phonetic_alphabet = mTvPy.getEditableText().toString();
				} else {
					mModel.phonetic_alphabet = null;
				}

				// request_url is copied only for scanned items; otherwise the model keeps whatever
				// value it held before.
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
				//分类选择
				if (!showList(mTvSpfl)) {
					initGoods();
				}
				break;
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Lets the static onCreateBody reach the superclass onCreate, which a static method cannot
	 * call through super.
	 */
	private void callSuperOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
