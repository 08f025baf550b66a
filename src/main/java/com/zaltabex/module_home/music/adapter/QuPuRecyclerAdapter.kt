/*
 * Fills a RecyclerView with one header row and at most seven song rows. The header takes its
 * cover, title and subtitle from titleList at index type, and each item row reads dataList one
 * slot behind its position because the header sits at 0. getItemViewType returns the position
 * itself, so only position 0 gets the header layout and every other position gets the item layout.
 * Tapping a row opens NewWatchActivity with that entry's first string, either at once or from the
 * AdDialog's sureClick, depending on SwitchConfig.KEY_QU_VIDEO_AD.
 */
package com.zaltabex.module_home.music.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.AdDialog.AdDialog
import com.zaltabex.libbasecoreui.AdDialog.AdDialogClickListener
import com.zaltabex.libbasecoreui.constants.SwitchConfig
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ItemMusicPlayBinding
import com.zaltabex.module_home.databinding.ItemMusicPlayTopBinding
import com.zaltabex.module_home.music.entity.titleList
import com.zaltabex.module_home.song.activity.NewWatchActivity
import com.zaltabex.module_home.utils.PictureUtils

/**
 * type indexes titleList, so it must be 0 to 5; in each Triple, first is the title and the value
 * passed on a tap, and third is the mode for getTitle.
 */
class QuPuRecyclerAdapter(
    private val type: Int,
    val dataList: List<Triple<String, String, Int>>,
    val activity: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_TOP = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Since the view type equals the position, only position 0 matches TYPE_TOP.
        if (viewType == TYPE_TOP) {
            val viewBinding = ItemMusicPlayTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            holder = TopViewHolder(viewBinding)
        } else {
            val viewBinding = ItemMusicPlayBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            holder = ItemViewHolder(viewBinding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopViewHolder) {
            holder.cover.setImageResource(titleList[type].cover)
            holder.title.text = titleList[type].title
            // Indexes 3 to 5 are the entries with a subtitle; the play-all icon is hidden but
            // still takes up its space.
            if (type >= 3) {
                holder.playAll.visibility = View.INVISIBLE
                holder.subtitle.text = titleList[type].subtitle
            }
        } else if (holder is ItemViewHolder) {
            // Positions 1 to 3, the first three songs, get the accent colour.
            if (position < 4) {
                holder.serial.setTextColor(Color.parseColor("#C89F6E"))
            }
            // Odd rows get a translucent grey stripe, and the last row gets a bottom drawable in
            // place of its colour; with 5 items the last row is position 5, which is odd, so it
            // gets the odd drawable.
            if (position % 2 == 1) {
                holder.bg.setBackgroundColor(Color.parseColor("#7dD8D8D8"))
                if (position == itemCount - 1) {
                    holder.bg.background = ContextCompat.getDrawable(holder.bg.context, R.drawable.bg_item_music_play_bottom_odd)
                }
            } else if (position == itemCount - 1) {
                holder.bg.background = ContextCompat.getDrawable(holder.bg.context, R.drawable.bg_item_music_play_bottom_even)
            }
            // Because the header holds 0, the serial numbers start at 1.
            holder.serial.text = position.toString()
            // Row 0 is the header, so item rows map to dataList[position - 1]
            holder.title.text = getTitle(dataList[position - 1].third, dataList[position - 1].first)
            holder.bg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // When the flag is false, opening the page waits for the dialog's sureClick;
                    // when it is true, the page opens at once.
                    if (!SwitchConfig.KEY_QU_VIDEO_AD) {
                        AdDialog.getInstance(activity, 3, object : AdDialogClickListener {
                            override fun sureClick() {
                                NewWatchActivity.start(
                                    holder.bg.context, dataList[position - 1].first)
                            }
                        })
                    } else {
                        SwitchConfig.KEY_QU_VIDEO_AD = true
                        NewWatchActivity.start(holder.bg.context, dataList[position - 1].first)
                    }
                }
            })
        }
    }

    private fun getImageUrl(mode: Int, url: String): String {
        return if (mode == 1) {
            PictureUtils.getImageUri(url)
        } else {
            url
        }
    }

    // Unless mode is 1, strips the part after the last "-"
    private fun getTitle(mode: Int, title: String): String {
        // In a mode other than 1, "a-b-c" becomes "a-b".
        val index = title.lastIndexOf("-")
        var title = title
        if (mode != 1) {
            title = title.substring(0, index)
        }
        return title
    }

    // Header plus at most seven items
    override fun getItemCount(): Int {
        // With 10 entries this gives 8 rows and with 3 entries it gives 4, so entries after the
        // seventh are never shown.
        return if (dataList.size >= 7) {
            8
        } else {
            dataList.size + 1
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class TopViewHolder(binding: ItemMusicPlayTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cover: ImageView = binding.ivCover
        val title: TextView = binding.tvTitle
        val subtitle: TextView = binding.tvSubtitle
        val playAll: ImageView = binding.ivPlayAll
    }

    /**
     * bg is both the tap target and the view that carries the stripe colour and the bottom
     * drawables.
     */
    class ItemViewHolder(binding: ItemMusicPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bg: View = binding.bg
        val serial: TextView = binding.tvSerial
        val title: TextView = binding.tvTitle
    }
}
