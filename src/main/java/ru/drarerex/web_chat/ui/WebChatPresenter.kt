/*
 * Loads chat metadata and chooses the next child screen in order. That order is the user data form
 * when kycCompleted is false, then the agreement page when it is unaccepted and has a page, and
 * otherwise the chat. The metadata is cached in a field, so later steps triggered by child screens
 * reuse it without reloading. Incoming navigation actions map either to the main navigation or to
 * local screen pushes on the view.
 */
package ru.drarerex.web_chat.ui

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.web_chat.model.WebChatNavigationAction
import ru.drarerex.web_chat.ui.agreement.AgreementFragment
import ru.drarerex.web_chat.ui.chat.ChatFragment
import ru.drarerex.web_chat.ui.user_data.UserDataFragment

class WebChatPresenter(
    private val chatsRepository: IChatsRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IWebChatFragment>() {

    private var metadata: ChatsMetadata? = null
    var chatId: String? = null
    var productId: Long? = null

    /**
     * Only a ClientException passes its message to the view. Other failures show the error state
     * with no text.
     */
    private fun onMetadataLoadingError(e: Throwable) {
        val errorMessage = if (e is ClientException) e.message else null
        viewState.showMetadataLoadingState(
            loadingState = LoadingState.ERROR,
            errorMessage = errorMessage,
        )
    }

    private fun onMetadataLoadingSuccess(response: ChatsMetadata) {
        viewState.showMetadataLoadingState(
            loadingState = LoadingState.NONE,
            errorMessage = null,
        )
        // The response is stored before branching because onUserDataSent reads it from the field.
        metadata = response
        // The check is explicitly for false, so a null kycCompleted counts as done and goes on to
        // the agreement check.
        if (response.kycCompleted == false) {
            viewState.pushFragment(UserDataFragment.newInstance())
        } else {
            onUserDataSent()
        }
    }

    private fun onUserDataSent() {
        val agreementPage = metadata?.agreement?.page
        val agreementAccepted = metadata?.agreement?.accepted ?: false
        // For example, accepted null with a page gives the agreement screen, while accepted false
        // with no page goes straight to the chat.
        if (!agreementAccepted && agreementPage != null) {
            viewState.pushFragment(AgreementFragment.newInstance(agreementPage))
            return
        }
        // Metadata may still be null here if this runs before a successful load, and the url is
        // then null.
        viewState.pushFragment(ChatFragment.newInstance(metadata?.url, chatId, productId))
    }

    fun loadMetadata() {
        viewState.showMetadataLoadingState(
            loadingState = LoadingState.LOADING,
            errorMessage = null,
        )
        // The subscription is added to the base presenter's disposables, and both results are
        // handled on the main thread.
        chatsRepository.getMetadata()
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) },
            )
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "chat",
        )
    }

    fun processNavigationAction(action: WebChatNavigationAction) {
        when (action) {
            is WebChatNavigationAction.PerformBack -> {
                viewState.makeNavigationAction(MainNavigationAction.PerformBack)
            }
            is WebChatNavigationAction.PushDialogFragment -> {
                viewState.pushDialogFragment(action.dialogFragment)
            }
            is WebChatNavigationAction.PushFragment -> {
                viewState.makeNavigationAction(
                    MainNavigationAction.PushFragment(action.fragment),
                )
            }
            is WebChatNavigationAction.OpenLivetex -> {
                // The OpenLivetex action is mapped to the main call-center action.
                viewState.makeNavigationAction(MainNavigationAction.OpenCallCenter)
            }
            is WebChatNavigationAction.ProcessUserDataSent -> {
                onUserDataSent()
            }
            is WebChatNavigationAction.ProcessAgreementAccepted -> {
                // Acceptance goes straight to the chat without checking the agreement again
                // against the cached metadata.
                viewState.pushFragment(ChatFragment.newInstance(metadata?.url, chatId, productId))
            }
        }
    }

}
