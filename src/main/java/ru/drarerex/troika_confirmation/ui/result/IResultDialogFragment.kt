/*
 * Declares what the binding-result bottom sheet can be asked to do: render a modal, report an
 * error, or finish with success in two forms.
 */
package ru.drarerex.troika_confirmation.ui.result

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLink

interface IResultDialogFragment : MvpView {

    fun showInfo(modal: TroikaBindingResultModal)

    /**
     * Marked to run once and not to be replayed to a reattached view.
     */
    @OneExecution
    fun showError(errorMessage: String?)

    @OneExecution
    fun showSuccess(link: TroikaBindingResultModalButtonLink?, strategy: String?)

    @OneExecution
    fun showSuccess(modal: TroikaBindingResultModal)

}
