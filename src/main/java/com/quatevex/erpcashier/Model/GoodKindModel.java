/*
 * greenDAO entity for one goods category. GoodKindModelDao builds it through the four-argument
 * constructor and reads and writes it through the getters and setters.
 */
package com.quatevex.erpcashier.Model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 *======================
 * 详情：商品分类
 *======================
 */
@Entity
public class GoodKindModel {
    //分类id
    @Id
    private Long cat_id;
    //分类名称
    private String name;
    //上级分类名称
    private String parent_name;
    //上级分类id
    private String parent_id;

    /**
     * cat_id may be null before the first insert, in which case the DAO sets it from the stored
     * rowid.
     */
    public GoodKindModel(Long cat_id, String name, String parent_name, String parent_id) {
        this.cat_id = cat_id;
        this.name = name;
        this.parent_name = parent_name;
        this.parent_id = parent_id;
    }

    /**
     * Used by the DAO as the entity key; null means not yet stored.
     */
    public Long getCat_id() {
        return this.cat_id;
    }

    public void setCat_id(Long cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_name() {
        return this.parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    /**
     * parent_id is a String while cat_id is a Long, so matching a child to its parent needs a
     * conversion such as String.valueOf(cat_id).
     */
    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
