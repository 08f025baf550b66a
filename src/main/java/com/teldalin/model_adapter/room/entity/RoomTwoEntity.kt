/*
 * Serializable record whose Long id stays null until generated; status defaults to 1, and the
 * remaining text fields are nullable.
 */
package com.teldalin.model_adapter.room.entity

import androidx.room.PrimaryKey
import java.io.Serializable

data class RoomTwoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var create_time: String?,
    var status: Int = 1,
    var classify: String?,
    var title: String?,
    var transfer: String?,
    var author: String?,
    var url: String?,
    var imglist: String?,
    var href: String?
) : Serializable
