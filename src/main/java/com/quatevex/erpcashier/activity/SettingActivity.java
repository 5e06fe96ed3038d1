package com.quatevex.erpcashier.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.event.BlueAddressEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

/**
 * 设置：标签、小票、价格签打印设置，打印机品牌，蓝牙打印机，收款后是否打印小票
 */
public class SettingActivity extends BaseCommonActivity {

    /**
     * 选择蓝牙设备后返回的设备名称
     */
    public static final String EXTRA_BLUETOOTH_NAME = "bluetooth_name";

    // 第一项是未设置时的默认品牌
    private String[] brands = {"佳博", PrintBrand.YOU_BO_XIU};

    private TextView mTvPrintBrand;
    private TextView mTvBlueName;

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public String getUmengEvent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLayoutId = R.layout.activity_setting;
        super.onCreate(savedInstanceState);
        mTvPrintBrand = (TextView) findViewById(R.id.tv_print_brand);
        mTvBlueName = (TextView) findViewById(R.id.tv_blue_name);
        mTvPrintBrand.setText(LabelManager.getPrintBrand());

        findViewById(R.id.ll_label_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LabelSettingActivity.class);
            }
        });
        findViewById(R.id.ll_note_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(NoteSettingActivity.class);
            }
        });
        findViewById(R.id.ll_price_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PriceSettingActivity.class);
            }
        });
        findViewById(R.id.ll_blue_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BlueSettingActivity.class);
            }
        });
        findViewById(R.id.ll_print_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrandDialog();
            }
        });

        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.sc_print_recipe);
        switchCompat.setChecked(UserInfoManager.getIsPrintRecipe());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserInfoManager.setIsPrintRecipe(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBlueName();
    }

    /**
     * 保存的蓝牙地址为设备名称加17位MAC地址，这里只显示名称
     */
    private void showBlueName() {
        String blueAddress = UserInfoManager.getBlueAddress();
        if (RxTool.isEmpty(blueAddress) || blueAddress.length() < 17) {
            mTvBlueName.setText("未设置");
        } else {
            mTvBlueName.setText(blueAddress.substring(0, blueAddress.length() - 17));
        }
    }

    private void showBrandDialog() {
        int checked = Arrays.asList(brands).indexOf(LabelManager.getPrintBrand());
        new AlertDialog.Builder(this)
                .setTitle("打印机品牌")
                .setSingleChoiceItems(brands, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LabelManager.setPrintBrand(brands[which]);
                        mTvPrintBrand.setText(brands[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Subscribe
    public void doBlueAddressEvent(BlueAddressEvent event) {
        mTvBlueName.setText(event.name);
    }
}
