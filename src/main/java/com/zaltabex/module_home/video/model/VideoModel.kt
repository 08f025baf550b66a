/*
 * Loads one page of up to 50 videos for a playlist id and publishes them through videoListData,
 * showing the base loading state while the request runs.
 */
package com.zaltabex.module_home.video.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zaltabex.lib_data.entity.VideoResponseListEntity
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.videoapi.VideoPlayList
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

class VideoModel: BaseViewModel2() {

    var videoListData = MutableLiveData<List<VideoInfoEntity>>()

    fun loadVideoList(owner: LifecycleOwner, pid: String){
        VideoPlayList.getVideoList(
            owner, pid, 50,
            object : BaseCallBackListener<VideoResponseListEntity> {
                override fun onSuccess(data: VideoResponseListEntity) {
                    hideLoading()
                    // postValue can be called from any thread and delivers the list to observers
                    // on the main thread; if two results arrive before it runs, only the latest is
                    // delivered.
                    videoListData.postValue(data.search_lists)
                }

                // Loading is hidden on failure too, so the indicator never stays up; videoListData
                // is left unchanged.
                override fun onFailed(error: String) {
                    hideLoading()
                    showToast(error)
                }

                override fun onHandlerStart() {
                    showLoading("视频加载中...")
                }
            }
        )
    }


}
