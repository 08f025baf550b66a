/*
 * Copies the four routing extras from the launching intent into PlayVideoActivity's public fields,
 * keeping each field's current value when its extra is absent.
 */
package com.zenvatro.module_play_video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `PlayVideoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Each string read passes the field itself as the default, and the Elvis branch covers an
        // intent with no extras bundle at all. So videoId stays empty and videoType stays 1 unless
        // the caller supplied them.
        val substitute = `object` as PlayVideoActivity
        // videoId
        substitute.videoId = substitute.intent.extras?.getString("videoId", substitute.videoId)?:substitute.videoId
         
        // playListId
        substitute.playListId = substitute.intent.extras?.getString("playListId", substitute.playListId)?: substitute.playListId
         
        // recommendPid
        substitute.recommendPid = substitute.intent.extras?.getString("recommendPid", substitute.recommendPid)?: substitute.recommendPid
         
        // videoType
        substitute.videoType = substitute.intent.getIntExtra("videoType", substitute.videoType)
         
    }
}
