/*
 * Runs a sign-up screen where the user enters a phone number. On first attach it loads
 * registration metadata, then collects up to ten characters from keypad calls and sends them to
 * the repository when the action is clicked. Each outcome is reported to the view state, and every
 * Rx subscription is added to disposables. A successful send moves on to code entry or to a screen
 * the server names. An error carrying a modal opens a dialog instead.
 */
package ru.drarerex.auth.ui.sign_up.phone_enter

import ru.drarerex.auth.model.CheckBoxType
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.code_enter.SignUpCodeEnterFragment
import ru.drarerex.auth.ui.sign_up.phone_already_exists.SignUpPhoneAlreadyExistsFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthAgreement
import ru.drarerex.core.model.network.AuthAgreementLinkType
import ru.drarerex.core.model.network.AuthRegistrationPhone
import ru.drarerex.core.model.network.AuthRegistrationPhoneMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpPhoneEnterPresenter(private val authRepository: IAuthRepository) : BaseMvpPresenter<ISignUpPhoneEnterFragment>() {

    /**
     * Only read once metadata loads: if it is not blank by then, it is fed through processInput
     * and the rules checkbox is shown in its error state.
     */
    var phoneNumber = ""

    /**
     * Filled from the loaded metadata; until then, "//" agreement links resolve to nothing.
     */
    private var authAgreement: AuthAgreement? = null
    /**
     * Entered characters, capped at ten by processInput; the action button is enabled only at
     * exactly ten.
     */
    private var input = StringBuilder()
    private var isRulesAccepted = false

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        authRepository.getRegistrationPhoneMetadata()
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR, if (throwable is ClientException) throwable.message else null)
    }

    /**
     * The prefilled number goes through processInput, so one longer than ten characters is dropped
     * whole rather than cut: eleven characters on empty input gives 0 + 11 > 10 and nothing is
     * appended.
     */
    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationPhoneMetadata) = metadata.run {
        authAgreement = agreement

        viewState.showMetadata(metadata)

        if (phoneNumber.isNotBlank()) {
            processInput(phoneNumber)
            viewState.showRulesState(CheckBoxType.ERROR)
        }

        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    private fun onPhoneSendingError(throwable: Throwable) {
        // Only a ClientException with a modal opens the dialog, which receives the current input;
        // the sending state is reset to NONE, so no error text is shown alongside it.
        if ((throwable is ClientException) && throwable.modal != null) {
            viewState.showPhoneSendingState(LoadingState.NONE, null)
            viewState.showDialog(SignUpPhoneAlreadyExistsFragment.newInstance(throwable.modal, input.toString()))
        } else {
            if (throwable is ClientException) {
                viewState.showPhoneSendingState(LoadingState.ERROR, throwable.message)
            } else {
                viewState.showPhoneSendingState(LoadingState.ERROR, null)
            }
        }
    }

    private fun onPhoneSendingSuccess(phone: AuthRegistrationPhone) {
        viewState.showPhoneSendingState(LoadingState.NONE, null)

        val nextStep = phone.nextStep

        // Without a server-given next step, the default path pushes code entry.
        if (nextStep == null) {
            viewState.makeNavigationAction(SignUpNavigationAction.PushFragment(SignUpCodeEnterFragment.newInstance()))
        } else {
            viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(nextStep))
        }
    }

    fun clearInput() {
        input = StringBuilder()
        viewState.showInput(input.toString())
        viewState.updateActionButton(input.length == 10)
    }

    fun processActionClick() {
        viewState.showPhoneSendingState(LoadingState.LOADING, null)

        authRepository.registrationPhone(input.toString())
            .observeOnMainThread()
            .subscribe(::onPhoneSendingSuccess, ::onPhoneSendingError)
            .putIn(disposables)
    }

    fun processBackPress() {
        viewState.makeNavigationAction(SignUpNavigationAction.PerformBack)
    }

    /**
     * Backspace on empty input still refreshes the view and clears any sending error.
     */
    fun processBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }
        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(LoadingState.NONE, null)
        viewState.updateActionButton(input.length == 10)
    }

    fun processInput(symbol: String) {
        // The whole symbol is rejected if it would overflow: with nine characters, "5" is accepted
        // but "56" is ignored.
        if (input.length + symbol.length > 10) return

        input.append(symbol)
        viewState.showInput(input.toString())
        viewState.showPhoneSendingState(LoadingState.NONE, null)
        viewState.updateActionButton(input.length == 10)
    }

    fun processInputClick() {
        // This gates the animation on the rules being accepted and otherwise flags the checkbox as
        // an error.
        if (isRulesAccepted) {
            viewState.animationEnd()
        } else {
            viewState.showRulesState(CheckBoxType.ERROR)
        }
    }

    fun processLinkClick(url: String) {
        // Links of the form "//<key>" point to an agreement link by its key
        if (url.startsWith("//") && url.length >= 3) {
            // For "//rules" the key is "rules"; the first link with that key is used.
            val key = url.substring(2)
            // Only PAGE links that carry a symname open regulations; other types and unknown keys
            // do nothing.
            when (authAgreement?.links?.firstOrNull { it.key == key }?.link?.type) {
                AuthAgreementLinkType.PAGE -> {
                    val symname = authAgreement?.links?.firstOrNull { it.key == key }?.link?.symname

                    if (symname != null) {
                        viewState.openRegulations(symname)
                    }
                }
                else -> {}
            }
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processRulesCheckBoxClick() {
        // Once any character is entered, a click always marks the rules accepted and cannot
        // uncheck them; with empty input it toggles.
        if (input.isNotEmpty()) {
            isRulesAccepted = true
            viewState.showRulesState(CheckBoxType.CHECKED)
            viewState.animationEnd()
        } else {
            isRulesAccepted = !isRulesAccepted
            viewState.showRulesState(if (isRulesAccepted) CheckBoxType.CHECKED else CheckBoxType.UNCHECKED)
        }
    }
}
