/*
 * Plays one video from a playlist and shows a row of the playlist's entries plus a grid of
 * recommended videos. Routing fields are filled from the intent before initView, which then wires
 * the player, both adapters and the LiveData observers, and requests the playlist and the
 * recommendations from PlayVideoModel. When the playlist arrives, the current entry is picked and
 * its real URL requested. That URL arrives through videoUrlData, which names the video and records
 * it in the play history, then plays it. Clicks in either list and on the collection icon go back
 * through the model, and the observers update the icon and the view count.
 */
package com.zenvatro.module_play_video.activity

import androidx.lifecycle.Observer
import com.dueeeke.videocontroller.StandardVideoController
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.adapter.VideoRecommendGridAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionAdapter
import com.zenvatro.module_play_video.databinding.ActivityPlayVideoBinding
import com.zenvatro.module_play_video.model.PlayVideoModel
import com.zenvatro.module_play_video.utils.RandomUtils
import com.tik.module_function.extension.initGridVideoListAdapter
import com.tik.module_function.extension.initSelectVideoPositionAdapter

class PlayVideoActivity: BaseViewModelActivity<PlayVideoModel, ActivityPlayVideoBinding>(){

    val PLAY_LIST_TAG = "PLAY_LIST_TAG"
    /**
     * Playlist requests ask for 50 entries per page and recommendation requests for 4.
     */
    val PAGE_SIZE = 50
    val RECOMMEND_PAGE_SIZE = 4

    /**
     * Set from the videoId extra by the ARouter injector; an empty id makes initView show a toast
     * and close the activity.
     */
    @JvmField
    var videoId = ""

    @JvmField
    var playListId = ""

    @JvmField
    var recommendPid = ""

    /**
     * 1 chooses loadOldVideoList and any other value chooses loadNewVideoList; the same value is
     * passed when resolving the play URL.
     */
    @JvmField
    var videoType = 1

    private var controller: StandardVideoController? = null

    var currentVideoEntity: VideoInfoEntity? = null

    private var recommendGridAdapter: VideoRecommendGridAdapter?= null

    private var videoSelectPositionAdapter: VideoSelectPositionAdapter? = null

    /**
     * Mirrors the last collection state reported by the model and decides whether a tap on the
     * collection icon adds or removes the video.
     */
    private var currentIsCollection: Boolean = false

    override fun createViewModel(): PlayVideoModel? {
        return PlayVideoModel()
    }

    override fun createViewBinding(): ActivityPlayVideoBinding? {
        return ActivityPlayVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        if(videoId.length>0){
            initVideoView()
            initAdapter()
            setObserver()
            if(videoType == 1){
                model.loadOldVideoList(this,playListId,PAGE_SIZE)
            }else{
                model.loadNewVideoList(this,playListId,PAGE_SIZE)
            }
            model.loadRecommendVideoList(this,recommendPid,
                RECOMMEND_PAGE_SIZE
            )
        }else {
            // 弹窗后跳回
            showToast("视频ID为空！")
            finish()
        }

    }

