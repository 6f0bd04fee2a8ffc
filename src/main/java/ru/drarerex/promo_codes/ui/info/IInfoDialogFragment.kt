/*
 * Moxy view contract for the info sheet. openLinkInBrowser and showError run once, so they are not
 * replayed when the view reattaches.
 */
package ru.drarerex.promo_codes.ui.info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.PromoCodesInfo

interface IInfoDialogFragment : MvpView {

    fun onInfoLoaded(promoCodesInfo: PromoCodesInfo)

    @OneExecution
    fun openLinkInBrowser(link: String)

    @OneExecution
    fun showError(message: String?)
}
