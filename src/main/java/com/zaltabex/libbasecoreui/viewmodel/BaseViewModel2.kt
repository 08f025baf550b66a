package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * View model of the base screens. Its coroutines run off the main thread and end with it; the
 * loading and toast requests reach the screen that hosts it.
 */
open class BaseViewModel2 : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /** The loading message to show, or null to hide the loading dialog. */
    val loadingData = MutableLiveData<String?>()
    val toastData = MutableLiveData<String>()

    fun showLoading(msg: String) = loadingData.postValue(msg)

    fun hideLoading() = loadingData.postValue(null)

    fun showToast(msg: String) = toastData.postValue(msg)

    override fun onCleared() {
        cancel()
    }
}
