/*
 * Loads the profile metadata and the current profile together, copies the profile into an editable
 * SettingsInputs, and pushes both to the view. Each process*Input or selection call updates one
 * input, may clear that field's server error, and calls validate, which enables saving only when
 * the inputs differ from the loaded profile and no field error remains. processActionClick sends
 * every input to updateUserInfo; success either opens sign-in (region changed) or reloads, and
 * failure maps server error keys into fieldErrors. Every Rx subscription is added to disposables.
 */
package ru.drarerex.profile.ui.settings

import android.os.Build
import android.os.Bundle
import io.reactivex.rxjava3.kotlin.Singles
import java.util.Calendar
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.Gender
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.EmailConfirmation
import ru.drarerex.core.model.network.ProfileMetadata
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.ProfileSex
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.model.SettingsFiledErrors
import ru.drarerex.profile.model.SettingsInputs
import ru.drarerex.profile.ui.account_deleting.AccountDeletingFragment

class SettingsPresenter(
    private val profileRepository: IProfileRepository,
) : BaseMvpPresenter<ISettingsFragment>() {

    /**
     * Null until the first successful load and replaced on every reload; processRegionClick and
     * processRegionSelected read regions from here.
     */
    private var metadata: ProfileMetadata? = null
    /**
     * Baseline for validate's change check and for the email confirmation and region-change
     * decisions; while it is null, validate reports saving as available whenever fieldErrors is
     * empty.
     */
    private var profile: ProfileResponse? = null

    /**
     * Overwritten from the profile on each successful load, so unsaved edits are discarded when
     * loadMetadata runs again.
     */
    private val inputs = SettingsInputs()
    /**
     * Holds server-reported messages per field; each text field's message is cleared only when the
     * user actually changes that field's value.
     */
    private val fieldErrors = SettingsFiledErrors()

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    /**
     * The birthday is formatted with the same PATTERN_3 used to parse the loaded birthdate, so an
     * unchanged date is sent in the server's own format; no birthday sends null.
     */
    fun processActionClick() {
        val birthdayText = inputs.birthday
            ?.let { inputs.birthday?.format(DatePattern.PATTERN_3) }

        viewState.showSavingState(LoadingState.LOADING, false, null)

        profileRepository.updateUserInfo(
            regionId = inputs.region?.id,
            surname = inputs.surname,
            name = inputs.name,
            patronymic = inputs.patronymic,
            email = inputs.email,
            birthdate = birthdayText,
            sex = inputs.gender,
            smsNotification = inputs.smsNotification,
            emailNotification = inputs.emailNotification,
            pushNotification = inputs.pushNotification,
            chatNotification = inputs.chatNotification
        )
            .observeOnMainThread()
            .subscribe(::onSavingSuccess, ::onSavingError)
            .putIn(disposables)
    }

    fun processBirthdayClick() {
        viewState.openBirthdayPicker(inputs.birthday)
    }

    fun processChatNotificationInput(chatNotification: Boolean) {
        inputs.chatNotification = chatNotification
        validate()
    }

    fun processDeleteAccountClick() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(AccountDeletingFragment.newInstance())
        )
    }

    /**
     * Only the "date_picker" key is handled; any other key is ignored. API 33 and later use the
     * typed getSerializable, older versions cast the untyped result, and a missing or non-Calendar
     * value sets the birthday to null.
     */
    fun processDialogResult(dialogKey: String?, dialogResult: Bundle) {
        when (dialogKey) {
            "date_picker" -> {
                inputs.birthday = if (Build.VERSION.SDK_INT >= 33) {
                    dialogResult.getSerializable(
                        "date",
                        Calendar::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    dialogResult.getSerializable("date") as? Calendar
                }
                viewState.showBirthday(inputs.birthday)
                // Picking a date replaces the value the server rejected, so its birthdate error is
                // dropped before validate recomputes availability.
                fieldErrors.birthday = null
                viewState.showFieldErrors(fieldErrors, false)
                validate()
            }
        }
    }

    fun processEmailConfirmationClick() {
        profileRepository.confirmEmail()
            .observeOnMainThread()
            .subscribe(::onEmailConfirmationSuccess, ::onEmailConfirmationError)
            .putIn(disposables)
    }

    fun processEmailInput(email: String?) {
        // True when the view re-emits the current value; then the existing email error stays
        // visible.
        val stayActionAvailablity = inputs.email == email

        inputs.email = email

        if (!stayActionAvailablity) {
            fieldErrors.email = null
            viewState.showFieldErrors(fieldErrors, false)
        }

        // Confirmation is offered only while the loaded email is unconfirmed and the input still
        // equals it; for example, editing the address to anything else hides the option until it
        // is typed back.
        viewState.showEmailConfirmationAvailability(
            profile?.emailConfirmed == false
                && profile?.email == inputs.email
        )
        validate()
    }

    fun processEmailNotificationInput(emailNotification: Boolean) {
        inputs.emailNotification = emailNotification
        validate()
    }

    fun processGenderInput(gender: Gender?) {
        inputs.gender = gender
        validate()
    }

    fun processNameInput(name: String?) {
        // Same rule as for email: an unchanged value keeps its server error, a changed one clears
        // it and refreshes the error display.
        val stayActionAvailability = inputs.name == name

        inputs.name = name

        if (!stayActionAvailability) {
            fieldErrors.name = null
            viewState.showFieldErrors(fieldErrors, false)
        }

        validate()
    }

    fun processPatronymicInput(patronymic: String?) {
        val stayActionAvailable = inputs.patronymic == patronymic

        inputs.patronymic = patronymic

        if (!stayActionAvailable) {
            fieldErrors.patronymic = null
            viewState.showFieldErrors(fieldErrors, false)
        }

        validate()
    }

    fun processPushNotificationInput(pushNotification: Boolean) {
        inputs.pushNotification = pushNotification
        validate()
    }

    fun processRegionClick() {
        // Names are listed in metadata.regions order, with a null name shown as an empty string,
        // so the index the view returns maps straight back in processRegionSelected; no metadata
        // gives an empty list.
        viewState.openRegionSelector(metadata?.regions?.map { it.name ?: "" } ?: emptyList())
    }

    fun processRegionSelected(regionIndex: Int) {
        // An index outside the list yields null, which clears the selected region.
        val selectedRegion = metadata?.regions?.getOrNull(regionIndex)

        inputs.region = selectedRegion

        validate()

        viewState.showRegion(inputs.region)
    }

    fun processRetry() {
        loadMetadata()
    }

    fun processSmsNotificationInput(smsNotification: Boolean) {
        inputs.smsNotification = smsNotification
        validate()
    }

    fun processSurnameInput(surname: String?) {
        val stayActionAvailable = inputs.surname == surname

        inputs.surname = surname

        if (!stayActionAvailable) {
            fieldErrors.surname = null
            viewState.showFieldErrors(fieldErrors, false)
        }

        validate()
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(
            MainNavigationAction.OpenCallCenter
        )
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        // zip emits only after both requests succeed; if either fails, onMetadataLoadingError
        // handles the whole load.
        Singles
            .zip(
                profileRepository.getProfileMetadata(),
                profileRepository.getProfileInfo()
            )
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    /**
     * Null text fields are stored as empty strings, matching the ?: "" fallbacks in validate, so a
     * freshly loaded profile compares as unchanged.
     */
    private fun onMetadataLoadingSuccess(metadataAndProfile: Pair<ProfileMetadata, ProfileResponse>) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        metadata = metadataAndProfile.first
        profile = metadataAndProfile.second
        inputs.region = metadataAndProfile.second.region
        inputs.surname = metadataAndProfile.second.surname ?: ""
        inputs.name = metadataAndProfile.second.name ?: ""
        inputs.patronymic = metadataAndProfile.second.patronymic ?: ""
        inputs.email = metadataAndProfile.second.email ?: ""
        // The server string is parsed with PATTERN_3 and wrapped in a Calendar for the picker; a
        // missing birthdate, or a null parse result, leaves the birthday null.
        inputs.birthday = metadataAndProfile.second.birthdate
            ?.parseDate(DatePattern.PATTERN_3)
            ?.let { date -> Calendar.getInstance().apply { time = date } }
        inputs.gender = when (metadataAndProfile.second.sex) {
            ProfileSex.SEX_MALE -> Gender.MALE
            ProfileSex.SEX_FEMALE -> Gender.FEMALE
            else -> null
        }
        // Missing notification settings default each flag to false.
        inputs.smsNotification = metadataAndProfile.second.notifyBy?.sms ?: false
        inputs.emailNotification = metadataAndProfile.second.notifyBy?.email ?: false
        inputs.pushNotification = metadataAndProfile.second.notifyBy?.push ?: false
        inputs.chatNotification = metadataAndProfile.second.notifyFrom?.chat ?: false

        viewState.showMetadata(metadataAndProfile.first, metadataAndProfile.second, inputs)
        // No email equality check is needed here because inputs.email was just copied from the
        // profile.
        viewState.showEmailConfirmationAvailability(profile?.emailConfirmed == false)

        validate()
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException supplies display text; any other error passes null.
        val errorText = (throwable as? ClientException)?.message

        viewState.showMetadataLoadingState(LoadingState.ERROR, errorText)
    }

    /**
     * The view sees the success first; then the loaded region id is compared with the region id in
     * the response. For example, loaded region 5 and returned region 7 open sign-in, while equal
     * ids reload the profile to refresh the baseline.
     */
    private fun onSavingSuccess(user: EditProfileResponse) {
        viewState.showSavingState(LoadingState.NONE, false, null)
        viewState.showSavingSuccess()

        // Регион изменился — открыть экран входа
        if (profile?.region?.id != user.user?.region?.id) {
            viewState.makeNavigationAction(
                MainNavigationAction.OpenSignIn
            )
        } else {
            loadMetadata()
        }
    }

    private fun onSavingError(throwable: Throwable) {
        val errorText = (throwable as? ClientException)?.message

        // Each field takes the first description of the first error whose key matches; the server
        // key "birthdate" feeds the birthday field, and fields without a matching error become
        // null.
        fieldErrors.surname = (throwable as? ClientException)?.errors
            ?.firstOrNull { it.key == "surname" }
            ?.descriptions
            ?.firstOrNull()
            ?.message
        fieldErrors.name = (throwable as? ClientException)?.errors
            ?.firstOrNull { it.key == "name" }
            ?.descriptions
            ?.firstOrNull()
            ?.message
        fieldErrors.patronymic = (throwable as? ClientException)?.errors
            ?.firstOrNull { it.key == "patronymic" }
            ?.descriptions
            ?.firstOrNull()
            ?.message
        fieldErrors.email = (throwable as? ClientException)?.errors
            ?.firstOrNull { it.key == "email" }
            ?.descriptions
            ?.firstOrNull()
            ?.message
        fieldErrors.birthday = (throwable as? ClientException)?.errors
            ?.firstOrNull { it.key == "birthdate" }
            ?.descriptions
            ?.firstOrNull()
            ?.message

        // validate runs after the errors are stored, so save stays disabled while any field error
        // remains.
        viewState.showFieldErrors(fieldErrors, true)
        validate()

        // The middle argument tells the view whether the failure carried no field-level errors at
        // all.
        viewState.showSavingState(
            LoadingState.ERROR,
            fieldErrors.isEmpty(),
            errorText
        )
    }

    private fun onEmailConfirmationError(throwable: Throwable) {
        val errorText = (throwable as? ClientException)?.message

        viewState.showEmailConfirmationError(errorText)
    }

    private fun onEmailConfirmationSuccess(emailConfirmation: EmailConfirmation) {
        // The alert title and body are combined into one message separated by a space.
        val text = listOf(
            emailConfirmation.microalert?.title,
            emailConfirmation.microalert?.body
        )
            .joinToString(separator = " ")

        viewState.showEmailConfirmationSuccess(text)
    }

    private fun validate() {
        // The birthday is formatted and the gender mapped back to ProfileSex so they compare
        // directly with the profile's raw birthdate string and sex.
        val birthdate = inputs.birthday?.format(DatePattern.PATTERN_3)
        val sex: ProfileSex? = when (inputs.gender) {
            Gender.MALE -> ProfileSex.SEX_MALE
            Gender.FEMALE -> ProfileSex.SEX_FEMALE
            else -> null
        }

        // Сохранение доступно, если что-то изменилось и нет ошибок полей
        viewState.showActionAvailability(
            !(profile != null
                && profile?.region == inputs.region
                && (profile?.surname ?: "") == inputs.surname
                && (profile?.name ?: "") == inputs.name
                && (profile?.patronymic ?: "") == inputs.patronymic
                && (profile?.email ?: "") == inputs.email
                && profile?.birthdate == birthdate
                && profile?.sex == sex
                && profile?.notifyBy?.sms == inputs.smsNotification
                && profile?.notifyBy?.email == inputs.emailNotification
                && profile?.notifyBy?.push == inputs.pushNotification
                && profile?.notifyFrom?.chat == inputs.chatNotification)
                && fieldErrors.isEmpty()
        )
    }
}
