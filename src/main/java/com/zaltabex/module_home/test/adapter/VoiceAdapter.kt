/*
 * Lists AudioDbEntity rows by name and marks the row at currentPosition with ic_voice_zan while
 * the play flag is on, and every other row with ic_voice_play. Callers switch the flag through
 * setPlayStates, which rebinds all rows so the icon follows.
 */
package com.zaltabex.module_home.test.adapter

import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.module_home.R
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class VoiceAdapter(list: MutableList<AudioDbEntity>) :
    RVBaseAdapter<AudioDbEntity>(list) {

    /**
     * One flag shared by every row's bind; it only takes effect together with currentPosition from
     * RVBaseAdapter.
     */
    var voiceIsPlay = false

    fun setPlayStates(isPlay: Boolean) {
        voiceIsPlay = isPlay
        // A full refresh is needed because the flag changes whichever row matches currentPosition,
        // not one known index.
        notifyDataSetChanged()
    }

    override fun bindLayoutId(): Int {
        return R.layout.adapter_voice
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<AudioDbEntity>,
        t: AudioDbEntity,
        position: Int
    ) {

        holder.setText(R.id.tv_adapter_voice_title, t.name)

        // Both conditions must hold: with the flag on, a row at another position still shows
        // ic_voice_play.
        if (currentPosition == position && voiceIsPlay) {
            holder.setImageFromImage(R.id.iv_adapter_voice_play_state, R.drawable.ic_voice_zan)
        } else {
            holder.setImageFromImage(R.id.iv_adapter_voice_play_state, R.drawable.ic_voice_play)
        }

    }
}
