/*
 * Provides the cashier's static checks and conversions for adding goods to a sale. It covers
 * stock, shelf, forbid and scan-only checks for single goods, bundle groups and prescription
 * packages, plus quantity-string parsing and default-image lookup. Most checks read the shop
 * configuration from the ACache entry "shop_config_model" on each call, and on refusal show a
 * toast before returning false or null. Stock checks total what the single-goods cart and the
 * group cart already hold, converting group members and ratio units to one count, and compare that
 * with the floored goods_number. The cart lists are only read, but the recipe checks write
 * selectedNum and recipeNum into the goods objects they return.
 */
package com.quatevex.erpcashier.Util.goods;

import android.text.InputFilter;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;
import com.quatevex.erpcashier.Model.ResponseModel.GoodsDataBean;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Model.ResponseModel.RecipeResponseModel;
import com.quatevex.erpcashier.Model.ResponseModel.ShopConfigModel;
import com.quatevex.erpcashier.Model.ResponseModel.VeterinaryRecipeModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.ACache;
import com.quatevex.erpcashier.Util.GreenDaoUtils.DaoUtils;
import com.quatevex.erpcashier.Util.InputFilterMinMax;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.application.CommonApplication;

import java.util.ArrayList;
import java.util.List;

public class GoodsUtils {

    /**
     * Numeric goods category codes 1 to 6, one per category named in the trailing comments.
     */
    public static final int VETERINARY = 1;   /* 兽药 */
    public static final int PESTICIDE = 2;    /* 农药 */
    public static final int MANURE = 3;       /* 肥料 */
    public static final int FODDER = 4;       /* 饲料 */
    public static final int SEED = 5;         /* 种子 */
    public static final int OTHER = 6;        /* 其他 */

    /**
     * 基本单位类
     */
    public static class BasicUnit {
        /**
         * id holds the string code given in getBasicLists, and info holds the unit's display name.
         */
        public String id;
        public String info;

        public BasicUnit(String id, String info) {
            this.id = id;
            this.info = info;
        }
    }

    /**
     * Treats an integer string as multiple when it is above 1. Any other string is parsed as a
     * double and counts as multiple only above 1.00001, so "1.000001" is single and "1.5" is
     * multiple. Null or unparseable input lands in the inner catch and gives false.
     */
    public static boolean isMutil(String goods_number) {
        int number = 0;
        try {
            number = Integer.parseInt(goods_number);
        } catch (Exception e) {
            try {
                double db_number = Double.parseDouble(goods_number);
                return db_number > 1.00001;
            } catch (Exception e1) {
                return false;
            }
        }

        return number > 1;
    }

    /**
     * 当前设置是否支持添加该类商品
     *
     * @param add_goods_type
     * @return
     */
    public static boolean isAdd(String add_goods_type) {
        // Defaults to showing the refusal toast.
        return isAdd(add_goods_type, true);
    }

