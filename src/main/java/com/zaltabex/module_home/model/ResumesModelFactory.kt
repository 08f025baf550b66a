package com.zaltabex.module_home.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldalin.model_adapter.room.data.RoomCustomDatabase
import com.teldalin.model_adapter.room.model.RoomViewModel

class ResumesModelFactory:ViewModelProvider.Factory {
    /**
     * Only SongModel or RoomViewModel (or a supertype) can be built. Any other class throws
     * IllegalArgumentException, so every caller must ask for one of these.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SongModel::class.java)) {
            val roomDatabase = RoomCustomDatabase.getInstance()
            val roomCustomDao = roomDatabase.roomCustomDao()

            // The cast is unchecked. It holds because the requested class accepts SongModel.
            return SongModel(roomCustomDao) as T
        }
        if (modelClass.isAssignableFrom(RoomViewModel::class.java)) {
            return RoomViewModel(RoomCustomDatabase.getInstance().roomCustomDao()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
