/*
 * Stores a settlement account as a greenDAO entity, one row per account keyed by id, with its name
 * and a 0/1 default flag.
 */
package com.quatevex.erpcashier.Model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 *======================
 * 详情：结算账户
 *======================
 */
@Entity
public class AccountBean {
    //账户id
    @Id
    private Long id;
    //账户名称
    private String info;
    //是否默认账户 (0:否|1:是)
    private int is_default;

    /**
     * Sets all three columns at once; id is the primary key, so saving two beans with the same id
     * targets the same row.
     */
    public AccountBean(Long id, String info, int is_default) {
        this.id = id;
        this.info = info;
        this.is_default = is_default;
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

    public int getIs_default() {
        return this.is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
