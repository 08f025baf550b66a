/*
 * Lists ArticleEntity rows with a title, a preview and a cover, and opens ArticleActivity on tap.
 * Each article's content is stored as an escaped JSON array of strings. onBindViewHolder unescapes
 * and parses it, then joins it two ways: with no separator for the preview, and with blank lines
 * for the full text sent in the intent.
 */
package com.zaltabex.module_home.song.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.lib_data.entity.db.ArticleEntity
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.module_home.databinding.ItemArticleBinding
import com.zaltabex.module_home.song.activity.ArticleActivity
import com.zaltabex.module_home.song.entity.articleCoverList
import com.zaltabex.module_home.utils.UnicodeUtil
import com.google.gson.reflect.TypeToken

class ArticleRecyclerAdapter(private val dataList: List<ArticleEntity>) :
    RecyclerView.Adapter<ArticleRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cover is picked once per created holder rather than per bind, so a recycled row
        // keeps its old image. The index range 0..29 requires articleCoverList to have at least 30
        // entries.
        binding.ivCover.setImageResource(articleCoverList[(0..29).random()])
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = dataList[position].title
        val contentStr = UnicodeUtil.unicode2String(dataList[position].content)
        val contentList: List<String> = GsonUtils.getGson().fromJson(
            contentStr,
            object : TypeToken<List<String>>() {}.type
        )

        val contentPreview = contentList.joinToString("")
        // For example, ["A","B"] gives the preview "AB" and the full text "A", a blank line, then
        // "B".
        val contentMain = contentList.joinToString("\n\n")
        holder.tvContent.text = contentPreview

        holder.bg.setOnClickListener {
            // If this check returns false, the tap does nothing.
            if (PublicFunction.checkCanUsedByPosition(1, true)) {
                val intent = Intent(it.context, ArticleActivity::class.java)
                intent.putExtra("title", dataList[position].title)
                intent.putExtra("content", contentMain)
                (it.context as Activity).startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        val bg = binding.bg
        val tvTitle = binding.tvTitle
        val tvContent = binding.tvContent
    }
}
