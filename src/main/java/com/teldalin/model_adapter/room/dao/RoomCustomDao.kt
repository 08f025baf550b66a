/*
 * Room access to the room_custom table; getAll and getTitleType return Flows that re-emit when the
 * table changes, while getType runs synchronously.
 */
package com.teldalin.model_adapter.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldalin.model_adapter.room.entity.RoomOneEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomCustomDao {


    @Query("SELECT * FROM room_custom")
    fun getAll(): Flow<List<RoomOneEntity>>

    /**
     * The surrounding % wildcards match title anywhere in name, so title "ab" finds "cabin".
     */
    @Query("SELECT * FROM room_custom WHERE name LIKE '%' || :title || '%'")
    fun getTitleType(title: String): Flow<List<RoomOneEntity>>

    @Query("SELECT * FROM room_custom WHERE kind_fst = :type ")
    fun getType(type: String): List<RoomOneEntity>

    /**
     * Inserting a row whose id already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(roomOneEntity: RoomOneEntity)




}
