/*
 * Hosts ChangeShiftFragment for the shift handover and, through printChangeShifts, prints the
 * handover slip when receipt printing is on. The built-in printer is used when ScanConfig reports
 * that device type. Otherwise the Bluetooth printer saved by BlueSettingActivity is used, with a
 * separate path per brand. The JB path needs a live connection, so when none exists the model
 * waits in changeShiftModel and connectSuccessByJB prints it once the connection succeeds. Every
 * path repeats the slip LabelManager.getPrinterCount times.
 */
package com.quatevex.erpcashier.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Fragment.ChangeShiftFragment;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ChangeShiftModel;
import com.quatevex.erpcashier.Util.PrintSplitUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.blue.BluetoothUtils;
import com.quatevex.erpcashier.Util.sunmi.AidlUtil;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;

import java.util.Vector;

/**
 * 交接班，交班成功后按设置打印交接班单
 */
public class ChangeShiftActivity extends BaseCommonActivity {

    /**
     * Slip waiting for a JB connection. It is set only while connecting and cleared on success or
     * failure, so a later connection callback cannot print it again.
     */
    private ChangeShiftModel changeShiftModel;

    @Override
    protected CommonFragment createFragment() {
        return new ChangeShiftFragment();
    }

    @Override
    public String getUmengEvent() {
        return "change_shift";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 商米设备用内置打印机
        if (ScanConfig.isSUNMI()) {
            // The printer is set up at creation, so printChangeShifts can print right away on this
            // device type.
            AidlUtil.getInstance().initPrinter();
        }
    }

    /**
     * 开启打印小票时打印交接班单，份数为小票打印份数
     */
    public void printChangeShifts(final ChangeShiftModel model) {
        // Printing follows the receipt setting; when it is off, no path prints anything.
        if (!UserInfoManager.getIsPrintRecipe()) {
            return;
        }
        if (ScanConfig.isSUNMI()) {
            // A count of 0 prints nothing, and a count of 2 prints the slip twice.
            for (int i = 0; i < LabelManager.getPrinterCount(); i++) {
                PrintSplitUtil.sunMiChangeShiftPrint(model);
            }
            return;
        }
        final String address = UserInfoManager.getBlueAddress();
        // The saved value must hold at least a 17-character MAC. The last 17 characters are the
        // address and the rest is the name, so "P1" plus a MAC splits into the name P1 and that
        // MAC.
        if (RxTool.isEmpty(address) || address.length() < 17) {
            return;
        }
        if (LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
            //优博讯，连接会阻塞，放到线程里
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each copy goes through its own urovoChangeShiftPrint call with the same
                    // address and model.
                    for (int i = 0; i < LabelManager.getPrinterCount(); i++) {
                        PrintSplitUtil.urovoChangeShiftPrint(ChangeShiftActivity.this, address.substring(address.length() - 17), model);
                    }
                }
            }).start();
        } else {
            //佳博：已连接时直接打印，否则连接成功后在connectSuccessByJB中打印
            DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
            // Index 0 is the connection slot used here. A missing or disconnected manager sends
            // the flow through connect-then-print.
            if (manager != null && manager.getConnState()) {
                gbPrinterESC(model);
            } else {
                changeShiftModel = model;
                // 交班后本页随即关闭，onStop后基类收不到连接广播，所以在Application上等连接结果
                getApplicationContext().registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // -1 means the broadcast carried no state. Any other state, such as
                        // connecting, returns early and keeps the receiver registered, so it
                        // unregisters only after a final connected or failed result.
                        int state = intent.getIntExtra(DeviceConnFactoryManager.STATE, -1);
                        if (state == DeviceConnFactoryManager.CONN_STATE_CONNECTED) {
                            // If the base activity also handles the same broadcast, the first call
                            // clears changeShiftModel and the second one prints nothing.
                            connectSuccessByJB(null, null);
                        } else if (state == DeviceConnFactoryManager.CONN_STATE_FAILED) {
                            connectFailedByJB();
                        } else {
                            return;
                        }
                        context.unregisterReceiver(this);
                    }
                }, new IntentFilter(DeviceConnFactoryManager.ACTION_CONNECT_STATE));
                // connectByJB takes the address first and then the name, both cut from the saved
                // string.
                BluetoothUtils.connectByJB(address.substring(address.length() - 17), address.substring(0, address.length() - 17));
            }
        }
    }

    @Override
    protected void connectSuccessByJB(String macName, String macAddress) {
        if (changeShiftModel != null) {
            gbPrinterESC(changeShiftModel);
            changeShiftModel = null;
        }
    }

    @Override
    protected void connectFailedByJB() {
        if (changeShiftModel != null) {
            changeShiftModel = null;
            showToast("连接打印机失败");
        }
    }

    /**
     * 小票模式才打印
     */
    private void gbPrinterESC(final ChangeShiftModel model) {
        // Checks the printer's command mode first. Only ESC mode prints; every other mode or error
        // ends in a toast.
        BluetoothUtils.btnPrinterStateByJB(null, new BluetoothUtils.PrinterCommandListener() {
            @Override
            public void ESCConnectNormal() {
                Vector<Byte> text = PrintSplitUtil.getChangeShiftText(model);
                Vector<Byte> data = new Vector<>();
                // One copy of the slip bytes is appended per printer count and all are sent in one
                // write, so a count of 2 sends the same bytes twice back to back.
                for (int i = 0; i < LabelManager.getPrinterCount(); i++) {
                    data.addAll(text);
                }
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(data);
            }

            @Override
            public void ESCConnectError(int code, String msg) {
                showToast("当前打印机模式：小票模式，" + msg);
            }

            @Override
            public void TSCConnectNormal() {
                showToast("当前打印机为标签模式，请切换为小票模式");
            }

            @Override
            public void TSCConnectError(int code, String msg) {
                showToast("当前打印机模式：标签模式，" + msg);
            }

            @Override
            public void CPCLConnectNormal() {
                showToast("当前打印机为CPCL模式，请切换为小票模式");
            }

            @Override
            public void CPCLConnectError(int code, String msg) {
                showToast("当前打印机模式：CPCL模式，" + msg);
            }

            @Override
            public void noConnect() {
                showToast("连接失败，请检查重试");
            }
        });
    }
}
