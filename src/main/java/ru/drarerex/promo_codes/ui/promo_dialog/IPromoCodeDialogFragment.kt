/*
 * View contract the presenter drives: render a loaded promo code, and, executed once without
 * replay, return a link or show an error.
 */
package ru.drarerex.promo_codes.ui.promo_dialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.PromoCode

interface IPromoCodeDialogFragment : MvpView {
    fun promoCodeLoaded(data: PromoCode)

    @OneExecution
    fun setResult(itemLink: Link)

    @OneExecution
    fun showError(message: String?)
}
