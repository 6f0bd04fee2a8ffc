/*
 * Supplies the modal to NoBoundCardDialogFragment, logs its analytics and turns a click or
 * dismissal into the result type the dialog reports. modal must be set before the first view
 * attaches.
 */
package ru.drarerex.bank.ui.bank.no_bound_card

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.BankAuthInfoModal
import ru.drarerex.core.model.network.BankAuthInfoModalButtonLinkType

internal class NoBoundCardPresenter(private val analyticsManager: IAnalyticsManager) :
    BankMvpPresenter<INoBoundCardDialogFragment>() {

    lateinit var modal: BankAuthInfoModal

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(modal)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal ",
            "rb_have_card"
        )
    }

    fun processActionClick(i: Int) {
        // An index with no button, or a button with no link type, returns here with no event and
        // no result. For example, a click on index 2 of a two-button list does nothing.
        val type = modal.buttons?.getOrNull(i)?.link?.type ?: return
        // Only BIND and LANDING log a click, as "yes" and "no". Other types still reach
        // showResult.
        when (type) {
            BankAuthInfoModalButtonLinkType.BIND -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "rb_have_card",
                    "yes",
                    "rb_have_card"
                )
            }

            BankAuthInfoModalButtonLinkType.LANDING -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "rb_have_card",
                    "no",
                    "rb_have_card"
                )
            }

            else -> {}
        }
        viewState.showResult(type)
    }

    fun processDismiss() {
        // A null type reaches the activity's presenter as "closed without choosing a button".
        viewState.showResult(null)
    }

}
