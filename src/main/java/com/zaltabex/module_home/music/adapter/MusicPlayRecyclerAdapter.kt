/*
 * Shows a header row and up to seven tracks from dataList. Taps on track rows become commands to a
 * music service: the adapter puts an "action" extra and a "musicUrl" extra on the one shared
 * serviceIntent and starts it. The fields currentIndex, isFirstPlay, isPause and musicUrl hold the
 * playback state that the click handlers, resetPlayer and playPause read and change. For type 3
 * and above, the header hides its play-all icon and shows a subtitle, and taps on tracks do
 * nothing.
 */
package com.zaltabex.module_home.music.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.libbasecoreui.AdDialog.AdDialog
import com.zaltabex.libbasecoreui.AdDialog.AdDialogClickListener
import com.zaltabex.libbasecoreui.constants.SwitchConfig
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ItemMusicPlayBinding
import com.zaltabex.module_home.databinding.ItemMusicPlayTopBinding
import com.zaltabex.module_home.music.entity.titleList

class MusicPlayRecyclerAdapter(
    private val type: Int,
    private val dataList: List<AudioDbEntity>,
    private val serviceIntent: Intent,
    val activity: Activity
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Adapter position of the row that shows the play icon. It starts at 0, the header, so no
     * track row is marked until the first tap.
     */
    private var currentIndex = 0
    /**
     * Stays true until playPause sends a "play" command, and resetPlayer sets it back to true.
     */
    private var isFirstPlay = true
    /**
     * Decides whether the next playPause call starts playback or pauses it. It starts true, so the
     * first call starts playback.
     */
    private var isPause = true

    private var musicUrl = ""

    /**
     * Each position gets its own view type, so 0 marks the header in onCreateViewHolder and a
     * holder is only reused at its own position.
     */
    override fun getItemViewType(position: Int): Int {
              return position
    }

    // One header row plus at most seven tracks
    override fun getItemCount(): Int {
                 // With 10 tracks this gives 8 rows, and with 4 tracks it gives 5.
                 return if (dataList.size >= 7) 8 else dataList.size + 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == 0) {
            val binding = ItemMusicPlayTopBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            holder = TopViewHolder(binding)
        } else {
            val binding = ItemMusicPlayBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            // Each track row that is created sends an "init" command with an empty URL to the
            // service.
            initMediaPlayer(parent.context)
            holder = ItemViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is TopViewHolder) {
            // titleList is indexed by type, so type must be a valid index into it.
            holder.cover.setImageResource(titleList[type].cover)
            holder.title.text = titleList[type].title
            if (type >= 3) {
                holder.playAll.visibility = View.INVISIBLE
                holder.subtitle.text = titleList[type].subtitle
            }
        } else if (holder is ItemViewHolder) {
            // Positions 1 to 3 are the first three tracks, because position 0 is the header.
            if (position < 4) {
                holder.serial.setTextColor(Color.parseColor("#C89F6E"))
            }

            // Odd rows get a translucent gray fill. The last row gets a bottom drawable matching
            // its parity: with 8 rows the last is position 7, which is odd, so
            // bg_item_music_play_bottom_odd replaces the gray.
            if (position % 2 == 1) {
                holder.bg.setBackgroundColor(Color.parseColor("#7dD8D8D8"))
                if (position == itemCount - 1) holder.bg.background =
                    ContextCompat.getDrawable(holder.bg.context, R.drawable.bg_item_music_play_bottom_odd)
            } else {
                if (position == itemCount - 1) holder.bg.background =
                    ContextCompat.getDrawable(holder.bg.context, R.drawable.bg_item_music_play_bottom_even)
            }
            // Rows are numbered by position, so the track at dataList[position - 1] shows a
            // 1-based number.
            holder.serial.text = position.toString()
            if (type < 3) {
                holder.title.text = dataList[position - 1].name
                // Only the row at currentIndex is selected and shows its play icon.
                holder.play.isSelected = currentIndex == holder.absoluteAdapterPosition
                holder.play.visibility = if (holder.play.isSelected) View.VISIBLE else View.INVISIBLE

                holder.bg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // While the flag is false, a tap first opens AdDialog and plays only after
                        // sureClick. The flag is then set, so later taps take the direct branch
                        // for as long as it stays true.
                        if (!SwitchConfig.KEY_QU_VIDEO_AD) {
                            AdDialog.getInstance(activity, 3,
                                object : AdDialogClickListener {
                                    override fun sureClick() {
                                        SwitchConfig.KEY_QU_VIDEO_AD = true
                                        // After the first play, resetting makes playPause take its
                                        // "play" path with the new URL instead of resuming or
                                        // pausing.
                                        if (!isFirstPlay) {
                                            resetPlayer(holder.bg.context)
                                        }
                                        musicUrl = dataList[position - 1].oss_file
                                        playPause(holder.play.context)
                                        // The old row is refreshed before currentIndex moves so
                                        // its icon hides, and the new row is refreshed after the
                                        // move so its icon shows.
                                        if(currentIndex != holder.absoluteAdapterPosition){
                                            notifyItemChanged(currentIndex)
                                            currentIndex = holder.absoluteAdapterPosition
                                        }
                                        notifyItemChanged(currentIndex)
                                    }
                                }
                            )
                        }else {
                            SwitchConfig.KEY_QU_VIDEO_AD = true
                            // Same steps as in sureClick, without the dialog.
                            if (!isFirstPlay) {
                                resetPlayer(holder.bg.context)
                            }
                            musicUrl = dataList[position - 1].oss_file
                            playPause(holder.play.context)
                            if(currentIndex != holder.absoluteAdapterPosition){
                                notifyItemChanged(currentIndex)
                                currentIndex = holder.absoluteAdapterPosition
                            }
                            notifyItemChanged(currentIndex)
                        }
                    }
                })
            } else {
                // For types 3 and above, tapping a track does nothing.
                holder.bg.setOnClickListener {
                }
            }


        }
    }

    private fun initMediaPlayer(context: Context) {
        // putExtra replaces the earlier values on the shared intent, so each command carries only
        // the latest action and URL.
        serviceIntent.putExtra("action", "init")
        serviceIntent.putExtra("musicUrl", "")
        context.startService(serviceIntent)
    }

    private fun resetPlayer(context: Context) {
        // Returns the state to a fresh start, so the next playPause sends "play" with the current
        // musicUrl.
        isPause = true
        isFirstPlay = true
    }

    private fun playPause(context: Context) {

            // Each call flips isPause. When starting, isFirstPlay picks between "play" with
            // musicUrl and "rePlay" with an empty URL.
            if (isPause) {
                isPause = false
                if (!isFirstPlay) {
                    serviceIntent.putExtra("action", "rePlay")
                    serviceIntent.putExtra("musicUrl", "")
                    context.startService(serviceIntent)
                } else {
                    isFirstPlay = false
                    serviceIntent.putExtra("action", "play")
                    serviceIntent.putExtra("musicUrl", musicUrl)
                    context.startService(serviceIntent)
                }
            } else {
                isPause = true
                serviceIntent.putExtra("action", "pause")
                serviceIntent.putExtra("musicUrl", "")
                context.startService(serviceIntent)
            }

    }

    /**
     * Holds the views of a track row: the tappable background, the serial number, the title and
     * the play icon.
     */
    class ItemViewHolder(binding: ItemMusicPlayBinding) :
        ViewHolder(binding.root) {
        val bg: View = binding.bg
        val serial: TextView = binding.tvSerial
        val title: TextView = binding.tvTitle
        val play: ImageView = binding.ivPlay

    }

    class TopViewHolder(binding: ItemMusicPlayTopBinding) :
        ViewHolder(binding.root) {
        val cover: ImageView = binding.ivCover
        val title: TextView = binding.tvTitle
        val subtitle: TextView = binding.tvSubtitle

        val playAll: ImageView = binding.ivPlayAll
    }

}
