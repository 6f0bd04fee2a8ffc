/*
 * Decides what each result-modal button does and logs analytics. Support links check call-center
 * status first and then open either the chat or the feedback screen.
 */
package ru.drarerex.sim.ui.result

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ResultPresenter(
    private val analyticsManager: IAnalyticsManager,
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<IResultDialogFragment>() {

    /**
     * Set by the fragment in onCreate. It must be assigned before the first view attach, or
     * showData throws.
     */
    lateinit var modal: ResultModal

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "sim_status",
        )
    }

    /**
     * Runs once per presenter, and the view state replays the data to later views.
     */
    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }

    /**
     * A null link, or any type not listed, simply closes the dialog.
     */
    fun processButtonClick(link: Link?) {
        when (link?.type) {
            LinkType.SHOP_ORDERS_SECTION -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "shop_orders",
                    screen = "sim_status",
                )
                viewState.openHistory()
            }

            LinkType.SIM_SUPPORT_CHAT,
            LinkType.CALL_CENTER -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "support",
                    screen = "sim_status",
                )
                onOpenCallCenter()
            }

            else -> viewState.closeDialog()
        }
    }

    private fun onOpenCallCenter() {
        // The result is handled on the main thread. If chat is available the chat opens, otherwise
        // feedback opens. The error handler is empty, so a failed request leaves the dialog open
        // with no message. The subscription is added to the presenter's disposables.
        systemRepository.getSystemCallCenterStatus()
            .observeOnMainThread()
            .subscribe(
                { status ->
                    if (status.chatAvailable)
                        viewState.openLivetex()
                    else
                        viewState.openFeedBack()
                },
                {}
            ).putIn(disposables)
    }
}
