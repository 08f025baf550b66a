/*
 * Loads song, article and Room entries into LiveData for screens to observe. Each load method
 * launches a coroutine, queries a DaoUtils manager or the injected Room DAO, and posts the result,
 * so values arrive asynchronously and calls can overlap. getNewSong instead returns LiveData
 * converted from the DAO's flow.
 */
package com.zaltabex.module_home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.ArticleEntity
import com.zaltabex.lib_data.entity.db.ArticleEntityDao
import com.zaltabex.lib_data.entity.db.SongDbEntity
import com.zaltabex.lib_data.entity.db.SongDbEntityDao
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.entity.RoomOneEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SongModel(private val roomCustomDao: RoomCustomDao) :BaseViewModel2(){

    /**
     * Each Triple is (name, image or file, source), with source 1 for database songs and 2 for
     * Room entries.
     */
    val songListData = MutableLiveData<List<Triple<String,String,Int>>>()
    val oldSongListData = MutableLiveData<List<SongDbEntity>>()
    val randomListData = MutableLiveData<List<SongDbEntity>>()
    val articleHome = MutableLiveData<List<ArticleEntity>>()

    fun loadRandomListData(){
        launch {
            // Returns six rows in random order, so each call posts a new random set.
            val result =  DaoUtils.getSongManager().query(SongDbEntity::class.java,"ORDER BY RANDOM() LIMIT 6")
            randomListData.postValue(result)
        }
    }

    /**
     * title filters the Room entries, and classify filters the database songs.
     */
    fun loadSongListData(title:String,classify:String){

        launch {
            val result = mutableListOf<Triple<String,String,Int>>()

            val query =  DaoUtils.getSongManager().query(SongDbEntity::class.java,SongDbEntityDao.Properties.Classify.eq(classify))
            val roomList = roomCustomDao.getType(title)

            // Database songs come first, then Room entries. For example, 3 songs and 2 entries
            // give five triples with sources 1, 1, 1, 2, 2.
            query.forEach {
                result.add(Triple( it.title,it.imglist,1))
            }

            roomList.forEach {
                result.add(Triple(it.name,it.oss_file,2))
            }
            songListData.postValue(result)
            // Both values come from the same query, so oldSongListData holds the raw rows behind
            // the source-1 triples.
            oldSongListData.postValue(query)
        }
    }

    fun getNewSong(type:String): LiveData<List<RoomOneEntity>> = roomCustomDao.getTitleType(type).asLiveData(coroutineContext)


    /**
     * Returns the Job so callers can cancel or join the query.
     */
    fun queryArticle(classify: String): Job = launch {
        val result =  DaoUtils.getArticleManager().query(ArticleEntity::class.java,ArticleEntityDao.Properties.Classify.eq(classify))
        articleHome.postValue(result)
    }

}
