/*
 * Holds a header's title, cover drawable resource and optional subtitle.
 */
package com.zaltabex.module_home.music.entity

import androidx.annotation.DrawableRes
import java.io.Serializable

data class Title(val title: String, @DrawableRes val cover: Int, val subtitle: String?) :
    Serializable
