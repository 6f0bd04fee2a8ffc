/*
 * Drives a payment web page. On the first view attach it shows the stored url. After that, each
 * page change is checked against two substring lists to end the flow as success or return.
 */
package ru.drarerex.subsription.ui.yookassa

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class YooKassaPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IYooKassaActivity>() {
    /**
     * Must be set before the first attach, or showData is never called.
     */
    var url: String? = null
    var successUrls: List<String>? = null
    var returnUrls: List<String>? = null

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "yookassa"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        url?.let {
            viewState.showData(it)
        }
    }

    /**
     * Every matching sample fires its callback, so one address can trigger completeSuccess several
     * times or both outcomes; a null url matches nothing.
     */
    fun processPageChange(url: String?) {
        successUrls.orEmpty().forEach { urlSample ->
            if (url?.contains(urlSample) == true) {
                viewState.completeSuccess()
            }
        }
        returnUrls.orEmpty().forEach { urlSample ->
            if (url?.contains(urlSample) == true) {
                viewState.completeReturn()
            }
        }
    }
}
