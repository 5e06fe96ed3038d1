/*
 * Data holder for a customer's delivery addresses and company entries, nested as
 * CustomerAddressBean, then Data, then two lists. Every level implements Serializable, so the
 * whole tree can be put into a Bundle or Intent. Fields have no defaults beyond Java's, so unset
 * lists stay null and unset ints read 0.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 补货客户信息：收货地址和所属公司
 */
public class CustomerAddressBean implements Serializable {

    /**
     * Null until set.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Both lists are null until set; nothing here substitutes an empty list.
         */
        private List<AddressList> address_list;
        private List<CompanyInfo> company_info;

        public List<AddressList> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressList> address_list) {
            this.address_list = address_list;
        }

        public List<CompanyInfo> getCompany_info() {
            return company_info;
        }

        public void setCompany_info(List<CompanyInfo> company_info) {
            this.company_info = company_info;
        }

        /**
         * One entry per delivery address; the ints read 0 and the strings read null when a value
         * was never set.
         */
        public static class AddressList implements Serializable {
            //客户id
            private int customer_id;
            /**
             * Identifies the address entry; reads 0 when unset.
             */
            private int address_id;
            //经营范围，按它取商品价格
            private int business_scope_id;
            //收货人
            private String consignee;
            /**
             * Both mobile and tel are kept, and nothing here prefers one when both are filled.
             */
            private String mobile;
            private String tel;
            //所在地区
            private String region_name;
            /**
             * A third address string beside region_name and address_detail; the class does not
             * join them.
             */
            private String address_name;
            //详细地址
            private String address_detail;
            //是否选中，本地使用
            private boolean check;

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public int getAddress_id() {
                return address_id;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public int getBusiness_scope_id() {
                return business_scope_id;
            }

            public void setBusiness_scope_id(int business_scope_id) {
                this.business_scope_id = business_scope_id;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            /**
             * check starts false on every new entry and, being a plain field, keeps its value in a
             * serialized copy.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Holds only a company id per entry; company_info is a list, and nothing here selects
         * which entry applies.
         */
        public static class CompanyInfo implements Serializable {
            private int customer_company_id;

            public int getCustomer_company_id() {
                return customer_company_id;
            }

            public void setCustomer_company_id(int customer_company_id) {
                this.customer_company_id = customer_company_id;
            }
        }
    }
}
