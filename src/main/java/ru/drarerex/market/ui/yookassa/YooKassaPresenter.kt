/*
 * Holds the payment URL and the success and return lists set by the activity, loads the URL when
 * the view first attaches, and matches each navigated URL against both lists.
 */
package ru.drarerex.market.ui.yookassa

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class YooKassaPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IYooKassaActivity>() {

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

        url?.let { viewState.showData(it) }
    }

    fun processPageChange(url: String?) {
        successUrls?.forEach { successUrl ->
            if (url?.contains(successUrl) == true) {
                viewState.completeSuccess()
            }
        }

        returnUrls?.forEach { returnUrl ->
            if (url?.contains(returnUrl) == true) {
                viewState.completeReturn()
            }
        }
    }
}
