/*
 * Connects and checks Bluetooth receipt printers of two kinds. The JB path works through slot 0 of
 * DeviceConnFactoryManager's manager array. connectByJB closes any port already in that slot,
 * builds a new Bluetooth manager for id 0 and opens its port on the ThreadPool.
 * btnPrinterStateByJB then registers a command listener on the same slot and sends a short byte
 * probe chosen by the slot's current printer command. The YBX path, connectByYBX, only tests a
 * connection through a fresh zp_cpcl_BluetoothPrinter on its own thread. Because
 * btnPrinterStateByJB reads slot 0 directly, connectByJB has to run first.
 */
package com.quatevex.erpcashier.Util.blue;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;
import com.quatevex.erpcashier.activity.blue.PrinterCommand;
import com.quatevex.erpcashier.activity.blue.ThreadPool;

import java.util.Vector;

import zpCPCLSDK.zpSDK.zp_cpcl_BluetoothPrinter;

public class BluetoothUtils {

    /**
     * One probe sequence per printer command language; btnPrinterStateByJB picks one by the slot's
     * getCurrentPrinterCommand().
     */
    private static byte[] esc = {0x10, 0x04, 0x02};
    private static byte[] cpcl = {0x1b, 0x68};
    private static byte[] tsc = {0x1b, 0x21, 0x3f};

    /**
     * JB安卓蓝牙连接
     *
     * @param macAddress
     */
    public static void connectByJB(String macAddress, String name) {

        // The reader is cancelled before the port is closed, and mPort is then nulled so the old
        // port is not reused by the new connection.
        try {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
                }
            }
        } catch (Exception e) {
            // If cancelling or closing throws, mPort is still cleared, the stack trace is printed,
            // and the new connection goes ahead anyway.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
                }
            }
            e.printStackTrace();
        }

        // Id 0 matches the index 0 that every method here reads from
        // getDeviceConnFactoryManagers().
        new DeviceConnFactoryManager.Build()
                //                            设置端口号
                .setId(0)
                //                            设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //                            设置设备名称
                .setMacName(name)
                //                            设置MAC地址
                .setMacAddress(macAddress)
                .build();
        //                      打开端口
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {

                // openPort runs on a pool thread, so connectByJB returns before the port is open
                // and reports no result itself.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
            }
        });
    }

    //     判断是否支持蓝牙设备
    public static boolean isEnable() {
        // Only reports whether the device has a Bluetooth adapter at all, not whether Bluetooth is
        // switched on.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * connectSuc and connectFaild are called from the ThreadPool task in btnPrinterStateByJB,
     * while noConnect is called on the caller's thread.
     */
    public interface JBPrinterStateListener {
        void connectSuc();
        void connectFaild();
        void noConnect();
    }

    public interface YBXPrinterStateListener {
        void connectSuc(String macAdress,String name);
        void connectFaild();
    }


    /**
     * JB安卓蓝牙打印机连接状态
     */
    public static void btnPrinterStateByJB( final JBPrinterStateListener listener,final PrinterCommandListener commandListener) {
        // When slot 0 is missing or not connected, noConnect is reported, but the method does not
        // return and still goes on to the probe below.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
        } else {
            if(listener!=null){
                listener.noConnect();
            }
        }
        // The command listener is attached before the probe task is queued.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].setListener(commandListener);
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                // The capacity is sized from esc, but a Vector grows, so the longer tsc sequence
                // still fits.
                Vector<Byte> data = new Vector<>(esc.length);
                // connectSuc means only that sendDataImmediately returned true. If the current
                // command is none of ESC, TSC or CPCL, nothing is sent and no callback fires.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    for (int i = 0; i < esc.length; i++) {
                        data.add(esc[i]);
                    }
                    boolean b = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(data);
                    if (b) {
                        if(listener!=null){
                            listener.connectSuc();
                        }
                    } else {
                        if(listener!=null){
                            listener.connectFaild();
                        }
                    }
                } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                    for (int i = 0; i < tsc.length; i++) {
                        data.add(tsc[i]);
                    }

                    boolean b = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(data);
                    if (b) {
                        if(listener!=null){
                            listener.connectSuc();
                        }
                    } else {
                        if(listener!=null){
                            listener.connectFaild();
                        }
                    }
                } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                    for (int i = 0; i < cpcl.length; i++) {
                        data.add(cpcl[i]);
                    }
                    boolean b = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(data);
                    if (b) {
                        if(listener!=null){
                            listener.connectSuc();
                        }
                    } else {
                        if(listener!=null){
                            listener.connectFaild();
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows a failure toast itself, and is called only from the background thread in connectByYBX.
     */
    private static boolean connectUrovo(zp_cpcl_BluetoothPrinter cpclPrinter,String address) {
        if (cpclPrinter.connect(address)) {
            return true;
        } else {
            ToastUtils.show("蓝牙连接失败");
            return false;
        }

    }



    /**
     * 优博讯打印机蓝牙连接
     */
    public static void connectByYBX(Context context,final String address, final String name,final YBXPrinterStateListener listener) {

        // Each call starts a new thread with a new printer instance, which only tests the
        // connection and lets it go again: printing connects anew. Both listener callbacks are
        // invoked from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                zp_cpcl_BluetoothPrinter cpclPrinter = new zp_cpcl_BluetoothPrinter(context);
                // On success the test connection is dropped at once, and the tested address and
                // name are passed back through connectSuc.
                if (connectUrovo(cpclPrinter,address)) {
                    cpclPrinter.disconnect();
                    if(listener!=null){
                        listener.connectSuc(address,name);
                    }
                }else{
                    if(listener!=null){
                        listener.connectFaild();
                    }
                }

            }
        }).start();



    }

    /**
     * Registered on slot 0 by btnPrinterStateByJB, with a normal and error pair for each of ESC,
     * TSC and CPCL plus noConnect.
     */
    public interface PrinterCommandListener {
        void ESCConnectNormal();
        void ESCConnectError(int code,String msg);
        void TSCConnectNormal();
        void TSCConnectError(int code,String msg);
        void CPCLConnectNormal();
        void CPCLConnectError(int code,String msg);
        void noConnect();
    }

}
