/*
 * Holds the home module's fixed content as top-level values shared across the process. It defines
 * SongClassify title lists for two screens, string keys and titles, thirty cover drawable ids,
 * three RecommendedSongVideo entries of rising difficulty, and lists of (title, video id) pairs.
 * The lists are declared with var over mutableListOf, so any caller can replace or edit them, and
 * every later reader sees that change. In songClassifyList each entry repeats its title as its
 * classify, while songClassify2List carries a longer description in classify. Several video lists
 * reuse the same pairs, so one id may appear in more than one list.
 */
package com.zaltabex.module_home.song.entity

import com.zaltabex.module_home.R

/**
 * 首页界面标题
 */

var songClassifyList = mutableListOf(SongClassify("古筝百科", "古筝百科"), SongClassify("古筝教程", "古筝教程"), SongClassify("古筝选购维护", "古筝选购维护"), SongClassify("古筝指法", "古筝指法"))


/**
 * 曲谱界面标题
 */

var songClassify2List = mutableListOf(SongClassify("热门歌曲", "这些曲子，简单又好听"), SongClassify("流行金曲", "2018抖音热门歌曲改编曲谱，再不学会就要过年啦~~"),
    SongClassify("古筝热门", "古筝流行金曲曲谱50首"), SongClassify("抖音热门", "“抖音”热门歌曲改编曲谱"))


/**
 *  推荐视频的ID
 */
const val recommendedVideo = "zj_75NucJynSHu"


/**
 * Its value is spelled exactly as its name, the same pattern DETAILED_SONG_PICTURE below follows.
 */
const val SHOW_START_KEY = "SHOW_START_KEY"

/**
 * 详细介绍界面的古筝图片Key
 */
const val DETAILED_SONG_PICTURE = "DETAILED_SONG_PICTURE"


/**
 * 跳转到详细介绍界面的标题
 */
const val SONG_POPULAR_SONGS = "古筝百科"
/**
 * Together with the constants before and after it, these four values equal the four titles of
 * songClassifyList in the same order, so changing a title there without the matching constant here
 * breaks that equality.
 */
const val SONG_POP_SONGS = "古筝教程"
/**
 * Equals the third title of songClassifyList.
 */
const val SONG_GUZHENG_HOT = "古筝选购维护"
/**
 * Equals the fourth and last title of songClassifyList.
 */
const val SONG_TRILL_HOT = "古筝指法"


/**
 *  古筝百科界面的图片集合
 */
val articleCoverList = listOf(  R.drawable.img_gz_1,R.drawable.img_gz_2, R.drawable.img_gz_3, R.drawable.img_gz_4,
    R.drawable.img_gz_5, R.drawable.img_gz_6, R.drawable.img_gz_7, R.drawable.img_gz_8,   R.drawable.img_gz_9, R.drawable.img_gz_10,
    R.drawable.img_gz_11,R.drawable.img_gz_12,R.drawable.img_gz_13,R.drawable.img_gz_14,R.drawable.img_gz_15,R.drawable.img_gz_16,
    R.drawable.img_gz_17,R.drawable.img_gz_18,R.drawable.img_gz_19,R.drawable.img_gz_20,R.drawable.img_gz_21,R.drawable.img_gz_22,
    R.drawable.img_gz_23,R.drawable.img_gz_24,R.drawable.img_gz_25,R.drawable.img_gz_26,R.drawable.img_gz_27,R.drawable.img_gz_28,R.drawable.img_gz_29,R.drawable.img_gz_30)


// 初级，中级，高级，曲谱推荐视频对象

var recommendedSongVideoData = mutableListOf(RecommendedSongVideo(R.drawable.img_chuji, "初级", 2f, "bilibili_BV154411z7N1"),
    RecommendedSongVideo(R.drawable.img_zhongji, "中级", 3f, "bilibili_BV14J41177hm"),
    RecommendedSongVideo(R.drawable.img_gaoji, "高级", 4f, "bilibili_BV1G3411B7ch")
)

