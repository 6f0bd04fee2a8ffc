/*
 * Fetches a services showcase by id as soon as the view model is created, then publishes whether
 * links open in a browser and which URL to show. The fragment observes both values. log() sends an
 * open-screen event only when an analytics label is present.
 */
package ru.drarerex.webview.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IServicesRepository

class WebViewViewModel(
    id: Long,
    private val analyticsLabel: String?,
    private val servicesRepository: IServicesRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {
    private val _useBrowser = MutableLiveData<Boolean>()
    val useBrowser: LiveData<Boolean> get() = _useBrowser
    private val _url = MutableLiveData<String?>()
    val url: LiveData<String?> get() = _url

    init {
        loadData(id)
    }

    private fun loadData(id: Long) {
        viewModelScope.launch {
            // Any failure from the request or await is swallowed, so neither LiveData gets a
            // value.
            runCatching {
                val showcase = servicesRepository.getServicesShowcase(id).await()
                // useBrowser is set before url.
                _useBrowser.value = showcase.openLinksInBrowser
                _url.value = showcase.url
            }
        }
    }

    fun log() {
        // The return inside the argument exits log() without calling logEvent when the label is
        // null.
        analyticsManager.run { logEvent("open", "screen", analyticsLabel ?: return) }
    }
}
