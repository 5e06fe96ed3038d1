/*
 * Request body for a new clearing account, with every value filled in by one constructor.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class AddClearingAccountModel {
    public int is_default;
    public int account_type_id;
    public int status;
    public String name;
    public String account_number;
    public String opening_balance;
    public String remark;

    /**
     * The strings come first and the three ints last, which is not the order the fields are
     * declared in; callers must follow this parameter order.
     */
    public AddClearingAccountModel(String name, String account_number, String opening_balance, String remark, int is_default, int account_type_id, int status){
        this.name = name;
        this.account_number = account_number;
        this.opening_balance = opening_balance;
        this.remark = remark;
        this.is_default = is_default;
        this.account_type_id = account_type_id;
        this.status = status;
    }
}
