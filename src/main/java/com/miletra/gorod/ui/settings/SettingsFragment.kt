/*
 * Shows an editable profile and notification settings screen and sends each edit to
 * SettingsPresenter, which answers by calling the ISettingsFragment methods to fill fields, toggle
 * access and show messages. Text watchers and check listeners report changes keyed by
 * ProfileField; updateProfileData detaches them while it writes presenter values, so only user
 * edits reach the presenter. The birthday goes through a date picker dialog whose result is
 * delivered under "date_picker" to presenter.processDialogResult, and the region is picked from a
 * list dialog by index. The view binding exists only between onCreateView and onDestroyView, so
 * presenter callbacks that touch views need a live view.
 */
package com.miletra.gorod.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentSettingsBinding
import com.miletra.gorod.ui.common.HoloDatePickerDialog
import com.miletra.gorod.ui.introduction.IntroductionActivity
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.ProfileField
import ru.drarerex.core.model.network.Region
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import java.util.Calendar

class SettingsFragment : BaseFragment<ISettingsFragment>(), ISettingsFragment {

    companion object {

        /**
         * Arguments are an empty Bundle; the screen takes no parameters.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Resolved from Koin lazily, on first access.
     */
    private val presenter: SettingsPresenter by inject()

    /**
     * Kept as fields so updateProfileData can remove and re-add the same instances; a new lambda
     * passed to removeTextChangedListener would not match the attached one.
     */
    private val firstNameWatcher = SimpleTextWatcher {
        presenter.onTextInput(ProfileField.FIRST_NAME, it)
    }

    private val lastNameWatcher = SimpleTextWatcher {
        presenter.onTextInput(ProfileField.LAST_NAME, it)
    }

    private val patronymicWatcher = SimpleTextWatcher {
        presenter.onTextInput(ProfileField.PATRONYMIC, it)
    }

    private val emailWatcher = SimpleTextWatcher {
        presenter.onTextInput(ProfileField.EMAIL, it)
    }

    private val phoneWatcher = SimpleTextWatcher {
        presenter.onTextInput(ProfileField.PHONE, it)
    }

    /**
     * Switch listeners are fields for the same reason: updateProfileData sets them to null and
     * re-attaches these instances around each programmatic isChecked change.
     */
    private val smsCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onCheckInput(ProfileField.SMS_NOTIFICATION, isChecked)
    }

