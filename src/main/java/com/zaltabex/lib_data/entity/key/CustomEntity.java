/*
 * A type with no members, so its instances carry no data.
 */
package com.zaltabex.lib_data.entity.key;

public class CustomEntity {
}
