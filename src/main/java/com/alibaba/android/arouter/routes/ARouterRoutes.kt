/*
 * Registers the app's navigation table with ARouter in two levels. The root class maps each group
 * name to the class that fills that group, and each group class puts path-to-RouteMeta entries
 * into the atlas it is handed. Every entry is built by the private route helper, so the group
 * classes differ only in destination class, route type and path. ARouter takes the group from a
 * path's first segment, so that segment must equal both the group argument and the root key. For
 * example, "/playvideo/route/activity_video_play" resolves through the "playvideo" key to
 * ARouter$$Group$$playvideo.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zaltabex.module_home.activity.ClassHomeActivity
import com.zaltabex.module_home.activity.SongHomeActivity
import com.zaltabex.module_home.activity.TestActivity
import com.zaltabex.module_home.fragment.HomePageFragment
import com.zaltabex.module_home.song.activity.SongActivity
import com.zaltabex.module_home.test.activity.VoiceActivity
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_host.MainActivity2
import com.zaltabex.module_user.activity.setting.UserSettingActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.signin.SignInStandInActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zenvatro.module_play_video.activity.FragmentContainerActivity
import com.zenvatro.module_play_video.activity.PlayVideoActivity
import com.zenvatro.module_play_video.activity.VideoListPlayActivity

// Route tables in the shape arouter-compiler writes them; ARouter finds ARouter$$Root$$* in this
// package at start-up and loads each group when a path of it is first used.
class `ARouter$$Root$$app` : IRouteRoot {
    /**
     * Registers five groups. Each key must match the group string its class passes to route, so
     * renaming a group means changing the key, every group argument and each path's first segment
     * together.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["route"] = `ARouter$$Group$$route`::class.java
        routes["home"] = `ARouter$$Group$$home`::class.java
        routes["usermodule"] = `ARouter$$Group$$usermodule`::class.java
        routes["playvideo"] = `ARouter$$Group$$playvideo`::class.java
        routes["PermissionCenter"] = `ARouter$$Group$$PermissionCenter`::class.java
    }
}

/**
 * Keys the entry by its full path, so a second call with the same path replaces the first. Every
 * entry gets a null parameter-type map and the same -1 and Int.MIN_VALUE for the last two
 * arguments.
 */
private fun MutableMap<String, RouteMeta>.route(type: RouteType, destination: Class<*>, path: String, group: String) {
    this[path] = RouteMeta.build(type, destination, path, group, null, -1, Int.MIN_VALUE)
}

class `ARouter$$Group$$route` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.ACTIVITY, MainActivity::class.java, "/route/common/MainActivity", "route")
        // ARouter looks paths up as exact strings, so callers must use "COMMON_MAIN_TWO" as
        // written; the class name is not part of the key.
        atlas.route(RouteType.ACTIVITY, MainActivity2::class.java, "/route/common/COMMON_MAIN_TWO", "route")
    }
}

class `ARouter$$Group$$home` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.FRAGMENT, SongHomeActivity::class.java, "/home/route/HOME_SONG_HOME", "home")
        atlas.route(RouteType.FRAGMENT, HomePageFragment::class.java, "/home/route/HOME_MINE", "home")
        atlas.route(RouteType.FRAGMENT, ClassHomeActivity::class.java, "/home/route/HOME_VIDEO", "home")
        atlas.route(RouteType.FRAGMENT, TestActivity::class.java, "/home/route/HOME_TEST", "home")
        atlas.route(RouteType.ACTIVITY, SongActivity::class.java, "/home/route/HOME_SONG", "home")
        atlas.route(RouteType.ACTIVITY, VoiceActivity::class.java, "/home/route/HOME_TEST_VOICE", "home")
    }
}

/**
 * USER_LOGIN and USER_INFO_ACTIVITY are distinct keys that lead to the same activity class, so
 * navigating to either path opens that class.
 */
class `ARouter$$Group$$usermodule` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.ACTIVITY, UserSettingActivity::class.java, "/usermodule/route/USER_SETTING_ACTIVITY", "usermodule")
        // PublicFunction.checkCanUsedByPosition builds this exact path when it offers the VIP
        // screen, so the two strings must stay equal.
        atlas.route(RouteType.ACTIVITY, OpenVipActivity::class.java, "/usermodule/route/USER_OPEN_VIP_ACTIVITY", "usermodule")
        atlas.route(RouteType.ACTIVITY, SignInStandInActivity::class.java, "/usermodule/route/USER_LOGIN", "usermodule")
        atlas.route(RouteType.ACTIVITY, SignInStandInActivity::class.java, "/usermodule/route/USER_INFO_ACTIVITY", "usermodule")
    }
}

class `ARouter$$Group$$playvideo` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.ACTIVITY, VideoListPlayActivity::class.java, "/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY", "playvideo")
        // This path's last segment is lower case, unlike its neighbours, and lookup is
        // case-sensitive, so callers must copy it exactly.
        atlas.route(RouteType.ACTIVITY, PlayVideoActivity::class.java, "/playvideo/route/activity_video_play", "playvideo")
        atlas.route(RouteType.ACTIVITY, FragmentContainerActivity::class.java, "/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY", "playvideo")
    }
}

/**
 * The mixed-case group name must match the root key "PermissionCenter" and the path's first
 * segment letter for letter.
 */
class `ARouter$$Group$$PermissionCenter` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.ACTIVITY, PrivacySettingActivity::class.java, "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY", "PermissionCenter")
    }
}
