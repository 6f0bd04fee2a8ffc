/*
 * Drives a password-recovery screen where the user enters a phone number, using Orbit MVI: screen
 * data lives in PhoneScreenState, one-off navigation goes out as PhoneSideEffect, and the UI sends
 * every event through process, which routes it to a private handler. On creation the container
 * fills in the number from secure preferences and then loads the screen texts from the repository.
 * Submitting sends the number for a password reset and, on success, pushes the OTP screen. A
 * metadata failure shows a full-screen error, while a submit failure shows an inline message or a
 * "phone not found" modal.
 */
package ru.drarerex.auth.ui.recovery.phone

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.otp.OtpFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.ISecurePreferences

class PhoneViewModel constructor(
    private val authRepository: IAuthRepository,
    private val securePreferences: ISecurePreferences,
) : ViewModel(), ContainerHost<PhoneScreenState, PhoneSideEffect> {

    override val container = container<PhoneScreenState, PhoneSideEffect>(
        PhoneScreenState(screenState = ScreenState.None)
    ) {
        // Prefill runs before loadData starts. The action is enabled only when the stored phone
        // has exactly 10 characters; a null phone becomes empty and leaves it disabled.
        intent {
            reduce {
                state.copy(
                    phoneNumberInput = state.phoneNumberInput.updateText(securePreferences.phone.orEmpty()),
                    actionAvailability = securePreferences.phone.orEmpty().length == 10,
                )
            }
        }
        loadData()
    }

    private fun loadData() = intent {
        // The loading state is set inside runCatching, so any failure, including one thrown by
        // await, reaches onMetadataLoadingError. That handler replaces the loading state with an
        // error screen, and retry calls loadData again.
        runCatching {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            val phoneRecoveryMetadata = authRepository.getRecoveryPhoneMetadata().await()

            // Null texts become empty strings. Focus is requested on the input only once the texts
            // have arrived.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = phoneRecoveryMetadata.title.orEmpty(),
                    subtitle = phoneRecoveryMetadata.subtitle.orEmpty(),
                    btnLabel = phoneRecoveryMetadata.btnLabel.orEmpty(),
                    phoneNumberInput = state.phoneNumberInput.copy(
                        requestFocus = true,
                    ),
                )
            }
        }.onFailure(::onMetadataLoadingError)
    }

    /**
     * The loading state is always cleared first. A ClientException with a modal opens the modal,
     * and one without a modal sets the inline errorMsg. Any other throwable only clears loading
     * and shows nothing.
     */
    private fun onError(throwable: Throwable) = intent {
        reduce {
            state.copy(
                screenState = ScreenState.None,
            )
        }

        when {
            throwable is ClientException && throwable.modal != null -> {
                reduce {
                    state.copy(
                        phoneNotExistModal = throwable.modal,
                        phoneNotExistVisibility = true,
                    )
                }
            }
            throwable is ClientException -> {
                val errorMessage = throwable.message

                reduce {
                    state.copy(
                        errorMsg = errorMessage,
                    )
                }
            }
        }
    }

    private fun onMetadataLoadingError(throwable: Throwable) = intent {
        // Any error other than ClientException gives a null title, so the error screen gets no
        // server text.
        val errorMessage = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }

        reduce {
            state.copy(
                screenState = ScreenState.Error(title = errorMessage),
            )
        }
    }

    private fun processActionClick() = intent {
        runCatching {
            reduce {
                state.copy(
                    screenState = ScreenState.Loading(true),
                )
            }

            // Sends whatever text is currently in state. The 10-character rule gates the button
            // but is not checked again here.
            authRepository.passwordResetPhone(
                phone = state.phoneNumberInput.value.text
            ).await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                )
            }

            // Navigation is posted only after the request succeeds and loading has been cleared. A
            // failure skips it and goes to onError.
            postSideEffect(
                PhoneSideEffect.OnNavigationAction(
                    SignInNavigationAction.PushFragment(
                        OtpFragment.newInstance()
                    )
                )
            )
        }.onFailure(::onError)
    }

    /**
     * blockingIntent applies each text change before the next event is handled, so fast typing
     * cannot reorder updates. Any edit also clears the inline error.
     */
    private fun processPhoneChange(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                phoneNumberInput = state.phoneNumberInput.updateText(
                    newValue = input.value,
                ),
                actionAvailability = input.value.text.length == 10,
                errorMsg = null,
            )
        }
    }

    private fun processPhoneNotExistActionClick() = intent {
        // Only a REGISTRATION link opens sign-up. Any other type, or a missing modal, button or
        // link, does nothing and leaves the modal visible.
        when (state.phoneNotExistModal?.button?.link?.type) {
            LinkType.REGISTRATION -> {
                postSideEffect(
                    PhoneSideEffect.OnNavigationAction(
                        SignInNavigationAction.OpenSignUp()
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Only hides the modal. The entered number stays as it was for editing.
     */
    private fun processPhoneNotExistChangePhoneClick() {
        processPhoneNotExistDismiss()
    }

    private fun processPhoneNotExistDismiss() = intent {
        reduce {
            state.copy(
                phoneNotExistVisibility = false,
            )
        }
    }

    private fun processRetryClick() {
        loadData()
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(
            PhoneSideEffect.OnNavigationAction(
                SignInNavigationAction.OpenCallCenter
            )
        )
    }

    fun process(action: PhoneViewAction) {
        when (action) {
            is PhoneViewAction.OnActionClick -> processActionClick()
            is PhoneViewAction.OnPhoneNotExistActionClick -> processPhoneNotExistActionClick()
            is PhoneViewAction.OnPhoneNotExistChangePhoneClick -> processPhoneNotExistChangePhoneClick()
            is PhoneViewAction.OnPhoneChange -> processPhoneChange(action.input)
            is PhoneViewAction.OnPhoneNotExistDismiss -> processPhoneNotExistDismiss()
            is PhoneViewAction.OnTechSupportClick -> processTechSupportClick()
            is PhoneViewAction.OnRetryClick -> processRetryClick()
        }
    }
}
