/*
 * Shows a vertical list of audio records from the local database whose Kind_scd equals the
 * classify value that the fragment's type selects from classifyTest. onViewCreated builds one
 * service Intent, runs the query and posts the result to audioListData. The observer is tied to
 * the view lifecycle and builds a new adapter for each list it receives, passing it that same
 * Intent object. When the fragment is destroyed it sends the Intent to MusicPlayerService with
 * action "release" and an empty musicUrl.
 */
package com.zaltabex.module_home.music.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.lib_data.entity.db.AudioDbEntityDao
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.module_home.databinding.FragmentMusicPlayBinding
import com.zaltabex.module_home.music.adapter.MusicPlayRecyclerAdapter
import com.zaltabex.module_home.test.entity.classifyTest
import com.zaltabex.module_home.test.service.MusicPlayerService

class MusicPlayFragment() : BaseFragment() {
    // type is kept in the arguments, which a fragment rebuilt after its activity is recreated
    // gets back.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }
    /**
     * Read from the arguments on each access. requireArguments throws if no arguments were set,
     * and getInt returns 0 when "type" is absent.
     */
    private val type: Int get() = requireArguments().getInt("type")
    private lateinit var binding: FragmentMusicPlayBinding
    private val audioListData = MutableLiveData<MutableList<AudioDbEntity>>()
    /**
     * Set in onViewCreated, and onDestroy uses it, so the view must have been created before the
     * fragment is destroyed.
     */
    private lateinit var serviceIntent: Intent
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater instead of the passed inflater, with no parent,
        // so the root is not attached here.
        binding = FragmentMusicPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceIntent = Intent(context, MusicPlayerService::class.java)
        // type indexes classifyTest directly and must be within its range; for example, type 0
        // queries rows whose Kind_scd equals classifyTest[0].classify.
        initQuData(classifyTest[type].classify)
        // Bound to viewLifecycleOwner, so the observer is removed with the view; each emitted list
        // replaces the adapter and layout manager outright.
        audioListData.observe(viewLifecycleOwner, object : Observer<MutableList<AudioDbEntity>> {
            override fun onChanged(t: MutableList<AudioDbEntity>) {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapter = MusicPlayRecyclerAdapter(type, t, serviceIntent,requireActivity())
                binding.rv.adapter = adapter
                binding.rv.layoutManager = layoutManager
                // With no item animator, item changes are redrawn without change animations.
                binding.rv.itemAnimator = null
            }
        })
    }

    private fun initQuData(quType: String) {
        val data = DaoUtils.getAudioManager()
            .query(AudioDbEntity::class.java, AudioDbEntityDao.Properties.Kind_scd.eq(quType))
        // postValue hands the list to the main thread later, so the observer registered just after
        // this call still receives it.
        audioListData.postValue(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service reads these extras; the URL is sent empty together with the release action.
        serviceIntent.putExtra("action", "release")
        serviceIntent.putExtra("musicUrl", "")
        requireContext().startService(serviceIntent)
    }

}
