/*
 * Gives Moxy a new IPromoCodeDialogFragment$$State on every getViewState call, never a shared
 * instance.
 */
package ru.drarerex.promo_codes.ui.promo_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PromoCodeDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPromoCodeDialogFragment$$State`()
}
