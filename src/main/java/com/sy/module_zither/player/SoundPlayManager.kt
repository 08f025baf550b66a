package com.sy.module_zither.player

import android.content.Context
import android.media.SoundPool

/**
 * Sound ids 1..63 (raw module_zither_sound_<id>): 1..21 a string alone, 22..42 with its left part
 * held, 43..63 the held right part (looped).
 */
class SoundPlayManager(context: Context) {

    private val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(10).build()

    // sound id -> SoundPool sample id
    private val sampleIds = IntArray(64)

    init {
        val res = context.resources
        for (id in 1..63) {
            val rawId = res.getIdentifier("module_zither_sound_$id", "raw", context.packageName)
            sampleIds[id] = soundPool.load(context, rawId, 1)
        }
    }

    fun play(soundId: Int, loop: Int): Int {
        return soundPool.play(sampleIds[soundId], 1F, 1F, 1, loop, 1F)
    }

    fun stop(streamId: Int) {
        soundPool.stop(streamId)
    }

    fun release() {
        soundPool.release()
    }
}
