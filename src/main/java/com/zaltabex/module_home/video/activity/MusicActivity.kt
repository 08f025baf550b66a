/*
 * Hosts a single fragment screen. After inflating the view binding and setting the status bar
 * colour, it adds a TestActivity instance into the R.id.fragment container in one committed
 * transaction.
 */
package com.zaltabex.module_home.video.activity

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.activity.TestActivity
import com.zaltabex.module_home.databinding.ActivityMusicBinding

class MusicActivity : BaseActivity() {

    private lateinit var binding: ActivityMusicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ARGB value is fully transparent.
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment, TestActivity())
            .commit()
    }
}
