/*
 * Builds print jobs for sales receipts, shift-handover slips and goods labels in three printer
 * command forms. orderLines and changeShiftLines first build receipt content as a list of Line
 * records (text, alignment, large flag) that does not depend on the printer. toEsc turns that list
 * into ESC/POS bytes, and printCpclLines lays it out as one CPCL page over Bluetooth. Labels take
 * the enabled fields from labelLines, wrap them by GBK print width and place them above a barcode,
 * either as TSC text or as CPCL drawing calls. Label size, enabled fields and copy counts are read
 * from LabelManager on every call. The Bluetooth methods block the caller and disconnect at the
 * end.
 */
package com.quatevex.erpcashier.Util;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Constant.PayCode;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.Model.ChangeShiftModel;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.RequestModel.AddOrderModel;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.sunmi.AidlUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import zpCPCLSDK.zpSDK.zp_cpcl_BluetoothPrinter;

/**
 * 打印内容拼装：
 * 小票、交接班单 —— ESC 指令（佳博小票机、商米内置打印机）或 CPCL 页面（优博讯）；
 * 商品标签 —— TSC 指令（佳博标签机）或 CPCL 页面（优博讯）；价签 —— CPCL 页面（优博讯）。
 * 文字用 GBK 编码，小票按 58mm 纸每行 32 个半角字符排版。
 */
public class PrintSplitUtil {

    /**
     * Used both to encode the printed text and, through width(), to measure it: a GBK byte count
     * gives 1 for ASCII and 2 for a Chinese character.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /** 58mm 小票每行半角字符数 */
    private static final int LINE_WIDTH = 32;
    /** 打印机每毫米点数(203dpi) */
    private static final int DOTS_PER_MM = 8;
    /** CPCL 小票纸宽(点) */
    private static final int CPCL_PAGE_WIDTH = 384;

    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;

    /** 小票上的一行 */
    private static class Line {
        final String text;
        final int align;
        final boolean large;

        Line(String text, int align, boolean large) {
            // A null text becomes empty, so toEsc and width() never call getBytes on null.
            this.text = text == null ? "" : text;
            this.align = align;
            this.large = large;
        }
    }

    /* ======================================= 小票 ======================================= */

    /**
     * 佳博小票机：订单小票的 ESC 指令
     */
    public static Vector<Byte> getPrintText(OrderModel orderModel, AddOrderModel addOrderModel) {
        // Returns the bytes as a Vector<Byte> rather than sending them; the caller writes them to
        // the printer.
        return toVector(toEsc(orderLines(orderModel, addOrderModel)));
    }

    /**
     * 商米内置打印机打印订单小票
     */
    public static void sunMiPrintUtils(OrderModel orderModel, AddOrderModel addOrderModel) {
        // sendRawData queues the write on a pool thread and drops the job silently when the
        // built-in printer service is not bound.
        AidlUtil.getInstance().sendRawData(toEsc(orderLines(orderModel, addOrderModel)));
    }

    /**
     * 优博讯打印机打印订单小票（连接蓝牙，会阻塞）
     */
    public static void urovoPrint(Context context, String address, OrderModel orderModel, AddOrderModel addOrderModel) {
        printCpclLines(context, address, orderLines(orderModel, addOrderModel));
    }

    /* ====================================== 交接班 ====================================== */

    /**
     * 佳博小票机：交接班单的 ESC 指令
     */
    public static Vector<Byte> getChangeShiftText(ChangeShiftModel model) {
        return toVector(toEsc(changeShiftLines(model)));
    }

    /**
     * 商米内置打印机打印交接班单
     */
    public static void sunMiChangeShiftPrint(ChangeShiftModel model) {
        AidlUtil.getInstance().sendRawData(toEsc(changeShiftLines(model)));
    }

    /**
     * 优博讯打印机打印交接班单（连接蓝牙，会阻塞）
     */
    public static void urovoChangeShiftPrint(Context context, String address, ChangeShiftModel model) {
        printCpclLines(context, address, changeShiftLines(model));
    }

    /* ======================================= 标签 ======================================= */

