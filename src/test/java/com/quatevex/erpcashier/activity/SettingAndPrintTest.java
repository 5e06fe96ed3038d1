package com.quatevex.erpcashier.activity;

import static com.quatevex.erpcashier.Fragment.MainGoodsListTest.goodsRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Constant.PrintBrand;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.PrintSplitUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

/**
 * 系统设置各页保存的设置被打印代码读到；选已配对的蓝牙打印机后保存其地址；开启打印小票后交班单写到打印机。
 */
public class SettingAndPrintTest extends AppTestCase {

    static final String MAC = "00:11:22:33:44:55";

    private SettingActivity openSetting(MainActivity main) {
        clickText(openPersonCenter(main), "系统设置");
        return next(SettingActivity.class);
    }

    private static void chooseItem(Dialog dialog, int position) {
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void settingsSavedOnEachScreenAreReadByThePrintingCode() throws IOException {
        MainActivity main = loginToMain();
        SettingActivity setting = openSetting(main);

        clickText(setting, "标签打印设置");
        LabelSettingActivity label = next(LabelSettingActivity.class);
        click(label, R.id.number_button_tv_add);
        click(label, R.id.ll_label_size);
        chooseItem(latestDialog(), 1);
        click(((View) findText(label.getWindow().getDecorView(), "登记证号显示打印").getParent()).findViewById(R.id.mSwitch));
        MainGoodsListModel.DataBean goods = new MainGoodsListModel.DataBean();
        goods.sku_name = "吡虫啉可湿性粉剂 50g";
        goods.djzh = "PD20121234";
        goods.sku_barcode = "6920000000028";
        String tsc = text(PrintSplitUtil.getPrintLabel(goods));
        assertTrue(tsc, tsc.startsWith("SIZE 40 mm,30 mm") && tsc.contains("PRINT 1,2") && tsc.contains("吡虫啉"));
        assertFalse(tsc, tsc.contains("PD20121234"));

        clickText(setting, "小票打印份数");
        click(next(NoteSettingActivity.class), R.id.number_button_tv_add);
        assertEquals(2, LabelManager.getPrinterCount());
        clickText(setting, "价格签打印份数");
        PriceSettingActivity price = next(PriceSettingActivity.class);
        click(price, R.id.number_button_tv_add);
        click(price, R.id.number_button_tv_add);
        assertEquals(3, LabelManager.getPricePrintNum());

        clickText(setting, "打印机品牌");
        chooseItem(latestDialog(), 1);
        assertEquals(PrintBrand.YOU_BO_XIU, LabelManager.getPrintBrand());
        click(setting, R.id.sc_print_recipe);
        assertTrue(UserInfoManager.getIsPrintRecipe());

        // 优博讯打印机但还没选蓝牙打印机：商品详情里打印标签、打印价签都提示先设置
        clickText(main, "肥料");
        click(goodsRow(main, "尿素 5kg"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        click(detail, R.id.btn_print);
        assertEquals("请先设置打印机", latestToast());
        ShadowToast.reset();
        click(detail, R.id.btn_print_price_label);
        assertEquals("请先设置打印机", latestToast());

        // 选中已配对的打印机：优博讯只是试连，连上就断开，不占着打印机的串口（打印时再连）
        pairedPrinter();
        clickText(setting, "蓝牙打印机");
        clickText(next(BlueSettingActivity.class), "GP-58\n" + MAC);
        waitUntil("连接打印机", () -> !UserInfoManager.getBlueAddress().isEmpty());
        assertFalse(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.randomUUID()).isConnected());
    }

    private static String text(Vector<Byte> data) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        return new String(bytes, Charset.forName("GBK"));
    }

    /** 打印机收到的全部字节 */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    String printed(InputStream sink) {
        try {
            int n;
            while ((n = sink.available()) > 0) {
                byte[] buffer = new byte[n];
                printed.write(buffer, 0, sink.read(buffer));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new String(printed.toByteArray(), Charset.forName("GBK"));
    }

    /** 打印机回应状态查询（正常） */
    void answerQuery(ShadowBluetoothSocket socket, final InputStream sink, final int queries) throws IOException {
        waitUntil("状态查询", () -> printed(sink).split("\u0010\u0004\u0002", -1).length > queries);
        socket.getInputStreamFeeder().write(0x12);
        socket.getInputStreamFeeder().flush();
    }

    /** 已配对的蓝牙打印机 GP-58，返回它的（所有连接共用的）串口 */
    static ShadowBluetoothSocket pairedPrinter() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("GP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        return shadowOf(socket);
    }

    @Test
    public void chosenPairedPrinterIsSavedAndShiftSlipIsPrintedOnIt() throws IOException {
        ShadowBluetoothSocket shadowSocket = pairedPrinter();
        InputStream sink = shadowSocket.getOutputStreamSink();

        MainActivity main = loginToMain();
        ChangeShiftTest.twoCashSalesAndOneReturn();
        SettingActivity setting = openSetting(main);
        click(setting, R.id.sc_print_recipe);
        clickText(setting, "小票打印份数");
        click(next(NoteSettingActivity.class), R.id.number_button_tv_add);
        clickText(setting, "蓝牙打印机");
        BlueSettingActivity blue = next(BlueSettingActivity.class);
        clickText(blue, "GP-58\n" + MAC);
        answerQuery(shadowSocket, sink, 1);
        waitUntil("连接打印机", () -> !UserInfoManager.getBlueAddress().isEmpty());
        assertEquals("GP-58" + MAC, UserInfoManager.getBlueAddress());

        clickText(openPersonCenter(main), "交 接 班");
        ChangeShiftActivity shift = next(ChangeShiftActivity.class);
        click(shift, R.id.fragment_change_shift_tv_confirm);
        answerQuery(shadowSocket, sink, 2);
        // 小票打印份数为 2：两张交班单，各以切纸指令结尾
        waitUntil("打印交班单", () -> printed(sink).split("\u001dVB\u0000", -1).length == 3);
        String slip = printed(sink);
        assertTrue(slip, slip.contains("销售笔数：2") && slip.contains("现金：120.00"));
    }

    @Test
    public void receiptOfACashSaleIsWrittenToTheSavedPrinter() throws IOException {
        ShadowBluetoothSocket shadowSocket = pairedPrinter();
        InputStream sink = shadowSocket.getOutputStreamSink();
        MainActivity main = loginToMain();
        UserInfoManager.setBlueAddress("GP-58" + MAC);
        UserInfoManager.setIsPrintRecipe(true);

        waitUntil("商品列表", () -> findText(main.getWindow().getDecorView(), "吡虫啉可湿性粉剂 50g") != null);
        View row = findText(main.getWindow().getDecorView(), "吡虫啉可湿性粉剂 50g");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.add_reduce_view_iv_add));
        click(row.findViewById(R.id.add_reduce_view_iv_add));
        click(main, R.id.main_tv_checkout);
        SettlementActivity settlement = next(SettlementActivity.class);
        click(settlement, R.id.fragment_settlement_tv_confirm);
        final ReceivableActivity receivable = next(ReceivableActivity.class);
        waitUntil("支付方式", () -> findText(receivable.getWindow().getDecorView(), "现金") != null);
        clickText(receivable, "现金");
        type(receivable, R.id.fragment_shishou_et_amount_collected, "20");
        click(receivable, R.id.fragment_receivables_tv_receive);

        // 收款后连接保存的打印机，再查询状态后打印
        answerQuery(shadowSocket, sink, 1);
        answerQuery(shadowSocket, sink, 2);
        waitUntil("打印小票", () -> printed(sink).contains("\u001dVB\u0000"));
        String receipt = printed(sink);
        assertTrue(receipt, receipt.contains("吡虫啉可湿性粉剂 50g\n") && receipt.contains("2袋") && receipt.contains("合计：12.00")
                && receipt.contains("找零：8.00"));
    }
}
