/*
 * Shows a vertical list of entries read from a Room table, chosen by the title of one entry in
 * songClassify2List. The list index is the fragment's type minus 3, so the fragment expects types
 * from 3 upward. initPuData turns each row into a Triple of name, oss_file and the constant 2,
 * then posts the result to songListData. The view-lifecycle observer builds a new adapter for each
 * list. On destroy it sends a "release" action with an empty musicUrl to MusicPlayerService.
 */
package com.zaltabex.module_home.music.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.module_home.databinding.FragmentMusicPlayBinding
import com.zaltabex.module_home.music.adapter.QuPuRecyclerAdapter
import com.zaltabex.module_home.song.entity.songClassify2List
import com.zaltabex.module_home.test.service.MusicPlayerService
import com.teldalin.model_adapter.room.data.RoomCustomDatabase

class QuPuFragment() : BaseFragment() {
    // type is kept in the arguments, which a fragment rebuilt after its activity is recreated
    // gets back.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }
    private val type: Int get() = requireArguments().getInt("type")
    private lateinit var binding: FragmentMusicPlayBinding
    /**
     * Each entry is (name, oss_file, 2); initPuData always sets the third value to 2.
     */
    private val songListData = MutableLiveData<MutableList<Triple<String,String,Int>>>()
    /**
     * Built in onViewCreated but, unlike in MusicPlayFragment, never passed to the adapter; only
     * onDestroy sends it.
     */
    private lateinit var serviceIntent: Intent
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMusicPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceIntent = Intent(context, MusicPlayerService::class.java)
        // Offset by 3: type 3 reads songClassify2List[0] and type 4 reads [1]. A type below 3
        // gives a negative index, which throws IndexOutOfBoundsException.
        initPuData(type-3)
        songListData.observe(viewLifecycleOwner, object : Observer<MutableList<Triple<String,String,Int>>> {
            override fun onChanged(t: MutableList<Triple<String,String,Int>>) {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter gets the unshifted type, not the offset index.
                val adapter = QuPuRecyclerAdapter(type, t,requireActivity())
                binding.rv.adapter = adapter
                binding.rv.layoutManager = layoutManager
                binding.rv.itemAnimator = null
                // Logs the list size at error level under the tag "TAG".
                Log.e("TAG", t.size.toString())
            }
        })

    }

    private fun initPuData(quType: Int) {
        val roomManager = RoomCustomDatabase.getInstance()
        val roomCustomDao = roomManager.roomCustomDao()
        // The DAO result is used directly, so the query finishes before the mapping below runs.
        val quList = roomCustomDao.getType(songClassify2List[quType].title)
        val songList: ArrayList<Triple<String,String,Int>> = ArrayList()
        // Rows are mapped one to one, in query order; an empty result posts an empty list.
        for (i in quList.indices){
            songList.add(Triple(quList[i].name,quList[i].oss_file,2))
        }
        songListData.postValue(songList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same release message as MusicPlayFragment: the service gets the action together with an
        // empty URL.
        serviceIntent.putExtra("action", "release")
        serviceIntent.putExtra("musicUrl", "")
        requireContext().startService(serviceIntent)
    }

}
