/*
 * Plain holder for one gift entry, with string ids, counts, names, image and formatted price, plus
 * a spec_names list.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import java.util.List;

public class GiftModel {

    public String gift_goods_id;
    public String act_number;
    public String goods_image;

    public String goods_name;

    public String goods_id;

    public String goods_number;

    public String gift_number;

    public String sku_name;

    public String goods_price_format;

    public String sku_image_thumb;

    public String gift_sku_id;

    public String spec_ids;

    public String gift_id;

    /**
     * spec_names is a raw List, so element types are unchecked and reading them needs casts.
     */
    public List spec_names;
}
