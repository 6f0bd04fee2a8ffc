/*
 * Holds the agreement page and sends the acceptance request. agreementPage must be set before the
 * first view attach. processAgreementAccept shows the loading state and starts the request, with
 * results delivered on the main thread. Success hides the spinner and asks for navigation. Failure
 * reports an error with a ClientException's message or null.
 */
package ru.drarerex.web_chat.ui.agreement

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.web_chat.model.WebChatNavigationAction

internal class AgreementPresenter(
    private val chatsRepository: IChatsRepository
) : BaseMvpPresenter<IAgreementFragment>() {
    /**
     * Set by AgreementFragment.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agreementPage: ChatsMetadataAgreementPage

    /**
     * True from the start of the request until either callback runs.
     */
    private var isAccepting = false

    override fun onFirstViewAttach() {
        viewState.showAgreement(agreementPage)
    }

    fun processAgreementAccept() {
        // The spinner starts before the request; repeated taps while loading are ignored.
        if (isAccepting) return
        isAccepting = true
        viewState.showAgreementAcceptingState(LoadingState.LOADING, null)
        // The subscription goes into the base presenter's disposables.
        chatsRepository.sendAgreement()
            .observeOnMainThread()
            .subscribe(::onAgreementAcceptingSuccess, ::onAgreementAcceptingError)
            .putIn(disposables)
    }

    private fun onAgreementAcceptingSuccess(response: BaseResponse) {
        isAccepting = false
        viewState.showAgreementAcceptingState(LoadingState.NONE, null)
        // isAccepting is already reset, so a later tap can send the request again.
        viewState.makeNavigationAction(WebChatNavigationAction.ProcessAgreementAccepted)
    }

    private fun onAgreementAcceptingError(error: Throwable) {
        isAccepting = false
        viewState.showAgreementAcceptingState(
            LoadingState.ERROR,
            if (error is ClientException) error.message else null
        )
    }
}
