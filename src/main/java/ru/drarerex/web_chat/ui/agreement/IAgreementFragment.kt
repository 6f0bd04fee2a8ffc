/*
 * The view contract the presenter drives: show the page, reflect the accept request's loading
 * state, and request navigation.
 */
package ru.drarerex.web_chat.ui.agreement

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.web_chat.model.WebChatNavigationAction

internal interface IAgreementFragment : MvpView {
    fun showAgreement(agreementPage: ChatsMetadataAgreementPage)
    fun showAgreementAcceptingState(loadingState: LoadingState, errorMessage: String?)

    /**
     * OneExecution keeps the command out of the stored view state, so reattaching does not
     * navigate again.
     */
    @OneExecution
    fun makeNavigationAction(action: WebChatNavigationAction)
}
