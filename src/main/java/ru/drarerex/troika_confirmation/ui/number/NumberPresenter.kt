/*
 * Drives a screen where the user types a Troika card number and binds it. Typed text is held in
 * `input` until the action click copies it into `number`, which the later callbacks use for
 * navigation and for confirming a bank binding strategy. A binding result either navigates onward
 * or opens a result modal, and a button in that modal comes back as a bundle that triggers a bank
 * logout followed by strategy confirmation. Each repository call is observed on the main thread
 * and its subscription is added to the base presenter's `disposables`.
 */
package ru.drarerex.troika_confirmation.ui.number

import android.os.Build
import android.os.Bundle

import io.reactivex.Single

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.TroikaBindingByNumber
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLink
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLinkType
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

class NumberPresenter(
    private val troikaRepository: ITroikaRepository,
    private val bankAuthRepository: IBankAuthRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<INumberFragment>() {

    /**
     * Latest typed text; `number` below is the copy taken at the click, so edits after the click
     * do not change what the callbacks send.
     */
    private var input = ""
    private var number = ""

    fun processInput(input: String) {
        this.input = input
        // Only the length is checked: exactly 10 characters passes, while 9 or 11 fails, and the
        // characters themselves are not checked.
        val isCorrectCardNumber = input.length == 10

        viewState.showInputCorrectness(isCorrectCardNumber, null)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            eventAction = "click",
            eventCategory = "button",
            label = "bind_next",
            screenName = "troika_bind_number"
        )
        this.number = input

        viewState.showActionProcessingState(LoadingState.LOADING, showActionError = false, errorMessage = null)

        troikaRepository.bindByNumber(input)
            .observeOnMainThread()
            .subscribe(
                { onCardBindingSuccess(it) },
                { onCardBindingError(it) })
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            eventAction = "open",
            eventCategory = "screen",
            label = "troika_bind_number"
        )
    }

    fun processResultDialogResult(bundle: Bundle) {
        // Android 13 (TIRAMISU) and newer use the class-typed getParcelable overload, and older
        // versions use the untyped one; either way `link` is null when the key is absent.
        val link: TroikaBindingResultModalButtonLink? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                "link",
                TroikaBindingResultModalButtonLink::class.java
            ) else bundle.getParcelable(
                "link"
            )
        val strategy: String? = bundle.getString("strategy")

        // Any other bundle, such as a different link type or a missing strategy, is ignored and
        // leaves the view state untouched.
        if (link?.type == TroikaBindingResultModalButtonLinkType.TROIKA_BIND_FROM_BANK_STRATEGY && strategy != null) {
            viewState.showActionProcessingState(
                state = LoadingState.LOADING,
                showActionError = false,
                errorMessage = null
            )

            // Log out of the bank first, then confirm the chosen binding strategy
            val confirmTroikaBindingStrategy = bankAuthRepository.logout().andThen(
                Single.defer {
                    // Single.defer makes this call only when logout completes, not when the chain
                    // is assembled, so a failed logout never reaches confirmation.
                    bankAuthRepository.confirmTroikaBindingStrategy(
                        number = number,
                        useSpasibo = strategy
                    )
                }
            )

            confirmTroikaBindingStrategy
                .observeOnMainThread()
                .subscribe(::onFromBankBindingSuccess, ::onFromBankBindingError)
                .putIn(disposables)
        }
    }

    private fun onCardBindingSuccess(data: TroikaBindingByNumber) {
        viewState.showActionProcessingState(
            LoadingState.NONE,
            showActionError = false,
            errorMessage = null
        )

        // A non-null `nextStep` navigates with the full response; otherwise the modal opens if
        // present, and if both are null only the loading state is cleared.
        if (data.nextStep != null) {
            viewState.makeNavigationAction(
                TroikaConfirmationNavigationAction.ProcessNumberBound(
                    number = number,
                    bindByNumber = data
                )
            )
        } else {
            data.modal?.let(viewState::openResult)
        }
    }

    private fun onCardBindingError(error: Throwable) {
        // Only a ClientException contributes its message; any other error yields null.
        val message = (error as? ClientException)?.message

        // With no message, the generic action error shows and the input stays marked correct; with
        // a message, the action error is hidden and the message is shown as an input error
        // instead.
        viewState.showActionProcessingState(
            state = LoadingState.ERROR,
            showActionError = message == null,
            errorMessage = message
        )

        viewState.showInputCorrectness(
            isInputCorrect = message == null,
            correctnessMessage = message
        )
    }

    private fun onFromBankBindingError(error: Throwable) {
        val message = (error as? ClientException)?.message

        // Unlike card binding, the action error is always shown here, even when the message is
        // null.
        viewState.showActionProcessingState(
            state = LoadingState.ERROR,
            showActionError = true,
            errorMessage = message
        )
    }

    private fun onFromBankBindingSuccess(data: BaseResponse) {
        viewState.showActionProcessingState(
            state = LoadingState.NONE,
            showActionError = false,
            errorMessage = null
        )

        // The response body is not read; navigation carries only the number captured at the click.
        viewState.makeNavigationAction(
            TroikaConfirmationNavigationAction.ProcessFromBankBound(
                number
            )
        )
    }
}
