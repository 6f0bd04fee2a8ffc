/*
 * Loads promo code info once and pushes it to the info sheet through Moxy's viewState. Link clicks
 * from the view are routed back through viewState as one-time browser commands.
 */
package ru.drarerex.promo_codes.ui.info

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class InfoDialogPresenter(
    private val promoCodeRepository: IPromoCodeRepository
) : BaseMvpPresenter<IInfoDialogFragment>() {

    private fun loadData() {
        // Results are delivered on the main thread because they touch views. The subscription goes
        // into the base presenter's disposables.
        promoCodeRepository.promoCodeInfo()
            .observeOnMainThread()
            .subscribe(
                { data ->
                    viewState.onInfoLoaded(data)
                },
                {
                    handleError(it)
                }
            )
            .putIn(disposables)
    }

    // Only client errors carry a message to show; others fall back to the view's default text
    private fun handleError(throwable: Throwable) {
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    /**
     * Moxy calls this only for the first attached view, so a recreated sheet gets the stored state
     * instead of a second request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Routing the link through viewState sends it as a one-time command rather than opening it
     * directly.
     */
    fun openLink(link: String) {
        viewState.openLinkInBrowser(link)
    }
}
