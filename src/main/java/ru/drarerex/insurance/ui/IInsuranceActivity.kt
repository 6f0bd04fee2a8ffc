/*
 * Moxy view contract for the insurance screen. Skip calls are dropped if no view is attached,
 * OneExecution calls are replayed once, and unannotated calls use AddToEndSingleStrategy in the
 * generated state.
 */
package ru.drarerex.insurance.ui

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.InsuranceDetails

interface IInsuranceActivity : MvpView {

    fun showDetails(details: InsuranceDetails, inputs: Map<String, String>)
    fun showActionAvailability(isAvailable: Boolean)
    fun showFieldErrors(fieldErrors: Map<String, String>)
    fun showError(message: String?)

    @Skip
    fun showCompletedSuccessfully(showHistory: Boolean)

    @Skip
    fun openRegulations(symname: String)

    @Skip
    fun openErrorResult(modal: ErrorModal)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

}
