package com.teldalin.model_adapter.room.data

import android.content.Context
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
         * Names the bundled asset and is the suffix of the on-disk file name.
         */
        private const val room_db_name = "newGu.db"
        private var instance: RoomCustomDatabase? = null
        fun getInstance(): RoomCustomDatabase {
            if (null == instance) {
                synchronized(this) {
                    val application = BaseApplication.getApplication() as Context
                    // Timestamped file name so every new instance gets a fresh copy of the asset database
                    val tmp = System.currentTimeMillis()
                    // Every process start copies the asset into a new file, so rows inserted in
                    // earlier runs are never read back. Main-thread queries are allowed because
                    // getType runs synchronously.
                    instance = Room.databaseBuilder(
                        application,
                        RoomCustomDatabase::class.java,
                        "$tmp$room_db_name"
                    ).createFromAsset("newGu.db")
                        .allowMainThreadQueries()
                        .build()
                }
            }
            // Non-null here because the branch above assigns it.
            return instance!!
        }
    }
}
