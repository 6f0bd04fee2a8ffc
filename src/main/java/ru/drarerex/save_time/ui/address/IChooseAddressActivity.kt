/*
 * Declares the calls a presenter can make on the choose-address screen: location prompts, the
 * address list, the action button with its agreement, the chosen address, progress and errors. The
 * annotations choose how Moxy queues each call, and the state class queues the unannotated ones
 * with AddToEndSingleStrategy.
 */
package ru.drarerex.save_time.ui.address

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeAddressError
import ru.drarerex.core.model.network.SaveTimeAddresses
import ru.drarerex.core.model.network.SaveTimeAgreement

interface IChooseAddressActivity: MvpView {

    @OneExecution
    fun checkLocationPermission()

    @Skip
    fun openLocationSettings()

    @Skip
    fun showLocationStateDialog()

    fun showAddresses(data: SaveTimeAddresses)

    fun updateActionButton(isVisible: Boolean, agreement: SaveTimeAgreement?)

    @Skip
    fun showError(message: String?)

    fun setAddress(address: String?)

    @Skip
    fun showAddressSendingSuccess(productId: Long?, errorModal: ErrorModal?)

    @Skip
    fun showEmptyError(data: SaveTimeAddressError)

    @Skip
    fun openRegulations(symName: String)

    fun showActionProgress(isInProgress: Boolean)
}
