/*
 * Drives the sign-up phone screen with Orbit MVI. On creation it loads phone-step metadata from
 * the auth repository into PhoneScreenState. It then maps each PhoneViewAction from the UI to an
 * intent that either reduces state or posts a PhoneSideEffect for navigation, dialogs or browser
 * links. After loading, phone edits and agreement toggles, validate recomputes whether the action
 * button is enabled. Submitting sends the phone and agreement flags to the repository and
 * navigates to the step named in the response; a ClientException that carries a modal shows the
 * phone-already-exists dialog instead.
 */
package ru.drarerex.auth.ui.sign_up.phone

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignUpAgreement
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.CheckBoxType
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthAgreementLinkType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.routers.IHelpRouter

class PhoneViewModel(
    private val authRepository: IAuthRepository,
    private val helpRouter: IHelpRouter,
) : ViewModel(), ContainerHost<PhoneScreenState, PhoneSideEffect> {

    /**
     * The container starts in Loading, and its creation block runs loadData, so metadata is
     * requested as soon as the container is created.
     */
    override val container = container<PhoneScreenState, PhoneSideEffect>(
        initialState = PhoneScreenState(screenState = ScreenState.Loading())
    ) {
        loadData()
    }

    private fun loadData() = intent {
        try {
            reduce {
                state.copy(
                    screenState = ScreenState.Loading()
                )
            }

            // await suspends until the Rx source emits; any error it raises, network or otherwise,
            // lands in the catch below.
            val metadata = authRepository.getRegistrationPhoneMetadata().await()

            // Null metadata texts become empty strings and the metadata phone prefills the input.
            // Agreements whose default is true start CHECKED, and those with a false or null
            // default start UNCHECKED. A null agreement list becomes an empty list.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metadata.title.orEmpty(),
                    subtitle = metadata.subtitle.orEmpty(),
                    btnLabel = metadata.btnLabel.orEmpty(),
                    phoneNumberInput = state.phoneNumberInput.updateText(metadata.phone.orEmpty()),
                    agreements = metadata.agreements?.map { agreement ->
                        SignUpAgreement(
                            name = agreement.name,
                            body = agreement.body,
                            links = agreement.links,
                            required = agreement.required,
                            type = if (agreement.default == true) CheckBoxType.CHECKED else CheckBoxType.UNCHECKED,
                        )
                    }.orEmpty(),
                )
            }

            // validate runs as its own intent, so the button availability reflects the freshly
            // loaded phone and agreements.
            validate()
        } catch (throwable: Throwable) {
            // Only a ClientException supplies its message as the error title; any other throwable
            // leaves the title null.
            reduce {
                state.copy(
                    screenState = ScreenState.Error(
                        title = (throwable as? ClientException)?.message,
                    ),
                )
            }
        }
    }

    /**
     * Single entry point for UI events; every action type is dispatched to exactly one handler.
     */
    fun process(action: PhoneViewAction) {
        when (action) {
            is PhoneViewAction.OnRetryClick -> {
                processRetryClick()
            }
            is PhoneViewAction.OnPhoneChange -> {
                processPhoneChange(action.input)
            }
            is PhoneViewAction.OnPhoneFieldIsFocused -> {
                processPhoneFieldIsFocused(action.isFocused)
            }
            is PhoneViewAction.OnPhoneClick -> {
                processPhoneClick()
            }
            is PhoneViewAction.OnAgreementClick -> {
                processAgreementClick(action.index)
            }
            is PhoneViewAction.OnTechSupportClick -> {
                processTechSupportClick()
            }
            is PhoneViewAction.OnAgreementLinkClick -> {
                processAgreementLinkClick(action.index, action.url)
            }
            is PhoneViewAction.OnActionClick -> {
                processActionClick()
            }
            is PhoneViewAction.OnPhoneAlreadyExistDismiss -> {
                processPhoneAlreadyExistDismiss()
            }
            is PhoneViewAction.OnPhoneAlreadyExistActionClick -> {
                processPhoneAlreadyExistActionClick()
            }
            is PhoneViewAction.OnPhoneAlreadyExistChangePhoneClick -> {
                processPhoneAlreadyExistChangePhoneClick()
            }
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    /**
     * blockingIntent is used here, unlike the other handlers, so the typed text is reduced into
     * state before process returns.
     */
    private fun processPhoneChange(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.updateText(input.value),
            )
        }

        validate()
    }

    /**
     * One focus flag drives the focus request, field availability and error descriptor visibility
     * together.
     */
    private fun processPhoneFieldIsFocused(isFocused: Boolean) = intent {
        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.copy(
                    requestFocus = isFocused,
                ),
                phoneFieldAvailability = isFocused,
                errorDescriptorVisible = isFocused,
            )
        }
    }

    /**
     * If any required agreement is not CHECKED, only those agreements are switched to ERROR and
     * the handler stops. For example, [required/UNCHECKED, optional/UNCHECKED, required/CHECKED]
     * marks only the first. Otherwise, the descriptor is shown and the phone field is opened for
     * editing.
     */
    private fun processPhoneClick() = intent {
        val agreements = state.agreements
        val hasNewErrors = agreements.any { it.required == true && it.type != CheckBoxType.CHECKED }
        if (hasNewErrors) {
            val agreementsError = agreements.toMutableList()

            for (i in agreementsError.indices) {
                val agreement = agreementsError[i]
                val agreementRequired = agreement.required == true
                val agreementTypeIsNotChecked = agreement.type != CheckBoxType.CHECKED

                if (agreementRequired && agreementTypeIsNotChecked) {
                    agreementsError[i] = agreement.copy(type = CheckBoxType.ERROR)
                }
            }

            reduce {
                state.copy(
                    agreements = agreementsError,
                )
            }

            return@intent
        }

        reduce {
            state.copy(
                errorDescriptorVisible = true,
            )
        }

        // The 30 ms pause splits the descriptor update and the focus request into two separate
        // state emissions.
        delay(30)

        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.copy(
                    requestFocus = true,
                ),
                phoneFieldAvailability = true,
            )
        }
    }

    private fun processAgreementClick(index: Int) = intent {
        // An out-of-range index is ignored rather than throwing.
        val agreement = state.agreements.getOrNull(index) ?: return@intent
        val agreements = state.agreements.toMutableList()
        // CHECKED toggles to UNCHECKED, and both UNCHECKED and ERROR become CHECKED, so clicking
        // clears an error mark.
        agreements[index] = agreements[index].copy(
            type = if (agreement.type == CheckBoxType.CHECKED) CheckBoxType.UNCHECKED else CheckBoxType.CHECKED,
        )
        // The animation flag stays true while any required agreement is still not CHECKED.
        val hasUncheckedRequired = agreements.any { it.required == true && it.type != CheckBoxType.CHECKED }
        reduce {
            state.copy(
                animation = hasUncheckedRequired,
                agreements = agreements,
            )
        }

        validate()
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(
            sideEffect = PhoneSideEffect.OnNavigationAction(
                action = SignUpNavigationAction.OpenCallCenter,
            ),
        )
    }

    private fun processAgreementLinkClick(index: Int, url: String) = intent {
        val agreement = state.agreements.getOrNull(index) ?: return@intent
        // The clicked link is matched by its key without the first two characters
        val key = url.substring(startIndex = 2)
        val link = agreement.links?.find { it.key == key }?.link
        // The link type picks the handling. PAGE opens a regulations dialog built from symname,
        // URL opens the browser, and PDF pushes a PDF fragment. An unmatched key, a null type or
        // any other type does nothing, and each branch also does nothing when the field it needs
        // is null.
        when (link?.type) {
            AuthAgreementLinkType.PAGE -> {
                link?.symname?.let { symname ->
                    val dialogFragment = helpRouter.getRegulationsDialogFragment(
                        type = symname,
                    )
                    postSideEffect(
                        sideEffect = PhoneSideEffect.OpenDialogFragment(
                            modal = dialogFragment,
                        ),
                    )
                }
            }
            AuthAgreementLinkType.URL -> {
                link?.url?.let { linkUrl ->
                    postSideEffect(
                        sideEffect = PhoneSideEffect.OpenLinkInBrowser(
                            url = linkUrl,
                        ),
                    )
                }
            }
            AuthAgreementLinkType.PDF -> {
                link?.url?.let { linkUrl ->
                    val fragment = helpRouter.getPdfFragment(
                        url = linkUrl,
                    )
                    val action = SignUpNavigationAction.PushFragment(fragment = fragment)
                    postSideEffect(
                        sideEffect = PhoneSideEffect.OnNavigationAction(
                            action = action,
                        ),
                    )
                }
            }
            else -> Unit
        }
    }

    private fun processActionClick() = intent {
        try {
            // A transparent loading state covers the screen during the request, and every exit
            // path below resets it to None.
            reduce {
                state.copy(
                    screenState = ScreenState.Loading(
                        isTransparent = true,
                    ),
                )
            }

            // Each named agreement becomes name to 1 if CHECKED and 0 otherwise, so ERROR also
            // sends 0. For example, terms/CHECKED and ads/UNCHECKED give {terms=1, ads=0}. Unnamed
            // agreements are dropped, and with duplicate names associate keeps the last one.
            val agreements = state.agreements
                .filter { it.name != null }
                .associate { (it.name ?: "") to if (it.type == CheckBoxType.CHECKED) 1 else 0 }

            // The phone is sent as the raw input text.
            val response = authRepository.registrationPhone(
                phone = state.phoneNumberInput.value.text,
                params = agreements,
            ).await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                )
            }

            // The next screen is whatever step the registration response names.
            postSideEffect(
                sideEffect = PhoneSideEffect.OnNavigationAction(
                    action = SignUpNavigationAction.OpenByNextScreen(
                        nextScreenType = response.nextStep,
                    ),
                ),
            )
        } catch (throwable: Throwable) {
            // Errors are handed to a separate intent, which clears the loading state and may show
            // the modal.
            onRegistrationError(throwable = throwable)
        }
    }

    /**
     * Dismissing only hides the dialog; the stored modal stays in state.
     */
    private fun processPhoneAlreadyExistDismiss() = intent {
        reduce {
            state.copy(
                phoneAlreadyExistVisibility = false,
            )
        }
    }

    /**
     * Leaves the dialog state untouched and navigates to sign-in.
     */
    private fun processPhoneAlreadyExistActionClick() = intent {
        postSideEffect(
            sideEffect = PhoneSideEffect.OnNavigationAction(
                action = SignUpNavigationAction.OpenSignIn(),
            ),
        )
    }

    /**
     * Hides the dialog, then repeats the same descriptor, 30 ms pause and focus sequence as a
     * successful phone click.
     */
    private fun processPhoneAlreadyExistChangePhoneClick() = intent {
        reduce {
            state.copy(
                phoneAlreadyExistVisibility = false,
            )
        }

        reduce {
            state.copy(
                errorDescriptorVisible = true,
            )
        }

        delay(30)

        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.copy(
                    requestFocus = true,
                ),
                phoneFieldAvailability = true,
            )
        }
    }

    /**
     * Loading is always cleared. The dialog appears only when the error is a ClientException with
     * a non-null modal; any other error ends with no message on screen.
     */
    private fun onRegistrationError(throwable: Throwable) = intent {
        reduce {
            state.copy(
                screenState = ScreenState.None,
            )
        }

        val modal = (throwable as? ClientException)?.modal ?: return@intent

        reduce {
            state.copy(
                phoneAlreadyExistModal = modal,
                phoneAlreadyExistVisibility = true,
            )
        }
    }

    /**
     * The form is valid only when no required agreement is left UNCHECKED or ERROR and the phone
     * text is exactly 10 characters long. A 10-character entry with all required boxes checked
     * enables the button, while 9 or 11 characters keep it disabled.
     */
    private fun validate() = intent {
        val isAllAgreementsChecked = state.agreements.none { it.required == true && it.type != CheckBoxType.CHECKED }
        val isPhoneValid = state.phoneNumberInput.value.text.length == 10
        val isFormValid = isAllAgreementsChecked && isPhoneValid

        reduce {
            state.copy(
                actionAvailability = isFormValid,
            )
        }
    }
}
