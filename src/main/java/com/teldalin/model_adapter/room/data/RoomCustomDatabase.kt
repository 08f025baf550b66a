package com.teldalin.model_adapter.room.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltabex.libbasecoreui.BaseApplication
import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.entity.RoomOneEntity

@Database(entities = arrayOf(RoomOneEntity::class), version = 1)
abstract class RoomCustomDatabase : RoomDatabase() {
    abstract fun roomCustomDao(): RoomCustomDao

    companion object {
        /**
         * Names the bundled asset and the on-disk file it is copied to once.
         */
        private const val room_db_name = "newGu.db"
        @Volatile
        private var instance: RoomCustomDatabase? = null
        fun getInstance(): RoomCustomDatabase {
            if (null == instance) {
                synchronized(this) {
                    if (null != instance) return instance!!
                    val application = BaseApplication.getApplication()
                    // The asset is copied only when the file does not exist yet, so rows inserted
                    // in earlier runs are read back. Main-thread queries are allowed because
                    // getType runs synchronously.
                    instance = Room.databaseBuilder(
                        application,
                        RoomCustomDatabase::class.java,
                        room_db_name
                    ).createFromAsset(room_db_name)
                        .allowMainThreadQueries()
                        .build()
                }
            }
            // Non-null here because the branch above assigns it.
            return instance!!
        }
    }
}