    /**
     * 佳博标签机：商品标签的 TSC 指令，按标签设置的尺寸、显示项和份数
     */
    public static Vector<Byte> getPrintLabel(MainGoodsListModel.DataBean goods) {
        int[] size = labelSize();
        // With the default 60X40 label this gives 480 by 320 dots.
        int width = size[0] * DOTS_PER_MM;
        int height = size[1] * DOTS_PER_MM;
        StringBuilder tsc = new StringBuilder();
        // The SIZE command takes millimetres, while the TEXT and BARCODE coordinates below are in
        // dots.
        tsc.append("SIZE ").append(size[0]).append(" mm,").append(size[1]).append(" mm\r\n");
        tsc.append("GAP 2 mm,0 mm\r\n");
        tsc.append("DIRECTION 0\r\n");
        tsc.append("CLS\r\n");
        int margin = 2 * DOTS_PER_MM;
        // For a 320-dot label the barcode is 64 dots high. The extra 32 dots in barcodeArea leave
        // room for the digits printed under it.
        int barcodeHeight = height / 5;
        // 条码及其下方数字占的高度
        int barcodeArea = barcodeHeight + 32;
        int y = margin;
        // 448 usable dots / 12 = 37 half-width characters per line. Each line takes 32 dots. On a
        // 60X40 label text may run down to 320 - 16 - 96 = 208, so lines start at y = 16, 48, …,
        // 176 (six lines), and any further lines are dropped.
        for (String line : wrap(labelLines(goods), (width - 2 * margin) / 12)) {
            if (y + 32 > height - margin - barcodeArea) {
                break;
            }
            // TSS24.BF2 is a 24-dot font, matching the 12 dots per half-width character used for
            // wrapping. Double quotes in the text are replaced by an escape so that they do not
            // end the quoted argument early.
            tsc.append("TEXT ").append(margin).append(',').append(y).append(",\"TSS24.BF2\",0,1,1,\"")
                    .append(line.replace("\"", "\\[\"]")).append("\"\r\n");
            y += 32;
        }
        // The barcode always sits at a fixed height just above the bottom margin, no matter how
        // many text lines fit. Whether the readable digits are printed follows
        // LabelManager.getNum().
        tsc.append("BARCODE ").append(margin).append(',').append(height - margin - barcodeArea)
                .append(",\"128\",").append(barcodeHeight).append(',').append(LabelManager.getNum() ? 1 : 0)
                .append(",0,2,2,\"").append(nonNull(goods.sku_barcode)).append("\"\r\n");
        // The copy count from the label settings is raised to at least 1.
        tsc.append("PRINT 1,").append(Math.max(1, LabelManager.getLabelPrintNum())).append("\r\n");
        // The whole TSC script, including the escaped text, is encoded in GBK so that Chinese
        // characters match the printer font.
        return toVector(tsc.toString().getBytes(GBK));
    }

    /**
     * 优博讯打印机打印一张商品标签（连接蓝牙，会阻塞）
     */
    public static void urovoLabelPrint(Context context, String address, MainGoodsListModel.DataBean goods) {
        // If connect fails, it has already shown a toast and returned null, so nothing is drawn.
        zp_cpcl_BluetoothPrinter printer = connect(context, address);
        if (printer == null) {
            return;
        }
        int[] size = labelSize();
        int width = size[0] * DOTS_PER_MM;
        int height = size[1] * DOTS_PER_MM;
        int margin = 2 * DOTS_PER_MM;
        int barcodeHeight = height / 5;
        // Uses the same layout as getPrintLabel, but with 28-dot rows and 24 dots reserved under
        // the barcode.
        int barcodeArea = barcodeHeight + 24;
        printer.pageSetup(width, height);
        int y = margin;
        for (String line : wrap(labelLines(goods), (width - 2 * margin) / 12)) {
            if (y + 28 > height - margin - barcodeArea) {
                break;
            }
            printer.drawText(margin, y, line, 24, false);
            y += 28;
        }
        printer.drawBarCode(margin, height - margin - barcodeArea, nonNull(goods.sku_barcode), barcodeHeight);
        printer.print();
        printer.disconnect();
    }

