/*
 * Holds the initialization data for a receipt or payment document: a document number plus lists of
 * settlement accounts, departments and suppliers to choose from. It and all three nested types
 * implement Serializable, so the whole object graph can be written out as one unit, for example by
 * ObjectOutputStream. Numbers that may be absent use boxed Integer, and money amounts are kept as
 * strings.
 */
package com.quatevex.erpcashier.Model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收付款单初始化数据：单据编号、结算账户、部门、供应商
 */
public class CollectionAndPaymentInitBean implements Serializable {

    //单据编号
    private String listSn;
    /**
     * Settlement accounts offered on the document; the list is not created here, so it stays null
     * until set.
     */
    private List<ClearingAccounts> clearingAccounts;
    private List<Depts> depts;
    private List<Suppliers> suppliers;

    public String getListSn() {
        return listSn;
    }

    public void setListSn(String listSn) {
        this.listSn = listSn;
    }

    public List<ClearingAccounts> getClearingAccounts() {
        return clearingAccounts;
    }

    public void setClearingAccounts(List<ClearingAccounts> clearingAccounts) {
        this.clearingAccounts = clearingAccounts;
    }

    public List<Depts> getDepts() {
        return depts;
    }

    public void setDepts(List<Depts> depts) {
        this.depts = depts;
    }

    public List<Suppliers> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Suppliers> suppliers) {
        this.suppliers = suppliers;
    }

    /**
     * One settlement account; accountTypeId and isDefault are boxed, so unboxing them straight
     * into int throws NullPointerException when a value was never set.
     */
    public static class ClearingAccounts implements Serializable {
        //账户id
        private Integer accountId;
        //账户名称
        private String name;
        //账户类型，4 为预付款账户
        private Integer accountTypeId;
        //是否默认账户 (0:否|1:是)
        private Integer isDefault;
        //当前余额
        private String currentBalance;

        public Integer getAccountId() {
            return accountId;
        }

        public void setAccountId(Integer accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getAccountTypeId() {
            return accountTypeId;
        }

        public void setAccountTypeId(Integer accountTypeId) {
            this.accountTypeId = accountTypeId;
        }

        public Integer getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        /**
         * The balance is text, so callers parse it before arithmetic, e.g.
         * Double.parseDouble("12.50") gives 12.5; a null or non-numeric value makes that parse
         * throw.
         */
        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }
    }

    /**
     * One department choice: a numeric id and its display name.
     */
    public static class Depts implements Serializable {
        private Integer id;
        //部门名称
        private String info;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * One supplier; unlike the settlement account, its id is a string rather than an Integer.
     */
    public static class Suppliers implements Serializable {
        private String supplierId;
        private String supplierName;
        //供应商编号
        private String supplierSn;
        //预付款余额
        private String prepaymentBalance;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierSn() {
            return supplierSn;
        }

        public void setSupplierSn(String supplierSn) {
            this.supplierSn = supplierSn;
        }

        /**
         * Like currentBalance, the prepayment balance is a string and needs parsing before it is
         * used in sums.
         */
        public String getPrepaymentBalance() {
            return prepaymentBalance;
        }

        public void setPrepaymentBalance(String prepaymentBalance) {
            this.prepaymentBalance = prepaymentBalance;
        }
    }
}
