/*
 * Supplies a ViewPager2 with three pages, built as MusicPlayFragment(0 to 2) when type is 0 and as
 * QuPuFragment(3 to 5) otherwise.
 */
package com.zaltabex.module_home.music.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zaltabex.module_home.music.fragment.MusicPlayFragment
import com.zaltabex.module_home.music.fragment.QuPuFragment

class MusicPagerAdapter(private val type: Int, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
             return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any type other than 0 takes the QuPuFragment branch, so page position 1 becomes
        // QuPuFragment(4).
        return if (type == 0) MusicPlayFragment(position)
        else QuPuFragment(position + 3)
    }

}
