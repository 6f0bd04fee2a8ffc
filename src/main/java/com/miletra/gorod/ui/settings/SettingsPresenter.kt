/*
 * Backs a profile settings screen. It loads the user's profile and field metadata from the
 * repository, keeps an editable copy of each field, pushes those copies to the view, and enables
 * saving only when a copy differs from the loaded profile. Every edit handler ends in validate().
 * Saving is a chain: changeNotificationState sends the notification flags, and only on success
 * does saveProfileChanges send the profile. The save response is then reloaded as if freshly
 * fetched. The profile and edited copies survive recreation through saveState/restoreState, so
 * onCreate refetches only when nothing was restored.
 */
package com.miletra.gorod.ui.settings

import android.os.Bundle
import android.text.TextUtils
import java.util.Calendar
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.ProfileField
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.MetadataResponse
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.Region
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.formatPhone

class SettingsPresenter(private val repository: IProfileRepository) : BasePresenter<ISettingsFragment>() {

    /**
     * Baseline for change detection: the profile as last received from the server. The plain
     * fields below are the user's unsaved edits.
     */
    private var profile: ProfileResponse? = null

    private var firstName = ""
    private var lastName = ""
    private var patronymic = ""
    private var email = ""
    private var phone = ""

    private var regions: List<Region>? = null

    private var emailNotification: Boolean? = null
    private var smsNotification: Boolean? = null
    private var chatsPushNotification: Boolean? = null
    private var pushNotification: Boolean? = null

    private var region: Region? = null
    /**
     * Region id at load time, kept apart from region so a save can tell whether the region
     * changed.
     */
    private var previousRegionid: Long? = null

    private var metadata: MetadataResponse? = null

    private var gender: Gender? = null
    private var birthday: Calendar? = null

    /**
     * Passes the current value, possibly null, so the dialog can start from the chosen date.
     */
    fun openBirthdayInput() {
        mView?.showBirthdayDialog(birthday)
    }

    override fun onCreate(view: ISettingsFragment) {
        super.onCreate(view)
        // A non-null profile here means restoreState brought one back, so the restored edits are
        // shown instead of refetched; metadata is not saved in state and is always reloaded.
        if (profile == null) {
            loadUserData()
        } else updateProfile()
        loadMetadata()
    }
    override fun restoreState(state: Bundle?) {
        // With a null bundle every field resets to empty or null. The region is rebuilt from the
        // saved profile, not from a separate key.
        profile = state?.getParcelable(KEY_PROFILE)
        firstName = state?.getString(KEY_FIRST_NAME, "") ?: ""
        lastName = state?.getString(KEY_LAST_NAME, "") ?: ""
        patronymic = state?.getString(KEY_PATRONYMIC, "") ?: ""
        email = state?.getString(KEY_EMAIL, "") ?: ""
        phone = state?.getString(KEY_PHONE, "") ?: ""
        region = profile?.region
        previousRegionid = region?.id
        // Bundle.getBoolean yields false for a missing key, so a flag that was null at save time
        // comes back as false whenever a bundle exists.
        smsNotification = state?.getBoolean(KEY_SMS_NOTIFICATION)
        pushNotification = state?.getBoolean(KEY_PUSH_NOTIFICATION)
        chatsPushNotification = state?.getBoolean(KEY_CHATS_PUSH_NOTIFICATION)
        emailNotification = state?.getBoolean(KEY_EMAIL_NOTIFICATION)
        gender = state?.getSerializable(KEY_GENDER) as? Gender
        birthday = state?.getSerializable(KEY_BIRTHDAY) as? Calendar
    }

    override fun saveState(state: Bundle?) {
        state?.putParcelable(KEY_PROFILE, profile)
        state?.putString(KEY_FIRST_NAME, firstName)
        state?.putString(KEY_LAST_NAME, lastName)
        state?.putString(KEY_PATRONYMIC, patronymic)
        state?.putString(KEY_EMAIL, email)
        state?.putString(KEY_PHONE, phone)
        // Null flags are left out of the bundle rather than written as false.
        smsNotification?.also { state?.putBoolean(KEY_SMS_NOTIFICATION, it) }
        pushNotification?.also { state?.putBoolean(KEY_PUSH_NOTIFICATION, it) }
        chatsPushNotification?.also { state?.putBoolean(KEY_CHATS_PUSH_NOTIFICATION, it) }
        emailNotification?.also { state?.putBoolean(KEY_EMAIL_NOTIFICATION, it) }
        state?.putSerializable(KEY_GENDER, gender)
        state?.putSerializable(KEY_BIRTHDAY, birthday)
    }

