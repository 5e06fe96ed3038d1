// Stand-in for zpCPCLSDK.zpSDK.zp_cpcl_BluetoothPrinter (the CPCL printer SDK jar of the Urovo /
// Zicox portable printers, a vendor jar not served on Maven Central). It connects over the
// Bluetooth adapter to the printer's address (serial-port profile) and writes the CPCL page it is
// asked to print to the socket, in GBK as those printers expect.
package zpCPCLSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class zp_cpcl_BluetoothPrinter {

    private static final String TAG = "zp_cpcl_BluetoothPrinter";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");

    private final Context context;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();

    public zp_cpcl_BluetoothPrinter(Context context) {
        this.context = context;
    }

    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        try {
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            return true;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "connect " + address + " failed: " + e.getMessage());
            disconnect();
            return false;
        }
    }

    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close failed: " + e.getMessage());
        }
        socket = null;
        outputStream = null;
    }

    /**
     * 开始一页，单位为点(203dpi，8点/毫米)
     */
    public void pageSetup(int pageWidth, int pageHeight) {
        page.reset();
        command("! 0 200 200 " + pageHeight + " 1");
        command("PAGE-WIDTH " + pageWidth);
    }

    /**
     * @param fontSize 字高(点)：16、24，32 及以上为 24 点字放大一倍
     */
    public void drawText(int x, int y, String text, int fontSize, boolean bold) {
        if (bold) {
            command("SETBOLD 1");
        }
        boolean magnify = fontSize >= 32;
        if (magnify) {
            command("SETMAG 2 2");
        }
        String font = fontSize <= 16 ? "55 0" : "24 0";
        command("TEXT " + font + " " + x + " " + y + " " + (text == null ? "" : text));
        if (magnify) {
            command("SETMAG 1 1");
        }
        if (bold) {
            command("SETBOLD 0");
        }
    }

    /**
     * Code128 条码，下方带数字
     */
    public void drawBarCode(int x, int y, String text, int height) {
        command("BARCODE-TEXT 7 0 5");
        command("BARCODE 128 1 1 " + height + " " + x + " " + y + " " + text);
        command("BARCODE-TEXT OFF");
    }

    /**
     * 结束这一页并发给打印机
     *
     * @return 是否写入成功
     */
    public boolean print() {
        command("FORM");
        command("PRINT");
        if (outputStream == null) {
            return false;
        }
        try {
            outputStream.write(page.toByteArray());
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "print failed: " + e.getMessage());
            return false;
        } finally {
            page.reset();
        }
    }

    private void command(String line) {
        byte[] bytes = (line + "\r\n").getBytes(GBK);
        page.write(bytes, 0, bytes.length);
    }
}
