/*
 * Holds the result modal, logs analytics and turns button clicks into success results for the
 * view. The modal has to be assigned before onFirstViewAttach pushes it to the view, and before
 * log or processActionClick read it.
 */
package ru.drarerex.troika_confirmation.ui.result

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLinkType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ResultPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IResultDialogFragment>() {

    lateinit var modal: TroikaBindingResultModal

    /**
     * The first button's link type picks the label: TROIKA_BIND gives troika_change, and anything
     * else, including no buttons, gives troika_bind_fin.
     */
    fun log() {
        val action = modal.buttons?.getOrNull(0)
        if (action?.link?.type == TroikaBindingResultModalButtonLinkType.TROIKA_BIND) {
            analyticsManager.logEvent(action = "open", category = "modal", label = "troika_change")
        } else {
            analyticsManager.logEvent(action = "open", category = "modal", label = "troika_bind_fin")
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInfo(modal)
    }

    fun processActionClick(position: Int) {
        // An out-of-range position gives a null action, which falls into the null branch and sends
        // a null link and strategy.
        modal.buttons?.getOrNull(position).let { action ->
            when (action?.link?.type) {
                null -> {
                    // A linkless button on a modal with two or more buttons logs keep_current; on
                    // a one-button modal it logs bind_ok.
                    if ((modal.buttons?.size ?: 0) > 1) {
                        analyticsManager.logEvent(action = "click", category = "button", label = "keep_current", screen = "troika_change")
                        viewState.showSuccess(action?.link, action?.strategy)
                    } else {
                        analyticsManager.logEvent(
                            action = "click",
                            category = "button",
                            label = "bind_ok",
                            screen = "troika_bind_fin"
                        )
                        viewState.showSuccess(action?.link, action?.strategy)
                    }
                }

                TroikaBindingResultModalButtonLinkType.TROIKA_BIND -> {
                    analyticsManager.logEvent(
                        action = "click",
                        category = "button",
                        label = "change",
                        screen = "troika_change"
                    )
                    viewState.showSuccess(action.link, action.strategy)
                }
            }
        }
    }
}
