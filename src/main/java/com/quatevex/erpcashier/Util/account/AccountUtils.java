/*
 * Helpers for the cashier's account and point-payment rules. getPointAmount checks a requested
 * point amount against an order amount and turns it into a whole number of points. isRealName,
 * isOpenPointPay and getsOpenPointPay read switches and the point rate from the shop configuration
 * cached in ACache under "shop_config_model", and fall back to defaults when it is absent.
 * getAccountTypes and getDefaultAccountType build fixed AccountType values, and the nested beans
 * are plain public-field holders.
 */
package com.quatevex.erpcashier.Util.account;

import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.application.CommonApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountUtils {


    /**
     * Only the exact string "1" counts as open, and isOpen must be non-null.
     */
    public static boolean isOrderPoint(String isOpen) {
        return isOpen.equals("1");
    }

    /**
     * Unparseable point or amount strings fall back to 0 instead of throwing.
     */
    public static PointBean getPointAmount(String point, String amount,  int payAmount) {
        int payDouble = 0;
        try {
            // The parsed amount is truncated to int, so "10.9" becomes 10 before the cap below is
            // computed.
            payDouble = (int) Double.parseDouble(amount);
        } catch (Exception e) {
        }
        double pointD = 0.0;
        try {
            pointD = Double.parseDouble(point);
        } catch (Exception e) {
        }
        // The cap is what RxTool.divDown returns for the truncated amount over payAmount at scale
        // 2. A point value above it by more than 1e-5 yields a refused bean with both numbers set
        // to zero.
        double divDown = RxTool.divDown(payDouble, (double) payAmount, 2);
        if(pointD-divDown>1e-5){
            return new PointBean(0, 0,false);
        }
        // BigDecimal keeps the product exact, and a fractional result is rounded up: point 2.5
        // with payAmount 3 gives 7.5 and pay_point 8, while point 2 gives exactly 6.
        double v = BigDecimal.valueOf(pointD).multiply(BigDecimal.valueOf(payAmount)).doubleValue();
        if (v%1==0){
            return new PointBean(pointD, Double.valueOf(v).intValue(),true);
        }
        return new PointBean(pointD, Double.valueOf(v).intValue()+1,true);
    }


    /**
     * A new list is built on every call, with ids 1 to 3 in that order; id 1 matches
     * getDefaultAccountType.
     */
    public static List<AccountType> getAccountTypes(){
        List<AccountType> accountTypes = new ArrayList<>();
        accountTypes.add(new AccountType(1,"现金"));
        accountTypes.add(new AccountType(2,"银行"));
        accountTypes.add(new AccountType(3,"第三方"));
        return accountTypes;
    }

    public static AccountType getDefaultAccountType(){
        return new AccountType(1,"现金");
    }

    public static boolean isRealName(){
        String values="-1";
        // A missing cache entry, or an is_sfz that Utils.isNull rejects, leaves "-1", so only a
        // cached "1" returns true.
        ShopConfigModel.DataBean shopConfig = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        if (shopConfig != null && !Utils.isNull(shopConfig.is_sfz)) {
            values=shopConfig.is_sfz;
        }
        return "1".equals(values);
    }
    public static boolean isOpenPointPay(){
        String values="-1";
        ShopConfigModel.DataBean shopConfig = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        if (shopConfig != null && !Utils.isNull(shopConfig.is_open_point_pay)) {
            values=shopConfig.is_open_point_pay;
        }
        return "1".equals(values);
    }
    /**
     * Defaults to 1 when the config or its field is missing or unparseable; a parsed value is
     * truncated, so "100.5" gives 100.
     */
    public static int getsOpenPointPay(){
        String values="1";
        ShopConfigModel.DataBean shopConfig = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        if (shopConfig != null && !Utils.isNull(shopConfig.point_pay_consume_amount)) {
            values=shopConfig.point_pay_consume_amount;
        }
        int payDouble = 1;
        try {
            payDouble = (int) Double.parseDouble(values);
        } catch (Exception e) {
        }
        return payDouble;
    }


    public static class PointBean {
        public double point_amount;
        public int pay_point;
        public boolean isCanPoint;
        public PointBean(double point_amount, int pay_point,boolean isCanPoint) {
            this.point_amount = point_amount;
            this.pay_point = pay_point;
            this.isCanPoint = isCanPoint;
        }
    }
    public static class AccountType {
        public int type;
        public String name;
        public AccountType(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }
}
