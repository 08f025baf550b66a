/*
 * Plays the videos of one playlist, with a small recommendation grid below the player. initView
 * checks the injected ids, sets up the player and both adapters, registers observers, and then
 * asks the model for the playlist and the recommendations. Each playlist result picks the current
 * entry, highlights it, checks its collection state and requests its real URL. The URL result then
 * sets the title, records history and starts playback. The click handlers and observers share
 * currentVideoEntity and videoType.
 */
package com.zenvatro.module_play_video.activity

import android.text.TextUtils
import com.dueeeke.videocontroller.StandardVideoController
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.adapter.VideoRecommendGridAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionAdapter
import com.zenvatro.module_play_video.databinding.ActivityVideoListPlayBinding
import com.zenvatro.module_play_video.model.PlayVideoModel
import com.zenvatro.module_play_video.utils.RandomUtils
import com.tik.module_function.extension.initGridVideoListAdapter
import com.tik.module_function.extension.initSelectVideoPositionAdapter

class VideoListPlayActivity : BaseViewModelActivity<PlayVideoModel, ActivityVideoListPlayBinding>() {

    val PLAY_LIST_TAG: String = "PLAY_LIST_TAG"
    val RECOMMEND_LIST_TAG: String = "RECOMMEND_LIST_TAG"

    val PAGE_SIZE = 50
    val RECOMMEND_PAGE_SIZE = 4

    private var videoSelectPositionAdapter: VideoSelectPositionAdapter? = null

    private var recommendGridAdapter: VideoRecommendGridAdapter? = null

    /**
     * The ARouter injector fills this from the "playListId" extra before initView runs; an empty
     * value makes initView finish the screen.
     */
    @JvmField
    var playListId: String = ""

    @JvmField
    var recommendPid: String = ""

    /**
     * 1 selects loadOldVideoList and any other value selects loadNewVideoList. It is copied onto
     * an entity before a URL lookup or a collection change, and a recommendation click resets it
     * to 1.
     */
    @JvmField
    var videoType: Int = 1

    private var controller: StandardVideoController? = null

    /**
     * Holds the last value from either collection LiveData and decides whether the collection
     * button adds or cancels.
     */
    private var currentIsCollection: Boolean = false

    /**
     * The entry being played. It is null until the first list arrives or a click sets it, and a
     * list reload keeps it by matching vid.
     */
    var currentVideoEntity: VideoInfoEntity? = null
    override fun createViewModel(): PlayVideoModel {
        return PlayVideoModel()
    }

    override fun createViewBinding(): ActivityVideoListPlayBinding {
        return ActivityVideoListPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressed() }


        // Both requests below need these ids. Returning after finish stops observers and loads
        // from being set up.
        if (TextUtils.isEmpty(playListId) || TextUtils.isEmpty(recommendPid)) {
            showToast("必要参数为空！")
            finish()
            return
        }

        // Adapters are created before the observers that push results into them, and observers are
        // registered before the loads start.
        initVideoView()
        initAdapter()

        setObserver()

        //加载播放列表数据
        if (videoType == 1) {
            model.loadOldVideoList(this, playListId, PAGE_SIZE)
        } else {
            model.loadNewVideoList(this, playListId, PAGE_SIZE)
        }


