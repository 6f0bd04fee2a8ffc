/*
 * Wraps every call the agreement presenter makes on its view as a ViewCommand tagged with a
 * strategy, then passes it through run, which records it in viewCommands and applies it to each
 * attached view. The strategy decides what the record keeps for later views. showAgreement and
 * showAgreementAcceptingState keep only their latest call, so a view that reattaches sees the
 * current agreement and accepting state.
 */
package ru.drarerex.web_chat.ui.agreement

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.web_chat.model.WebChatNavigationAction

/**
 * Moxy's view state for IAgreementFragment (the class its processor writes): the agreement and its
 * accepting state are kept for a view that attaches later, a navigation action runs once.
 */
internal class `IAgreementFragment$$State` : MvpViewState<IAgreementFragment>(), IAgreementFragment {
    /**
     * beforeApply runs first so the command is recorded even when no view is attached, and a view
     * attaching later gets it replayed. afterApply runs only after the command reached the views,
     * and that is where a one-execution command is dropped.
     */
    private fun run(command: ViewCommand<IAgreementFragment>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    override fun showAgreement(agreementPage: ChatsMetadataAgreementPage) =
        run(object : ViewCommand<IAgreementFragment>("showAgreement", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IAgreementFragment) = view.showAgreement(agreementPage)
        })

    /**
     * With AddToEndSingle a second call replaces the first, so a reattached view sees only the
     * newest loading state and error message.
     */
    override fun showAgreementAcceptingState(loadingState: LoadingState, errorMessage: String?) =
        run(object : ViewCommand<IAgreementFragment>("showAgreementAcceptingState", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IAgreementFragment) = view.showAgreementAcceptingState(loadingState, errorMessage)
        })

    override fun makeNavigationAction(action: WebChatNavigationAction) =
        run(object : ViewCommand<IAgreementFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IAgreementFragment) = view.makeNavigationAction(action)
        })
}
