package com.quatevex.erpcashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.erpcashier.AppTestCase;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * 交接班：本班两笔现金销售和一笔退货的汇总，上传交班记录，清空本地订单，回到收银员登录。
 */
public class ChangeShiftTest extends AppTestCase {

    /** 收银结账后本地存下的一笔订单（退货单 is_back_goods 为 "1"，退款按商品数量×售价） */
    static void localOrder(String sn, double amount, String isBack, int number, String saleMoney) {
        OrderModel order = new OrderModel();
        order.setOrder_platform_sn(sn);
        order.setPay_code("cash");
        order.setOrder_amount(amount);
        order.setProceeds_sale(amount);
        order.setIs_back_goods(isBack);
        order.setCash_time(System.currentTimeMillis() / 1000);
        GoodsModel goods = new GoodsModel();
        goods.setSku_id("2");
        goods.setRatio("1");
        goods.setNumber(number);
        goods.setBuy_number(number + "");
        goods.setSale_money(saleMoney);
        goods.setIs_back_goods(isBack);
        DaoUtils.getOrderInstance().insertOrder(order, new ArrayList<>(Arrays.asList(goods)));
    }

    static void twoCashSalesAndOneReturn() {
        localOrder("XS001", 100, "0", 4, "25");
        localOrder("XS002", 50, "0", 2, "25");
        localOrder("TH001", 0, "1", 1, "30");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shiftTotalsAreUploadedThenOrdersClearedAndCashierLoginOpens() {
        MainActivity main = loginToMain();
        twoCashSalesAndOneReturn();
        clickText(openPersonCenter(main), "交 接 班");
        ChangeShiftActivity shift = next(ChangeShiftActivity.class);

        assertEquals("150.00元", text(shift, R.id.fragment_change_shift_tv_seller_sum));
        assertEquals("2笔", text(shift, R.id.fragment_change_shift_tv_sell_num));
        assertEquals("1笔", text(shift, R.id.change_shift_tv_refund_num));
        assertEquals("30.00元", text(shift, R.id.change_shift_tv_refund_money));
        assertEquals("￥120.00", text(shift, R.id.change_shift_tv_cash));

        click(shift, R.id.fragment_change_shift_tv_confirm);
        nextIntent(LoginCashierActivity.class);
        assertEquals(1, (int) store(s -> s.table("cashier_logs").size()));
        JSONObject log = store(s -> s.table("cashier_logs").get(0));
        assertEquals(150.0, log.getDoubleValue("sales"), 0.001);
        assertEquals(120.0, log.getJSONObject("payment_list").getDoubleValue("cash"), 0.001);
        assertEquals(0, DaoUtils.getOrderInstance().getTotalOrderNum() + DaoUtils.getOrderInstance().getTotalBackNum());
        assertTrue(UserInfoManager.getChangeState());
        assertTrue(shift.isFinishing());
    }

    /** 打印机已保存未连接：开关关着交班不打印；打开开关后交班，交班页关闭后连上打印机，交班单照样打出 */
    @Test
    public void slipReachesTheSavedPrinterAfterTheScreenClosesOnlyWithTheSwitchOn() throws IOException {
        SettingAndPrintTest printer = new SettingAndPrintTest();
        ShadowBluetoothSocket socket = SettingAndPrintTest.pairedPrinter();
        InputStream sink = socket.getOutputStreamSink();
        MainActivity main = loginToMain();
        UserInfoManager.setBlueAddress("GP-58" + SettingAndPrintTest.MAC);

        clickText(openPersonCenter(main), "交 接 班");
        click(next(ChangeShiftActivity.class), R.id.fragment_change_shift_tv_confirm);
        LoginCashierActivity cashier = next(LoginCashierActivity.class);
        settle();
        assertEquals(0, sink.available());

        type(cashier, R.id.login_cashier_cet_cashier_name, CASHIER);
        type(cashier, R.id.login_cashier_cet_cashier_pwd, CASHIER_PWD);
        cashier.mAgree.setChecked(true);
        click(cashier, R.id.login_cashier_btn_next);
        twoCashSalesAndOneReturn();
        clickText(openPersonCenter(next(MainActivity.class)), "交 接 班");
        ActivityController<ChangeShiftActivity> shift =
                Robolectric.buildActivity(ChangeShiftActivity.class, nextIntent(ChangeShiftActivity.class)).setup();
        click(shift.get(), R.id.sc_print_enable);
        assertEquals("GP-58", text(shift.get(), R.id.tv_blue));
        click(shift.get(), R.id.fragment_change_shift_tv_confirm);
        nextIntent(LoginCashierActivity.class);
        // 交班后本页关闭，像设备上那样走完它的生命周期
        shift.pause().stop().destroy();
        printer.answerQuery(socket, sink, 1);
        printer.answerQuery(socket, sink, 2);
        waitUntil("打印交班单", () -> printer.printed(sink).contains("\u001dVB\u0000"));
        String slip = printer.printed(sink);
        assertTrue(slip, slip.contains("销售笔数：2") && slip.contains("现金：120.00"));
    }
}
