/*
 * Holds the modal for the dialog, pushes it to the view on first attach, and turns a button index
 * into analytics events and a strategy result.
 */
package ru.drarerex.bank.ui.troika_bind.already_have_troika

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.BankTroikaBindingNextStepModal

class AlreadyHaveTroikaPresenter(
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<IAlreadyHaveTroikaDialogFragment>() {

    /**
     * This must be assigned before onFirstViewAttach, or reading it throws.
     */
    lateinit var modal: BankTroikaBindingNextStepModal

    fun log() {
        analyticsManager.logEvent("open", "modal", "rb_change_troika")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(modal)
    }

    fun processActionClick(position: Int) {
        // An index out of range, null buttons or a null strategy all give null, and in that case
        // nothing happens.
        val strategy = modal.buttons?.getOrNull(position)?.strategy
        when (strategy) {
            "change" -> {
                analyticsManager.logEvent("click", "button", "rb_change_troika", "yes", "rb_change_troika")
            }
            "leave" -> {
                analyticsManager.logEvent("click", "button", "rb_change_troika", "no", "rb_change_troika")
            }
        }
        // Any non-null strategy is reported, including values other than "change" and "leave";
        // those two only add an analytics event.
        strategy?.let {
            viewState.showSuccess(strategy)
        }
    }

}
