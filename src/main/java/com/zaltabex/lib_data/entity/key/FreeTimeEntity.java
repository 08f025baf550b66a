/*
 * Holds three public integer status values, one for each function category.
 */
package com.zaltabex.lib_data.entity.key;

public class FreeTimeEntity {
    //注：功能一类状态判断
    public int function1;
    //注：功能二类状态判断
    public int function2;
    //注：功能三类状态判断
    public int function3;
}
