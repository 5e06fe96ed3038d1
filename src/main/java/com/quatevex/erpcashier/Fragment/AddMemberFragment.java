/*
 * Collects a new member's details, checks them, and submits them in two server steps: a member
 * serial request, then an add request that uses the serial. Fields are filled by typing, by extras
 * from the hosting activity, or by a camera ID-card scan whose OCR result the user confirms in a
 * dialog. The cached isRealName flag decides whether ID card, address and area are required. The
 * rank list in dataBeans comes from the local database or a rank request and feeds both the level
 * popup and the discount lookup after adding. Save runs the checks, then getMemberSn;
 * onRequestSucceed chains HTTP_GET_MEMBER_SN into saveAndInsert, and HTTP_ADD_MEMBER returns the
 * created member to the caller and finishes.
 */
package com.quatevex.erpcashier.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.MemberDetailModel;
import com.quatevex.erpcashier.Model.RequestModel.AddMemberModel;
import com.quatevex.erpcashier.Model.ResponseModel.AddMemberBackModel;
import com.quatevex.erpcashier.Model.ResponseModel.GetMemberSnModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.ConvertUtils;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.FileUtil;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.LogUtil;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.CustomPopWindow;
import com.quatevex.erpcashier.View.MyOneLineView;
import com.quatevex.erpcashier.View.dialog.RxMemberDialogSureCancel;
import com.quatevex.erpcashier.activity.member.addressview.AddressBean;
import com.quatevex.erpcashier.activity.member.addressview.AddressEnter;
import com.quatevex.erpcashier.activity.member.addressview.AreaPickerView;
import com.quatevex.erpcashier.adapter.LevelAdapter;
import com.quatevex.erpcashier.adapter.StringAdapter;
import com.quatevex.erpcashier.application.CommonApplication;
import com.quatevex.erpcashier.wheel.AddressPickTask;
import com.quatevex.erpcashier.wheel.entity.City;
import com.quatevex.erpcashier.wheel.entity.County;
import com.quatevex.erpcashier.wheel.entity.Province;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission callbacks serve the camera request. The focus listener is registered on the five edit
 * rows with the indexes 0 to 4.
 */
