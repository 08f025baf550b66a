/*
 * Filled from JSON by field name with no setters; the price is kept as the string received.
 */
package com.zaltabex.lib_data.entity.goods;

public class GoodsEntity {
    private int goods_id;
    private String goods_name;
    private String goods_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
