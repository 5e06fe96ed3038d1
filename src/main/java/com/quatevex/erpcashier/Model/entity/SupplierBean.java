/*
 * Stores a supplier as a greenDAO entity keyed by id with a display name; SupplierManager rewrites
 * the whole table with these rows.
 */
package com.quatevex.erpcashier.Model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 *======================
 * 详情：供应商
 *======================
 */
@Entity
public class SupplierBean {
    //供应商id
    @Id
    private Long id;
    //供应商名称
    private String info;

    /**
     * id is the primary key, so two beans with one id end up as one row after insertOrReplace.
     */
    public SupplierBean(Long id, String info) {
        this.id = id;
        this.info = info;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
