/*
 * Holds the payment start URL and checks the URLs the fragment reports. When a URL ends with the
 * configured success or fail suffix, it emits a close result.
 */
package ru.drarerex.troika_replenish.ui.web_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaReplenishWebView

class WebPaymentViewModel(
    private val metadata: TroikaReplenishWebView,
) : ViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> get() = _url

    private val _closeResult = SingleLiveEvent<Boolean>()
    val closeResult: LiveData<Boolean> get() = _closeResult

    init {
        // A null metadata url becomes an empty string.
        _url.value = metadata.url.orEmpty()
    }

    fun processPageChange(newUrl: String?) {
        if (metadata.resultUrl?.success?.takeIf { it.isNotEmpty() }?.let { newUrl?.endsWith(it) } == true) {
            setResult(false)
        } else if (metadata.resultUrl?.fail?.takeIf { it.isNotEmpty() }?.let { newUrl?.endsWith(it) } == true) {
            setResult(true)
        }
    }

    private fun setResult(isFail: Boolean) {
        // Calls can arrive from WebView threads; launching in viewModelScope moves the write onto
        // the main dispatcher.
        viewModelScope.launch {
            try {
                _closeResult.value = isFail
            } catch (e: Throwable) {
            }
        }
    }
}
