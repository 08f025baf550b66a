package com.zaltabex.module_home.video.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab with a title only, no icons.
 */
class TabEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
