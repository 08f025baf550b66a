/*
 * Lists the audio tracks of one classification and plays them through MusicPlayerService. It sends
 * commands as startService intents carrying an action extra, and also binds to the same service to
 * read position and duration and to receive completion and buffering callbacks. playingPosition
 * (-1 for none) and isPlaying hold the screen's view of playback. playVoice, playPause and
 * onPlayComplete are the only places that change them, and each ends in showPlayState. A 500 ms
 * main-thread poll starts once the binding connects and stops in onDestroy; it refreshes the seek
 * bar, the times and the rotating disc.
 */
package com.zaltabex.module_home.test.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityVoiceBinding
import com.zaltabex.module_home.model.VoicePlayModel
import com.zaltabex.module_home.test.adapter.VoiceAdapter
import com.zaltabex.module_home.test.entity.TestClassify
import com.zaltabex.module_home.test.entity.VOICE_KEY
import com.zaltabex.module_home.test.interfaces.OnMusicBufferingListener
import com.zaltabex.module_home.test.interfaces.OnPlayCompleteListener
import com.zaltabex.module_home.test.service.MusicPlayerService
import com.zaltabex.module_home.utils.msecToPlayTime

/**
 * 考级曲目：列出该级别的音频，点击播放，再点暂停
 */
class VoiceActivity : BaseViewModelActivity2<VoicePlayModel, ActivityVoiceBinding>(),
    OnPlayCompleteListener, OnMusicBufferingListener {
    private val voiceAdapter = VoiceAdapter(mutableListOf())
    private val handler = Handler(Looper.getMainLooper())
    private var playerService: MusicPlayerService? = null
    private var playingPosition = -1
    private var isPlaying = false

    private val progressTask = object : Runnable {
        override fun run() {
            showProgress()
            // The task reposts itself, so it runs every 500 ms until removeCallbacks in onDestroy;
            // while the service is not connected, showProgress returns early.
            handler.postDelayed(this, 500)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The safe cast leaves playerService null if the binder is not this service's local
            // PlayerBinder, and the progress task then does nothing.
            playerService = (binder as? MusicPlayerService.PlayerBinder)?.service
            playerService?.onPlayCompleteListener = this@VoiceActivity
            playerService?.onMusicBufferingListener = this@VoiceActivity
            handler.post(progressTask)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerService = null
        }
    }

    override fun createViewModel(): VoicePlayModel {
        return ViewModelProvider(this)[VoicePlayModel::class.java]
    }

    override fun createViewBinding(): ActivityVoiceBinding {
        return ActivityVoiceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The launching intent must carry a TestClassify under VOICE_KEY; a missing extra makes
        // this cast throw.
        val testClassify = intent.getSerializableExtra(VOICE_KEY) as TestClassify
        binding.myActionBarActivityVoice.setTitle(testClassify.classify)
        binding.rvActivityVoice.layoutManager = LinearLayoutManager(this)
        binding.rvActivityVoice.adapter = voiceAdapter
        voiceAdapter.setOnItemClick { _, _, voice, position -> playVoice(voice, position) }
        binding.ivActivityVoicePlayState.setOnClickListener {
            if (playingPosition >= 0) playPause()
        }
        model.audioListData.observe(this) { voiceAdapter.refreshData(it) }
        model.getVoiceListData(testClassify.classify)
        bindService(Intent(this, MusicPlayerService::class.java), connection, BIND_AUTO_CREATE)
    }

    private fun playVoice(voice: AudioDbEntity, position: Int) {
        // Tapping the row that is already playing toggles pause and resume. After onPlayComplete
        // resets playingPosition to -1, tapping the same row sends a fresh play.
        if (position == playingPosition) {
            playPause()
            return
        }
        playingPosition = position
        isPlaying = true
        binding.tvActivityVoiceTitle.text = voice.name
        sendAction("play", voice.oss_file)
        showPlayState()
    }

    private fun playPause() {
        isPlaying = !isPlaying
        sendAction(if (isPlaying) "rePlay" else "pause", "")
        showPlayState()
    }

    private fun sendAction(action: String, musicUrl: String) {
        val intent = Intent(this, MusicPlayerService::class.java)
        intent.putExtra("action", action)
        intent.putExtra("musicUrl", musicUrl)
        startService(intent)
    }

    private fun showPlayState() {
        binding.ivActivityVoicePlayState.setImageResource(if (isPlaying) R.drawable.ic_voice_zan else R.drawable.ic_voice_play)
        voiceAdapter.setPlayStates(isPlaying)
    }

    private fun showProgress() {
        val service = playerService ?: return
        // For the disc angle further down, position is divided by 25 as an integer before the
        // float modulo; at 10,000 ms that gives 400, shown as 40 degrees.
        val position = service.currentPosition
        binding.sbActivityVoiceProgressBar.max = service.duration
        binding.sbActivityVoiceProgressBar.progress = position
        binding.tvActivityVoicePlayTime.text = msecToPlayTime(position)
        binding.tvActivityVoiceTotalTime.text = msecToPlayTime(service.duration)
        // 唱片随播放进度转动，每秒 40 度
        binding.ivActivityVoiceRound.rotation = position / 25 % 360f
    }

    override fun onPlayComplete() {
        playingPosition = -1
        isPlaying = false
        showPlayState()
    }

    override fun onMusicBuffering(buffering: Int) {
        // buffering is a percentage, scaled to the bar's max in milliseconds: a max of 200,000
        // with 50 gives 100,000.
        binding.sbActivityVoiceProgressBar.secondaryProgress = binding.sbActivityVoiceProgressBar.max * buffering / 100
    }

    override fun onDestroy() {
        // Polling stops and the listeners are cleared before unbinding, so the service holds no
        // callbacks into this destroyed screen; release then frees the player and stops the
        // service.
        handler.removeCallbacks(progressTask)
        playerService?.onPlayCompleteListener = null
        playerService?.onMusicBufferingListener = null
        unbindService(connection)
        sendAction("release", "")
        super.onDestroy()
    }
}
