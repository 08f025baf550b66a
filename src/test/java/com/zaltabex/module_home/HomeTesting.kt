package com.zaltabex.module_home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_home.test.service.MusicPlayerService
import com.zaltabex.testing.waitUntil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intents started for the player service since the last call, in order. */
fun startedServiceIntents(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()

/** Hands the started intents to the service as the system would. */
fun MusicPlayerService.deliverStarted() {
    startedServiceIntents().forEach { onStartCommand(it, 0, 0) }
    shadowOf(Looper.getMainLooper()).idle()
}

fun RecyclerView.row(position: Int): android.view.View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