// 初级视频集合
var chujiVideo = mutableListOf(
    Pair<String,String>("古筝0基础基本功入门教学视频", "bilibili_BV1dt4y1a7LR"),
    Pair<String,String>("零基础学古筝入门全集", "bilibili_BV1ht411C7YK"),
    Pair<String,String>("轻松学古筝教程", "bilibili_BV1sf4y1P7tX"))


// 中级视频集合
var zhongVideo = mutableListOf(
    Pair<String,String>("最全面、最详细的古筝演奏法教学合集", "bilibili_BV1xE411f7sM"),
    Pair<String,String>("周望古筝教程", "bilibili_BV12p4y1a7gq"),
    Pair<String,String>("365古筝教学全套", "bilibili_BV1gU4y1x7pr"),
    Pair<String,String>("轻松学古筝教程", "bilibili_BV1Lt411s7B8"))

// 高级视频集合
var gaoVideo = mutableListOf(
    Pair<String,String>("宋心馨古筝教学", "bilibili_BV1dD4y1o7eg"),
    Pair<String,String>("全国古筝演奏考级教程", "bilibili_BV1hy4y1k7Rm"),
    Pair<String,String>("林玲古筝教学", "bilibili_BV1Q741157Bt"),
    Pair<String,String>("全国古筝演奏考级（1级）", "bilibili_BV1Cs411V7dG"),
    Pair<String,String>("全国古筝演奏考级（2级）", "bilibili_BV1Js411j7iF"),
    Pair<String,String>("全国古筝演奏考级（3级）", "bilibili_BV1Qs411L7Er"),
    Pair<String,String>("全国古筝演奏考级（4级）", "bilibili_BV1ps41177qr"),
    Pair<String,String>("古筝教学视频合集", "bilibili_BV1rJ411J7Lt"),
    Pair<String,String>("古筝教学", "bilibili_BV1Ft411d7q7"))


/**
 * Holds the first four pairs of gaoVideo, in the same order and with the same ids.
 */
var lingVideo = mutableListOf(
    Pair<String,String>("宋心馨古筝教学", "bilibili_BV1dD4y1o7eg"),
    Pair<String,String>("全国古筝演奏考级教程", "bilibili_BV1hy4y1k7Rm"),
    Pair<String,String>("林玲古筝教学", "bilibili_BV1Q741157Bt"),
    Pair<String,String>("全国古筝演奏考级（1级）", "bilibili_BV1Cs411V7dG"))

/**
 * Holds the same three pairs as chujiVideo, in the same order.
 */
var jinVideo = mutableListOf(
    Pair<String,String>("古筝0基础基本功入门教学视频", "bilibili_BV1dt4y1a7LR"),
    Pair<String,String>("零基础学古筝入门全集", "bilibili_BV1ht411C7YK"),
    Pair<String,String>("轻松学古筝教程", "bilibili_BV1sf4y1P7tX"))

/**
 * Holds the last two pairs of gaoVideo followed by the first three of zhongVideo, so an edit to
 * either of those lists is not reflected here.
 */
var gaojinVideo = mutableListOf(
    Pair<String,String>("古筝教学视频合集", "bilibili_BV1rJ411J7Lt"),
    Pair<String,String>("古筝教学", "bilibili_BV1Ft411d7q7"),
    Pair<String,String>("最全面、最详细的古筝演奏法教学合集", "bilibili_BV1xE411f7sM"),
    Pair<String,String>("周望古筝教程", "bilibili_BV12p4y1a7gq"),
    Pair<String,String>("365古筝教学全套", "bilibili_BV1gU4y1x7pr"))

// 考级视频集合
var kaojiVideo = mutableListOf(
    Pair<String,String>("轻松学古筝教程", "bilibili_BV1Lt411s7B8"),
    Pair<String,String>("古筝0基础基本功入门教学视频", "bilibili_BV1dt4y1a7LR"),
    Pair<String,String>("零基础学古筝入门全集", "bilibili_BV1ht411C7YK"),
    Pair<String,String>("轻松学古筝教程", "bilibili_BV1sf4y1P7tX"))
