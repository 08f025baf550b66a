/*
 * Holds only a code read from JSON, which is 0 when absent.
 */
package com.zaltabex.lib_data.entity.goods;

public class SignStatusEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
