/*
 * View contract for the confirmation activity: pushing or showing fragments, metadata loading
 * state with optional error text, and success shown by number or by modal. OneExecution methods
 * run once and are not replayed to a re-attached view.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingResultModal

interface ITroikaConfirmationActivity : MvpView {
    @OneExecution
    fun pushFragment(fragment: Fragment)

    fun showInitFragment(fragment: Fragment)

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)

    @OneExecution
    fun showSuccess(number: String)

    @OneExecution
    fun showSuccess(modal: TroikaBindingResultModal)
}
