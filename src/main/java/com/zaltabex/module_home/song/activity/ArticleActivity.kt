/*
 * Shows the "title" and "content" string extras of the launching Intent in two text views under a
 * transparent status bar.
 */
package com.zaltabex.module_home.song.activity

import android.os.Bundle
import android.util.Log
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_home.databinding.ActivityArticleBinding

class ArticleActivity : BaseActivity() {
    private lateinit var binding:ActivityArticleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this@ArticleActivity, "#00000000")
        Log.e("TAG", "onCreate: ", )
        // getStringExtra returns null when an extra is absent, and a TextView shows null text as
        // empty.
        val title = intent.getStringExtra("title")
       val content=  intent.getStringExtra("content")
        binding.tvTitle.text=title
        binding.tvContent.text=content
    }
}