public class AddMemberFragment extends BaseCommonFragment implements EasyPermissions.PermissionCallbacks, MyOneLineView.OnFocusChangeSelfListener {
    @BindView(R.id.item_kind)
    MyOneLineView itemKind;
    @BindView(R.id.item_id_card)
    MyOneLineView itemIdCard;
    @BindView(R.id.item_name)
    MyOneLineView itemName;
    @BindView(R.id.item_pinyin_sn)
    MyOneLineView itemPinyinSn;
    @BindView(R.id.item_phone)
    MyOneLineView itemPhone;
    @BindView(R.id.item_address)
    MyOneLineView itemAddress;
    @BindView(R.id.item_land_area)
    MyOneLineView itemLandArea;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_area)
    TextView itemArea;

    @BindView(R.id.tv_text_content)
    TextView tv_text_content;

    /**
     * Request builders from this shared instance are passed to addRequest. Their responses come
     * back through onRequestSucceed, keyed by HttpWhat.
     */
    private Request mRequest;
    private StringAdapter mStringAdapter;
    private LevelAdapter mLevelAdapter;
    /**
     * saveAndInsert compares tvSex's text against these same display strings to derive the sex
     * code. They are resolved once, when the fragment instance is created.
     */
    private String[] sexs = new String[]{Utils.getString(R.string.keep_secret),
            Utils.getString(R.string.man), Utils.getString(R.string.women)};
    private CustomPopWindow mCustomPopWindow;
    /**
     * Rank list, loaded from the local database in onCreate and replaced by a rank response. It
     * backs the level popup and the discount lookup after a member is added.
     */
    private List<MemberDetailModel> dataBeans;
    /**
     * Rank picked in the level popup. While it is null, saveAndInsert sends an empty rank_id.
     */
    private MemberDetailModel mDataBean;
    /**
     * A Boolean object so that null can mean the shop config has not been read yet.
     */
    private Boolean isRealName;
    /**
     * The same code is used for the camera permission request and for the camera activity result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Selects the popup content in showList and creatAdapter. Any value other than mLevelType
     * produces the sex list.
     */
    private final int mSexType = 0;
    private final int mLevelType = 1;

    /**
     * Set only by the onAddressPicker callback. The county may stay null when the picker returns
     * none.
     */
    private Province mPercentProvince;//省
    private City mPercentCity;//市
    private County mPercentCounty;//区

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set for whatever the base class does
        // during that call.
        mLayoutId = R.layout.fragment_add_member;
        super.onCreate(savedInstanceState);
        mRequest = Request.getInstance();
        setHasOptionsMenu(true);
        // Reading the stored ranks here lets the level popup open without a network request when
        // the database already has them.
        dataBeans = DaoUtils.getMemberDetailrInstance().getAll();
    }

    private void getMemberRank() {
        // The response is handled under HTTP_GET_MEMBER_RANK, which rebuilds dataBeans and then
        // opens the level popup.
        addRequest(mRequest.getMemberRank());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_scan_idcard, menu);
    }

    /**
     * The && chain stops at the first failure, so only that check shows its toast. ischeck only
     * decides whether the failing field takes focus.
     */
    private boolean checkAddMember(boolean ischeck) {
        return checkIdCard(ischeck) && checkProvince() && checkAddress(ischeck) && checkUserName(ischeck) && checkPhone(ischeck);

    }

    /**
     * The shop config is read from ACache only on the first call, and the result is reused
     * afterwards. Only is_sfz equal to "1" gives true; a missing config or an empty is_sfz maps to
     * "-1", which gives false.
     */
    private boolean isRealName() {
        if (isRealName == null) {
            ShopConfigModel.DataBean property = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
            isRealName = "1".equals((property == null || Utils.isNull(property.is_sfz)) ? "-1" : property.is_sfz);
        }
        return isRealName;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // In real-name mode, the ID card, address and area rows get their required-field labels;
        // otherwise they get the optional wording.
        if (isRealName()) {
            itemIdCard.initItemWidthEdit(R.drawable.icon_add_member_idcard, Utils.getString(R.string.member_id_card_need), Utils.getString(R.string.member_id_card_hint), true);
            itemAddress.initItemWidthEdit(R.drawable.icon_add_member_address, Utils.getString(R.string.member_address_need), Utils.getString(R.string.member_address_hint), true);
            tv_text_content.setText(Html.fromHtml(getString(R.string.member_area_need)));
        } else {
            itemIdCard.initItemWidthEdit(R.drawable.icon_add_member_idcard, Utils.getString(R.string.member_id_card), Utils.getString(R.string.member_id_card_hint), true);
            itemAddress.initItemWidthEdit(R.drawable.icon_add_member_address, Utils.getString(R.string.member_address), Utils.getString(R.string.member_address_hint), true);
            tv_text_content.setText(Html.fromHtml(getString(R.string.member_area)));
        }
        itemName.initItemWidthEdit(R.drawable.icon_add_member_name, Utils.getString(R.string.member_name_need), Utils.getString(R.string.member_name_hint), true);
        itemPinyinSn.initItemWidthEdit(R.drawable.icon_add_member_name, Utils.getString(R.string.member_pinyin_sn), Utils.getString(R.string.member_pinyin_hint), true);
        itemPhone.initItemWidthEdit(R.drawable.icon_add_member_phone, Utils.getString(R.string.member_mobile_need), Utils.getString(R.string.member_mobile_hint), true);
        itemIdCard.setOnFocusChangeSelfListener(this, 0);
        itemName.setOnFocusChangeSelfListener(this, 1);
        itemPinyinSn.setOnFocusChangeSelfListener(this, 2);
        itemPhone.setOnFocusChangeSelfListener(this, 3);
        itemAddress.setOnFocusChangeSelfListener(this, 4);

        ButterKnife.bind(this, view);
        // Extras come from the hosting activity's intent. is_can_scan can hide the scan menu that
        // onCreate enabled.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("is_can_scan")) {
            setHasOptionsMenu(bundle.getBoolean("is_can_scan"));
        }
        // The "name" key gates the whole prefill block. Inside it, each value is applied only when
        // non-empty, and "num" fills the ID card row.
        if (bundle != null && bundle.containsKey("name")) {
            if (!Utils.isNull(bundle.getString("num", ""))) {
                itemIdCard.setEditContent(bundle.getString("num", ""));
            }
            if (!Utils.isNull(bundle.getString("name", ""))) {
                itemName.setEditContent(bundle.getString("name", ""));
            }
            if (!Utils.isNull(bundle.getString("sex", ""))) {
                tvSex.setText(bundle.getString("sex", ""));
            }
            if (!Utils.isNull(bundle.getString("address", ""))) {
                itemAddress.setEditContent(bundle.getString("address", ""));
            }
        }
        // Pinyin is regenerated from the name on every edit, in upper case. A pinyin typed by hand
        // is overwritten the next time the name changes.
        itemName.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String spells = Utils.getSpells(s.toString());
                itemPinyinSn.setEditContent(spells.toUpperCase());
            }
        });

        // The region tree is re-read from region.json each time the view is created. A failed read
        // yields whatever text was collected before the failure.
        addressBeans = JSON.parseArray(getJsonFromAssets(getActivity()), AddressBean.class);
        return view;
    }

    /**
     * State for the five-level region picker. The depth of each pick fills one of the names below,
     * and data keeps the last village-level entry for its region code.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    private String province;
    private String city;
    private String area;
    private String street;
    private String village;
    private String villageId;
    private int[] selectedIndexes;
    private AddressEnter.Data data;

    /**
     * Builds a fresh picker over addressBeans on every ll_area click. The callback fires once per
     * level picked, and the indexes length tells which level it is.
     */
    private void showListDialogvillage() {
        areaPickerView = new AreaPickerView(getActivity(), R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(AddressEnter.Data data, int... indexes) {
                selectedIndexes = indexes;
                // Length 1 stores the province, 2 the city, and 3 the area. Area text is shown as
                // the three names joined, for example "A" + "B" + "C" gives "ABC". Length 4 only
                // stores the street; length 5 writes street + village into the address row.
                if (indexes.length == 1) {
                    province = data.getRegion_name();
                    itemArea.setText(data.getRegion_name());
                } else if (indexes.length == 2) {
                    city = data.getRegion_name();
                    itemArea.setText(data.getRegion_name());
                } else if (indexes.length == 3) {
                    area = data.getRegion_name();
                    itemArea.setText(province + city + area);
                } else if (indexes.length == 4) {
                    street = data.getRegion_name();
                } else if (indexes.length == 5) {
                    if (data != null) {
                        village = data.getRegion_name();
                        itemAddress.setEditContent(street + village);
                        // Kept so that saveAndInsert can send this entry's region code. The code
                        // is only set after a village-level pick.
                        AddMemberFragment.this.data = data;
                    }
                }
            }
        });
        areaPickerView.setCloseDialogListener(new AreaPickerView.onCloseDialogListener() {
            @Override
            public void closeDialog(View view) {
                // The reference is cleared on close, and the next ll_area click builds a new
                // picker.
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.setSelect(null);
        areaPickerView.show();
    }

    /**
     * Lines are appended without separators, which still parses, because line breaks in JSON are
     * only whitespace. On an IOException, the text read so far is returned, which may be empty.
     * The reader is closed in finally whether or not the read failed.
     */
    public static String getJsonFromAssets(Context context) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Runs after an ID-card scan is confirmed. Its callback fills mPercentProvince, mPercentCity
     * and mPercentCounty, which checkProvince and saveAndInsert read. When no county is returned,
     * the area text is province plus city only.
     */
    public void onAddressPicker() {

        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (county == null) {
                    itemArea.setText(province.getAreaName() + city.getAreaName());
                } else {
                    itemArea.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                }
                mPercentProvince = province;
                mPercentCity = city;
                mPercentCounty = county;
            }
        });
        // These three fixed names are the arguments passed to task.execute.
        String province = "陕西省";
        String city = "西安市";
        String county = "雁塔区";
        task.execute(province, city, county);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The scan item first goes through the camera permission check. The call still falls
        // through to the superclass either way.
        if (item.getItemId() == R.id.menu_scan_idcard) {
            requestPermissions();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns if the fragment is detached. With camera access already granted, scanning opens at
     * once. Otherwise EasyPermissions asks with code 102 and reports back through
     * onPermissionsGranted or onPermissionsDenied.
     */
    public void requestPermissions() {
        if (getActivity() == null) return;
        String[] perms = {android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            openScan();
        } else {
            EasyPermissions.requestPermissions(this, CommonApplication.getInstance().getResources().getString(R.string.camera_please),
                    REQUEST_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions only calls the granted and denied callbacks when the result is forwarded
        // to it here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list may hold other permissions, so only the presence of CAMERA opens the
        // scan.
        if (perms.contains(android.Manifest.permission.CAMERA)) {
            openScan();
        } else {
            showToast(Utils.getString(R.string.camera_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast(Utils.getString(R.string.camera_error));
    }

    /*
        打开扫一扫
     */
    private void openScan() {
        if (getActivity() == null) return;
        noaudo();
    }

    private void audo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual",
                true);
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the camera for the ID-card front and saves the image at the FileUtil path.
     * onActivityResult derives the same path again to find the image.
     */
    private void noaudo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // A "textType" extra carries recognized text directly. The text goes to the phone row
            // when Utils.isPhone accepts it, and to the ID card row otherwise, with no OCR step.
            if (bundle.containsKey("textType")) {
                String textType = bundle.getString("textType");
                if (Utils.isPhone(textType)) {
                    itemPhone.setEditContent(textType);
                } else {
                    itemIdCard.setEditContent(textType);
                }
                return;
            }
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(CommonApplication.getInstance()).getAbsolutePath();
            // The returned contentType picks the card side for OCR. Any value other than the two
            // known ones is ignored.
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    /**
     * 身份证OCR
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Builds the OCR request from the saved image file, with direction detection and image
        // quality 40. The result arrives asynchronously through the listener.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(40);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Each result field is null-checked and converted to a String, so the dialog
                // always receives non-null text. A null result is dropped without a message.
                if (result != null) {
                    String birthday = "";
                    String name = "";
                    String sex = "";
                    String ethnic = "";
                    String idCard = "";
                    String address = "";
                    if (result.getBirthday() != null) {
                        birthday = result.getBirthday().toString();
                    }
                    if (result.getName() != null) {
                        name = result.getName().toString();
                    }
                    if (result.getGender() != null) {
                        sex = result.getGender().toString();
                    }
                    if (result.getEthnic() != null) {
                        ethnic = result.getEthnic().toString();
                    }
                    if (result.getIdNumber() != null) {
                        idCard = result.getIdNumber().toString();
                    }
                    if (result.getAddress() != null) {
                        address = result.getAddress().toString();
                    }
                    showIdCardDialog(name, sex, birthday, idCard, address, ethnic);
                }
            }

            @Override
            public void onError(OCRError error) {
                // On an OCR failure, the user only sees a toast, and the form is left unchanged.
                Utils.showRequiredToast(Utils.getString(R.string.ocr_id_card_fail));
            }
        });

    }

    /**
     * Shows the recognized values for confirmation. The confirm callback receives its values from
     * the dialog and copies only the non-empty ones into the form.
     */
    private void showIdCardDialog(String name, String sex, String birthday, String idCard, String address, String ethnic) {
        RxMemberDialogSureCancel rxDialogSureCancel = new RxMemberDialogSureCancel(getActivity(), R.style.dialog_soft_input);
        rxDialogSureCancel.setTitle(Utils.getString(R.string.ocr_id_card));
        rxDialogSureCancel.setContent(name, sex, birthday, idCard, address, ethnic);
        rxDialogSureCancel.getTitleView().setTextColor(Color.BLACK);
        rxDialogSureCancel.setOnIdCardListener(new RxMemberDialogSureCancel.OnIdCardListener() {
            @Override
            public void sureContent(String name, String sex, String birthday, String idCard, String address, String ethnic) {
                rxDialogSureCancel.cancel();
                if (!Utils.isNull(idCard)) {
                    itemIdCard.setEditContent(idCard);
                }
                if (!Utils.isNull(name)) {
                    itemName.setEditContent(name);
                    // Pinyin is set here directly, and the name watcher also recomputes it when
                    // the name text changes.
                    String spells = Utils.getSpells(name);
                    itemPinyinSn.setEditContent(spells.toUpperCase());
                }
                if (!Utils.isNull(sex)) {
                    tvSex.setText(sex);
                }
                if (!Utils.isNull(address)) {
                    itemAddress.setEditContent(address);
                }
                // The address picker opens after every confirmation, even when no address was
                // recognized. This is how mPercentProvince gets a value for checkProvince.
                onAddressPicker();
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * First of the two save requests. Its serial reaches saveAndInsert through onRequestSucceed.
     */
    private void getMemberSn() {
        addRequest(mRequest.getMemberSn());
    }

    /**
     * Builds the add request from the form as it stands when the serial arrives, and uses the
     * serial as member_sn.
     */
    private void saveAndInsert(String sn) {
        AddMemberModel model = new AddMemberModel();
        model.member_sn = sn;
        model.user_name = itemName.getEditContent();
        model.phonetic_alphabet = itemPinyinSn.getEditContent();
        model.id_card = itemIdCard.getEditContent();
        model.mobile = itemPhone.getEditContent();
        // The keep_secret text maps to "0" and the man text to "1". Any other text maps to "2",
        // including prefilled or scanned text that matches neither string exactly.
        model.sex = tvSex.getText().equals(Utils.getString(R.string.keep_secret)) ? "0" : (tvSex.getText().equals(Utils.getString(R.string.man)) ? "1" : "2");
        model.shop_id = UserInfoManager.getShopId() + "";
        model.address = itemAddress.getEditContent();
        model.rank_id = mDataBean != null ? mDataBean.getLevel() : "";
        // region_code is sent only after a village-level pick in the region picker.
        if (data != null) {
            if (data.getRegion_code() != null) {
                model.region_code = data.getRegion_code();
            }
        }

        // Province, city and region are sent only when the ID-scan address picker set them. A
        // region chosen only through ll_area contributes just its code.
        if (mPercentProvince != null) {
            model.province = mPercentProvince.getAreaName();
        }

        if (mPercentCity != null) {
            model.city = mPercentCity.getAreaName();
        }

        if (mPercentCounty != null) {
            model.region = mPercentCounty.getAreaName();
        }

        addRequest(mRequest.addMember(model));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Dispatches each response by its request id. Ids with no case here are ignored.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_MEMBER_SN:
                LogUtil.logPrint("----------------获取会员编号---------------");
                LogUtil.logPrint("response=" + response);
                try {
                    GetMemberSnModel sn = JSON.parseObject(response, GetMemberSnModel.class);
                    // Code 0 chains straight into the add request with the returned serial. A
                    // non-zero code or a parse error shows the add-failure toast.
                    if (sn.code == 0) {
                        saveAndInsert(sn.data);
                    } else {
                        showRequiredToast(Utils.getString(R.string.add_member_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRequiredToast(Utils.getString(R.string.add_member_fail));
                }
                break;
            case HTTP_ADD_MEMBER:
                LogUtil.logPrint("----------------添加会员---------------");
                LogUtil.logPrint("response=" + response);
                try {
                    AddMemberBackModel model = JSON.parseObject(response, AddMemberBackModel.class);
                    if (model.code == 0) {
                        // A probe model carrying only the rank id is looked up with indexOf, so a
                        // match depends on how MemberDetailModel.equals compares. With no ranks or
                        // no match, the discount stays "10.00".
                        MemberDetailModel memberDetailModel = new MemberDetailModel();
                        memberDetailModel.setLevel(model.data.rank_id);
                        model.data.discount_rate = "10.00";
                        if (dataBeans != null && dataBeans.size() != 0) {
                            int index = dataBeans.indexOf(memberDetailModel);
                            if (index >= 0) {
                                MemberDetailModel memberDetailModel1 = dataBeans.get(index);
                                model.data.discount_rate = memberDetailModel1.getRankNum();
                            }
                        }
                        if (mPercentProvince != null) {
                            model.data.province = mPercentProvince.getAreaName();
                        }

                        if (mPercentCity != null) {
                            model.data.city = mPercentCity.getAreaName();
                        }

                        if (mPercentCounty != null) {
                            model.data.region = mPercentCounty.getAreaName();
                        }
                        // The server's activation_date is parsed as a long and reformatted. A
                        // non-numeric value throws and lands in the catch below, which shows the
                        // failure toast.
                        model.data.activation_date = DateUtil.getMemberTime(Long.parseLong(model.data.activation_date));
                        showRequiredToast(Utils.getString(R.string.add_member_success));
                        // The completed member goes back to the calling activity as
                        // "member_detail" with RESULT_OK before this screen finishes.
                        Intent i = new Intent();
                        i.putExtra("member_detail", model.data);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    } else {
                        showRequiredToast(model.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRequiredToast(Utils.getString(R.string.add_member_fail));
                }
                break;
            case HTTP_GET_MEMBER_RANK:
                LogUtil.logPrint("----------------获取会员等级---------------");
                LogUtil.logPrint("response=" + response);

                // dataBeans is emptied before parsing, so a failed response leaves the rank list
                // empty.
                if (dataBeans == null) {
                    dataBeans = new ArrayList<>();
                } else {
                    dataBeans.clear();
                }
                try {
                    // "data" maps rank id to name, and "rank" maps rank id to rate; only ids
                    // present in both are kept. Example: data {"1":"Gold","2":"Silver"} with rank
                    // {"1":"9.5"} gives one entry, level "1", named Gold, rate 9.5.
                    JSONObject s = new JSONObject(response);
                    int code = s.getInt("code");
                    if (code == 0) {
                        JSONObject rankName = s.getJSONObject("data");
                        JSONObject rankNum = s.getJSONObject("rank");
                        Iterator<String> it = rankName.keys();
                        while (it.hasNext()) {
                            String key = it.next(); //获取属性名，动态获得属性值
                            String value = rankName.getString(key);
                            if (rankNum.has(key)) {
                                MemberDetailModel model = new MemberDetailModel();
                                model.setLevel(key);
                                model.setLevelName(value);
                                model.setRankNum(rankNum.getString(key));
                                dataBeans.add(model);
                            }
                        }
                        // Fresh ranks are stored locally so later opens of the level list skip the
                        // request, and the popup then opens.
                        DaoUtils.getMemberDetailrInstance().insert(dataBeans);
                        showList(tvLevel, mLevelType);
                    } else {
                        showRequiredToast(Utils.getString(R.string.get_member_level_fail));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showRequiredToast(Utils.getString(R.string.get_member_level_fail));
                }
                break;
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save_insert, R.id.ll_sex, R.id.ll_vip, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                hideSoftInput();
                finish();
                break;
            case R.id.btn_save_insert:
                hideSoftInput();
                // The network check comes before validation. A successful save click only starts
                // the serial request; the add request follows from its response.
                if (Utils.isConnected(getContext())) {
                    if (checkAddMember(true)) {
                        getMemberSn();
                    }
                } else {
                    showToast(Utils.getString(R.string.connect_fail));
                }
                break;
            case R.id.ll_sex:
                showList(tvSex, mSexType);
                break;
            case R.id.ll_vip:
                // Cached ranks open the popup at once. Otherwise the rank request is sent, and its
                // success handler opens the popup.
                if (dataBeans != null && dataBeans.size() != 0) {
                    showList(tvLevel, mLevelType);
                } else {
                    getMemberRank();
                }
                break;
            case R.id.ll_area:
                showListDialogvillage();
                break;
        }
    }

    /**
     * Any open popup is dismissed first, so at most one is showing. The width is 100dp for levels
     * and 40dp for sex. An x offset of anchor width minus popup width lines up the right edges,
     * for example 300px - 120px = 180px.
     */
    private void showList(View view, int type) {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
            mCustomPopWindow = null;
        }
        View contentView = getContentView(view, type);
        int pxToPop;
        if (type == mLevelType) {
            pxToPop = ConvertUtils.toPx(getContext(), 100.0f);
        } else {
            pxToPop = ConvertUtils.toPx(getContext(), 40.0f);
        }
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(pxToPop, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view, view.getWidth() - pxToPop, 10, Gravity.TOP);//显示PopupWindow
    }

    /**
     * Inflates the shared list layout with a vertical RecyclerView whose adapter is chosen by
     * type.
     */
    private View getContentView(View view, int type) {
        //处理popWindow 显示内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(creatAdapter(type));
        return contentView;
    }

    private int getViewWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //view是自己定义的需要测量的View
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    /**
     * A new adapter is built on each call. Its click handlers update the text and dismiss
     * whichever popup mCustomPopWindow refers to.
     */
    private RecyclerView.Adapter creatAdapter(int type) {
        if (type != mLevelType) {
            mStringAdapter = new StringAdapter();
            mStringAdapter.setOnItemClickListener(new StringAdapter.OnItemClickListener() {
                @Override
                public void onClick(String model) {
                    tvSex.setText(model);
                    mCustomPopWindow.dissmiss();
                }
            });
            mStringAdapter.setData(sexs);
            return mStringAdapter;
        } else {
            mLevelAdapter = new LevelAdapter();
            mLevelAdapter.setOnItemClickListener(new LevelAdapter.OnItemClickListener() {
                @Override
                public void onClick(MemberDetailModel memberDetailModel) {
                    // Keeping the whole model lets saveAndInsert send its level as rank_id.
                    mDataBean = memberDetailModel;
                    tvLevel.setText(memberDetailModel.getLevelName());
                    mCustomPopWindow.dissmiss();
                }
            });
            mLevelAdapter.setData(dataBeans);
            return mLevelAdapter;
        }
    }

    /**
     * In real-name mode the ID card is required and must pass Utils.isLegalId. Otherwise it may be
     * empty, but if it is filled in it must still pass the same check.
     */
    private boolean checkIdCard(boolean ischeck) {
        if (isRealName()) {
            if (Utils.isNull(itemIdCard.getEditContent()) || !Utils.isLegalId(itemIdCard.getEditContent())) {
                showRequiredToast(Utils.getString(R.string.add_member_idcard_error));
                if (ischeck)
                    itemIdCard.requestFocus();
                return false;
            }
        } else {
            if (!Utils.isNull(itemIdCard.getEditContent())) {
                if (!Utils.isLegalId(itemIdCard.getEditContent())) {
                    showRequiredToast(Utils.getString(R.string.add_member_idcard_error));
                    if (ischeck)
                        itemIdCard.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The address is required only in real-name mode, and any non-empty text passes.
     */
    private boolean checkAddress(boolean ischeck) {
        if (isRealName()) {
            if (Utils.isNull(itemAddress.getEditContent())) {
                showRequiredToast(Utils.getString(R.string.add_member_address_error));
                if (ischeck)
                    itemAddress.requestFocus();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean checkProvince() {
        if (isRealName()) {
            // mPercentProvince is set by onAddressPicker after an ID card scan is confirmed, and
            // province by a region picked through ll_area; either one satisfies this check. No
            // focus is requested here because the area is not an edit field.
            if (Utils.isNull(mPercentProvince) && Utils.isNull(province)) {
                showRequiredToast(Utils.getString(R.string.add_member_area_error));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The phone is required in every mode and must pass Utils.isTelPhoneNumber.
     */
    private boolean checkPhone(boolean ischeck) {
        if (Utils.isNull(itemPhone.getEditContent()) || !Utils.isTelPhoneNumber(itemPhone.getEditContent())) {
            showRequiredToast(Utils.getString(R.string.add_member_moblie_error));
            if (ischeck)
                itemPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The name is required in every mode and must pass Utils.isLegalName.
     */
    private boolean checkUserName(boolean ischeck) {
        if (Utils.isNull(itemName.getEditContent()) || !Utils.isLegalName(itemName.getEditContent())) {
            showRequiredToast(Utils.getString(R.string.add_member_name_error));
            if (ischeck)
                itemName.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