        //请求推荐播放数据
        model.loadRecommendVideoList(this, recommendPid, RECOMMEND_PAGE_SIZE)

    }

    private fun setObserver() {
        // The title and history use currentVideoEntity as it is when the URL arrives, so the
        // entity must be set before getVideoRealUrl is called.
        model.videoUrlData.observe(this) { videoUrl ->
            setVideoInfo()

            playVideo(videoUrl)
        }

        model.videoListData.observe(this) { videoList ->
            if (videoList.size > 0) {
                // Re-resolves the current entry in the new list by vid, so the same video stays
                // selected after a reload. If it is absent, find gives null and the first item is
                // used. Example: current vid X and list [A, X, B] give index 1.
                currentVideoEntity?.let {
                    this.currentVideoEntity = videoList.find { itemData -> it.vid == itemData.vid }
                }

                if (currentVideoEntity == null) {
                    currentVideoEntity = videoList[0]
                }

                // currentVideoEntity is an element of videoList here, so the index is never -1.
                val index = videoList.indexOf(currentVideoEntity)
                videoSelectPositionAdapter?.selectPosition = index

                videoSelectPositionAdapter?.refreshData(videoList)

                // Scrolls the selector to the chosen entry, index 1 in the example above.
                binding.rvSelectView.smoothScrollToPosition(index)

                checkHasCollection()
                updateCount()

                //开始播放
                currentVideoEntity?.let {
                    // Tags the entry with the current type before its URL request, whose result
                    // starts playback through videoUrlData.
                    it.videoType = videoType

                    model.getVideoRealUrl(videoType, this@VideoListPlayActivity, it.vid)
                }

            } else {
                // An empty list closes the screen after a toast.
                showToast("当前播单列表为空！")
                finish()
            }
        }

        model.recommendVideoListData.observe(this) { videoList ->
            recommendGridAdapter?.refreshData(videoList)
        }

        // Result of adding or removing a collection: shows a toast and swaps the icon.
        model.collectionStatusData.observe(this) {
            this.currentIsCollection = it

            if (currentIsCollection) {
                showToast("收藏成功！")

                binding.ivCollection.setImageResource(R.mipmap.icon_collection_02)
            } else {
                showToast("取消收藏！")

                binding.ivCollection.setImageResource(R.mipmap.icon_collection_01)
            }
        }

        // Result of the status check made on each selection: swaps the icon the same way, without
        // a toast.
        model.collectionCheckStatusData.observe(this) {
            this.currentIsCollection = it

            if (currentIsCollection) {
                binding.ivCollection.setImageResource(R.mipmap.icon_collection_02)
            } else {
                binding.ivCollection.setImageResource(R.mipmap.icon_collection_01)
            }
        }
    }

    private fun initAdapter() {
        recommendGridAdapter = binding.videoListView.initGridVideoListAdapter(
            arrayListOf(),
            object : OnListClickListener<VideoInfoEntity> {
                override fun itemClick(position: Int, data: VideoInfoEntity?) {
                    // PublicFunction.checkCanUsedByPosition gates the click; when it returns
                    // false, nothing changes.
                    if (PublicFunction.checkCanUsedByPosition(
                            4,
                            true
                        )
                    ) {
                        currentVideoEntity = data

                        checkHasCollection()
                        updateCount()

                        // Reloads the playlist from recommendPid with the old-list loader. The
                        // observer then finds the clicked entry by vid, or falls back to the first
                        // item, and plays it.
                        model.loadOldVideoList(this@VideoListPlayActivity, recommendPid, PAGE_SIZE)

                        // The entity first gets the previous type, and then videoType becomes 1 to
                        // match the old-list loader. The observer later sets the type of the found
                        // entry to 1.
                        currentVideoEntity!!.videoType = videoType
                        videoType = 1
                    }
                }
            }
        )

        videoSelectPositionAdapter = binding.rvSelectView.initSelectVideoPositionAdapter(
            arrayListOf(),
            object : OnListClickListener<VideoInfoEntity> {
                override fun itemClick(position: Int, data: VideoInfoEntity?) {
                    // Position 0 plays without the gate; every other position must pass
                    // checkCanUsedByPosition.
                    if (position == 0) {// 选择第一个
                        currentVideoEntity = data

                        checkHasCollection()
                        updateCount()

                        // Plays from the current list without a reload; the URL result then drives
                        // setVideoInfo and playVideo.
                        model.getVideoRealUrl(videoType, this@VideoListPlayActivity, data!!.vid)

                        currentVideoEntity!!.videoType = videoType
                    } else {
                        if (PublicFunction.checkCanUsedByPosition(
                                4,
                                true
                            )
                        ) {
                            currentVideoEntity = data

                            checkHasCollection()
                            updateCount()

                            model.getVideoRealUrl(videoType, this@VideoListPlayActivity, data!!.vid)

                            currentVideoEntity!!.videoType = videoType
                        }
                    }
                }
            }
        )
    }

    private fun updateCount() {
        currentVideoEntity?.let {
            // RandomUtils derives the count from the vid, and the label is refreshed on each
            // selection.
            binding.tvSeeCount.text = RandomUtils.getSeeCount(it.vid).toString() + "人看过"
        }
    }

    private fun checkHasCollection() {
        currentVideoEntity?.let {
            model.checkVideoIsCollection(it)
        }
    }

    private fun initVideoView() {
        //创建带皮肤的控制器
        controller = StandardVideoController(this)
        controller?.addDefaultControlComponent("", false)

        //设置控制器
        binding.videoView.setVideoController(controller)


        //收藏按钮监听
        binding.ivCollection.setOnClickListener {

            currentVideoEntity?.let {
                it.videoType = videoType

                // The stored flag picks the action; the flag and icon change only when
                // collectionStatusData reports back.
                if (currentIsCollection) {
                    model.cancelCollectionVideo(it)
                } else {
                    model.collectionVideo(it)
                }
            }
        }
    }

    private fun setVideoInfo() {
        currentVideoEntity?.let {
            binding.tvVideoName.text = it.title

            // Adds a history record each time a URL arrives for the current entry.
            model.addPlayHistory(it)
        }
    }

    private fun playVideo(videoUrl: String) {
        // Releases the previous playback before loading the new URL, which goes through the
        // module's proxy.
        binding.videoView.release()//释放视频播放器
        binding.videoView.setUrl(PlayVideoModuleInitUtils.getProxy().getProxyUrl(videoUrl))
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback with the activity; onResume continues it.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onDestroy() {
        // Releases the player before the base class tears the activity down.
        binding.videoView.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The player handles Back first; the activity closes only when the player returns false.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
