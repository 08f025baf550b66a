/*
 * Serializable pair of strings, title and classify; equality compares both fields.
 */
package com.zaltabex.module_home.song.entity

import java.io.Serializable

data class SongClassify(val title:String,val classify:String) : Serializable
