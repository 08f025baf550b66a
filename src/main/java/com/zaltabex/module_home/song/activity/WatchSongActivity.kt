/*
 * Shows a song's pictures in a vertical list and plays its audio from the song's URL, using the
 * song passed in through the launching intent. initView reads that song, feeds the comma-separated
 * image list to the adapter and wires the action bar's right icon as the play control. One
 * nullable MediaPlayer field is shared by the start, pause, stop and replay methods: null means
 * nothing is loaded, so the next tap builds a new player. The right icon shows ic_zanting while
 * audio plays and ic_player_2 otherwise, and each method that changes playback resets it.
 */
package com.zaltabex.module_home.song.activity

import android.media.MediaPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_data.entity.db.SongDbEntity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityWatchSongBinding
import com.zaltabex.module_home.song.adapter.DetailedSongPictureAdapter
import com.zaltabex.module_home.song.entity.DETAILED_SONG_PICTURE
import com.zaltabex.module_home.utils.PictureUtils
import com.king.image.imageviewer.ImageViewer
import com.king.image.imageviewer.loader.GlideImageLoader
import java.io.IOException

/**
 * 查看歌曲图片
 */
class WatchSongActivity : BaseViewModelActivity2<BaseViewModel2, ActivityWatchSongBinding>() {
    private var detailedSongPictureAdapter: DetailedSongPictureAdapter? = null
    /**
     * Set once in initView from the intent extra; the title, image list and audio URL all come
     * from it, so later methods assume it is non-null.
     */
    private var songDbEntity: SongDbEntity? = null
    /**
     * Null whenever no player is loaded: before the first play, and after stopMediaPlayer or
     * onDestroy release it.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityWatchSongBinding {
        return ActivityWatchSongBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#F7F7F7")
        // The cast requires the extra to be present and to be a SongDbEntity; otherwise initView
        // throws here.
        songDbEntity = intent.getSerializableExtra(DETAILED_SONG_PICTURE) as SongDbEntity
        binding.myActionBarActivityWatchSong.setTitle(songDbEntity!!.title)
        LogUtils.d(songDbEntity!!.url)

        // For example, "a.jpg,b.jpg" gives two entries and one adapter row for each.
        val strings = songDbEntity!!.imglist.split(",")

        initSongAdapter(strings)
        binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_player_2)
        // A null player means the first tap or a finished track, so a new player is built;
        // otherwise the tap toggles between pause and resume.
        binding.myActionBarActivityWatchSong.setRightIconClick { if (mediaPlayer == null) startMediaPlayer() else pauseMediaPlayer() }
    }


    private fun initSongAdapter(list: List<String>) {
        if (detailedSongPictureAdapter == null) {
            // The layout manager and adapter are attached only on the first call; later calls just
            // swap the data.
            detailedSongPictureAdapter = DetailedSongPictureAdapter(list, 1)
            binding.rvActivityWatchSong.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvActivityWatchSong.adapter = detailedSongPictureAdapter
        }else {
            detailedSongPictureAdapter!!.refreshData(list)
        }

        detailedSongPictureAdapter!!.setOnItemClick { adapter, view, t, position ->

            //暂停播放
            if(mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_player_2)
            }

            // The position maps directly into the converted list because toImageUris keeps the size
            // and order of its input.
            ImageViewer.load(toImageUris(list))
                .imageLoader(GlideImageLoader())
                .selection(position)
                .placeholder(R.mipmap.ic_loading)
                .error(R.mipmap.ic_error)
                .start(this@WatchSongActivity)
        }
    }

    private fun toImageUris(list: List<String>) : List<String>{
        val imageUris: MutableList<String> = ArrayList()
        for (i in list.indices) {
            imageUris.add(PictureUtils.getImageUri(list[i]))
        }
        return imageUris
    }

    private fun startMediaPlayer() {
        // The loading dialog stays up until the prepared or error callback hides it, or the catch
        // below hides it.
        showLoadingDialog("音频准备中...")
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(songDbEntity!!.url)
            // Preparation is asynchronous, so playback starts only in the prepared listener, not
            // on this thread.
            mediaPlayer!!.prepareAsync() // 准备播放
            mediaPlayer!!.setOnPreparedListener { player: MediaPlayer ->
                hideLoadingDialog()
                mediaPlayer!!.start() // 开始
                binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_zanting)
            }

            mediaPlayer!!.setOnCompletionListener {
                binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_player_2)
                // On completion the player is released and set to null, so the next icon tap
                // starts playback from the beginning with a new player.
                stopMediaPlayer() }

            mediaPlayer!!.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
                hideLoadingDialog()
                replayMediaPlayer()
                showToast("音频播放失败")
                LogUtils.d("Play online sound onError: $what, $extra")
                // The error handler hides the dialog, then hands off to replayMediaPlayer, which
                // rebuilds the player unless it is still playing.
                false }
        } catch (e: IOException) {
            hideLoadingDialog()
            showToast("音频播放失败")
            LogUtils.e(e.toString())
        }
    }

    // 停止播放
    private fun stopMediaPlayer() {
        binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_player_2)

        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    // 暂停播放
    private fun pauseMediaPlayer() {
        if (mediaPlayer != null) {
            // A loaded player that is not playing is treated as paused and resumed in place, not
            // rebuilt.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_player_2)
            } else {
                mediaPlayer!!.start()
                binding.myActionBarActivityWatchSong.setRightIcon(R.mipmap.ic_zanting)
            }
        }
    }

    // 重播
    private fun replayMediaPlayer() {
        if (mediaPlayer != null) {
            // If it is still playing, the same instance is rewound to 0. Otherwise a new player is
            // prepared from the URL.
            if (mediaPlayer!!.isPlaying) {
                // 重新开始播放
                mediaPlayer!!.seekTo(0) // 将播放位置移到开头
                return
            }
        }
        startMediaPlayer() // 如果播放器为空或者不在播放，开始新的播放
    }

    override fun onDestroy() {
        // 在销毁时释放 MediaPlayer 资源
        if (mediaPlayer != null) {
            // The player is released before the base class's onDestroy runs, so no audio keeps
            // playing after the screen closes.
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        super.onDestroy()
    }

}
