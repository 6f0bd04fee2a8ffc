/*
 * Drives the payment screen from the payload that the activity sets. On first attach it shows the
 * confirmation URL. Each page change is then matched by prefix against the success and return
 * URLs.
 */
package ru.drarerex.sim.ui.yookassa

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class YooKassaPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IYooKassaActivity>() {

    var yookassa: YooKasssa? = null

    fun log() {
        analyticsManager.logEvent("open", "screen", "yookassa")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        yookassa?.confirmationUrl?.let { confirmationUrl ->
            viewState.showData(confirmationUrl)
        }
    }

    fun processPageChange(url: String?) {
        // Every matching entry fires its command. A URL that matches several entries, or entries
        // in both lists, therefore signals more than once.
        yookassa?.successUrls.orEmpty().forEach { successUrl ->
            if (url != null && url.startsWith(successUrl)) {
                viewState.completeSuccess()
            }
        }

        yookassa?.returnUrls.orEmpty().forEach { returnUrl ->
            if (url != null && url.startsWith(returnUrl)) {
                viewState.completeReturn()
            }
        }
    }

}
