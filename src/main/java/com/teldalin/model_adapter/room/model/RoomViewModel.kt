/*
 * Hands the room_custom rows from the DAO to the UI as LiveData.
 */
package com.teldalin.model_adapter.room.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.entity.RoomOneEntity

class RoomViewModel(
    private val roomCustomDao: RoomCustomDao,
) :
    BaseViewModel2() {

    fun loadAll(): LiveData<List<RoomOneEntity>> {
        // The Flow is collected in coroutineContext while the LiveData is observed, so each table
        // change is pushed again; each call builds a new LiveData.
        return roomCustomDao.getAll().asLiveData(coroutineContext)
    }
}
