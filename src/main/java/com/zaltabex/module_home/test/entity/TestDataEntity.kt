/*
 * Static sample data for the test screens: nine TestClassify entries pairing a level label with
 * its drawable, and three heading strings.
 */
package com.zaltabex.module_home.test.entity

import com.zaltabex.module_home.R

const val VOICE_KEY = "VOICE_KEY"

/**
 * Mutable, so it can be passed straight to TestClassifyAdapter, which takes a MutableList.
 */
val classifyTest = mutableListOf(
    TestClassify("入门级", R.drawable.img_kaoji_1),
    TestClassify("三级", R.drawable.img_kaoji_3),
    TestClassify("四级", R.drawable.img_kaoji_4),
    TestClassify("五级", R.drawable.img_kaoji_5),
    TestClassify("六级", R.drawable.img_kaoji_6),
    TestClassify("七级", R.drawable.img_kaoji_7),
    TestClassify("八级", R.drawable.img_kaoji_8),
    TestClassify("九级", R.drawable.img_kaoji_9),
    TestClassify("十级", R.drawable.img_kaoji_10),
)

val classifyPu = listOf("这些曲子，简单又好听", "2018抖音热门歌曲改编曲谱，再不学会就要过年啦~~", "古筝流行金曲曲谱50首")
