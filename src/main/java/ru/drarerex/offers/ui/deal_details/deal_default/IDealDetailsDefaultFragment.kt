/*
 * Declares the calls a default deal screen accepts: showing the deal, opening a link or showing
 * one in a browser, showing dialog fragments, running navigation actions, and showing errors,
 * micro alerts, goods cashback products and other partner deals.
 */
package ru.drarerex.offers.ui.deal_details.deal_default

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core_ui.ui.base.BaseView

interface IDealDetailsDefaultFragment : BaseView {

    fun showDeal(deal: DealResponse)

    fun openLink(url: String)

    fun showDialogFragment(dialogFragment: DialogFragment)

    fun makeNavigationAction(action: MainNavigationAction)

    fun showError(message: String?)

    fun showMicroAlert(microAlert: GoodsFavouriteAlert?)

    fun showGoodsCashBackProducts(data: GoodsCashbackDealBlock?, isReload: Boolean)

    /**
     * favourited is nullable, matching the field that GoodsCashbackProductsAdapter writes at the
     * given position.
     */
    fun updateFavouriteItem(position: Int, favourited: Boolean?)

    fun showOtherDeals(otherDeals: List<BonusPlusDeal>)

    fun showLinkInBrowser(linkUrl: String)
}
