/*
 * Immutable value for one goods-type entry: all four fields are set once in the constructor and
 * only read through getters.
 */
package com.quatevex.erpcashier.Model;

/**
 * 新增商品时的一个商品类型入口
 */
public class KindsCenterItemModel {
    private int id;
    private String name;
    private int drawresID;
    private String goods_type;

    /**
     * No setters, so changing an entry means building a new object.
     */
    public KindsCenterItemModel(int id, String name, int drawresID, String goods_type) {
        this.id = id;
        this.name = name;
        this.drawresID = drawresID;
        this.goods_type = goods_type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawresID() {
        return drawresID;
    }

    /**
     * goods_type is kept as a String, so compare it with equals.
     */
    public String getGoods_type() {
        return goods_type;
    }
}
