/*
 * Contract the Moneta screen implements so callers can show account details, check forms, bonus
 * and ruble balances with loading states, field errors, dialogs, browser links and purchase
 * results.
 */
package ru.drarerex.moneta.ui

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core.model.network.MonetaCheckModal
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core_ui.ui.base.BaseView

interface IMonetaActivity : BaseView {

    fun showInfo(modal: MonetaDetails)
    fun showFormCheck(modal: MonetaCheckModal)
    fun showBonuses(value: Int)
    fun showRubles(value: Int)
    fun showDialog(fragment: DialogFragment)
    fun showBonusesProgress()
    fun showRublesProgress()
    fun showPhoneError(message: String)
    fun showBalanceError(message: String)
    fun showActionAvailability(enabled: Boolean)
    /**
     * Takes a nullable message, unlike the phone and balance error methods.
     */
    fun showError(message: String?)
    fun showProgress()
    fun openLinkInBrowser(link: String)
    fun showBuyingSuccess(productId: Long, modal: BuyProductModal)

}
