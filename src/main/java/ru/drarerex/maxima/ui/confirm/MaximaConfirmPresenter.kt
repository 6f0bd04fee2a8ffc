/*
 * Runs a service purchase confirmation screen. It shows the confirmation data set from outside,
 * logs analytics, and on the action click buys the service identified by id through the shop
 * repository. A successful purchase with wifi info navigates to the ok result. A failed one shows
 * either a result dialog or an error message. A dialog result carrying a link navigates to the
 * cancel result.
 */
package ru.drarerex.maxima.ui.confirm

import android.os.Build
import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.maxima.ui.model.MaximaNavigationAction
import ru.drarerex.maxima.ui.result.ResultDialogFragment

class MaximaConfirmPresenter(
    private val shopRepository: IShopRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IMaximaConfirmFragment>() {

    /**
     * Both fields are assigned from outside; while id is null, an action click only logs and
     * starts no purchase.
     */
    var id: Long? = null
    var maximaConfirmation: MaximaConfirmation? = null

    /**
     * Loading is cleared first, so the button resets even when the response has no wifi info; in
     * that case nothing navigates.
     */
    private fun onBuyingSuccess(wifiSuccessInfo: MaximaWifiSuccessInfo?) {
        viewState.showActionLoadingState(LoadingState.NONE)
        wifiSuccessInfo ?: return
        viewState.makeNavigationAction(MaximaNavigationAction.ProcessMaximaResultOk(wifiSuccessInfo))
    }

    /**
     * A ClientException with a modal opens a dialog, one without a modal shows its message, and
     * any other throwable shows the error with a null message.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showActionLoadingState(LoadingState.NONE)
        val clientException = throwable as? ClientException
        val modal = clientException?.modal
        if (modal != null) {
            viewState.showDialog(ResultDialogFragment.newInstance(modal))
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "shop_maxima_confirm"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // This runs only on the first attach, so a later change to maximaConfirmation is not
        // shown.
        maximaConfirmation?.let(viewState::showData)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button", "wifi",
            "confirm", "shop_maxima_confirm"
        )

        id?.let { id ->
            viewState.showActionLoadingState(LoadingState.LOADING)
            // The purchase subscription is kept in disposables, and results are delivered on the
            // main thread.
            shopRepository.buyService(id, null, null)
                .map { it.wifiSuccessInfo }
                .observeOnMainThread()
                .subscribe(::onBuyingSuccess, ::handleError)
                .putIn(disposables)
        }
    }

    fun processLinkClick(url: String) {
        viewState.openLink(url)
    }

    fun processCancelClick() {
        viewState.makeNavigationAction(MaximaNavigationAction.CancelScreen)
    }

    fun processDialogResult(requestKey: String, bundle: Bundle) {
        // If the bundle has no "link", the method returns without navigating.
        val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("link", Link::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Link>("link")
        } ?: return
        viewState.makeNavigationAction(MaximaNavigationAction.ProcessMaximaResultCancel(link))
    }
}
