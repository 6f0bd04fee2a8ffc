/*
 * Loads the how-to for chequeId once, on the first view attach, and caches it in howTo. Later
 * button and inline-link clicks are resolved against that cache into OpenByLink navigation
 * commands. Any click before loading succeeds is ignored, because howTo is still null.
 */
package ru.drarerex.goods.ui.cheque_how_to

import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsChequeHowTo
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

@InjectViewState
class GoodsChequeHowToPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IGoodsChequeHowToDialogFragment>() {

    /**
     * Must be set by the view before the first attach, because loadHowTo reads it then.
     */
    var chequeId: Long = -1

    private var howTo: GoodsChequeHowTo? = null

    private fun loadHowTo() {
        // Results arrive on the main thread, and the subscription is added to disposables.
        goodsRepository.getChequeHowTo(chequeId)
            .observeOnMainThread()
            .subscribe(::onHowToLoadingSuccess, ::onHowToLoadingError)
            .putIn(disposables)
    }

    private fun onHowToLoadingSuccess(howTo: GoodsChequeHowTo) {
        this.howTo = howTo
        viewState.showHowTo(howTo)
    }

    private fun onHowToLoadingError(throwable: Throwable) {
        // Only ClientException messages reach the user; all other errors pass null.
        viewState.showError((throwable as? ClientException)?.message)
    }

    override fun onFirstViewAttach() {
        loadHowTo()
    }

    fun log() {
        analyticsManager.logEvent("open", "modal", "cashback_no_report")
    }

    /**
     * Logs and navigates only when the how-to is loaded and its button has a link.
     */
    fun processActionClick() {
        howTo?.let {
            it.button?.link?.let { link ->
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "cashback_no_action",
                    link.type?.type,
                    "cashback_no_report",
                )
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
        }
    }

    fun processLinkClick(url: String) {
        // Only links of the form //key are handled. For example, "//faq" gives the key "faq",
        // while "//" alone fails the length check and other URLs are ignored.
        if (url.startsWith("//") && url.length >= 3) {
            val linkKey = url.substring(2)
            howTo?.let {
                // The first link whose key matches wins; no match, or a null link, does nothing.
                it.links?.find { link -> link.key == linkKey }
                    ?.let { link ->
                        link.link?.let { link ->
                            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
                        }
                    }
            }
        }
    }
}
