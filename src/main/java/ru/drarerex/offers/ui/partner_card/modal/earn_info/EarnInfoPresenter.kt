/*
 * Loads a partner's earn info when the view is first attached and passes the result, or an error,
 * to the dialog. partnerId has to be set before that point. The loaded info is kept for the rules
 * action, and both the modal open and the rules click are sent to analytics.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.PartnerEarnInfo
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class EarnInfoPresenter(
    private val partnersRepository: IPartnersRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IEarnInfoDialogFragment>() {

    var partnerId = -1L

    var info: PartnerEarnInfo? = null

    override fun onFirstViewAttach() {
        loadInfo()
    }

    private fun loadInfo() {
        // The result is delivered on the main thread, and the subscription is added to
        // disposables.
        partnersRepository.getPartnerEarnInfo(partnerId)
            .observeOnMainThread()
            .subscribe(::onInfoLoaded, ::handleError)
            .putIn(disposables)
    }

    private fun onInfoLoaded(info: PartnerEarnInfo) {
        this.info = info

        viewState.showInfo(info)
    }

    private fun handleError(throwable: Throwable) {
        viewState.showError(
            (throwable as? ClientException)?.message
        )
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rules",
            partnerId.toString(),
            "bonus_amount"
        )

        // Before the info has loaded, or when the url is blank, the click is only logged.
        info?.rulesFile?.url?.takeIf { it.isNotBlank() }?.let(viewState::openRules)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "bonus_amount",
            partnerId.toString()
        )
    }
}