    /**
     * 当前设置是否支持添加该类商品
     *
     * @param add_goods_type
     * @return
     */
    public static boolean isAdd(String add_goods_type, boolean is_with_toast) {
        // The configured add_goods_type is tested with String.contains on the whole string, a
        // substring match, unlike the comma split done in setIsReduce.
        if (!((ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model")).add_goods_type.contains(add_goods_type)) {
            if (is_with_toast) {
                ToastUtils.show("当前暂无添加该类商品的权限，请联系绿禾客服人员开通权限");
            }
            return false;
        }
        return true;
    }

    /**
     * 获取价格输入框过滤器
     *
     * @return
     */
    public static InputFilter[] getPriceFilter() {
        // Allows 0 to 1,000,000, and InputFilterMinMax decides how out-of-range typing is handled.
        return new InputFilter[]{new InputFilterMinMax(0.0, 1000000.0)};
    }

    /**
     * 获取库存输入框过滤器
     *
     * @return
     */
    public static InputFilter[] getGoodsNumFilter() {
        // Stock entry runs from 1 to 100,000, so zero lies outside the range.
        return new InputFilter[]{new InputFilterMinMax(1.0, 100000.0)};
    }

    /**
     * 获取额度输入框过滤器
     *
     * @return
     */
    public static InputFilter[] getAccountFilter() {
        // Credit amounts may run from 0 up to 10,000,000.
        return new InputFilter[]{new InputFilterMinMax(0.0, 10000000.0)};
    }

    /**
     * 获取基本单位信息
     *
     * @return
     */
    public static List<BasicUnit> getBasicLists() {
        // Builds a new list on each call, so callers may change it freely. Each id string equals
        // the entry's index in this order.
        List<BasicUnit> lists = new ArrayList<>();
        lists.add(new BasicUnit("0", "克"));
        lists.add(new BasicUnit("1", "千克"));
        lists.add(new BasicUnit("2", "升"));
        lists.add(new BasicUnit("3", "毫升"));
        lists.add(new BasicUnit("4", "粒"));
        return lists;
    }

    /**
     * 获取兽药分类信息
     *
     * @param name
     * @return
     */
    public static String getVeterinary(String name) {
        // Only the first prefix that matches is handled, tested in the order written.
        // String.replace then swaps every occurrence of that prefix text for a fixed four-digit
        // code and keeps the rest of the name. A name with none of these prefixes gives an empty
        // string, and a null name throws at startsWith.
        if (name.startsWith("兽药字"))
            return name.replace("兽药字", "3001");
        else if (name.startsWith("兽药生字"))
            return name.replace("兽药生字", "3002");
        else if (name.startsWith("兽药添字"))
            return name.replace("兽药添字", "3003");
        else if (name.startsWith("兽药原字"))
            return name.replace("兽药原字", "3004");
        else if (name.startsWith("兽药临字"))
            return name.replace("兽药临字", "3005");
        else if (name.startsWith("黑饲预字"))
            return name.replace("黑饲预字", "3006");
        return "";
    }


    public static boolean dealGoods(MainGoodsListModel.DataBean data, String can_change_goods_num, List<MainGoodsListModel.DataBean> shopCat, List<GoodsGroupListModel.DataBean> shopGroupCat) {
        // Treats the goods as scanned, so the scan-only rule cannot reject it at the first check.
        return dealGoods(data, true, can_change_goods_num, shopCat, shopGroupCat);
    }


    /**
     * 对本商品操作
     *
     * @param data
     * @param can_change_goods_num 是否可以更改商品数量
     * @return
     */
    public static boolean dealGoods(MainGoodsListModel.DataBean data, boolean isScaned, String can_change_goods_num, List<MainGoodsListModel.DataBean> shopCat,  List<GoodsGroupListModel.DataBean> shopGroupCat) {
        /* 判断是否仅支持扫码操作 */
        boolean is_not_add = setIsReduce(((ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model")).not_add_goods_type, data.goods_type);

        // is_not_add is true when the goods type appears in the configured scan-only list, and a
        // manual add of such goods stops here.
        if (is_not_add && !isScaned) {
            Utils.showRequiredToast("当前商品仅支持扫码操作");
            return false;
        }

        // Runs the shelf, forbid, scan-only and stock checks for one more unit. Each failure there
        // has already shown its own toast.
        if (!isSingleAdd(1, data, shopCat, shopGroupCat, isScaned)) {
            return false;
        }

        // For scan-only goods, a false result from the scan store's isEmpty for this sku and ratio
        // rejects the add with the one-bottle-one-code toast. Other goods ignore the result.
        boolean is_add = DaoUtils.getGoodsScanInstance().isEmpty(data.sku_id, data.ratio, can_change_goods_num);
        if (is_not_add && !is_add) {
            Utils.showRequiredToast("本商品仅支持一瓶一码");
            return false;
        }


        // Recall status "2" only warns, and the add still returns true.
        if ("2".equals(data.recall_status)) {
            Utils.showRequiredToast("本商品有召回批次警告信息,售卖时请注意批次信息");
        }

        return true;
    }

    /**
     * 商品可否购买
     */
    public static boolean isSingleAdd(int num, MainGoodsListModel.DataBean data, List<MainGoodsListModel.DataBean> shopCat, List<GoodsGroupListModel.DataBean> shopGroupCat) {
        // Passes isScaned as false, so goods of a scan-only type are refused through this
        // overload.
        return isSingleAdd(num, data, shopCat, shopGroupCat, false);
    }

    /**
     * Checks in this order: disabled or off-shelf, forbidden, scan-only when not scanned, and
     * stock only when is_ban_sale is "1". The first failing check toasts and returns false. num is
     * the count being added, in the goods' own unit.
     */
    private static boolean isSingleAdd(int num, MainGoodsListModel.DataBean data, List<MainGoodsListModel.DataBean> shopCat, List<GoodsGroupListModel.DataBean> shopGroupCat, boolean isScaned) {
        // is_enable "0" and is_putaway "1" both count as off-shelf and share the same toast.
        if (data.is_enable.equals("0") || data.is_putaway.equals("1")) {
            Utils.showRequiredToast("所选商品 " + data.sku_name + "已下架");
            return false;
        }

        if ("1".equals(data.is_forbid)) {
            Utils.showRequiredToast("所选商品 " + data.sku_name + "已禁售");
            return false;
        }

        ShopConfigModel.DataBean mDeviceInfo = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");
        /* 判断是否仅支持扫码操作 */
        if (!isScaned && GoodsUtils.setIsReduce(mDeviceInfo.not_add_goods_type, data.goods_type)) {
            Utils.showRequiredToast("所选商品 " + data.sku_name + "仅支持扫码销售");
            return false;
        }

        // A missing config or blank is_ban_sale becomes "-1", and any value other than "1" skips
        // the stock limit.
        String is_can_not_sale = mDeviceInfo == null || Utils.isNull(mDeviceInfo.is_ban_sale) ? "-1" : mDeviceInfo.is_ban_sale;
        if ("1".equals(is_can_not_sale)) {
            /* 非组合商品需要累加 */
            if ("1".equals(data.ratio)) {
                // For base-unit goods (ratio "1"), the cart total is summed in base units over
                // every single and group entry of the same sku.
                int shop_cart_num = getShopCatNum(data, shopGroupCat, shopCat);

                // Stock is floored to whole units, so a goods_number of "5.7" allows 5.
                int goods_num = new Double(Math.floor(Double.parseDouble(data.goods_number))).intValue();

                // Example: 3 already in the carts, num 1 and stock 3 give 4 > 3, which is refused.
                if (shop_cart_num + num > goods_num) {
                    Utils.showRequiredToast("所选商品 " + data.sku_name + " 库存不足");
                    return false;
                }
            } else {
                // For a packed unit (ratio not "1"), the carts are counted in that unit, and
                // leftover base units may round up by one inside getShopCatGroupNum.
                int shop_cart_num = getShopCatGroupNum(data, shopGroupCat, shopCat);

                int goods_num = new Double(Math.floor(Double.parseDouble(data.goods_number))).intValue();

                if (shop_cart_num + num > goods_num) {
                    Utils.showRequiredToast("所选商品 " + data.sku_name + " 库存不足");
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean isSingleAdd(MainGoodsListModel.DataBean data, List<MainGoodsListModel.DataBean> shopCat, List<GoodsGroupListModel.DataBean> shopGroupCat) {
        return isSingleAdd(1, data, shopCat, shopGroupCat);
    }


    /**
     * 判断处方套餐包商品是否可以购买
     */
    public static List<MainGoodsListModel.DataBean> isRecipeAdd(RecipeResponseModel.DataBean recipeDetail, List<GoodsDataBean.DataBean> recipeData) {

        // Returned filled on success, and also returned empty when the package has no goods data.
        // A null return instead means a refusal whose toast has already been shown.
        List<MainGoodsListModel.DataBean> dataContainer = new ArrayList<>();

        /* 套餐包商品组单位数集合 */
        GoodsDataBean goodsDataBean = recipeDetail.getGoodsDataBean(recipeDetail.goods);

        if (goodsDataBean == null || goodsDataBean.data == null) {
            return dataContainer;
        }

        // Collects the names of recalled goods so that one warning appears after the loop instead
        // of one per item.
        StringBuffer buffer = new StringBuffer();

        /* 遍历处方内单位数商品 */
        for (GoodsDataBean.DataBean recipeBean : recipeData) {
            /* 初始处方处方药品对象 */
            MainGoodsListModel.DataBean cureGoods = new MainGoodsListModel.DataBean();

            // The probe carries only sku_id and ratio. indexOf returns the first goods_list entry
            // that the DataBean equals method treats as equal to it.
            cureGoods.sku_id = recipeBean.sku_id;
            cureGoods.ratio = recipeBean.ratio;

            /* 判断是否是本门店商品 */
            int position = recipeDetail.goods_list.data.indexOf(cureGoods);

            // One recipe item missing from the local list aborts the whole package with null, even
            // after earlier items have passed.
            if (position < 0) {
                Utils.showRequiredToast("此处方套餐包含其它仓库商品，无法销售");
                return null;
            }

            MainGoodsListModel.DataBean goods = recipeDetail.goods_list.data.get(position);  // 获取本地商品对象

            if (goods == null) {
                continue;
            }


            ShopConfigModel.DataBean mDeviceInfo = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");

            String is_can_not_cure_sale = mDeviceInfo == null || Utils.isNull(mDeviceInfo.is_ban_sale) ? "-1" : mDeviceInfo.is_ban_sale;

            // Each item must be enabled, on shelf and not forbidden, and any failure returns null
            // for the whole package.
            if (goods.is_enable.equals("0") || goods.is_putaway.equals("1")) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已下架");
                return null;
            }

            if ("1".equals(goods.is_forbid)) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已禁售");
                return null;
            }

            // With the stock limit on, the recipe number is compared directly with floored stock,
            // and cart contents are not counted here. Example: recipe number 4 against
            // goods_number "3.5" gives 4 > 3, which is refused.
            if ("1".equals(is_can_not_cure_sale)) {

                /* 没有仓库也就不是是套餐包组合商品了，直接累加就行 */
                goods.selectedNum = Integer.parseInt(recipeBean.number);

                int goods_num = new Double(Math.floor(Double.parseDouble(goods.goods_number))).intValue();

                if (goods.selectedNum > goods_num) {
                    Utils.showRequiredToast("所选商品 " + goods.sku_name + " 库存不足");
                    return null;
                }
            }

            if ("2".equals(goods.recall_status)) {
                // Names are space-separated and shown together in a single toast after the loop.
                buffer.append(goods.sku_name);
                buffer.append(" ");
            }

            /* 把数据增加到套餐包容器 */
            goods.recipeNum = Integer.parseInt(recipeBean.number);

            // Scan-only goods enter with 0 selected, and all others take recipeNum, replacing any
            // selectedNum set during the stock check.
            if (GoodsUtils.setIsReduce(mDeviceInfo.not_add_goods_type, goods.goods_type)) {
                goods.selectedNum = 0;
            } else {
                goods.selectedNum = goods.recipeNum;
            }
            // The list holds the same objects found in goods_list, so the fields written above
            // change those objects too.
            dataContainer.add(goods);
        }


        if (buffer.length() > 0) {
            // The recall warning does not block the result; the filled list is still returned.
            Utils.showRequiredToast("所选商品 " + buffer.toString() + "有召回批次警告信息,售卖时请注意批次信息");
        }

        return dataContainer;
    }


    /**
     * 判断兽药处方笺内商品是否可以购买
     */
    public static List<MainGoodsListModel.DataBean> isVeterinaryRecipeAdd(VeterinaryRecipeModel.DataBean recipeDetail, List<GoodsDataBean.DataBean> recipeData) {

        // Follows the same steps and return rules as isRecipeAdd, reading a veterinary
        // prescription model instead: an empty list means no goods data, and null means an
        // already-toasted refusal.
        List<MainGoodsListModel.DataBean> dataContainer = new ArrayList<>();

        /* 套餐包商品组单位数集合 */
        GoodsDataBean goodsDataBean = recipeDetail.getGoodsDataBean(recipeDetail.goods);

        if (goodsDataBean == null || goodsDataBean.data == null) {
            return dataContainer;
        }

        StringBuffer buffer = new StringBuffer();

        /* 遍历处方内单位数商品 */
        for (GoodsDataBean.DataBean recipeBean : recipeData) {
            /* 初始处方处方药品对象 */
            MainGoodsListModel.DataBean cureGoods = new MainGoodsListModel.DataBean();

            cureGoods.sku_id = recipeBean.sku_id;
            cureGoods.ratio = recipeBean.ratio;

            /* 判断是否是本门店商品 */
            int position = recipeDetail.goods_list.data.indexOf(cureGoods);

            // Any prescription item without a matching local entry rejects the whole prescription.
            if (position < 0) {
                Utils.showRequiredToast("此处方套餐包含其它仓库商品，无法销售");
                return null;
            }

            MainGoodsListModel.DataBean goods = recipeDetail.goods_list.data.get(position);  // 获取本地商品对象

            if (goods == null) {
                continue;
            }

            ShopConfigModel.DataBean mDeviceInfo = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");

            String is_can_not_cure_sale = mDeviceInfo == null || Utils.isNull(mDeviceInfo.is_ban_sale) ? "-1" : mDeviceInfo.is_ban_sale;

            if (goods.is_enable.equals("0") || goods.is_putaway.equals("1")) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已下架");
                return null;
            }

            if ("1".equals(goods.is_forbid)) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已禁售");
                return null;
            }

            // The stock test uses the prescribed number alone against floored stock, without
            // adding what the carts hold.
            if ("1".equals(is_can_not_cure_sale)) {
                /* 没有仓库也就不是是套餐包组合商品了，直接累加就行 */
                goods.selectedNum = Integer.parseInt(recipeBean.number);

                int goods_num = new Double(Math.floor(Double.parseDouble(goods.goods_number))).intValue();

                if (goods.selectedNum > goods_num) {
                    Utils.showRequiredToast("所选商品 " + goods.sku_name + " 库存不足");
                    return null;
                }
            }

            if ("2".equals(goods.recall_status)) {
                buffer.append(goods.sku_name);
                buffer.append(" ");
            }

            /* 把数据增加到套餐包容器 */
            goods.recipeNum = Integer.parseInt(recipeBean.number);

            // Scan-only goods start at 0 selected, and others start at the prescribed number.
            if (GoodsUtils.setIsReduce(mDeviceInfo.not_add_goods_type, goods.goods_type)) {
                goods.selectedNum = 0;
            } else {
                goods.selectedNum = goods.recipeNum;
            }
            dataContainer.add(goods);
        }


        if (buffer.length() > 0) {
            Utils.showRequiredToast("所选商品 " + buffer.toString() + "有召回批次警告信息,售卖时请注意批次信息");
        }

        return dataContainer;
    }

    /**
     * 获取某商品在某套选包中商品的位置
     */
    public static int getGroupPosition(GoodsGroupListModel.DataBean dataBean, GoodsGroupListModel.GoodsBean goodsBean) {
        /* 判断是否是本门店商品 */
        MainGoodsListModel.DataBean data = new MainGoodsListModel.DataBean();
        // The probe always uses ratio "1", so a member is located by its base-unit entry in the
        // group's goods_list, whatever its own ratio. A result of -1 means it was not found.
        data.sku_id = goodsBean.sku_id;
        data.ratio = "1";
        return dataBean.goods_list.data.indexOf(data);
    }

    /**
     * 获取基础数量
     */
    public static int getRadio(String ratio) {
        // Falls back to 1 when ratio is null or not an integer string; for example, "2.5" gives 1.
        int radio = 1;
        try {
            radio = Integer.parseInt(ratio);
        } catch (Exception e) {
        }
        return radio;
    }

    /**
     * 获取单个基础数量
     */
    public static int getGoodsBasicNum(String goods_number, String ratio) {
        // A null, decimal or non-numeric goods_number counts as 1, so "abc" with ratio "6" gives
        // 6, and "2" with "6" gives 12.
        int number= 1;
        try {
            number = Integer.parseInt(goods_number);
        } catch (Exception e) {
        }
        return number * getRadio(ratio);
    }

    /**
     * Totals, in base units, how much of crtData's sku both carts already hold. Each single entry
     * adds selectedNum times its ratio. Each cart group adds its selectedNum times each matching
     * member's buy_number, truncated to an int. Example: 2 boxes at ratio 6, plus 3 groups each
     * holding 2, give 12 + 6 = 18.
     */
    public static int getShopCatNum(MainGoodsListModel.DataBean crtData, List<GoodsGroupListModel.DataBean> shopGroupCat,List<MainGoodsListModel.DataBean> shopCat ){
        int shop_cart_num = 0;
        int cart_size =  shopCat != null ? shopCat.size() : 0;
        for (int i = 0; i < cart_size; ++i) {
            MainGoodsListModel.DataBean data = shopCat.get(i);

            if (data.sku_id.equals(crtData.sku_id)) {
                shop_cart_num += data.selectedNum * getRadio(data.ratio);
            }
        }

        int group_cart_size = shopGroupCat != null ? shopGroupCat.size() : 0;
        for (int i = 0; i < group_cart_size; ++i) {
            GoodsGroupListModel.DataBean dataBean = shopGroupCat.get(i);

            List<GoodsGroupListModel.GoodsBean> group_goods = dataBean.getGoodsBeans();

            int group_goods_size = group_goods == null ? 0 : group_goods.size();

            for (int j = 0; j < group_goods_size; j++) {
                GoodsGroupListModel.GoodsBean goodsBean = group_goods.get(j);

                if (goodsBean.sku_id.equals(crtData.sku_id)) {

                    shop_cart_num += dataBean.selectedNum * getGoodsNum(goodsBean.buy_number);
                }
            }
        }
        return shop_cart_num;
    }

    /**
     * Counts cart holdings of crtData's sku in crtData's own unit. Base-unit entries (ratio "1")
     * are summed separately as base units. Single entries at other ratios add selectedNum
     * unchanged, and group members at other ratios add selectedNum times buy_number divided by
     * their ratio. The base units are then folded in at the end.
     */
    public static int getShopCatGroupNum(MainGoodsListModel.DataBean crtData, List<GoodsGroupListModel.DataBean> shopGroupCat,List<MainGoodsListModel.DataBean> shopCat){
        int shop_cart_num = 0;
        int cart_size =  shopCat != null ? shopCat.size() : 0;
        int shop_cart_basic_num = 0;
        // Holds the stock of a base-unit entry and is used only for the remainder comparison at
        // the end.
        int shop_cart_goods_nunber = 0;
        for (int i = 0; i < cart_size; ++i) {
            MainGoodsListModel.DataBean data = shopCat.get(i);

            if (data.sku_id.equals(crtData.sku_id)) {
                if ("1".equals(data.ratio)) {
                    shop_cart_basic_num += data.selectedNum;
                    // Each matching base entry overwrites the stored stock, so the last one seen
                    // is the one used.
                    shop_cart_goods_nunber = getGoodsNum(data.goods_number);
                } else {
                    shop_cart_num += data.selectedNum;
                }
            }
        }

        int group_cart_size = shopGroupCat != null ? shopGroupCat.size() : 0;
        for (int i = 0; i < group_cart_size; ++i) {
            GoodsGroupListModel.DataBean dataBean = shopGroupCat.get(i);

            List<GoodsGroupListModel.GoodsBean> group_goods = dataBean.getDealGoodsBeans();

            int group_goods_size = group_goods == null ? 0 : group_goods.size();

            for (int j = 0; j < group_goods_size; j++) {
                GoodsGroupListModel.GoodsBean goodsBean = group_goods.get(j);

                if (goodsBean.sku_id.equals(crtData.sku_id)) {
                    if ("1".equals(goodsBean.ratio)) {
                        shop_cart_basic_num += dataBean.selectedNum * getGoodsNum(goodsBean.buy_number);
                        // The position indexes the group's own goods_list, so the stock read is
                        // that group's copy of the goods.
                        int position = GoodsUtils.getGroupPosition(dataBean, goodsBean);

                        MainGoodsListModel.DataBean data = dataBean.goods_list.data.get(position);  // 获取套餐内本地商品对象

                        shop_cart_goods_nunber = getGoodsNum(data.goods_number);
                    } else {
                        shop_cart_num += dataBean.selectedNum * getGoodsNum(goodsBean.buy_number, goodsBean.ratio);
                    }
                }
            }
        }

        // Example with crtData ratio "6": 14 base units and 1 packed unit give 1 + 14/6 = 3 with
        // remainder 2. With base stock 20 (20 % 6 = 2), 2 > 2 fails and the total stays 3. With
        // stock 19 (remainder 1), it becomes 4.
        shop_cart_num += shop_cart_basic_num / getRadio(crtData.ratio);
        // The extra unit is added only when a base remainder exists and it exceeds the stock's own
        // remainder in crtData's unit.
        if (shop_cart_basic_num % getRadio(crtData.ratio) > 0 && shop_cart_basic_num % getRadio(crtData.ratio) > shop_cart_goods_nunber % getRadio(crtData.ratio)) {  // 处理含零头的商品
            shop_cart_num += 1;
        }
        return shop_cart_num;
    }
    /**
     * 套餐包商品可否购买
     */
    public static boolean isGroupAdd(GoodsGroupListModel.DataBean data, List<GoodsGroupListModel.DataBean> shopGroupCat,List<MainGoodsListModel.DataBean> shopCat) {
        // Checks room for one more copy of the group.
        return isGroupAdd(1, data, shopGroupCat, shopCat);
    }

    /**
     * 套餐包商品可否购买
     */
    public static boolean isGroupAdd(int num, GoodsGroupListModel.DataBean data, List<GoodsGroupListModel.DataBean> shopGroupCat, List<MainGoodsListModel.DataBean> shopCat) {

        // Missing group or goods data returns false without showing any toast.
        if (data == null || data.goods_list == null || data.goods_list.data == null)
            return false;

        // A non-zero code on goods_list refuses the whole group.
        if (data.goods_list.code != 0) {
            Utils.showRequiredToast("此组合套餐包含其它仓库商品，无法销售");
            return false;
        }

        StringBuffer buffer = new StringBuffer();

        // Members come from getDealGoodsBeans. When there are none, the loop is skipped and the
        // group passes.
        List<GoodsGroupListModel.GoodsBean> goodsBeans = data.getDealGoodsBeans();
        int goodsBeanSize = goodsBeans == null ? 0 : goodsBeans.size();
        /* 遍历套餐内商品 */
        for (int i = 0; i < goodsBeanSize; ++i) {
            GoodsGroupListModel.GoodsBean goodsBean = goodsBeans.get(i);
            /* 判断所有商品是否有仓库 */
            int position = getGroupPosition(data, goodsBean);

            if (position < 0) {
                // The toast names the member from the group definition, since no local goods entry
                // was found for it.
                Utils.showRequiredToast("所选组合商品内 " + goodsBean.sku_name + "无法销售");
                return false;
            }

            MainGoodsListModel.DataBean goods = data.goods_list.data.get(position);  // 获取本地商品对象


            ShopConfigModel.DataBean mDeviceInfo = (ShopConfigModel.DataBean) ACache.get(CommonApplication.getInstance()).getAsObject("shop_config_model");

            String is_can_not_cure_sale = mDeviceInfo == null || Utils.isNull(mDeviceInfo.is_ban_sale) ? "-1" : mDeviceInfo.is_ban_sale;

            if (goods.is_enable.equals("0") || goods.is_putaway.equals("1")) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已下架");
                return false;
            }

            if ("1".equals(goods.is_forbid)) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "已禁售");
                return false;
            }

            /* 判断是否仅支持扫码操作 */
            if (GoodsUtils.setIsReduce(mDeviceInfo.not_add_goods_type, goods.goods_type)) {
                Utils.showRequiredToast("所选商品 " + goods.sku_name + "仅支持扫码销售");
                return false;
            }


            // With the stock limit on, each member's current cart total in base units is compared
            // against its floored stock.
            if ("1".equals(is_can_not_cure_sale)) {

                /* 累加数量 */
                int shop_cart_num = getShopCatNum(goods, shopGroupCat,  shopCat);

                int goods_num = new Double(Math.floor(Double.parseDouble(goods.goods_number))).intValue();

                // The member needs buy_number, truncated, times num groups. Example: carts hold 4,
                // buy_number is 2, num is 3 and stock is 9, giving 4 + 6 = 10 > 9, which is
                // refused.
                if (shop_cart_num + getGoodsNum(goodsBean.buy_number) *num > goods_num) {
                    Utils.showRequiredToast("所选商品 " + goods.sku_name + " 库存不足");
                    return false;
                }
            }

            if ("2".equals(goods.recall_status)) {
                buffer.append(goods.sku_name);
                buffer.append(" ");
            }
        }

        // Recalled members only warn, and the group still passes.
        if (buffer.length() > 0) {
            Utils.showRequiredToast("所选商品 " + buffer.toString() + "有召回批次警告信息,售卖时请注意批次信息");
        }

        return true;
    }

    /**
     * 拆分商品是否可以购买
     *
     * @return
     */
    public static boolean isPurchase(String is_recall, String is_forbid, String is_putaway) {
        // Forbid is tested before off-shelf, so a goods item that is both gets only the forbid
        // toast. Recall status "2" only warns.
        if ("1".equals(is_forbid)) {
            Utils.showRequiredToast("该商品已被禁售");
            return false;
        }

        if ("1".equals(is_putaway)) {
            Utils.showRequiredToast("该商品已下架");
            return false;
        }

        if ("2".equals(is_recall)) {
            Utils.showRequiredToast("本商品有召回批次警告信息,售卖时请注意批次信息");
        }

        return true;
    }

    /**
     * 获取默认图片
     *
     * @param cat_id
     * @return
     */
    public static int getDefaultImg(String cat_id) {
        // Uses the category image rather than the upload placeholder.
        return getDefaultImg(cat_id, false);
    }

    /**
     * 获取拼接后的 OSS 图片路径
     *
     * @param img
     * @return
     */
    public static String getMallGoodsImg(String img) {
        // img is appended directly after the fixed base path, with no separator inserted between
        // them.
        return new StringBuffer().append("https://goods-bucket.oss.example/images").append(img).toString();
    }

    /**
     * 获取默认图片
     *
     * @param cat_id
     * @param is_upload
     * @return
     */
    public static int getDefaultImg(String cat_id, boolean is_upload) {

        // The upload placeholder takes priority over any category image.
        if (is_upload)
            return R.drawable.icon_upload_defalut;

        // Looks up the category in the local database, and an unknown cat_id falls through to the
        // shop icon below.
        GoodKindModel goodKind = DaoUtils.getGoodsKindInstance().getGoodKind(cat_id);

        if (goodKind != null) {
            String top_cat_id = goodKind.getParent_id();

            // A category with no parent is treated as its own top level. Only one level up is
            // checked, so a deeper category gets a specific image only if its direct parent id is
            // one of the cases below.
            top_cat_id = Utils.isNull(top_cat_id) ? goodKind.getCat_id() + "" : top_cat_id;

            switch (top_cat_id) {
                case "1":   //  农药
                    return R.drawable.icon_pesticide_defalut;
                case "10":  //  化肥
                    return R.drawable.icon_manure_defalut;
                case "21":  //  种子
                    return R.drawable.icon_seed_dealut;
                case "28": // 饲料
                    return R.drawable.icon_fodder_defalut;
                case "35": // 兽药
                    return R.drawable.icon_veterinary_defalut;
                default:    //  其他
                    return R.mipmap.icon_shop;
            }
        }
        return R.mipmap.icon_shop;
    }


    /**
     * Serves as the scan-only test against not_add_goods_type: the list is split on commas and
     * needs an exact match, so spaces around codes prevent a match. An empty or null list
     * restricts nothing, and a null dataType throws once the list is non-empty.
     */
    public static boolean setIsReduce(String add_goods_type, String dataType) {

        if (TextUtils.isEmpty(add_goods_type))
            return false;

        String[] arrays = add_goods_type.split(",");
        for (String str : arrays) {
            if (dataType.equals(str))
                return true;
        }

        return false;
    }

    /**
     * 获取数量
     *
     * @param buy_number
     * @return
     */
    public static double getGoodsDouble(String buy_number) {
        // Null or unparseable input gives 0 instead of throwing.
        try {
            return Double.parseDouble(buy_number);
        } catch (Exception eg) {
        }
        return 0;
    }


    /**
     * 获取数量
     *
     * @param buy_number
     * @return
     */
    public static int getGoodsNum(String buy_number) {
        // Uses ratio "1", so the result is the number truncated to an int.
        return getGoodsNum(buy_number, "1");
    }

    /**
     * 获取数量
     *
     * @param buy_number
     * @return
     */
    public static int getGoodsNum(String buy_number, String ratio) {
        // The ratio is parsed as a double and truncated, so "2.9" gives 2. An unparseable ratio
        // falls back to 1.
        int goods_ratio = 1;
        try {
            goods_ratio = (int) Double.parseDouble(ratio);
        } catch (Exception eg) {
            goods_ratio = 1;
        }
        try {
            // The cast applies to the parsed number before the integer division, so "7.9" with
            // ratio "2" gives 7 / 2 = 3. A zero ratio or a bad number ends in the catch and
            // returns 0.
            return (int) Double.parseDouble(buy_number) / goods_ratio;
        } catch (Exception eg) {
        }
        return 0;
    }


    /**
     * 获取数量
     *
     * @param buy_number
     * @return
     */
    public static Double getGoodsNumDouble(String buy_number) {
        return getGoodsNumDouble(buy_number, "1");
    }

    /**
     * 获取数量
     *
     * @param buy_number
     * @return
     */
    public static Double getGoodsNumDouble(String buy_number, String ratio) {
        // The ratio is truncated the same way as in getGoodsNum, with 1 as the fallback.
        int goods_ratio = 1;
        try {
            goods_ratio = (int) Double.parseDouble(ratio);
        } catch (Exception eg) {
            goods_ratio = 1;
        }
        try {
            // Unlike getGoodsNum, the number keeps its fraction and is divided through RxTool.div
            // with 2 as the third argument. Any exception from parsing or dividing yields 0.
            return RxTool.div(Double.parseDouble(buy_number), goods_ratio, 2);
        } catch (Exception eg) {
        }
        return 0D;
    }


    public static String addGoodsNum(String num1, String num2) {
        // Both operands are truncated to whole numbers before adding, so "1.5" and "2.7" give "3".
        return getGoodsNum(num1, "1") + getGoodsNum(num2, "1") + "";
    }

    /**
     * 获取默认套餐图片
     *
     * @return
     */
    public static int getDefaultGropuImg() {
        // Groups share the upload placeholder image that getDefaultImg returns when is_upload is
        // true.
        return R.drawable.icon_upload_defalut;
    }

}