    /**
     * 优博讯打印机打印价签，份数按价签设置（连接蓝牙，会阻塞）
     */
    public static void urovoPriceLabelPrint(Context context, String address, MainGoodsListModel.DataBean goods) {
        zp_cpcl_BluetoothPrinter printer = connect(context, address);
        if (printer == null) {
            return;
        }
        int[] size = labelSize();
        int width = size[0] * DOTS_PER_MM;
        int height = size[1] * DOTS_PER_MM;
        int margin = 2 * DOTS_PER_MM;
        String unit = TextUtils.isEmpty(goods.unit_name) ? "" : "/" + goods.unit_name;
        // Each copy is a separate page with its own pageSetup and print. The Bluetooth connection
        // is opened once and closed after the last copy.
        for (int i = 0; i < Math.max(1, LabelManager.getPricePrintNum()); i++) {
            printer.pageSetup(width, height);
            int y = margin;
            // The goods name is not cut to fit the label height, so a very long name can push the
            // price lines off the bottom.
            for (String line : wrap(single(nonNull(goods.sku_name)), (width - 2 * margin) / 12)) {
                printer.drawText(margin, y, line, 24, true);
                y += 28;
            }
            // The price is drawn 4 dots lower for spacing, and y then moves past its 32-dot font.
            // unit reads like "/瓶", or is empty when there is no unit name.
            printer.drawText(margin, y + 4, "￥" + money(goods.goods_price) + unit, 32, true);
            y += 56;
            // The member price is shown only when it parses to a different number than the goods
            // price, so "10" and "10.00" count as equal.
            if (!TextUtils.isEmpty(goods.member_price) && parse(goods.member_price) != parse(goods.goods_price)) {
                printer.drawText(margin, y, "会员价：￥" + money(goods.member_price) + unit, 24, false);
                y += 28;
            }
            int barcodeHeight = height / 6;
            // On a 320-dot label the barcode is 53 dots high. It is drawn only if it still fits
            // below the text: y + 53 + 24 ≤ 304.
            if (!TextUtils.isEmpty(goods.sku_barcode) && y + barcodeHeight + 24 <= height - margin) {
                printer.drawBarCode(margin, height - margin - barcodeHeight - 24, goods.sku_barcode, barcodeHeight);
            }
            printer.print();
        }
        printer.disconnect();
    }

    /* ===================================== 内容 ===================================== */

