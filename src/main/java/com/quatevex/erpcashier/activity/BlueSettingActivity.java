/*
 * Lets the user pick a Bluetooth printer. Bonded devices fill one list, a discovery scan fills
 * another, and tapping a row in either list connects to that device. The connection path depends
 * on the print brand from LabelManager: YOU_BO_XIU reports through a callback, and any other brand
 * reports through the base activity's connectingByJB, connectSuccessByJB and connectFailedByJB
 * hooks. On success, saveDevice stores the name joined with the MAC address, posts a
 * BlueAddressEvent and refreshes the current-printer line. The discovery receiver is registered in
 * onCreate only when the device has a Bluetooth adapter, and onDestroy unregisters it under the
 * same flag.
 */
package com.quatevex.erpcashier.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.blue.BluetoothUtils;
import com.quatevex.erpcashier.adapter.BlueAdapter;
import com.quatevex.erpcashier.event.BlueAddressEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙打印机设置：列出已配对和搜索到的设备，点击后按打印机品牌连接，连接成功后保存设备
 */
public class BlueSettingActivity extends BaseCommonActivity {

    /**
     * Request code that links the system enable-Bluetooth prompt to its result in
     * onActivityResult.
     */
    private static final int REQUEST_ENABLE_BLUE = 1;

    private TextView mTvCurrent;
    private BlueAdapter pairedAdapter;
    private BlueAdapter foundAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set only after registerReceiver, so on a device without Bluetooth onDestroy does not
     * unregister a receiver that was never registered.
     */
    private boolean isRegisterReceiver;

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
        mLayoutId = R.layout.activity_blue_setting;
        super.onCreate(savedInstanceState);
        mTvCurrent = (TextView) findViewById(R.id.tv_blue_current);
        // Runs before the adapter check, so the saved printer is shown even on a device without
        // Bluetooth.
        showCurrent();

        BlueAdapter.OnItemClickListener listener = new BlueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BluetoothDevice device) {
                connect(device);
            }
        };
        pairedAdapter = new BlueAdapter(this, new ArrayList<BluetoothDevice>());
        pairedAdapter.setOnItemClickListener(listener);
        ((ListView) findViewById(R.id.lv_paired)).setAdapter(pairedAdapter);
        foundAdapter = new BlueAdapter(this, new ArrayList<BluetoothDevice>());
        foundAdapter.setOnItemClickListener(listener);
        ((ListView) findViewById(R.id.lv_found)).setAdapter(foundAdapter);

        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the lists stay empty, and the scan button does nothing because
        // startScan checks the same null.
        if (mBluetoothAdapter == null) {
            showToast("当前设备不支持蓝牙");
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, filter);
        isRegisterReceiver = true;
        // If Bluetooth is off, the bonded list waits until the user accepts the system prompt.
        // Declining only shows a toast.
        if (mBluetoothAdapter.isEnabled()) {
            showPairedDevices();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BLUE) {
            if (resultCode == RESULT_OK) {
                showPairedDevices();
            } else {
                showToast(Utils.getString(R.string.bluetooth_is_not_enabled));
            }
        }
    }

    private void showCurrent() {
        String blueAddress = UserInfoManager.getBlueAddress();
        // The saved value is the name followed by a 17-character MAC, so a printer named P1 is
        // displayed as P1. Anything shorter than 17 characters counts as not set.
        if (RxTool.isEmpty(blueAddress) || blueAddress.length() < 17) {
            mTvCurrent.setText("当前打印机：未设置");
        } else {
            mTvCurrent.setText("当前打印机：" + blueAddress.substring(0, blueAddress.length() - 17));
        }
    }

    private void showPairedDevices() {
        // Copied into a list because getBondedDevices returns a set.
        List<BluetoothDevice> devices = new ArrayList<>(mBluetoothAdapter.getBondedDevices());
        pairedAdapter.setData(devices);
        if (devices.isEmpty()) {
            showToast(getString(R.string.none_paired));
        }
    }

    private void startScan() {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Clears the results of an earlier scan. A running discovery is cancelled first, so
        // startDiscovery begins a fresh scan.
        foundAdapter.setData(new ArrayList<BluetoothDevice>());
        showToast(getString(R.string.scaning));
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * 按打印机品牌连接选中的设备
     */
    private void connect(BluetoothDevice device) {
        // Stops any scan in progress before connecting, because discovery keeps the Bluetooth
        // radio busy.
        mBluetoothAdapter.cancelDiscovery();
        // A device without a name gets "", so the stored value is only its address.
        String name = device.getName() == null ? "" : device.getName();
        if (LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
            mProgress.show();
            BluetoothUtils.connectByYBX(this, device.getAddress(), name, new BluetoothUtils.YBXPrinterStateListener() {
                @Override
                public void connectSuc(final String macAdress, final String name) {
                    // The callback may arrive off the main thread, so the progress dialog and the
                    // save are moved onto the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgress.dismiss();
                            saveDevice(name, macAdress);
                        }
                    });
                }

                @Override
                public void connectFaild() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgress.dismiss();
                        }
                    });
                }
            });
        } else {
            // 连接结果由广播回调connectSuccessByJB/connectFailedByJB
            BluetoothUtils.connectByJB(device.getAddress(), name);
        }
    }

    /**
     * 保存设备名称加MAC地址，读取时取最后17位为地址
     */
    private void saveDevice(String name, String address) {
        // A name "P1" and a 17-character address are stored as one 19-character string.
        // showCurrent and ChangeShiftActivity split it back by counting 17 characters from the
        // end.
        UserInfoManager.setBlueAddress(name + address);
        EventBus.getDefault().post(new BlueAddressEvent(name, address));
        showToast("连接成功");
        showCurrent();
    }

    @Override
    protected void connectingByJB() {
        mProgress.show();
    }

    @Override
    protected void connectSuccessByJB(String macName, String macAddress) {
        mProgress.dismiss();
        saveDevice(macName, macAddress);
    }

    @Override
    protected void connectFailedByJB() {
        mProgress.dismiss();
        showToast("连接打印机失败");
    }

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 同一次搜索中设备只列出一次
                for (int i = 0; i < foundAdapter.getCount(); i++) {
                    // Devices are compared by MAC address against every row already found in this
                    // scan.
                    if (((BluetoothDevice) foundAdapter.getItem(i)).getAddress().equals(device.getAddress())) {
                        return;
                    }
                }
                foundAdapter.addData(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The empty message appears only when a scan ends, so a scan that found devices
                // stays silent.
                if (foundAdapter.getCount() == 0) {
                    showToast(getString(R.string.none_bluetooth_device_found));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // A scan started here would otherwise keep running after the page closes.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (isRegisterReceiver) {
            unregisterReceiver(discoveryReceiver);
        }
        super.onDestroy();
    }
}
