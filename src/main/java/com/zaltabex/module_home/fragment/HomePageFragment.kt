/*
 * Builds a home page backed by RoomViewModel from ResumesModelFactory, with a binding inflated
 * from the fragment's layout inflater. On every loadAll emission, initView regroups all entries by
 * name prefix and only logs the grouped result as JSON. initData does nothing.
 */
package com.zaltabex.module_home.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentHomePageBinding
import com.zaltabex.module_home.model.ResumesModelFactory
import com.teldalin.model_adapter.room.entity.RoomOneEntity
import com.teldalin.model_adapter.room.model.RoomViewModel

class HomePageFragment : BaseViewModelFragment2<RoomViewModel, FragmentHomePageBinding>() {

    override fun createViewModel(): RoomViewModel {
        // Scoped to this fragment, so repeat calls on the same fragment return the same instance.
        // The factory builds it from the DAO of RoomCustomDatabase.getInstance().
        return ViewModelProvider(this, ResumesModelFactory())[RoomViewModel::class.java]
    }

    override fun createViewBinding(): FragmentHomePageBinding {
        return FragmentHomePageBinding.inflate(layoutInflater)

    }

    override fun initView(containerView: View) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        model.loadAll().observe(viewLifecycleOwner) {
            // Group entries by the part of the name before the last "-"
            val group = mutableMapOf<String, MutableList<RoomOneEntity>>()

            it.forEach {
                // Every entity must have a non-null name, or this throws.
                val name = it.name!!
                val lastIndex = name.lastIndexOf("-")
                // For "a-b-c" the key is "a-b"; a name with no "-" is its own key.
                val groupKey = if (lastIndex == -1) name else name.substring(0, lastIndex)
                if (group.containsKey(groupKey)) {
                    group[groupKey]!!.add(it)
                } else {
                    group[groupKey] = mutableListOf(it)
                }
            }
            // Keys keep first-seen order because mutableMapOf is insertion-ordered. For example,
            // names x-1, y, x-2 log as [(x, [x-1, x-2]), (y, [y])].
            LogUtils.json(group.toList())
        }
    }

    override fun initData() {

    }


}