    private fun setObserver() {
        model.videoUrlData.observe(this, object : Observer<String> {
            // The URL is the signal that a video is ready: the title and play history are updated
            // first, then playback restarts with the new address.
            override fun onChanged(videoUrl: String?) {
                setVideoInfo()
                playVideo(videoUrl!!)
            }
        })
        model.videoListData.observe(this, object : Observer<List<VideoInfoEntity>>{
            override fun onChanged(list: List<VideoInfoEntity>?) {
                if(list!!.size>0){
                    // The entry whose vid matches videoId is chosen. If none matches, for example
                    // after tapping a recommended video whose id is not in this list, the first
                    // entry plays instead.
                    currentVideoEntity =
                        list.find { it.vid == videoId }
                    if(currentVideoEntity == null ){
                        currentVideoEntity =  list[0]
                    }
                    // index is the position of the chosen entry, used both to highlight it in the
                    // selection row and to scroll that row to it.
                    val index = list.indexOf(currentVideoEntity)
                    videoSelectPositionAdapter?.run {
                        setSelectPosition(index)
                    }
                    videoSelectPositionAdapter?.run { refreshData(list) }
                    binding.rvSelectView.smoothScrollToPosition(index)
                    checkHasCollection()
                    updateCount()
                    currentVideoEntity?.let {
                        // Resolving the real URL here is what leads to playback, through the
                        // videoUrlData observer.
                        model.getVideoRealUrl(videoType,this@PlayVideoActivity,it.vid)
                    }
                }else{
                    // An empty playlist leaves nothing to play, so the activity closes.
                    showToast("当前播单列表为空！")
                    finish()
                }

            }

        })
        model.recommendVideoListData.observe(this, object : Observer<List<VideoInfoEntity>>{
            override fun onChanged(list: List<VideoInfoEntity>?) {
                recommendGridAdapter?.run {
                    refreshData(list!!.toMutableList())
                }
            }

        })
        // This observer follows a user toggle and shows a toast; collectionCheckStatusData below
        // follows the check run on each new current entry and only updates the icon.
        model.collectionStatusData.observe(this, object : Observer<Boolean>{
            override fun onChanged(isCollected: Boolean?) {
                currentIsCollection = isCollected!!
                if(currentIsCollection){
                    showToast("收藏成功！")
                    binding.ivCollection.setImageResource(R.mipmap.icon_collection_02)
                }else{
                    showToast("取消收藏！")
                    binding.ivCollection.setImageResource(R.mipmap.icon_collection_01)
                }
            }

        })
        model.collectionCheckStatusData.observe(this, object : Observer<Boolean>{
            override fun onChanged(isCollected: Boolean?) {
                currentIsCollection = isCollected!!
                if(currentIsCollection){
                    binding.ivCollection.setImageResource(R.mipmap.icon_collection_02)
                }else{
                    binding.ivCollection.setImageResource(R.mipmap.icon_collection_01)
                }
            }

        })
    }

    private fun initAdapter() {
        recommendGridAdapter = binding.videoListView.initGridVideoListAdapter(
            mutableListOf(),
            object : OnListClickListener<VideoInfoEntity> {
                override fun itemClick(position: Int, entity: VideoInfoEntity) {
                    // A recommended video becomes current and a new list is loaded for
                    // recommendPid. Afterwards videoType is set to 1, which later URL lookups
                    // read.
                    videoId = entity.vid
                    currentVideoEntity = entity
                    checkHasCollection()
                    updateCount()
                    model.loadVideoList(this@PlayVideoActivity,recommendPid,
                        PAGE_SIZE
                    )
                    videoType = 1
                }
            })
        videoSelectPositionAdapter = binding.rvSelectView.initSelectVideoPositionAdapter(
            mutableListOf(),
            object : OnListClickListener<VideoInfoEntity> {
                override fun itemClick(position: Int, entity: VideoInfoEntity) {
                    // A tap in the selection row keeps the loaded list and only resolves the
                    // tapped entry's URL.
                    videoId = entity.vid
                    currentVideoEntity = entity
                    checkHasCollection()
                    updateCount()
                    model.getVideoRealUrl(videoType,this@PlayVideoActivity,entity.vid)
                }
            }
        )
    }

    private fun updateCount() {
        currentVideoEntity?.run {
            // The shown count comes from RandomUtils.getSeeCount for the entry's vid.
            binding.tvSeeCount.text = "${RandomUtils.getSeeCount(vid)}人看过"
        }
    }

    private fun checkHasCollection() {
        currentVideoEntity?.run {
            model.checkVideoIsCollection(this)
        }
    }

    private fun initVideoView() {
        binding.ivCollection.setOnClickListener {
            // Nothing happens until an entry is current. The stored collection flag picks cancel
            // or add, and the result returns through collectionStatusData.
            currentVideoEntity?.run {
                videoType = this@PlayVideoActivity.videoType
                if(currentIsCollection){
                    model.cancelCollectionVideo(this)
                }else{
                    model.collectionVideo(this)
                }
            }
        }
        controller = StandardVideoController(this)
        controller?.addDefaultControlComponent("", false)
        binding.videoView.setVideoController(controller)
    }

    private fun setVideoInfo() {
        currentVideoEntity?.run {
            binding.tvVideoName.text = this.title
            model.addPlayHistory(this)
        }
    }



    private fun playVideo(videoUrl:String) {
        // The player is released first so the same VideoView can take the next URL, which is
        // routed through the module's proxy before playback starts.
        binding.videoView.release()
        binding.videoView.setUrl(PlayVideoModuleInitUtils.proxy.getProxyUrl(videoUrl))
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onDestroy() {
        // The player is released before the base class teardown runs.
        binding.videoView.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The player gets the back press first. When it handles the press, for example by leaving
        // fullscreen, it returns true and the activity stays open.
        if(!binding.videoView.onBackPressed()){
            super.onBackPressed()
        }
    }

}
