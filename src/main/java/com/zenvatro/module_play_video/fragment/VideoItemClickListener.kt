/*
 * Opens the video play screen through ARouter when a video list entry is tapped. It passes the
 * entity's id, title, playlist id and type, plus a fixed recommendation pid, as extras, and drops
 * taps that arrive too soon after the previous one.
 */
package com.zenvatro.module_play_video.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.QuickClickUtils

object VideoItemClickListener : OnListClickListener<VideoInfoEntity> {
    override fun itemClick(position: Int, entity: VideoInfoEntity) {
        if (QuickClickUtils.isFastClick()) return
        ARouter.getInstance()
            .build("/playvideo/route/activity_video_play")
            .withString("videoId", entity.vid)
            .withString("videoName", entity.title)
            .withString("playListId", entity.pid)
            .withInt("videoType",entity.videoType)
            .withString("recommendPid", "iqy_a_i3asa64115")
            .navigation()
    }
}
