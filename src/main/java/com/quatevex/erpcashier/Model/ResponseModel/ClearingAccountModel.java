/*
 * Response wrapper for one account record holding its names, balances, timestamps and flags.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ClearingAccountModel extends ResponseCommonModel {


    public DataBean data;

    public static class DataBean {

        public int account_id;
        public String name;
        public int admin_id;
        public String account_number;
        public String remark;
        /**
         * Balances are Strings while timestamps and flags are ints, so any arithmetic on a balance
         * needs parsing first.
         */
        public String opening_balance;
        public String current_balance;
        public int create_time;
        public int update_time;
        public int status;
        public int is_default;
        public int is_deleted;
        public int account_type_id;
    }
}
