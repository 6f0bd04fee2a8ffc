/*
 * Declares the screen contract a presenter drives to show scan history items, top and bottom
 * banners, one-off results, errors and alerts, and to open the cheque form, image picker or a
 * navigation action.
 */
package ru.drarerex.goods.ui.scan_history

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsScannerEmpty
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.ResultModal

/**
 * Methods without their own annotation fall back to this strategy, so only the latest history and
 * banner calls are kept for replay to a reattached view.
 */
@AddToEndSingle
interface IGoodsScanHistoryFragment : MvpView {

    fun showHistory(items: List<GoodsScannerHistoryItem>, isReload: Boolean, empty: GoodsScannerEmpty?)
    fun showTopBanner(banner: BannerResponse?)
    fun showBottomBanner(banner: BannerResponse?)

    @Skip
    fun showResult(modal: ResultModal)

    @Skip
    fun showError(message: String?)

    @OneExecution
    fun showImageProcessingError()

    @Skip
    fun showProductsRated()

    @Skip
    fun showMicroAlert(microAlert: MicroNotification?)

    @Skip
    fun openChequeForm()

    @Skip
    fun openImagePicker()

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

}
