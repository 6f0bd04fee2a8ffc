/*
 * Holds the result modal and token for the result sheet and sends the modal to the view when a
 * view first attaches. It turns the action button's link type into a view command and logs
 * analytics events along the way.
 */
package ru.drarerex.goods.ui.result

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class GoodsResultPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IGoodsResultDialogFragment>() {

    var modal: ResultModal? = null
    var token: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(modal)
    }

    fun processActionClick() {
        // A null modal, button or type all end in finish, which closes the sheet without
        // navigating or logging.
        val buttonType = modal?.button?.type

        if (buttonType == null) {
            viewState.finish()
            return
        }

        // CHEQUE_FORM and SCANNER log a click event before acting, and any other type navigates
        // without logging; only CHEQUE_FORM uses the token, passing it on to the cheque form.
        when (buttonType) {
            LinkType.CHEQUE_FORM -> {
                analyticsManager
                    .logEvent(
                        "click",
                        "button",
                        "manually",
                        screen = "scanner_result",
                    )
                viewState.openChequeForm(token)
            }

            LinkType.SCANNER -> {
                analyticsManager
                    .logEvent(
                        "click",
                        "button",
                        "clear",
                        screen = "scanner_result",
                    )
                viewState.makeNavigationAction(MainNavigationAction.OpenBy(buttonType, null, null, null))
            }

            else -> {
                viewState.makeNavigationAction(MainNavigationAction.OpenBy(buttonType, null, null, null))
            }
        }
    }

    fun logOpen() {
        analyticsManager.logEvent("open", "modal", "scanner_result")
    }
}
