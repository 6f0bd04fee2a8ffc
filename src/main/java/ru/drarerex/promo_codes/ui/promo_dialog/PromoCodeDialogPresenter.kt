/*
 * Loads one promo code by id when the first view attaches, keeps it for later button taps, and
 * passes links chosen in the dialog to the view. The id must be set before onFirstViewAttach,
 * which the fragment does in onCreate; results arrive on the main thread and the subscription is
 * added to disposables.
 */
package ru.drarerex.promo_codes.ui.promo_dialog

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodePrizeAction
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class PromoCodeDialogPresenter(
    private val promoCodeRepository: IPromoCodeRepository,
) : BaseMvpPresenter<IPromoCodeDialogFragment>() {

    var id: Long? = null
    /**
     * Stays null until a load succeeds, so button taps before then do nothing.
     */
    private var metadata: PromoCode? = null

    /**
     * A null id skips the request. A load error is passed to the view with a ClientException's
     * message, or null for any other failure.
     */
    private fun loadPromoCode() {
        id?.let { id ->
            promoCodeRepository.getPromoCode(id)
                .observeOnMainThread()
                .subscribe(this::onPromoCodeLoaded) {
                    viewState.showError((it as? ClientException)?.message)
                }
                .putIn(disposables)
        }
    }

    private fun onPromoCodeLoaded(data: PromoCode) {
        metadata = data
        viewState.promoCodeLoaded(data)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromoCode()
    }

    fun processAction(item: PromoCodePrizeAction) {
        // An action without a link is ignored and the dialog stays open.
        viewState.setResult(item.link ?: return)
    }

    fun processButtonClick() {
        metadata
            ?.button
            ?.link
            ?.let(viewState::setResult)
    }
}
