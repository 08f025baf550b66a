/*
 * Holds LiveData for a player screen and fills it from two sources. Playlist and play-address
 * requests go to VideoPlayList, which either posts their results or shows the error as a toast.
 * Collection and history calls run inside launch and read or write VideoInfoEntity rows through
 * DaoUtils. Each stored row is a copy of the video with its own saveType, so one video can have a
 * collected row and a history row at once.
 */
package com.zenvatro.module_play_video.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.VideoResponseListEntity
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.lib_data.entity.db.VideoInfoEntityDao
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.videoapi.VideoPlayList
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch

/**
 * Playlists and play addresses from the back end (videoType 1 = old API, else the new one), and
 * the collected (saveType 1) and played (saveType 2) videos in the local store.
 */
class PlayVideoModel : BaseViewModel2() {
    val videoUrlData = MutableLiveData<String>()
    val videoListData = MutableLiveData<List<VideoInfoEntity>>()
    val recommendVideoListData = MutableLiveData<MutableList<VideoInfoEntity>>()
    /**
     * Result of collecting (true) or cancelling (false); collectionCheckStatusData instead answers
     * a plain check.
     */
    val collectionStatusData = MutableLiveData<Boolean>()
    val collectionCheckStatusData = MutableLiveData<Boolean>()
    val collectionListData = MutableLiveData<List<VideoInfoEntity>>()

    fun loadOldVideoList(owner: LifecycleOwner, pid: String, pageSize: Int) {
        // postValue hands the list to the main thread, so the callback may arrive on any thread.
        VideoPlayList.getVideoList(owner, pid, pageSize, listCallBack { videoListData.postValue(it) })
    }

    fun loadNewVideoList(owner: LifecycleOwner, pid: String, pageSize: Int) {
        VideoPlayList.getNewVideoList(owner, pid, pageSize, listCallBack { videoListData.postValue(it) })
    }

    fun loadRecommendVideoList(owner: LifecycleOwner, pid: String, pageSize: Int) {
        VideoPlayList.getVideoList(owner, pid, pageSize, listCallBack { recommendVideoListData.postValue(it) })
    }

    fun loadVideoList(owner: LifecycleOwner, pid: String, pageSize: Int) {
        loadOldVideoList(owner, pid, pageSize)
    }

    fun getVideoRealUrl(videoType: Int, owner: LifecycleOwner, vid: String) {
        val callBack = object : BaseCallBackListener<String> {
            override fun onSuccess(url: String) {
                videoUrlData.postValue(url)
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onHandlerStart() {
            }
        }
        // Example: videoType 1 resolves vid through getRealVideoPath; 2 or any other value goes to
        // getNewRealVideoPath.
        if (videoType == 1) {
            VideoPlayList.getRealVideoPath(owner, vid, callBack)
        } else {
            VideoPlayList.getNewRealVideoPath(owner, vid, callBack)
        }
    }

    fun checkVideoIsCollection(entity: VideoInfoEntity) {
        launch { collectionCheckStatusData.postValue(saved(entity.vid, 1).isNotEmpty()) }
    }

    fun collectionVideo(entity: VideoInfoEntity) {
        launch {
            // Checking first keeps a repeated collect from adding a second row; true is posted
            // even when the row already existed.
            if (saved(entity.vid, 1).isEmpty()) {
                save(entity, 1)
            }
            collectionStatusData.postValue(true)
        }
    }

    fun cancelCollectionVideo(entity: VideoInfoEntity) {
        launch {
            // Every matching row is deleted, duplicates included, and false is posted even when
            // none existed.
            saved(entity.vid, 1).forEach { DaoUtils.getVideoManager().delete(it) }
            collectionStatusData.postValue(false)
        }
    }

    /** Keeps one history entry per video, the last played one newest. */
    fun addPlayHistory(entity: VideoInfoEntity) {
        launch {
            saved(entity.vid, 2).forEach { DaoUtils.getVideoManager().delete(it) }
            // Deleting first means the new row gets a larger _id than the others, which is what
            // makes it the newest.
            save(entity, 2)
        }
    }

    /** The collected videos, newest first. */
    fun loadCollectionVideoList() {
        launch {
            // In greenDAO's raw query, T is the table alias; the saveType is bound as the string
            // "1", and descending _id puts the latest insert first.
            collectionListData.postValue(
                DaoUtils.getVideoManager().query(
                    VideoInfoEntity::class.java, "WHERE T.SAVE_TYPE = ? ORDER BY T._id DESC", "1"
                )
            )
        }
    }

    /**
     * Returns the rows matching both the vid and the saveType; an empty list means none are
     * stored.
     */
    private fun saved(vid: String, saveType: Int): List<VideoInfoEntity> {
        return DaoUtils.getVideoManager().query(
            VideoInfoEntity::class.java,
            VideoInfoEntityDao.Properties.Vid.eq(vid),
            VideoInfoEntityDao.Properties.SaveType.eq(saveType)
        )
    }

    private fun save(entity: VideoInfoEntity, saveType: Int) {
        // A new entity with a null id is inserted, so the database assigns the key and the
        // caller's entity is neither reused nor changed.
        DaoUtils.getVideoManager().insert(
            VideoInfoEntity(null, entity.vid, entity.pid, entity.title, entity.desc, entity.videoType, saveType)
        )
    }

    private fun listCallBack(onList: (MutableList<VideoInfoEntity>) -> Unit) =
        object : BaseCallBackListener<VideoResponseListEntity> {
            override fun onSuccess(response: VideoResponseListEntity) {
                onList(response.search_lists)
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onHandlerStart() {
            }
        }
}
