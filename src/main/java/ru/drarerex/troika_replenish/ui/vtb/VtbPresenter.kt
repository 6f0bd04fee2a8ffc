/*
 * Holds the payment metadata: it loads the confirmation URL on first attach and compares each
 * navigated URL with the success and fail result URLs.
 */
package ru.drarerex.troika_replenish.ui.vtb

import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class VtbPresenter : BaseMvpPresenter<IVtbActivity>() {

    lateinit var metadata: TroikaReplenishRoubles

    override fun onFirstViewAttach() {
        metadata.confirmationURL?.let { url -> viewState.showPage(url) }
    }

    fun processPageChange(url: String?) {
        if (url == metadata.webviewResultURL?.success) {
            // A success match with no payment UID does nothing.
            metadata.paymentUID?.let { paymentUID -> viewState.completeSuccess(paymentUID) }
        } else if (url == metadata.webviewResultURL?.fail) {
            viewState.completeReturn()
        }
    }

}