    fun onTextInput(field: ProfileField, value: String) {
        when (field) {
            ProfileField.FIRST_NAME -> firstName = value
            ProfileField.LAST_NAME -> lastName = value
            ProfileField.PATRONYMIC -> patronymic = value
            ProfileField.PHONE -> phone = value
            ProfileField.EMAIL -> email = value
            else -> {}
        }
        // Each edit rechecks against the baseline so the save button follows the current input.
        validate()
    }

    fun onCheckInput(field: ProfileField, value: Boolean) {
        when (field) {
            ProfileField.SMS_NOTIFICATION -> smsNotification = value
            ProfileField.PUSH_NOTIFICATION -> pushNotification = value
            ProfileField.CHATS_PUSH_NOTIFICATION -> chatsPushNotification = value
            ProfileField.EMAIL_NOTIFICATION -> emailNotification = value
            else -> {}
        }
        validate()
    }

    fun onGenderInput(value: Gender?) {
        gender = value
        validate()
    }

    // Save button is enabled only when some input differs from the loaded profile
    private fun validate() {
        // Both sides are compared as PATTERN_3 strings, so two null birthdays count as equal.
        val formattedBirthday = birthday?.format(DatePattern.PATTERN_3)
        // The loaded phone is run through formatPhone, the same formatting onProfileLoaded
        // applies, so an untouched phone compares equal.
        val formattedPhone = profile?.phone?.formatPhone() ?: ""
        // No selected gender counts as unchanged. For example, sex "male" with gender null still
        // counts as the same.
        val isGenderSame = when(gender) {
            Gender.MALE -> profile?.sex == "male"
            Gender.FEMALE -> profile?.sex == "female"
            else -> true
        }
        // True only when every field matches the baseline; the button is enabled on the negation.
        val newState = (lastName == (profile?.surname ?: ""))
                && (firstName == (profile?.name ?: ""))
                && (patronymic == (profile?.patronymic ?: ""))
                && (email == (profile?.email ?: ""))
                && (phone == formattedPhone)
                && (formattedBirthday == profile?.birthdate)
                && (isGenderSame)
                && (smsNotification == profile?.notifyBy?.sms)
                && (emailNotification == profile?.notifyBy?.email)
                && (pushNotification == profile?.notifyBy?.push)
                && (chatsPushNotification == profile?.notifyFrom?.chat)
                && (region == profile?.region)
        mView?.updateSaveButtonState(!newState)
    }

    private fun loadUserData() {
        repository.getProfileInfo()
            .observeOnMainThread()
            .subscribe({ onProfileLoaded(it) }, ::onCallError)
            .putIn(disposables)
    }

    private fun onProfileLoaded(response: ProfileResponse?) {
        profile = response
        // Resets every edited copy to the server values, discarding unsaved edits.
        firstName = response?.name ?: ""
        lastName = profile?.surname ?: ""
        patronymic = profile?.patronymic ?: ""
        email = profile?.email ?: ""
        phone = profile?.phone?.formatPhone() ?: ""

        gender = when (profile?.sex) {
            "male" -> Gender.MALE
            "female" -> Gender.FEMALE
            else -> null
        }

        smsNotification = profile?.notifyBy?.sms
        emailNotification = profile?.notifyBy?.email
        pushNotification = profile?.notifyBy?.push
        chatsPushNotification = profile?.notifyFrom?.chat

        region = profile?.region
        previousRegionid = region?.id

        // The birthday is replaced only when the date parses; otherwise the earlier value stays.
        profile?.birthdate?.parseDate(DatePattern.PATTERN_3)?.also {
            birthday = Calendar.getInstance().apply {
                time = it
            }
        }

        updateProfile()
    }

    private fun updateProfile() {
        birthday?.also {
            // Shown with PATTERN_7 for display, while PATTERN_3 is used for comparison and
            // sending.
            mView?.updateBirthday(it.format(DatePattern.PATTERN_7))
        }

        mView?.updateProfileData(
            firstName,
            lastName,
            patronymic,
            email,
            phone,
            gender,
            smsNotification ?: false,
            emailNotification ?: false,
            pushNotification ?: false,
            chatsPushNotification ?: false,
            region
        )
        mView?.showEmailStatus(profile?.emailConfirmed == true)
        validate()
    }

    private fun loadMetadata() {
        repository.getMetadata()
            .observeOnMainThread()
            .subscribe(::onMetadataLoaded, {})
            .putIn(disposables)
    }

