/*
 * Handles the support chooser's events through analytics. Opening logs one event. Each click logs
 * one event with place select_chat, then sends one navigation action to the view: the bank chat or
 * the call center.
 */
package ru.drarerex.other.ui.support_chooser

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SupportChooserPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISupportChooserDialogFragment>() {

    fun log() {
        analyticsManager.logEvent("open", "modal", "select_chat")
    }

    fun processBankClick() {
        analyticsManager.logEvent("click", "button", "chat_rb", place = "select_chat")
        viewState.makeNavigationAction(MainNavigationAction.OpenBank(BankLaunchParams.chat()))
    }

    fun processLivetexClick() {
        analyticsManager.logEvent("click", "button", "chat_gorod", place = "select_chat")
        viewState.makeNavigationAction(MainNavigationAction.OpenCallCenter)
    }

}
