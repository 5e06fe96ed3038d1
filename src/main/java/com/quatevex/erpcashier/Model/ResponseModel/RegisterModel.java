/*
 * Registration reply: data carries a url, an int admin and a save block whose type sits beside a
 * list of ShopData rows. In each ShopData, shop_id and status are ints and the contact fields are
 * text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class RegisterModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public String url;
        public SaveBean save;
        public int admin;

        public static class SaveBean {

            public String type;
            public List<ShopData> data;

            public static class ShopData {

                public String shop_name;
                public String hash_code;
                public int shop_id;
                public int status;
                public String contact_staff;
                public String contact_mobile;
            }
        }
    }
}
