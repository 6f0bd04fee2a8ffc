/*
 * Loads a partner's spend info once, on the first view attach, and pushes either the result or an
 * error to the view state. It also logs the analytics event for the modal opening.
 */
package ru.drarerex.offers.ui.partner_card.modal.spend_info

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SpendInfoPresenter(
    private val partnersRepository: IPartnersRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISpendInfoDialogFragment>() {

    /**
     * Stays -1 until the fragment assigns the id from its arguments.
     */
    var partnerId = -1L

    private fun loadInfo() {
        partnersRepository.getPartnerSpendInfo(partnerId)
            .observeOnMainThread()
            .subscribe(
                viewState::showInfo,
                ::handleError
            )
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "debiting_bonuses",
            partnerId.toString()
        )
    }

    fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user. Any other failure passes null, so the view
        // shows its generic text.
        viewState.showError(if (throwable is ClientException) throwable.message else null)
    }

    override fun onFirstViewAttach() {
        loadInfo()
    }
}
