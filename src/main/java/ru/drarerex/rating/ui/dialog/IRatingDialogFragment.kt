/*
 * Declares the dialog calls a presenter may make; complete runs only once and is not replayed to a
 * view that attaches later.
 */
package ru.drarerex.rating.ui.dialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.RateApp

interface IRatingDialogFragment : MvpView {
    fun showData(rateApp: RateApp)

    fun showAvailability(isAvailable: Boolean)

    @OneExecution
    fun complete(isSuccess: Boolean, rating: Float?, rateApp: RateApp)
}
