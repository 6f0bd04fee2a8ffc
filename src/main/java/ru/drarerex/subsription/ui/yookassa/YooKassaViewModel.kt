/*
 * Holds the URL to load and decides, from each navigated URL, whether the payment screen should
 * close and with which outcome, using substring matches against the two fragment lists.
 */
package ru.drarerex.subsription.ui.yookassa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.SingleLiveEvent

class YooKassaViewModel(
    url: String,
    private val successUrls: List<String>,
    private val returnUrls: List<String>,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _data = MutableLiveData<String>()
    val data: LiveData<String> = _data

    private val _closeResult = SingleLiveEvent<Boolean>()
    val closeResult: LiveData<Boolean> = _closeResult

    /**
     * The value is set synchronously, so the view model must be created on the main thread.
     */
    init {
        _data.value = url
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "yookassa")
    }

    /**
     * All fragments are checked, success first, so a URL matching both lists ends on false; for
     * example "…/return?ok" with success "ok" and return "return" yields false. A null URL matches
     * nothing.
     */
    fun processPageChange(url: String?) {
        successUrls.forEach { successUrl ->
            if (url?.contains(successUrl) == true) {
                _closeResult.value = true
            }
        }
        returnUrls.forEach { returnUrl ->
            if (url?.contains(returnUrl) == true) {
                _closeResult.value = false
            }
        }
    }
}
