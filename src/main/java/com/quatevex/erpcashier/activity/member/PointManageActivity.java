/*
 * Changes the points of one member passed in through the intent and returns the updated member to
 * the caller. onCreate hands its work to ScreenAspect through PointManageActivityOnCreateClosure,
 * which calls onCreateAroundBody to bind views, read the member and build the two-tab selector.
 * The confirm button validates the amount and calls changePoint, which caps tab 0 by the current
 * balance and queues the request with addRequest. The reply reaches callbackChangePoint through
 * onRequestSucceed, which updates mDataBean and finishes with RESULT_OK. mDataBean, tabLayout_5
 * and position are set during onCreateAroundBody and read by these later steps.
 */
package com.quatevex.erpcashier.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import com.flyco.labelview.UIUtil;
import com.flyco.labelview.tab.OnTabSelectListener;
import com.flyco.labelview.tab.SegmentTabLayout;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Interface.RequestCallback;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.ChangePointResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PerfectClickListener;
import com.quatevex.erpcashier.Util.SoftHideKeyBoardUtil;
import com.quatevex.erpcashier.Util.Utils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PointManageActivity extends BaseCommonActivity {
    /**
     * Static description of the onCreate execution, built once in the static initializer and
     * shared by every instance to make each call's join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Tab labels; their order fixes what a tab index means, since changePoint treats index 0 as
     * the capped case and the selector is built for exactly two entries.
     */
    private static final String[] CHANNELS = {"兑换积分", "增加积分"};
    /**
     * Fixed-size list view over CHANNELS, used to pick the description text for the selected tab.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private Request mRequest;
    private Response mResponse;

    private Button btn_sure;
    private MagicIndicator magicIndicator;
    private SegmentTabLayout tabLayout_5;
    EditText itemPointNum;
    EditText item_remark;

    /**
     * Member read from the intent extra member_detail; its pay_point is overwritten after a
     * successful change and the object is sent back in the result.
     */
    private MembersListModel.DataBean mDataBean;
    private TextView tv_point_desc;

    /**
     * Index read from the intent extra position (0 when absent) and put back unchanged into the
     * result intent.
     */
    private int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PointManageActivity.java", PointManageActivity.class);
        // The modifier string "4" is the protected flag, matching onCreate's declaration.
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.member.PointManageActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 85);
    }

    @Override
    protected CommonFragment createFragment() {
        // No fragment is used. This screen builds its own views in onCreateAroundBody.
        return null;
    }

    @Override
    public String getUmengEvent() {
        return "point";
    }

    // onCreate body, run by ScreenAspect around the woven onCreate
    static final void onCreateAroundBody(final PointManageActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Set before superOnCreate so the layout id is already in place while the base onCreate
        // runs.
        activity.mLayoutId = R.layout.activity_point_manage;
        activity.superOnCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(activity);
        // The common toolbar may be absent from the layout; when present it gets the primary color
        // background and a white title.
        Toolbar toolbar = activity.findViewById(R.id.activity_common_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView txtTitle = activity.findViewById(R.id.toolbar_common_titleTextView);
            txtTitle.setTextColor(activity.getResources().getColor(R.color.white));
        }
        activity.mRequest = Request.getInstance();
        activity.mResponse = Response.getInstance();
        activity.itemPointNum = activity.findViewById(R.id.itemPointNum);
        activity.tv_point_desc = activity.findViewById(R.id.tv_point_desc);
        activity.item_remark = activity.findViewById(R.id.item_remark);
        activity.btn_sure = activity.findViewById(R.id.btn_sure);
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        // Without a member_detail extra the screen finishes; on that path initMagicIndicator is
        // not called, so tabLayout_5 is not set.
        if (extras != null && extras.containsKey("member_detail")) {
            activity.position = extras.getInt("position");
            activity.mDataBean = (MembersListModel.DataBean) extras.get("member_detail");
            TextView tv_name = activity.findViewById(R.id.tv_name);
            tv_name.setText(activity.mDataBean.user_name);
            TextView tv_phone = activity.findViewById(R.id.tv_phone);
            tv_phone.setText(activity.mDataBean.mobile);
            TextView tv_point = activity.findViewById(R.id.item_point);
            tv_point.setText(activity.mDataBean.pay_point);
            activity.initMagicIndicator();
        } else {
            activity.finish();
        }
        // The listener is attached on both paths, including when the activity is already
        // finishing.
        activity.btn_sure.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                activity.hideSoftInput();
                // When offline, a toast is shown and no parse or request happens.
                if (!Utils.isConnected(activity)) {
                    activity.showToast(Utils.getString(R.string.connect_fail));
                    return;
                }
                String pointNum = activity.itemPointNum.getEditableText().toString();
                // Empty input and values of zero or less show the same toast. Text that is not an
                // int, such as "1.5" or "3000000000", throws and is caught, so nothing is sent and
                // a toast asks for a whole number.
                if (!TextUtils.isEmpty(pointNum)) {
                    try {
                        int item = Integer.parseInt(pointNum);
                        if (item <= 0) {
                            activity.showToast("修改积分数量需大于0");
                            return;
                        }
                        activity.changePoint(item, activity.item_remark.getEditableText().toString());
                    } catch (NumberFormatException e) {
                        activity.showToast("请输入有效的整数积分");
                    } catch (Exception e) {
                        activity.showToast(Utils.getString(R.string.request_failed));
                    }
                } else {
                    activity.showToast("修改积分数量需大于0");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The body runs inside ScreenAspect.around through PointManageActivityOnCreateClosure, as in
        // the other activities.
        try {
            // The join point pairs the shared static part with this activity as both this and
            // target, and savedInstanceState as its one argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new PointManageActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 修改会员积分
     */
    final void changePoint(int item, String itemName) {
        // Tab 0 is the capped case: the amount may not exceed the member's current balance; tab 1
        // has no upper limit here.
        boolean isUse = tabLayout_5.getCurrentTab() == 0;
        if (isUse) {
            int pay_point = 0;
            try {
                // The balance may carry decimals, so it is parsed as a double and truncated:
                // "120.8" gives 120, and a request for 121 is refused with a toast naming 120. If
                // pay_point is null or not a number the cap stays 0 and every positive amount on
                // tab 0 is refused.
                pay_point = (int) Double.parseDouble(mDataBean.pay_point);
            } catch (Exception e) {
            }
            if (item > pay_point) {
                showToast("当前积分兑换最大值为" + pay_point);
                return;
            }
        }
        // The first argument is -1 on tab 0 and 1 on tab 1; shop and cashier ids are read from
        // UserInfoManager at send time. The reply arrives through onRequestSucceed or
        // onRequestFailed.
        addRequest(mRequest.changePoint(isUse ? -1 : 1, item, mDataBean.member_id, UserInfoManager.getShopId(), UserInfoManager.getCashierId(), itemName));
    }

    @Override
    protected void onRequestFailed(int what, String failedMsg) {
        // Only HTTP_CHANGE_POINT is handled; failedMsg is not shown, the user sees the generic
        // failure text.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_CHANGE_POINT:
                Utils.showToast(getString(R.string.request_failed));
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_CHANGE_POINT:
                callbackChangePoint(response);
                break;
        }
    }

    /**
     * 改变会员积分
     */
    private void callbackChangePoint(String response) {
        mResponse.callbackChangePoint(response, new RequestCallback<ChangePointResponseModel>() {
            @Override
            public void onSuccess(ChangePointResponseModel data) {
                // Appending an empty string turns the returned balance into the string form
                // mDataBean stores.
                mDataBean.pay_point = data.data.pay_point + "";
                showToast("修改成功");
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("member_detail", mDataBean);
                // The caller receives the same position and the updated member, then this screen
                // closes.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the screen stays open with the message from
                // Response.callbackChangePoint, so the amount can be sent again.
                showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_points_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_points_list) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("member_detail", mDataBean);
            // Opens PointsListActivity with the current member under the same member_detail key.
            openActivity(PointsListActivity.class, bundle);
        }
        // Every item falls through to the base handling, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    private void initMagicIndicator() {
        tabLayout_5 = findViewById(R.id.tl);
        // The segment tabs carry the labels; the MagicIndicator below only draws the pointer under
        // them.
        tabLayout_5.setTabData(CHANNELS);
        magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the CHANNELS length so each tab has an indicator position.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setReverse(true);
                // A zero-height line with a 4 dp reversed triangle leaves only the small triangle
                // visible as the pointer.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setTriangleHeight(UIUtil.dip2px(context, 4));
                indicator.setLineColor(Utils.getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        tabLayout_5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This position parameter shadows the field of the same name; the field keeps the
                // intent value.
                tv_point_desc.setText(mDataList.get(position));
                // No ViewPager drives the indicator, so the tab listener moves it by calling the
                // page callbacks directly with zero scroll offset.
                magicIndicator.onPageSelected(position);
                magicIndicator.onPageScrolled(position, 0f, 0);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, so the original throwable is thrown
        // as is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Bridge so the static onCreateAroundBody can reach the base onCreate, which it cannot
        // call through super.
        super.onCreate(savedInstanceState);
    }
}
