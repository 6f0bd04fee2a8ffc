/*
 * Declares the commands a promo presenter sends to its screen: showing the landing, banner and
 * loading state, plus one-off actions such as opening activation, a browser, a shop order, a promo
 * activation or a dialog.
 */
package ru.drarerex.sim.ui.promo

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimActivationType

interface IPromoActivity : MvpView {

    fun showData(data: Landing)

    fun showBanner(banner: BannerResponse?)

    fun showLandingLoadingState(loadingState: LoadingState, errorMessage: String?)

    /**
     * Navigation and dialog commands are marked to run once rather than be replayed when a view
     * reattaches.
     */
    @OneExecution
    fun openActivation()

    @OneExecution
    fun openBrowser(url: String)

    @OneExecution
    fun processPromoShopOrder(link: Link?)

    @OneExecution
    fun processPromoActivation(type: SimActivationType?)

    @OneExecution
    fun showDialog(dialog: DialogFragment)

}
