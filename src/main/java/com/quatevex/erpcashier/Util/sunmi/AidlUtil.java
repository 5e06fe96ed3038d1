/*
 * Sends raw ESC/POS bytes to the built-in printer through a single shared instance.
 * connectPrinterService binds the vendor print service, and that binding is used only as a sign
 * that this device has the printer. The bytes themselves go through an RFCOMM socket to the inner
 * printer's Bluetooth address. connectPrinterService must run before sendRawData; until the
 * binding connects, every send is dropped. Writes run on a pool thread and reuse one socket, which
 * is dropped after any error.
 */
package com.quatevex.erpcashier.Util.sunmi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.quatevex.erpcashier.activity.blue.ThreadPool;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 商米内置打印机。
 * 只在商米设备上调用（打印服务只在商米设备上有）：connectPrinterService 绑定商米打印服务；
 * 打印数据是 ESC/POS 指令，经内置打印机的虚拟蓝牙串口(InnerPrinter)发送。
 */
public class AidlUtil {

    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    /** 内置打印机的虚拟蓝牙地址 */
    private static final String INNER_PRINTER_ADDRESS = "00:11:22:33:44:55";
    /**
     * Standard serial-port-profile UUID, used to open the RFCOMM socket to the inner printer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static AidlUtil mAidlUtil;

    private Context context;
    /**
     * Set on the main thread by the service callbacks and read from any caller thread, so it is
     * volatile. Only whether it is null is ever used.
     */
    private volatile IBinder printerService;
    /**
     * Opened on first write and kept open for later jobs. It is set back to null after a failure,
     * so the next write reconnects.
     */
    private BluetoothSocket socket;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerService = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
        }
    };

    private AidlUtil() {
    }

    public static synchronized AidlUtil getInstance() {
        if (mAidlUtil == null) {
            mAidlUtil = new AidlUtil();
        }
        return mAidlUtil;
    }

    /**
     * 绑定商米打印服务，非商米设备上没有这个服务，绑定不上
     */
    public void connectPrinterService(Context context) {
        // Keeps the application context so the binding is not tied to one Activity's lifetime.
        this.context = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            // bindService returns false when the service package is missing, for example on other
            // devices. printerService then stays null and sendRawData ignores all jobs.
            if (!this.context.bindService(intent, connService, Context.BIND_AUTO_CREATE)) {
                Log.w(TAG, "sunmi printer service not found");
            }
        } catch (SecurityException e) {
            Log.w(TAG, "bind sunmi printer service failed: " + e.getMessage());
        }
    }

    private boolean isConnect() {
        return printerService != null;
    }

    /**
     * 初始化打印机（ESC @）
     */
    public void initPrinter() {
        sendRawData(new byte[]{0x1b, 0x40});
    }

    /**
     * 发送 ESC/POS 数据；打印服务没绑定上（不是商米设备）时什么也不做
     */
    public void sendRawData(final byte[] data) {
        // Jobs are dropped, not queued, when the service is not connected. A job sent right after
        // connectPrinterService can therefore be lost, because the binding connects later.
        if (!isConnect() || data == null) {
            return;
        }
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                write(data);
            }
        });
    }

    /**
     * synchronized so that jobs from pool threads never write over each other and only one socket
     * is created.
     */
    private synchronized void write(byte[] data) {
        try {
            if (socket == null) {
                // A device with no Bluetooth adapter gives null here, and the job is quietly
                // skipped.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    return;
                }
                socket = adapter.getRemoteDevice(INNER_PRINTER_ADDRESS).createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
            }
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "sunmi print failed: " + e.getMessage());
            // The broken socket is closed and cleared so the next job opens a new connection. The
            // data of the failed job is not sent again.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