    private fun onMetadataLoaded(response: MetadataResponse) {
        metadata = response
        // A field is editable unless its metadata value is exactly READONLY, so a missing or
        // unknown value counts as editable.
        val nameEditAvailability = response.fields.name != READONLY
        val surnameEditAvailability = response.fields.surname != READONLY
        val patronymicEditAvailability = response.fields.patronymic != READONLY
        val emailEditAvailability = response.fields.email != READONLY
        val sexEditAvailability = response.fields.sex != READONLY
        val birthdateEditAvailability = response.fields.birthdate != READONLY
        // Phone becomes editable only when all six other fields are read-only. For example, if
        // only name is editable, the OR is true and the phone is locked.
        var phoneEditAvailability = nameEditAvailability
                || surnameEditAvailability
                || patronymicEditAvailability
                || emailEditAvailability
                || sexEditAvailability
                || birthdateEditAvailability
        phoneEditAvailability = !phoneEditAvailability
        mView?.updateFieldsAccessibility(
            nameEditAvailability,
            surnameEditAvailability,
            patronymicEditAvailability,
            emailEditAvailability,
            sexEditAvailability,
            birthdateEditAvailability,
            phoneEditAvailability
        )
        // Regions stay null until metadata arrives, so the region selector is empty before then.
        regions = response.regions
    }

    fun changeNotificationState() {
        // Flags go out as 1/0, with null sent as 0. The profile save runs only after this call
        // succeeds; on failure the error is shown and no profile changes are sent.
        repository.editNotifications(
            if (emailNotification == true) 1 else 0,
            if (pushNotification == true) 1 else 0,
            if (chatsPushNotification == true) 1 else 0,
            if (smsNotification == true) 1 else 0
        )
            .observeOnMainThread()
            .subscribe({ saveProfileChanges() }, ::onCallError)
            .putIn(disposables)
    }

    fun confirmEmail() {
        repository.confirmEmail()
            .observeOnMainThread()
            .subscribe({
                // Title and body of the alert are joined with a single space for one message.
                mView?.showEmailConfirmationSuccess(TextUtils.join(" ", listOf( it.microalert?.title, it.microalert?.body)))
            }, ::onCallError)
            .putIn(disposables)
    }

    private fun saveProfileChanges() {
        // Sent as an empty string when no date is chosen or when metadata marks birthdate
        // read-only. If metadata has not loaded, the comparison is not READONLY and the date is
        // sent.
        val formattedBirthday = birthday?.takeIf { metadata?.fields?.birthdate != READONLY }?.format(DatePattern.PATTERN_3) ?: ""
        // An unset gender is sent as null. Phone is not part of this request.
        val formattedGender = when (gender) {
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
            else -> null
        }
        repository
            .updateUserInfo(
                email,
                lastName,
                firstName,
                patronymic,
                formattedGender,
                formattedBirthday,
                region?.id
            )
            .observeOnMainThread()
            .subscribe(::onProfileChangesSaved, ::onCallError)
            .putIn(disposables)
    }

    private fun onProfileChangesSaved(response: EditProfileResponse) {
        // The check must come before onProfileLoaded, which overwrites previousRegionid with the
        // new region id.
        if (previousRegionid != region?.id) {
            mView?.openIntroduction()
        }
        onProfileLoaded(response.user)
        mView?.showSavingSuccess()
        // Field access is fetched again after a save.
        loadMetadata()
    }

    private fun onCallError(throwable: Throwable) {
        // Only a ClientException carries its message to the view; any other error is shown with a
        // null message.
        mView?.showError((throwable as? ClientException)?.message)
    }

    fun processRegionInputClick() {
        // Null names become empty strings so list positions stay aligned with regions for
        // processRegionSelected.
        mView?.showRegionSelector(regions?.map { it.name ?: "" } ?: emptyList())
    }

    fun processRegionSelected(index: Int) {
        // An index out of range, or regions not yet loaded, sets the region to null.
        region = regions?.getOrNull(index)
        validate()
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "date_picker") {
            // A result whose "date" is not a Calendar clears the birthday; the view text is then
            // left as it was, but validate still runs.
            birthday = data.getSerializable("date") as? Calendar
            birthday?.apply {
                mView?.updateBirthday(format(DatePattern.PATTERN_7))
            }
            validate()
        }
    }

    companion object {
        /**
         * Bundle keys used by saveState and restoreState; each pair of calls must use the same
         * key.
         */
        private const val KEY_PROFILE = "profile"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHONE = "phone_number"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_PATRONYMIC = "patronymic"
        private const val KEY_EMAIL_NOTIFICATION = "email_notification"
        private const val KEY_SMS_NOTIFICATION = "sms_notification"
        private const val KEY_CHATS_PUSH_NOTIFICATION = "chats_push_notification"
        private const val KEY_PUSH_NOTIFICATION = "push_notification"

        private const val KEY_GENDER = "gender"
        private const val KEY_BIRTHDAY = "birthday"

        /**
         * The metadata value that marks a field as not editable.
         */
        private const val READONLY = "readonly"
    }

}
