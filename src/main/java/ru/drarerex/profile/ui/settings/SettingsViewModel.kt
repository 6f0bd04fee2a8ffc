/*
 * Backs the profile settings screen with an Orbit MVI container. It loads profile field metadata
 * when the container is created, maps it into SettingsScreenState, and then applies the user
 * actions that process routes in. Text edits replace a field and clear its error, toggles flip
 * flags, and save sends the current state to editProfileFields. The fields oldRegionId, regions
 * and birthday are shared state: loadData sets them, and region selection, the date picker and
 * save read them. A failed load shows an error screen; a failed save puts server errors on the
 * matching inputs or shows a toast.
 */
package ru.drarerex.profile.ui.settings

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.network.Region
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import java.util.Calendar

class SettingsViewModel(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<SettingsScreenState, SettingsSideEffect> {

    /**
     * Region id from the last successful load. After a save it is compared with the chosen region
     * to decide on sign-in navigation. Only loadData updates it, so each save compares against the
     * loaded value, not the previous save.
     */
    private var oldRegionId: Long? = null
    /**
     * Regions from the last successful load. Before that it is null, so the selector opens with an
     * empty list and any index clears the region.
     */
    private var regions: List<Region>? = null
    /**
     * The chosen birthday is kept as a Calendar rather than as input text, because save formats it
     * from here. It is internal, so code in this module outside the class can read and write it.
     */
    internal var birthday: Calendar? = null

    /**
     * The container starts in a full Loading state and runs loadData once when it is created.
     * OnScreenInit does not trigger loading.
     */
    override val container = container<SettingsScreenState, SettingsSideEffect>(SettingsScreenState(ScreenState.Loading())) {
        loadData()
    }

    /**
     * Routes each UI action to its handler. Field edits, toggles and clicks only change state or
     * post side effects; nothing reaches the server until save.
     */
    fun process(action: SettingsViewAction) {
        when (action) {
            is SettingsViewAction.OnScreenInit -> processScreenInit()
            is SettingsViewAction.OnRetryClick -> processRetryClick()
            is SettingsViewAction.OnTechSupportClick -> processTechSupportClick()
            is SettingsViewAction.OnRegionClick -> processRegionClick()
            is SettingsViewAction.OnRegionChanged -> processRegionChanged(action.index)
            is SettingsViewAction.OnSurnameChange -> processSurnameChange(action.surnameInput)
            is SettingsViewAction.OnNameChange -> processNameChange(action.nameInput)
            is SettingsViewAction.OnPatronymicChange -> processPatronymicChange(action.patronymicInput)
            is SettingsViewAction.OnPhoneChange -> processPhoneChange(action.phoneInput)
            is SettingsViewAction.OnChangePhoneClick -> processChangePhoneClick()
            is SettingsViewAction.OnEmailChange -> processEmailChange(action.emailInput)
            is SettingsViewAction.OnConformEmailClick -> processConformEmailClick()
            is SettingsViewAction.OnBirthdayClick -> processBirthdayClick()
            is SettingsViewAction.OnGenderClick -> processGenderClick(action.gender)
            is SettingsViewAction.OnSmsNotificationClick -> processSmsNotificationClick()
            is SettingsViewAction.OnEmailNotificationClick -> processEmailNotificationClick()
            is SettingsViewAction.OnPushNotificationClick -> processPushNotificationClick()
            is SettingsViewAction.OnChatNotificationClick -> processChatNotificationClick()
            is SettingsViewAction.OnDeleteAccountClick -> processDeleteAccountClick()
            is SettingsViewAction.OnSaveClick -> processSaveClick()
            is SettingsViewAction.OtpResult -> processOtpResult(action.result)
        }
    }

    /**
     * The date picker's result sets the birthday. Other keys are ignored.
     */
    fun processDialogResult(requestKey: String, data: Bundle) = intent {
        // Passes the view model along so the handler can reach its members, such as birthday, from
        // the intent's receiver.
        this.processDialogResult(this@SettingsViewModel, requestKey, data)
    }

    /**
     * Used both on creation and on retry. Loading is set again first, so a retry from the error
     * screen shows progress.
     */
    internal fun loadData() = intent {
        try {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }
            // Suspends on the Rx result. Any failure here or in the mapping below falls through to
            // the catch block.
            val metadata = profileRepository.getProfileFieldsMetadata().await()
            oldRegionId = metadata.regionId
            regions = metadata.regions

            // The server date is parsed with PATTERN_3, the same pattern save uses to send it
            // back. A missing birthdate leaves birthday null.
            birthday = metadata.birthdate.value?.parseDate(DatePattern.PATTERN_3)?.let { date ->
                Calendar.getInstance().apply {
                    time = date
                }
            }

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    region = metadata.regions.firstOrNull { it.id == metadata.regionId },
                    surnameInput = state.surnameInput.updateText(metadata.surname.value ?: ""),
                    surNameReadonly = metadata.surname.readonly,
                    nameInput = state.surnameInput.updateText(metadata.name.value ?: ""),
                    nameReadonly = metadata.name.readonly,
                    patronymicInput = state.surnameInput.updateText(metadata.patronymic.value ?: ""),
                    patronymicReadonly = metadata.patronymic.readonly,
                    phoneInput = state.phoneInput.updateText(metadata.phone.value ?: ""),
                    phoneReadonly = metadata.phone.readonly,
                    emailInput = state.emailInput.updateText(metadata.email.value ?: ""),
                    emailReadonly = metadata.email.readonly,
                    emailConfirmed = metadata.email.confirmed,
                    birthdayInput = state.birthdayInput.updateText(
                        birthday?.format(DatePattern.PATTERN_16)
                            .orEmpty()
                    ),
                    birthdayReadonly = metadata.birthdate.readonly,
                    gender = metadata.sex.value,
                    genderReadonly = metadata.sex.readonly,
                    smsNotification = metadata.notifyBy.sms,
                    emailNotification = metadata.notifyBy.email,
                    pushNotification = metadata.notifyBy.push,
                    chatNotification = metadata.notifyFrom.chat,
                )
            }
        } catch (t: Throwable) {
            // Only a ClientException's message becomes the error title. Any other throwable yields
            // a null title.
            reduce {
                state.copy(screenState = ScreenState.Error(
                    title = (t as? ClientException)?.message
                ))
            }
        }
    }

    private fun processRetryClick() = intent {
        // Starts loadData's own intent from within this one.
        loadData()
    }

    private fun processRegionClick() = intent {
        // Null names become empty strings so that list positions still match regions. The index
        // returned via OnRegionChanged then maps back into the same list.
        postSideEffect(SettingsSideEffect.OpenRegionSelector(regions?.map { it.name ?: "" }
            .orEmpty()))
    }

    private fun processRegionChanged(index: Int) = intent {
        reduce {
            // An index out of range, or no loaded regions, sets the region to null.
            state.copy(region = regions?.getOrNull(index))
        }
    }

    /**
     * blockingIntent applies the reduce before returning, so the text field keeps pace with
     * typing. Replacing the field also clears any error left by a failed save.
     */
    private fun processSurnameChange(surnameInput: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                surnameInput = surnameInput.copy(
                    error = null
                )
            )
        }
    }

    private fun processNameChange(nameInput: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                nameInput = nameInput.copy(
                    error = null
                )
            )
        }
    }

    private fun processPatronymicChange(patronymicInput: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                patronymicInput = patronymicInput.copy(
                    error = null
                )
            )
        }
    }

    private fun processPhoneChange(phoneInput: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                phoneInput = phoneInput.copy(
                    error = null
                )
            )
        }
    }

    private fun processChangePhoneClick() = intent {
        // The work happens in a same-named function called on the intent's receiver, not on this
        // view model.
        this.processChangePhoneClick()
    }

    private fun processEmailChange(emailInput: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                emailInput = emailInput.copy(
                    error = null
                )
            )
        }
    }

    private fun processConformEmailClick() = intent {
        try {
            val confirmation = profileRepository.confirmEmail().await()
            // The toast joins the microalert title and body with a space.
            val title: String? = confirmation.microalert?.title
            postSideEffect(
                SettingsSideEffect.ShowToast(
                    listOf(title, confirmation.microalert?.body).joinToString(" ")
                )
            )
        } catch (t: Throwable) {
            // A failure other than ClientException gives a toast with empty text.
            postSideEffect(SettingsSideEffect.ShowToast((t as? ClientException)?.message.orEmpty()))
        }
    }

    private fun processBirthdayClick() = intent {
        // The picker opens at the current birthday, or with null if none is set.
        postSideEffect(SettingsSideEffect.OpenDatePicker(birthday))
    }

    private fun processGenderClick(gender: Gender) = intent {
        reduce {
            state.copy(gender = gender)
        }
    }

    private fun processSmsNotificationClick() = intent {
        reduce {
            state.copy(smsNotification = !state.smsNotification)
        }
    }

    private fun processEmailNotificationClick() = intent {
        reduce {
            state.copy(emailNotification = !state.emailNotification)
        }
    }

    private fun processPushNotificationClick() = intent {
        reduce {
            state.copy(pushNotification = !state.pushNotification)
        }
    }

    private fun processChatNotificationClick() = intent {
        reduce {
            // The chat flag is nullable. Null counts as false, so the first click sets it to true.
            state.copy(chatNotification = !(state.chatNotification ?: false))
        }
    }

    private fun processDeleteAccountClick() = intent {
        this.processDeleteAccountClick()
    }

    private fun processSaveClick() = intent {
        try {
            reduce {
                // This is a transparent Loading state, unlike the initial full one.
                state.copy(screenState = ScreenState.Loading(isTransparent = true))
            }
            // The phone is not sent. Flags go as 1 or 0, for example smsNotification true gives 1.
            // A null chat flag stays null. The birthday comes from the birthday field, formatted
            // with PATTERN_3, not from the input text.
            val response = profileRepository.editProfileFields(
                state.region?.id,
                state.surnameInput.value.text,
                state.nameInput.value.text,
                state.patronymicInput.value.text,
                state.emailInput.value.text,
                birthday?.format(DatePattern.PATTERN_3),
                state.gender,
                if (state.smsNotification) 1 else 0,
                if (state.emailNotification) 1 else 0,
                if (state.pushNotification) 1 else 0,
                state.chatNotification?.let { if (it) 1 else 0 },
            ).await()

            // Only the readonly flags are refreshed from the response. The field values stay as
            // the user typed them.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    surNameReadonly = response.metadata.surname.readonly,
                    nameReadonly = response.metadata.name.readonly,
                    patronymicReadonly = response.metadata.patronymic.readonly,
                    phoneReadonly = response.metadata.phone.readonly,
                    emailReadonly = response.metadata.email.readonly,
                    birthdayReadonly = response.metadata.birthdate.readonly,
                    genderReadonly = response.metadata.sex.readonly,
                )
            }
            // Shows the microalert message, or empty text. For example, if the region loaded as 5
            // and was saved as 7, sign-in navigation follows this toast.
            postSideEffect(SettingsSideEffect.ShowToast(response.microalert.message.orEmpty()))

            // A changed region sends the user back to sign-in
            if (oldRegionId != state.region?.id) {
                postSideEffect(SettingsSideEffect.OnNavigationAction(MainNavigationAction.OpenSignIn))
            }
        } catch (t: Throwable) {
            // A non-ClientException gives null for every lookup below, so the only feedback is a
            // toast with empty text.
            val clientException = t as? ClientException
            // Each field error is the first description's message in the error entry whose key
            // matches that field's constant. Entries with other keys are ignored.
            val surnameError = clientException?.errors
                ?.find { it.key == METADATA_FIELD_SURNAME }
                ?.descriptions
                ?.firstOrNull()
                ?.message
            val nameError = clientException?.errors
                ?.find { it.key == METADATA_FIELD_NAME }
                ?.descriptions
                ?.firstOrNull()
                ?.message
            val patronymicError = clientException?.errors
                ?.find { it.key == METADATA_FIELD_PATRONYMIC }
                ?.descriptions
                ?.firstOrNull()
                ?.message
            val emailError = clientException?.errors
                ?.find { it.key == METADATA_FIELD_EMAIL }
                ?.descriptions
                ?.firstOrNull()
                ?.message
            val birthdayError = clientException?.errors
                ?.find { it.key == METADATA_FIELD_BIRTHDAY }
                ?.descriptions
                ?.firstOrNull()
                ?.message
            val errorMessage = clientException?.message

            // Every field's error is overwritten, so an error from an earlier save clears when
            // this response has none for that field.
            reduce {
                state.copy(
                    surnameInput = state.surnameInput.copy(error = surnameError),
                    nameInput = state.nameInput.copy(error = nameError),
                    patronymicInput = state.patronymicInput.copy(error = patronymicError),
                    emailInput = state.emailInput.copy(error = emailError),
                    birthdayInput = state.birthdayInput.copy(error = birthdayError),
                )
            }

            // The generic message is shown only when no field has its own error
            if (surnameError == null
                && nameError == null
                && patronymicError == null
                && emailError == null
                && birthdayError == null
            ) {
                postSideEffect(SettingsSideEffect.ShowToast(errorMessage.orEmpty()))
            }

            // The loading overlay is removed last, after either the field errors or the toast.
            reduce {
                state.copy(screenState = ScreenState.None)
            }
        }
    }

    fun processOtpResult(result: ActivityResult) = intent {
        // Public so the caller can pass the OTP screen's ActivityResult. It delegates with the
        // view model as an argument.
        this.processOtpResult(this@SettingsViewModel, result)
    }

    private fun processTechSupportClick() = intent {
        this.processTechSupportClick()
    }

    private fun processScreenInit() {
        // Logs an analytics event only; loading is started by the container, not here.
        analyticsManager.logEvent("open", "screen", "settings")
    }

    /**
     * Keys matched against ClientException error keys. The birthday key is "birthdate", not the
     * field name.
     */
    companion object {
        private const val METADATA_FIELD_SURNAME = "surname"
        private const val METADATA_FIELD_NAME = "name"
        private const val METADATA_FIELD_PATRONYMIC = "patronymic"
        private const val METADATA_FIELD_EMAIL = "email"
        private const val METADATA_FIELD_BIRTHDAY = "birthdate"
    }

}
