/*
 * Row type of the room_custom table, keyed by a unique id, with indexes on kind_fst and name for
 * the DAO's lookups.
 */
package com.teldalin.model_adapter.room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "room_custom" ,indices = [Index(value = ["id"],unique = true),
    Index(value = ["kind_fst"]),Index(value = ["name"])
])
data class RoomOneEntity(
    @PrimaryKey var id: String,
    var oss_file: String,
    var name: String,
    var kind_fst: String
) : Serializable
