/*
 * Shows one member's details, read from the "member_detail" intent extra, in a fixed layout
 * instead of a fragment. onCreate hands a closure to ScreenAspect.around, and any Throwable it
 * raises leaves unchecked through rethrow. The body in onCreateAdvice sets the layout id, runs the
 * base onCreate, colors the toolbar, loads member levels from the local DAO and calls bindMember.
 * bindMember fills the rows bound by Butter Knife, matching the member's rank against the loaded
 * levels to pick a level name.
 */
package com.quatevex.erpcashier.activity.member;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.MemberDetailModel;
import com.quatevex.erpcashier.Model.ResponseModel.MembersListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.MyOneLineView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * package: com.quatevex.erpcashier.activity.member
 * describe: 会员信息Activity
 */
public class MemberDetailActivity extends BaseCommonActivity {

    @BindView(R.id.item_avatar)
    ImageView itemAvatar;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_sale_debt)
    TextView itemSaleDabt;
    @BindView(R.id.item_offline_debt)
    TextView itemOfflineDabt;
    @BindView(R.id.item_phone)
    TextView itemPhone;
    @BindView(R.id.item_sum)
    TextView itemSum;
    @BindView(R.id.item_integral)
    TextView itemIntegral;
    @BindView(R.id.item_id_card)
    MyOneLineView itemIdCard;
    @BindView(R.id.item_vip)
    MyOneLineView itemVip;
    @BindView(R.id.item_vip_level)
    MyOneLineView itemVipLevel;
    @BindView(R.id.item_sex)
    MyOneLineView itemSex;
    @BindView(R.id.item_area)
    MyOneLineView itemArea;
    @BindView(R.id.item_address)
    MyOneLineView itemAddress;
    @BindView(R.id.item_shop)
    MyOneLineView itemShop;
    @BindView(R.id.item_remark)
    MyOneLineView itemRemark;
    @BindView(R.id.btn_back)
    Button btn_back;

    /**
     * This comes from the local level table and may be empty. In that case the default level
     * name is shown.
     */
    private List<MemberDetailModel> memberLevels;

    /**
     * Set only when the intent carries "member_detail". Without that extra, no row is filled.
     */
    private MembersListModel.DataBean member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate 的实际逻辑经切面调用 onCreateAdvice 执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePointcut, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new MemberDetailActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getUmengEvent() {
        return "member_detail";
    }

    final static void onCreateAdvice(final MemberDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // mLayoutId is set before superOnCreate, so it is already in place when the base onCreate
        // runs.
        activity.mLayoutId = R.layout.activity_member_detail;
        activity.superOnCreate(savedInstanceState);

        // The toolbar is only styled when the layout contains it.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.activity_common_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView tv_title = (TextView) activity.findViewById(R.id.toolbar_common_titleTextView);
            tv_title.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Loaded before bindMember, which reads memberLevels to resolve the level name.
        activity.memberLevels = DaoUtils.getMemberDetailrInstance().getAll();
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("member_detail")) {
                // Cast from Bundle.get, so the extra must be a MembersListModel.DataBean.
                // bindMember reads its fields directly.
                activity.member = (MembersListModel.DataBean) bundle.get("member_detail");
                activity.bindMember(activity.member);
            }
        }

        // The back button only closes the screen and sets no result.
        activity.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void bindMember(MembersListModel.DataBean data) {
        itemIdCard.initItemWithContent(R.drawable.icon_member_detail_idcard, Utils.getString(R.string.member_id_card),
                Utils.isNull(data.id_card) ? "无" : data.id_card, false);
        itemVip.initItemWithContent(R.drawable.icon_member_detail_num, Utils.getString(R.string.member_vip_num), data.member_sn, false);
        // Starts from the default name. A probe model with only the level set to rank_id goes to
        // indexOf, which matches by equals. For example, rank_id 3 matching a loaded entry at
        // index 1 shows that entry's level name, and no match keeps the default.
        String levelName = Utils.getString(R.string.member_default);
        if(memberLevels!=null && memberLevels.size()!=0) {
            MemberDetailModel model = new MemberDetailModel();
            model.setLevel(data.rank_id);
            int index = memberLevels.indexOf(model);
            if (index >= 0)
                levelName = memberLevels.get(index).getLevelName();
        }
        itemVipLevel.initItemWithContent(R.drawable.icon_member_detail_level, Utils.getString(R.string.member_vip_level),levelName, false);

        // sex must be numeric text, or parseInt throws. 0 maps to keep_secret, 1 to man, and any
        // other number, such as 2, to women.
        int s = Integer.parseInt(data.sex);
        int sex = s == 0 ? R.string.keep_secret :
                s == 1 ? R.string.man : R.string.women;
        itemSex.initItemWithContent(R.drawable.icon_member_detail_sex,
                Utils.getString(R.string.member_sex),
                Utils.getString(sex), false);
        // Joins province, city and region with no separator and skips empty parts. When all three
        // are empty, the row is empty.
        StringBuffer buffer = new StringBuffer();
        buffer.append(Utils.isNull(data.province) ? "" : data.province)
                .append(Utils.isNull(data.city) ? "" : data.city)
                .append(Utils.isNull(data.region) ? "" : data.region);
        itemArea.initItemWithContent(R.drawable.icon_member_detail_area, Utils.getString(R.string.member_area), buffer.toString(), false);
        itemAddress.initItemWithContent(R.drawable.icon_member_detail_address, Utils.getString(R.string.member_address), data.address, false);

        // The shop row comes from UserInfoManager, not from data.
        itemShop.initItemWithContent(R.drawable.icon_member_detail_shop, Utils.getString(R.string.member_shop), UserInfoManager.getShopName(), false);
        // The remark row shows activation_date followed by the vip string.
        itemRemark.initItemWithContent(R.drawable.icon_member_detail_remark, Utils.getString(R.string.member_remark),
                data.activation_date + Utils.getString(R.string.vip), false);
        itemSum.setText(Utils.getString(R.string.member_balance) + data.user_money);
        itemIntegral.setText(Utils.getString(R.string.member_integral) + data.pay_point);
        itemName.setText(data.user_name);
        itemPhone.setText(data.mobile);
        // The debt labels come from the layout; the amounts follow them.
        itemSaleDabt.append(RxTool.getPriceString(data.saleDebt));
        itemOfflineDabt.append(RxTool.getPriceString(data.offlineDebt));

    }


    /**
     * Built once by the static initializer and passed to Factory.makeJP on each onCreate.
     */
    private static JoinPoint.StaticPart onCreatePointcut;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MemberDetailActivity.java", MemberDetailActivity.class);
        onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.member.MemberDetailActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 65);
    }

    /**
     * No fragment is supplied, and this screen shows activity_member_detail through mLayoutId.
     */
    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static advice access to BaseCommonActivity.onCreate, which reads mLayoutId after
     * onCreateAdvice has set it.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
