/*
 * Declares what a presenter can ask the bonus-payment screen to do: show order data and the chosen
 * bonuses, toggle progress, report errors and open the confirmation step.
 */
package ru.drarerex.save_time.ui.payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation

interface ISaveTimePaymentFragment : MvpView {
    fun updateCurrentBonuses(currentUserBonuses: Int?)

    fun showData(
        data: SaveTimeCheckTotal,
        bonuses: Int,
    )

    fun updateBonuses(bonuses: Int, total: Double)

    /**
     * Methods marked Skip are one-off events that are not replayed when a view reattaches.
     */
    @Skip
    fun openPaymentConfirm(data: SaveTimeConfirmation, cartId: Long?)

    @Skip
    fun showError(message: String?)

    @Skip
    fun showErrorDialog(modal: ErrorModal)

    fun showActionProgress(isInProgress: Boolean)
}
