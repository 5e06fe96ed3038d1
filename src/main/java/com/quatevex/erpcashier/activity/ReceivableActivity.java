/*
 * Hosts the receivable fragment and prints orders on one of three paths. On SUNMI devices, and for
 * the YOU_BO_XIU brand, printOrder prints right away, once per configured copy. For other brands
 * it stores the order in fields and starts a Bluetooth connection. The connect callbacks then
 * drive the print: success dismisses the progress dialog and calls gbPrinterESC, which checks the
 * printer mode and sends the receipt bytes only when it is in ESC mode. onCreate goes through
 * ScreenAspect via ReceivableOnCreateClosure, with the real setup in onCreateAroundBody.
 */
package com.quatevex.erpcashier.activity;

import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import cn.leo.magic.screen.ScreenAspect;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Fragment.ReceivableFragment;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.PrintSplitUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.blue.BluetoothUtils;
import com.quatevex.erpcashier.Util.sunmi.AidlUtil;
import com.quatevex.erpcashier.activity.blue.DeviceConnFactoryManager;

import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReceivableActivity extends BaseCommonActivity {

    /**
     * Built once in the static initializer and used by every onCreate call to make its join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    ReceivableFragment receivableFragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReceivableActivity.java", ReceivableActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.quatevex.erpcashier.activity.ReceivableActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 44);
    }

    @Override
    protected CommonFragment createFragment() {
        receivableFragment = new ReceivableFragment();
        return receivableFragment;
    }

    // Body of onCreate, run by ScreenAspect through ReceivableOnCreateClosure.
    static final void onCreateAroundBody(ReceivableActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Runs the base onCreate first so the toolbar looked up next already exists in the view
        // tree.
        activity.superOnCreate(savedInstanceState);

        Toolbar toolbar = activity.findViewById(R.id.activity_common_toolbar);
        if (null != toolbar) {
            // The navigation button acts like the hardware back key rather than calling finish
            // directly.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Simulates a back key press; sendKeyDownUpSync must not run on the main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Instrumentation inst = new Instrumentation();
                                // Any exception is swallowed, so a failed key injection leaves the
                                // screen as it is.
                                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                            } catch (Exception e) {
                            }
                        }
                    }.start();
                }
            });
        }
        // The same check selects the SUNMI branch of printOrder.
        if (ScanConfig.isSUNMI()) {
            AidlUtil.getInstance().initPrinter();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new ReceivableOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getUmengEvent() {
        return "receivable";
    }

    /**
     * Print copies come from LabelManager.getPrinterCount(); a count of 0 prints nothing, and an
     * empty stored Bluetooth address silently skips the non-SUNMI paths.
     */
    public void printOrder(OrderModel orderModel, AddOrderModel addOrderModel) {

        if (ScanConfig.isSUNMI()) {
            for (int i = 0; i < LabelManager.getPrinterCount(); i++) {
                PrintSplitUtil.sunMiPrintUtils(orderModel, addOrderModel);
            }
        } else {
            if (LabelManager.getPrintBrand().equals(PrintBrand.YOU_BO_XIU)) {
                //优博讯
                String address = UserInfoManager.getBlueAddress();
                if (!RxTool.isEmpty(address)) {
                    for (int i = 0; i < LabelManager.getPrinterCount(); i++) {
                        // Only the last 17 characters of the stored address are passed as the
                        // device address; e.g. a 20-character value passes characters 4 to 20.
                        PrintSplitUtil.urovoPrint(this, address.substring((address.length() - 17)), orderModel, addOrderModel);
                    }
                }
            } else {
                //纪宾
                String address = UserInfoManager.getBlueAddress();
                if (!RxTool.isEmpty(address)) {
                    // Kept in fields because printing happens later, in connectSuccessByJB; a
                    // second call before that callback replaces the pending order.
                    this.orderModel = orderModel;
                    this.addOrderModel = addOrderModel;
                    // The stored value is split: its last 17 characters go as the first argument
                    // and everything before them as the second.
                    BluetoothUtils.connectByJB(address.substring((address.length() - 17)), address.substring(0, (address.length() - 17)));
                }
            }
        }
    }

    /**
     * Pending order shared between printOrder and connectSuccessByJB; only the non-SUNMI,
     * non-YOU_BO_XIU path sets them.
     */
    private OrderModel orderModel;
    private AddOrderModel addOrderModel;

    @Override
    protected void connectingByJB() {
        // The progress dialog is shown while connecting and dismissed by the success or failure
        // callback.
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    protected void connectSuccessByJB(String name, String address) {
        mProgress.dismiss();
        // Prints the order stored by printOrder.
        gbPrinterESC(orderModel, addOrderModel);
    }

    @Override
    protected void connectNoByJB() {
    }

    @Override
    protected void connectFailedByJB() {
        mProgress.dismiss();
        showToast("连接打印机失败");
    }


    private void gbPrinterESC(OrderModel orderModel, AddOrderModel addOrderModel) {

        BluetoothUtils.btnPrinterStateByJB(new BluetoothUtils.JBPrinterStateListener() {
            @Override
            public void connectSuc() {
                //连接成功
            }

            @Override
            public void noConnect() {
                //打印机无连接
            }

            @Override
            public void connectFaild() {
                //打印机断开连接
            }
        }, new BluetoothUtils.PrinterCommandListener() {
            @Override
            public void ESCConnectNormal() {
                // Inside the listener these names refer to gbPrinterESC's parameters, which here
                // are the stored fields.
                Vector<Byte> text = PrintSplitUtil.getPrintText(orderModel, addOrderModel);

                Vector<Byte> data = new Vector<>();
                // The receipt bytes are built once and repeated; e.g. 2 copies of a 100-byte
                // receipt send one 200-byte vector.
                for (int i=0;i<LabelManager.getPrinterCount();i++){
                    data.addAll(text);
                }
                DeviceConnFactoryManager[] mm = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
                // Sends everything in a single call to the first entry of the device manager
                // array.
                mm[0].sendDataImmediately(data);
            }

            @Override
            public void noConnect() {
                showToast("连接失败，请检查重试");
            }

            @Override
            public void ESCConnectError(int state, String description) {
                // The printer is in receipt mode but reported an error; the description from the
                // callback is appended to the message.
                showToast("当前打印机模式：小票模式，" + description);
            }

            @Override
            public void TSCConnectNormal() {
                // Label and CPCL modes only show a toast asking the user to switch to receipt
                // mode; nothing is sent.
                showToast("当前打印机为标签模式，请切换为小票模式");
            }

            @Override
            public void TSCConnectError(int state, String description) {
                showToast("当前打印机模式：标签模式，" + description);
            }

            @Override
            public void CPCLConnectNormal() {
                showToast("当前打印机为CPCL模式，请切换为小票模式");
            }

            @Override
            public void CPCLConnectError(int state, String description) {
                showToast("当前打印机模式：CPCL模式，" + description);
            }
        });
    }

    // Rethrows any throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
