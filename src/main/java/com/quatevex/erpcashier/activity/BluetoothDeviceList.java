/*
 * Shows the phone's bonded Bluetooth devices and, once the scan button is pressed, the devices
 * found by discovery, then returns the chosen device to the caller through setResult. onCreate
 * builds a join point and passes a closure to LifecycleAspect.aroundOnCreate. The real setup is in
 * onCreateAdvice: it inflates the dialog layout, finds the views, wires the buttons and calls
 * initLists. initLists, startScan and discoveryReceiver share the two list adapters. ACTION_FOUND
 * broadcasts fill newDevicesAdapter, and ACTION_DISCOVERY_FINISHED hides the loading row. Each row
 * holds a name, a newline and a 17-character address, and deviceClickListener splits the row text
 * at that fixed length to build the result.
 */
package com.quatevex.erpcashier.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aop.core.aspect.lifecycle.LifecycleAspect;

import com.gprinter.b.e;
import com.quatevex.erpcashier.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述：蓝牙打印机设备列表
 */
public class BluetoothDeviceList extends Activity {
    /**
     * Static description of the onCreate execution, built once by the class initializer and reused
     * for every join point that onCreate creates.
     */
    private static JoinPoint.StaticPart onCreatePointcut;
    private ListView pairedListView = null;
    private ListView newListView = null;
    private TextView pairedTitleView = null;
    private TextView newTitleView = null;
    private Button scanButton = null;
    private BluetoothAdapter bluetoothAdapter = null;
    private ArrayAdapter<String> newDevicesAdapter;
    /**
     * Addresses seen during the current scan. startScan clears it, and the receiver checks it to
     * drop repeated ACTION_FOUND broadcasts for the same device.
     */
    private List<String> foundAddresses = new ArrayList<>();
    private TextView cancelTextView;
    /**
     * Created in onCreateAdvice. deviceClickListener gives it the chosen address, then reads back
     * the values it stores under "port.type" and "bluetooth.addr".
     */
    private e printer;
    private LinearLayout loadingLayout;
    private TextView tipTextView;
    /**
     * Holds the bonded devices, or a single placeholder row when none are bonded.
     */
    private ArrayAdapter<String> pairedAdapter;