    private static List<Line> orderLines(OrderModel order, AddOrderModel addOrderModel) {
        // Each receipt value is taken from the saved OrderModel first, then from the checkout
        // request's order, and otherwise from an empty default. Either argument may be null.
        AddOrderModel.Order add = addOrderModel == null ? null : addOrderModel.order;
        List<Line> lines = new ArrayList<>();
        String shopName = UserInfoManager.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            lines.add(new Line(shopName, ALIGN_CENTER, true));
        }
        // A back-goods flag of "1" prints the slip as a return slip; anything else prints it as a
        // sale.
        boolean isBack = order != null && "1".equals(order.getIs_back_goods());
        lines.add(new Line(isBack ? "退货单" : "销售单", ALIGN_CENTER, false));
        lines.add(separator());
        String sn = order != null ? order.getOrder_platform_sn() : add != null ? add.order_platform_sn : null;
        lines.add(left("单号：" + nonNull(sn)));
        long cashTime = order != null ? order.getCash_time() : add != null ? add.cash_time : 0;
        // A cash time of 0 or less, or no order at all, prints the current time instead.
        lines.add(left("时间：" + (cashTime > 0 ? TimeUtils.getTimeDate(cashTime) : TimeUtils.getCurrentTimeStr("yyyy-MM-dd HH:mm"))));
        lines.add(left("收银员：" + nonNull(UserInfoManager.getCashierName())));
        if (order != null && !TextUtils.isEmpty(order.getMember_name())) {
            lines.add(left("会员：" + order.getMember_name() + " " + nonNull(order.getMember_mobile())));
        }
        lines.add(separator());
        lines.add(left(row("数量", "单价", "金额")));
        for (GoodsModel goods : orderGoods(order)) {
            // The quantity uses buy_number when it is set and otherwise the numeric number field.
            // The line amount uses real_pay when it is set, otherwise quantity × price; for
            // example 3 × 12.5 = 37.50.
            String number = TextUtils.isEmpty(goods.getBuy_number()) ? String.valueOf(goods.getNumber()) : goods.getBuy_number();
            double amount = TextUtils.isEmpty(goods.getReal_pay())
                    ? parse(number) * parse(goods.getSale_money()) : parse(goods.getReal_pay());
            lines.add(left(nonNull(goods.getSku_name())));
            lines.add(left(row(number + nonNull(goods.getUnit_name()), money(goods.getSale_money()), money(amount))));
        }
        lines.add(separator());
        double total = order != null ? order.getOrder_amount() : add != null ? add.order_amount : 0;
        lines.add(left("合计：" + money(total)));
        if (order != null) {
            // 实收与订单详情一致：改价后的 proceeds_sale 低于原价时取它
            double paid = total - order.getProceeds_sale() < 0.001 ? total : order.getProceeds_sale();
            if (total - paid > 0.001) {
                lines.add(left("优惠：" + money(total - paid)));
            }
            lines.add(left("实收：" + money(paid)));
        }
        String payCode = order != null ? order.getPay_code() : add != null ? add.pay_code : null;
        lines.add(left("付款方式：" + PayCode.getPayMethod(payCode)));
        double change = order != null ? order.getTmp_change() : add != null ? add.tmp_change : 0;
        if (change > 0.001) {
            lines.add(left("找零：" + money(change)));
        }
        double arrears = order != null ? order.getArrears() : add != null ? add.arrears : 0;
        if (arrears > 0.001) {
            lines.add(left("欠款：" + money(arrears)));
        }
        String pointAmount = order != null ? order.getPoint_amount() : add != null ? add.point_amount : null;
        // parse returns 0 for null because the NullPointerException is caught. So when both
        // sources are null this check fails, and add.pay_point below is read only when order or
        // add exists.
        if (parse(pointAmount) > 0.001) {
            String payPoint = order != null ? order.getPay_point() : add.pay_point;
            lines.add(left("积分抵现：" + money(pointAmount) + "（" + nonNull(payPoint) + "积分）"));
        }
        if (order != null && !TextUtils.isEmpty(order.getSurplus_point())) {
            lines.add(left("剩余积分：" + order.getSurplus_point()));
        }
        // A non-empty order remark takes priority over the checkout note.
        String remark = order != null && !TextUtils.isEmpty(order.getRemark()) ? order.getRemark() : add != null ? add.note : null;
        if (!TextUtils.isEmpty(remark)) {
            lines.add(left("备注：" + remark));
        }
        lines.add(separator());
        lines.add(new Line("谢谢惠顾，欢迎再次光临", ALIGN_CENTER, false));
        return lines;
    }

    // 订单商品：结账时带的列表，没有时从数据库取
    private static List<GoodsModel> orderGoods(OrderModel order) {
        // With no order, the goods section is empty, while the header and totals still print.
        if (order == null) {
            return new ArrayList<>();
        }
        if (order.getGoods_list() != null) {
            return order.getGoods_list();
        }
        try {
            List<GoodsModel> goods = order.getGoods();
            return goods == null ? new ArrayList<GoodsModel>() : goods;
        } catch (RuntimeException e) {
            // 订单没有保存到数据库
            return new ArrayList<>();
        }
    }

    /**
     * model must not be null, because its fields are read without a check. Times and amounts that
     * are missing print as empty text or 0.00.
     */
    private static List<Line> changeShiftLines(ChangeShiftModel model) {
        List<Line> lines = new ArrayList<>();
        String shopName = UserInfoManager.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            lines.add(new Line(shopName, ALIGN_CENTER, true));
        }
        lines.add(new Line("交接班单", ALIGN_CENTER, false));
        lines.add(separator());
        lines.add(left("收银员：" + nonNull(model.cashier_name)));
        lines.add(left("开始时间：" + nonNull(model.startTime)));
        lines.add(left("结束时间：" + (model.end_time > 0 ? TimeUtils.getTimeDate(model.end_time) : "")));
        lines.add(separator());
        lines.add(left("销售笔数：" + model.sellNum));
        lines.add(left("销售总额：" + money(model.sales)));
        lines.add(left("现金总额：" + money(model.cashSum)));
        ChangeShiftModel.PaymentListBean pay = model.payment_list;
        if (pay != null) {
            lines.add(separator());
            lines.add(left("现金：" + money(pay.cash)));
            lines.add(left("支付宝：" + money(pay.alipay)));
            lines.add(left("微信：" + money(pay.weixin)));
            lines.add(left("储值卡：" + money(pay.card)));
            lines.add(left("银联卡：" + money(pay.union)));
            lines.add(left("个人支付宝：" + money(pay.personal_alipay)));
            lines.add(left("个人微信：" + money(pay.personal_weixin)));
            lines.add(left("赊账：" + money(pay.shezhang)));
        }
        lines.add(separator());
        lines.add(left("交班人签字："));
        // The empty last line leaves blank space under the signature prompt before the paper is
        // fed and cut.
        lines.add(left(""));
        return lines;
    }

    // 标签上按设置显示的各项
    private static List<String> labelLines(MainGoodsListModel.DataBean goods) {
        // A field is printed only if its setting is on and its value is not empty. The order of
        // the checks here is the top-to-bottom order on the label.
        List<String> lines = new ArrayList<>();
        if (LabelManager.getGoodsName()) {
            addItem(lines, "", goods.sku_name);
        }
        if (LabelManager.getDJZH()) {
            addItem(lines, "登记证号：", goods.djzh);
        }
        if (LabelManager.getLicence_code()) {
            addItem(lines, "批准文号：", goods.licence_code);
        }
        if (LabelManager.getSCQY()) {
            addItem(lines, "生产企业：", goods.scqy);
        }
        if (LabelManager.getConstituent()) {
            addItem(lines, "有效成分：", goods.constituent);
        }
        if (LabelManager.getZHL()) {
            addItem(lines, "总含量：", goods.zhl);
        }
        if (LabelManager.getJX()) {
            addItem(lines, "剂型：", goods.jx);
        }
        if (LabelManager.getDX()) {
            addItem(lines, "毒性：", goods.dx);
        }
        // The "只能零售" line appears only when the setting is on and is_limit is exactly "1".
        if (LabelManager.getIsLimit() && "1".equals(goods.is_limit)) {
            lines.add("只能零售");
        }
        return lines;
    }

    private static void addItem(List<String> lines, String title, String value) {
        if (!TextUtils.isEmpty(value)) {
            lines.add(title + value);
        }
    }

    /* ===================================== 输出 ===================================== */

    private static byte[] toEsc(List<Line> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC @ resets the printer first, so size and alignment left over from an earlier job do
        // not carry into this receipt.
        write(out, 0x1b, 0x40);
        for (Line line : lines) {
            // ESC a 对齐，GS ! 字号
            write(out, 0x1b, 0x61, line.align);
            // Large lines use double width, so a large shop name fits only 16 half-width
            // characters per row on a 32-column receipt. ESC text is not wrapped here; the printer
            // wraps it.
            write(out, 0x1d, 0x21, line.large ? 0x11 : 0x00);
            byte[] text = line.text.getBytes(GBK);
            out.write(text, 0, text.length);
            write(out, 0x0a);
        }
        // Alignment and character size are put back to normal after the last line, before the feed
        // and cut.
        write(out, 0x1b, 0x61, 0);
        write(out, 0x1d, 0x21, 0);
        // 走纸后切纸
        write(out, 0x1b, 0x64, 4);
        write(out, 0x1d, 0x56, 0x42, 0x00);
        return out.toByteArray();
    }

    private static void printCpclLines(Context context, String address, List<Line> lines) {
        zp_cpcl_BluetoothPrinter printer = connect(context, address);
        if (printer == null) {
            return;
        }
        int lineHeight = 30;
        // 384 / 12 = 32 half-width characters per row. Large rows wrap at 16 because their font is
        // twice as wide.
        int charsPerLine = CPCL_PAGE_WIDTH / 12;
        List<Line> rows = new ArrayList<>();
        for (Line line : lines) {
            int chars = line.large ? charsPerLine / 2 : charsPerLine;
            for (String part : wrap(single(line.text), chars)) {
                rows.add(new Line(part, line.align, line.large));
            }
        }
        int height = 0;
        for (Line row : rows) {
            height += row.large ? lineHeight * 2 : lineHeight;
        }
        // The page height is the sum of the row heights (30 dots, or 60 for large rows) plus four
        // empty rows of space at the bottom.
        printer.pageSetup(CPCL_PAGE_WIDTH, height + 4 * lineHeight);
        int y = 0;
        for (Line row : rows) {
            int textWidth = width(row.text) * (row.large ? 24 : 12);
            // Centered rows are placed by GBK width. For example, "销售单" is 6 bytes × 12 = 72 dots,
            // so x = (384 - 72) / 2 = 156. Text wider than the page is clamped to x = 0.
            int x = row.align == ALIGN_CENTER ? Math.max(0, (CPCL_PAGE_WIDTH - textWidth) / 2) : 0;
            printer.drawText(x, y, row.text, row.large ? 32 : 24, row.large);
            y += row.large ? lineHeight * 2 : lineHeight;
        }
        printer.print();
        printer.disconnect();
    }

    private static zp_cpcl_BluetoothPrinter connect(Context context, String address) {
        // Each print call opens a new connection, and the caller disconnects after print().
        zp_cpcl_BluetoothPrinter printer = new zp_cpcl_BluetoothPrinter(context);
        if (!printer.connect(address)) {
            ToastUtils.show("蓝牙连接失败");
            return null;
        }
        return printer;
    }

    /* ===================================== 排版 ===================================== */

    private static Line left(String text) {
        return new Line(text, ALIGN_LEFT, false);
    }

    /**
     * 32 dashes fill exactly one 58 mm receipt line.
     */
    private static Line separator() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LINE_WIDTH; i++) {
            sb.append('-');
        }
        return left(sb.toString());
    }

    // 数量、单价、金额三列，宽 12/10/10
    private static String row(String number, String price, String amount) {
        // The column widths add up to LINE_WIDTH. Text already wider than its column gets no
        // padding, so the later columns shift right.
        return padRight(number, 12) + padLeft(price, 10) + padLeft(amount, 10);
    }

    private static String padRight(String text, int width) {
        StringBuilder sb = new StringBuilder(text);
        // Padding counts GBK width, not characters. For example, "2瓶" is 3 wide and gets 9 spaces
        // in a 12-wide column.
        for (int i = width(text); i < width; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static String padLeft(String text, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = width(text); i < width; i++) {
            sb.append(' ');
        }
        return sb.append(text).toString();
    }

    // 按打印宽度（汉字占两个半角）折行
    private static List<String> wrap(List<String> lines, int maxWidth) {
        List<String> result = new ArrayList<>();
        // Each input line is wrapped on its own, and an empty input line still gives one empty
        // row. A single character wider than maxWidth is placed alone on a row, because a break
        // only happens when the row already holds something.
        for (String line : lines) {
            StringBuilder current = new StringBuilder();
            int currentWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                String c = line.substring(i, i + 1);
                int w = width(c);
                // Width is measured per character, so a Chinese character that would overflow by
                // one column moves whole to the next row.
                if (currentWidth + w > maxWidth && current.length() > 0) {
                    result.add(current.toString());
                    current.setLength(0);
                    currentWidth = 0;
                }
                current.append(c);
                currentWidth += w;
            }
            result.add(current.toString());
        }
        return result;
    }

    private static List<String> single(String text) {
        List<String> list = new ArrayList<>();
        list.add(text);
        return list;
    }

    private static int width(String text) {
        return text.getBytes(GBK).length;
    }

    // 标签尺寸(毫米)，如 "60X40"
    private static int[] labelSize() {
        // Accepts "60X40" or "60x40", and spaces around the numbers are trimmed. A null, missing
        // or non-numeric size falls back to 60 by 40 mm.
        String size = LabelManager.getLabelSize();
        try {
            String[] parts = size.toUpperCase(Locale.US).split("X");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (RuntimeException e) {
            return new int[]{60, 40};
        }
    }

    private static String money(String value) {
        return money(parse(value));
    }

    private static String money(double value) {
        // Locale.US keeps the decimal separator a period on any device locale.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A null, empty or non-numeric value becomes 0, so a bad field prints as 0.00 instead of
     * stopping the print.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    /**
     * The vector starts with the exact byte count as its capacity, so it does not grow while being
     * filled.
     */
    private static Vector<Byte> toVector(byte[] bytes) {
        Vector<Byte> data = new Vector<>(bytes.length);
        for (byte b : bytes) {
            data.add(b);
        }
        return data;
    }
}
