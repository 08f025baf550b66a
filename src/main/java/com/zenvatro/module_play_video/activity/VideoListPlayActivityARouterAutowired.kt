/*
 * Copies the intent extras playListId, recommendPid and videoType onto a VideoListPlayActivity.
 * Each field keeps its current value when its extra is absent.
 */
package com.zenvatro.module_play_video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `VideoListPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        // Fetched from ARouter on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as VideoListPlayActivity

        // With no extras bundle the field keeps its default; otherwise getString returns the
        // current value for a missing key.
        target.playListId = if (target.intent.extras == null) target.playListId else target.intent.extras!!.getString(
            "playListId", target.playListId
        )
        target.recommendPid = if (target.intent.extras == null) target.recommendPid else target.intent.extras!!.getString(
            "recommendPid", target.recommendPid
        )
        // getIntExtra returns the current value, 1 by default, when the extra is absent.
        target.videoType = target.intent.getIntExtra("videoType", target.videoType)
    }

}