    static {
        // Must run before any onCreate call, because onCreate passes onCreatePointcut to
        // Factory.makeJP.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BluetoothDeviceList.java", BluetoothDeviceList.class);
        onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.BluetoothDeviceList", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // onCreate 的实际逻辑经切面调用 onCreateAdvice 执行
        JoinPoint joinPoint = Factory.makeJP(onCreatePointcut, this, this, savedInstanceState);
        LifecycleAspect aspect = LifecycleAspect.aspectOf();
        // Same order as onCreateAdvice's parameters: the activity, the bundle, then the join
        // point.
        Object[] state = {this, savedInstanceState, joinPoint};
        aspect.aroundOnCreate(new BluetoothDeviceListClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // bluetoothAdapter is only assigned in initLists, so this check covers an activity
        // destroyed before its setup finished.
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();
        if (discoveryReceiver != null)
        {
            // One unregister call removes both filters that initLists registered for this
            // receiver.
            this.unregisterReceiver(discoveryReceiver);
        }
    }

    /**
     * 初始化控件和数组
     */
    protected void initLists()
    {
        // Both lists use the same row layout and share deviceClickListener, which tells
        // placeholder rows apart by their text, not by which list they are in.
        pairedAdapter = new ArrayAdapter<String>(this, R.layout.bluetooth_device_name_item);
        newDevicesAdapter = new ArrayAdapter<String>(this, R.layout.bluetooth_device_name_item);
        pairedListView.setAdapter(pairedAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);
        newListView.setAdapter(newDevicesAdapter);
        newListView.setOnItemClickListener(deviceClickListener);
        // 寻找蓝牙设备，android会将查找到的设备以广播形式发出去
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);
        // 搜索结束时，扫描按钮恢复扫描状态
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered a second time under another filter, and onReceive
        // branches on the action to tell the two broadcasts apart.
        this.registerReceiver(discoveryReceiver, filter);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // The paired title is shown even when the list holds only the placeholder.
        pairedTitleView.setVisibility(View.VISIBLE);
        if (pairedDevices.size() > 0)
        {
            for (BluetoothDevice device : pairedDevices)
            {
                // The address must stay last in the row, because the click handler takes the final
                // 17 characters as the address.
                pairedAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }
        else
        {
            // The click handler compares against this same resource text, so tapping this row does
            // nothing.
            String noDevices = getResources().getText(R.string.none_paired).toString();
            pairedAdapter.add(noDevices);
        }
    }
    final static void onCreateAdvice(final BluetoothDeviceList list, Bundle savedInstanceState, JoinPoint joinPoint) {
        list.superOnCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        list.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list.setContentView(R.layout.dialog_bluetooth_list);
        // These views must be assigned before initLists and startScan run, since both use them
        // without null checks.
        list.pairedTitleView = (TextView) list.findViewById(R.id.tvPairedDevices);
        list.cancelTextView = (TextView) list.findViewById(R.id.tvCancel);
        list.pairedListView = (ListView) list.findViewById(R.id.lvPairedDevices);
        list.newTitleView = (TextView) list.findViewById(R.id.tvNewDevices);
        list.newListView = (ListView) list.findViewById(R.id.lvNewDevices);
        list.scanButton = (Button) list.findViewById(R.id.btBluetoothScan);
        list.loadingLayout = (LinearLayout) list.findViewById(R.id.ll_loading);
        list.tipTextView = (TextView) list.findViewById(R.id.tipTextView);
        list.scanButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.setVisibility(View.GONE);
                list.startScan();
            }
        });
        list.cancelTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                list.finish();
            }
        });
        list.initLists();
        // printer is created after initLists and is only used when an item is clicked.
        list.printer = new e();
        list.printer.a(4);
    }

    /**
     * 设备按钮事件监听器
     */
    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // 因为要进行连接，所以不再用设备搜索
            bluetoothAdapter.cancelDiscovery();
            // 获取MAC地址，这是TextView控件最后17个字符
            String info = ((TextView) view).getText().toString();
            // Placeholder rows carry no address, so a click on either placeholder text is ignored
            // and the activity stays open.
            String noDevices = getResources().getText(R.string.none_paired).toString();
            String noFound = getResources().getText(R.string.none_bluetooth_device_found).toString();
            if (!info.equals(noDevices) && !info.equals(noFound))
            {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // For the row "Printer\n00:11:22:33:44:55" the address is "00:11:22:33:44:55" and
                // the name is "Printer\n", with the newline kept in it.
                String address = info.substring(info.length() - 17);
                String name = info.substring(0, info.length() - 17);
                // The result bundle takes the port type and the address back from printer, not
                // from the row text.
                printer.a(address);
                bundle.putInt("port.type", printer.d());
                bundle.putString("bluetooth.addr", printer.a()); // MAC地址
                intent.putExtra(SettingActivity.EXTRA_BLUETOOTH_NAME, name);
                intent.putExtras(bundle);
                // The caller receives RESULT_OK with the name extra and the bundle, and this
                // screen closes right after.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * 扫描事件
     */
    final void startScan()
    {
        // Clearing resets duplicate filtering for the new scan. newDevicesAdapter itself is not
        // cleared here.
        foundAddresses.clear();
        loadingLayout.setVisibility(View.VISIBLE);
        tipTextView.setText(getResources().getString(R.string.scaning));
        newTitleView.setVisibility(View.VISIBLE);
        newListView.setVisibility(View.VISIBLE);
        // 如果在搜索，就停止搜索
        if (bluetoothAdapter.isDiscovering())
        {
            bluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索
        bluetoothAdapter.startDiscovery();
    }

    /**
     * 搜索设备广播
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver()
    {

        /*
         * (non-Javadoc)
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
         * android.content.Intent) 找到设备的广播
         */
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action))
            {
                // 从intent中找出设备对象
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果本次已经找到过，就跳过
                if (foundAddresses.contains(device.getAddress()))
                {
                    return;
                }
                // The address and the row are added together, so foundAddresses matches the rows
                // this scan has added.
                foundAddresses.add(device.getAddress());
                newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            { // 扫描完成广播
                loadingLayout.setVisibility(View.GONE);
                setTitle(R.string.select_bluetooth_device);
                // The placeholder is added only when the scan found nothing, and
                // deviceClickListener ignores it by its text.
                if (newDevicesAdapter.getCount() == 0)
                {
                    String noDevices = getResources().getText(R.string.none_bluetooth_device_found).toString();
                    newDevicesAdapter.add(noDevices);
                }
            }
        }
    };

    /**
     * Lets the static onCreateAdvice reach Activity.onCreate, which a static method cannot call
     * through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
