/*
 * Loads audio entries whose Kind_scd equals the given level in a coroutine and posts them to
 * audioListData for observers.
 */
package com.zaltabex.module_home.model

import androidx.lifecycle.MutableLiveData
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.lib_data.entity.db.AudioDbEntityDao
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch

class VoicePlayModel :BaseViewModel2(){
    val audioListData = MutableLiveData<List<AudioDbEntity>>()

    fun getVoiceListData(level:String){
        launch {
            val query =  DaoUtils.getAudioManager().query(AudioDbEntity::class.java,AudioDbEntityDao.Properties.Kind_scd.eq(level))

            // postValue can be called from any thread. If values are posted in quick succession,
            // observers may see only the latest list.
            audioListData.postValue(query)
        }
    }
}
