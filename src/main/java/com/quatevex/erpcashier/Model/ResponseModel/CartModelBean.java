/*
 * Response model for a shopping cart, where data holds a cart with totals, per-shop delivery flags
 * and a list of shop entries. Each shop entry carries shop info, a TreeMap of whole-goods entries
 * keyed by string, a goods list and a list of bonus records. Each whole-goods entry holds its own
 * TreeMap of SKU entries and a separate sortSkuList field. Only BonusModel implements Parcelable,
 * so bonus records can be written to an Android Parcel and rebuilt from it.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CartModelBean extends ResponseCommonModel {


    /**
     * The cart contents sit one level deeper, under data.cart.
     */
    public DataBean data;


    public static class DataBean {

        public CartBean cart;

        public static class CartBean {

            /**
             * pre_sale_mode, invalid_list and show_start_price_ids are typed as Object, so their
             * runtime type must be checked before use.
             */
            public Object pre_sale_mode;
            public List<ShopDeliveryEnableBean> shop_delivery_enable;
            public int goods_number;
            /**
             * goods_amount is a double while select_goods_amount and full_cut_amount are ints, so
             * mixing them in arithmetic widens to double; for example, 10 + 2.5 gives 12.5.
             */
            public double goods_amount;
            /**
             * Preformatted text of the selected amount, stored beside the numeric
             * select_goods_amount; this class does not keep the two in sync.
             */
            public String select_goods_amount_format;
            public int select_goods_amount;
            public int select_goods_number;
            public int full_cut_amount;
            /**
             * submit_enable is an int, not a boolean, so callers compare it to a number.
             */
            public int submit_enable;
            public Object invalid_list;
            public Object show_start_price_ids;
            public List<ShopListBean> shop_list;

            /**
             * shop_id is an int here, while ShopInfoModel stores shop_id as a String, so matching
             * the two needs a conversion.
             */
            public static class ShopDeliveryEnableBean {

                public int enable;
                public int shop_id;

            }

            public static class ShopListBean {

                public ShopInfoModel shop_info;

                /**
                 * Every shop field, including the ids and start_price, is a String, so numeric use
                 * needs parsing.
                 */
                public static class ShopInfoModel {

                    public String shop_name;
                    public String site_id;
                    public String start_price;
                    public String shop_type;
                    public String shop_id;
                    public String user_id;

                }

                /**
                 * A TreeMap orders entries by String comparison of the keys, so numeric-looking
                 * keys sort as text; for example, "10" comes before "9".
                 */
                public TreeMap<String, WholeModel> whole_list;

                /**
                 * One goods entry in a shop; its goods_amount is an int, while the cart-level
                 * goods_amount is a double.
                 */
                public static class WholeModel {

                    public String goods_sn;
                    public int goods_amount;
                    public String goods_audit;
                    public String sales_model;
                    public String goods_image;
                    public String stock_mode;
                    public String spu_number;
                    public String goods_name;
                    public String goods_moq;
                    public String shop_id;
                    public String session_id;
                    public String goods_id;
                    public String brand_id;
                    public String parent_id;
                    public String sku_image;
                    public String goods_type;
                    public String is_gift;

                    /**
                     * goods_status and select are primitive booleans without initializers, so both
                     * start false, unlike String flags such as is_gift.
                     */
                    public boolean goods_status;

                    public boolean select;


                    public String goods_amount_format;

                    /**
                     * SKUs are kept in key order. sortSkuList is a separate field that this class
                     * never fills from sku_list, so the two can differ until caller code syncs
                     * them.
                     */
                    public TreeMap<String,SkuListBean> sku_list;
                    public List<SkuListBean> sortSkuList;

                    /**
                     * This is a non-static inner class, so each instance is tied to an enclosing
                     * WholeModel and can only be created through one, as in outer.new
                     * SkuListBean().
                     */
                    public class SkuListBean {

                        /**
                         * Only goods_amount and goods_min_number are ints; prices, numbers and ids
                         * are Strings, and several have a matching *_format text field.
                         */
                        public int goods_amount;
                        public String goods_audit;
                        public String add_time_format;
                        public String goods_image;
                        public String sales_model;
                        public String market_price;
                        public String add_time;
                        /**
                         * spec_names is the only list-valued field in a SKU.
                         */
                        public List<String> spec_names;
                        public String is_gift;
                        public String original_price;
                        public String activity;
                        public String invoice_type;
                        public String market_price_format;
                        public String goods_type;
                        public String session_id;
                        public String goods_sn;

                        /**
                         * Both are primitive booleans, so they default to false until set.
                         */
                        public boolean select;

                        public boolean goods_status;

                        public String parent_id;
                        public String is_freebuy;
                        public String stock_mode;
                        public String cart_id;
                        public String sku_name;
                        public String sku_number;
                        public String sku_sn;
                        public String contract_list;
                        public String user_id;
                        public String brand_id;
                        public int goods_min_number;
                        public String buyer_type;
                        public String goods_max_number;
                        public String sku_image;
                        public String goods_id;
                        public String gift_list;
                        public String goods_price_format;
                        public String shop_id;
                        public String sku_id;
                        public String spu_number;
                        public String cat_id;
                        public String goods_number;
                        public String contract_ids;
                        public String basic_goods_name;
                        public String goods_name;
                        public String act_id;
                        public String goods_moq;
                        public String goods_amount_format;
                        public String give_integral;
                    }




                }

                /**
                 * goods_list_copy is created empty with each ShopListBean, so it starts non-null,
                 * unlike goods_list and bonus_list, which start null.
                 */
                public List<Object> goods_list_copy = new ArrayList<>();
                public List<GoodsModel> goods_list;

                /**
                 * The concrete ArrayList type fits Android APIs such as
                 * Bundle.putParcelableArrayList, which take an ArrayList of Parcelable elements.
                 */
                public ArrayList<BonusModel> bonus_list;

                /**
                 * A bonus record of 26 String fields that Parcelable support writes and reads as
                 * strings in one fixed order.
                 */
                public static class BonusModel implements Parcelable {

                    public String bonus_id;
                    public String shop_id;
                    public String bonus_type;
                    public String bonus_name;
                    public String bonus_desc;
                    public String bonus_image;
                    public String send_type;
                    public String bonus_amount;
                    public String receive_count;
                    public String bonus_number;
                    public String use_range;
                    public String bonus_data;
                    public String min_goods_amount;
                    public String is_original_price;
                    public String start_time;
                    public String end_time;
                    public String is_enable;
                    public String is_delete;
                    public String add_time;
                    public String send_id;
                    public String send_number;
                    public String receive_number;
                    public String start_time_format;
                    public String end_time_format;
                    public String bonus_amount_format;
                    public String is_receive;

                    /**
                     * Leaves every field null, so instances can be built directly without a
                     * Parcel.
                     */
                    public BonusModel() {
                    }

                    /**
                     * Reads fields in exactly the order that writeToParcel writes them. Adding,
                     * removing or reordering a field in only one of the two methods shifts every
                     * later value into the wrong field.
                     */
                    protected BonusModel(Parcel in) {
                        bonus_id = in.readString();
                        shop_id = in.readString();
                        bonus_type = in.readString();
                        bonus_name = in.readString();
                        bonus_desc = in.readString();
                        bonus_image = in.readString();
                        send_type = in.readString();
                        bonus_amount = in.readString();
                        receive_count = in.readString();
                        bonus_number = in.readString();
                        use_range = in.readString();
                        bonus_data = in.readString();
                        min_goods_amount = in.readString();
                        is_original_price = in.readString();
                        start_time = in.readString();
                        end_time = in.readString();
                        is_enable = in.readString();
                        is_delete = in.readString();
                        add_time = in.readString();
                        send_id = in.readString();
                        send_number = in.readString();
                        receive_number = in.readString();
                        start_time_format = in.readString();
                        end_time_format = in.readString();
                        bonus_amount_format = in.readString();
                        is_receive = in.readString();
                    }

                    /**
                     * Writes the 26 strings in declaration order and ignores flags; null fields
                     * survive the round trip because Parcel writes and reads null strings.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(bonus_id);
                        dest.writeString(shop_id);
                        dest.writeString(bonus_type);
                        dest.writeString(bonus_name);
                        dest.writeString(bonus_desc);
                        dest.writeString(bonus_image);
                        dest.writeString(send_type);
                        dest.writeString(bonus_amount);
                        dest.writeString(receive_count);
                        dest.writeString(bonus_number);
                        dest.writeString(use_range);
                        dest.writeString(bonus_data);
                        dest.writeString(min_goods_amount);
                        dest.writeString(is_original_price);
                        dest.writeString(start_time);
                        dest.writeString(end_time);
                        dest.writeString(is_enable);
                        dest.writeString(is_delete);
                        dest.writeString(add_time);
                        dest.writeString(send_id);
                        dest.writeString(send_number);
                        dest.writeString(receive_number);
                        dest.writeString(start_time_format);
                        dest.writeString(end_time_format);
                        dest.writeString(bonus_amount_format);
                        dest.writeString(is_receive);
                    }

                    /**
                     * Returns 0 because no field holds a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Required by the Parcelable contract. createFromParcel delegates to the
                     * protected Parcel constructor, and newArray returns an array of nulls of the
                     * requested size.
                     */
                    public static final Parcelable.Creator<BonusModel> CREATOR = new Parcelable.Creator<BonusModel>() {
                        @Override
                        public BonusModel createFromParcel(Parcel in) {
                            return new BonusModel(in);
                        }

                        @Override
                        public BonusModel[] newArray(int size) {
                            return new BonusModel[size];
                        }
                    };
                }
            }
        }
    }

}