    private val pushCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onCheckInput(ProfileField.PUSH_NOTIFICATION, isChecked)
    }

    private val chatsPushCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onCheckInput(ProfileField.CHATS_PUSH_NOTIFICATION, isChecked)
    }

    private val emailCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onCheckInput(ProfileField.EMAIL_NOTIFICATION, isChecked)
    }

    /**
     * Reads the group's checked id instead of the callback argument; only profileMan maps to MALE,
     * and any other checked id is reported as FEMALE.
     */
    private val genderCheckListener = RadioGroup.OnCheckedChangeListener { group, _ ->
        presenter.onGenderInput(
            if (group.checkedRadioButtonId == R.id.profileMan) {
                Gender.MALE
            } else {
                Gender.FEMALE
            }
        )
    }

    override fun getMvpView(): SettingsFragment {
        return this
    }

    override fun getMvpPresenter(): SettingsPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so a result posted under "date_picker"
        // reaches the presenter even if the fragment was recreated while the picker was open.
        setFragmentResultListener(
            "date_picker",
            presenter::processDialogResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.edit_profile)
        // Focus and click both open the picker: focus covers the first tap on a focusable field,
        // click covers later taps; once updateProfileData makes the field non-focusable only the
        // click path fires.
        binding.profileBirthday.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.openBirthdayInput()
            }
        }
        binding.profileBirthday.setOnClickListener {
            presenter.openBirthdayInput()
        }
        // The presenter controls whether this button can be pressed through updateSaveButtonState.
        binding.saveButton.setOnClickListener {
            presenter.changeNotificationState()
        }
        binding.emailConfirmationView.setOnClickListener {
            presenter.confirmEmail()
        }
        binding.regionEditText.setOnClickListener {
            presenter.processRegionInputClick()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not hold the destroyed view hierarchy while it
        // outlives its view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Phone, region and the notification switches are not touched here, so they keep their current
     * enabled state; one flag drives both gender buttons.
     */
    override fun updateFieldsAccessibility(
        firstNameEnabled: Boolean,
        lastNameEnabled: Boolean,
        patronymicEnabled: Boolean,
        emailEnabled: Boolean,
        genderEnabled: Boolean,
        birthdayEnabled: Boolean,
        warningVisible: Boolean
    ) {
        binding.profileName.isEnabled = firstNameEnabled
        binding.profilePatronymic.isEnabled = patronymicEnabled
        binding.profileSurname.isEnabled = lastNameEnabled
        binding.profileEmail.isEnabled = emailEnabled
        binding.profileWoman.isEnabled = genderEnabled
        binding.profileMan.isEnabled = genderEnabled
        binding.profileBirthday.isEnabled = birthdayEnabled
        binding.infoMessage.visibility = if (warningVisible) View.VISIBLE else View.GONE
    }

    override fun updateSaveButtonState(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    override fun updateBirthday(birthday: String?) {
        // A null birthday leaves the field empty.
        binding.profileBirthday.setText(birthday)
    }

    override fun showBirthdayDialog(birthday: Calendar?) {
        // The current birthday is passed so the picker can start on it; the chosen date comes back
        // through the "date_picker" listener, not through a return value.
        showParentDialogFragment(HoloDatePickerDialog.newInstance(birthday))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showSavingSuccess() {
        toast(R.string.settings_toast_saving_success)
    }

    override fun showEmailConfirmationSuccess(message: String) {
        longToast(message)
    }

    override fun showEmailStatus(isEmailConfirmed: Boolean) {
        // The confirmation view, whose click calls confirmEmail, is shown only while the email is
        // unconfirmed.
        binding.emailConfirmationView.visibility = if (isEmailConfirmed) View.GONE else View.VISIBLE
    }

    override fun updateProfileData(
        firstName: String,
        lastName: String,
        patronymic: String,
        email: String,
        phone: String,
        gender: Gender?,
        smsNotification: Boolean,
        emailNotification: Boolean,
        pushNotification: Boolean,
        chatsPushNotification: Boolean,
        region: Region?
    ) {
        // Watchers and listeners are detached while the values are set so the presenter sees no user input
        binding.profileSurname.removeTextChangedListener(lastNameWatcher)
        binding.profileSurname.setText(lastName)
        binding.profileSurname.addTextChangedListener(lastNameWatcher)
        binding.profileName.removeTextChangedListener(firstNameWatcher)
        binding.profileName.setText(firstName)
        binding.profileName.addTextChangedListener(firstNameWatcher)
        binding.profilePatronymic.removeTextChangedListener(patronymicWatcher)
        binding.profilePatronymic.setText(patronymic)
        binding.profilePatronymic.addTextChangedListener(patronymicWatcher)
        binding.profileEmail.removeTextChangedListener(emailWatcher)
        binding.profileEmail.setText(email)
        binding.profileEmail.addTextChangedListener(emailWatcher)
        binding.profilePhone.removeTextChangedListener(phoneWatcher)
        binding.profilePhone.setText(phone)
        binding.profilePhone.addTextChangedListener(phoneWatcher)
        // Making the field non-focusable and dropping any focus it holds keeps the focus listener
        // from opening the picker while values are being filled.
        binding.profileBirthday.isFocusable = false
        binding.profileBirthday.clearFocus()
        // A null gender matches neither branch, so whatever button was already checked stays
        // checked.
        binding.profileGender.setOnCheckedChangeListener(null)
        when (gender) {
            Gender.MALE -> binding.profileMan.isChecked = true
            Gender.FEMALE -> binding.profileWoman.isChecked = true
            else -> Unit
        }
        binding.profileGender.setOnCheckedChangeListener(genderCheckListener)
        binding.smsSwitch.setOnCheckedChangeListener(null)
        binding.smsSwitch.isChecked = smsNotification
        binding.smsSwitch.setOnCheckedChangeListener(smsCheckListener)
        binding.emailSwitch.setOnCheckedChangeListener(null)
        binding.emailSwitch.isChecked = emailNotification
        binding.emailSwitch.setOnCheckedChangeListener(emailCheckListener)
        binding.pushSwitch.setOnCheckedChangeListener(null)
        binding.pushSwitch.isChecked = pushNotification
        binding.pushSwitch.setOnCheckedChangeListener(pushCheckListener)
        binding.chatsPushSwitch.setOnCheckedChangeListener(null)
        binding.chatsPushSwitch.isChecked = chatsPushNotification
        binding.chatsPushSwitch.setOnCheckedChangeListener(chatsPushCheckListener)
        // The region field has no watcher; region changes reach the presenter only through the
        // selector dialog, and a null region clears the text.
        binding.regionEditText.setText(region?.name)
    }

    override fun showRegionSelector(regionNames: List<String>) {
        // The presenter receives the tapped position, so regionNames must be in the same order as
        // the list the presenter resolves that index against.
        AlertDialog.Builder(requireContext())
            .setItems(regionNames.toTypedArray(), { _, which ->
                binding.regionEditText.setText(regionNames.getOrNull(which))
                presenter.processRegionSelected(which)
            }).show()
    }

    override fun openIntroduction() {
        // Opens the introduction in sign-in mode and finishes the host activity, so Back does not
        // return to this screen.
        startActivity(IntroductionActivity.makeIntent(requireContext(), IntroductionType.SIGN_IN, true))
        requireActivity().finish()
    }
}
