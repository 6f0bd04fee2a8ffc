/*
 * Hosts the profile settings screen as a Compose fragment whose SettingsViewModel is obtained
 * through Koin. Each user action on the screen is wrapped in a SettingsViewAction and passed to
 * the model's process. The model answers with side effects that this fragment turns into
 * navigation, toasts, a date picker dialog, a region list dialog or a launch of
 * ChangePhoneActivity. Results from the phone activity return as OtpResult. Date picker results
 * arrive through the "date_picker" fragment result key.
 */
package ru.drarerex.profile.ui.settings

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.date_picker.HoloDatePickerDialog
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.profile.ui.settings.SettingsViewAction.*
import ru.drarerex.profile.ui.settings.change_phone.ChangePhoneActivity
import java.util.Calendar
import ru.drarerex.core_ui.ui.main.mainNavigation

class SettingsFragment : ComposeFragment(),
    IMainSubscreen {

    companion object {

        /**
         * Sets an empty arguments Bundle, so the fragment always has non-null arguments.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle()
            }
        }

    }

    @Composable
    override fun ComposeContent() {
        val model: SettingsViewModel = koinViewModel()

        ComposeStateContent(model)
        // This runs on every recomposition. FragmentManager keeps one listener per key, so later
        // calls replace the earlier one rather than adding more.
        setFragmentResultListener(
            "date_picker",
            model::processDialogResult
        )
    }

    @Composable
    private fun ComposeStateContent(model: SettingsViewModel) {
        // The Unit key makes OnScreenInit run once when the content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            model.process(OnScreenInit)
        }
        // The launcher has to be registered during composition. The full ActivityResult is
        // forwarded unchanged for the model to interpret.
        val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.process(OtpResult(it))
        }
        val state = model.collectAsState()
        val context = LocalContext.current
        // If mainNavigation is null, navigation actions are silently dropped. A missing birthday
        // opens the picker at the current date.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is SettingsSideEffect.OnNavigationAction -> mainNavigation?.onNavigationAction(sideEffect.action)
                is SettingsSideEffect.ShowToast -> context.toast(sideEffect.msg)
                is SettingsSideEffect.OpenDatePicker -> openDatePicker(sideEffect.birthday ?: Calendar.getInstance())
                is SettingsSideEffect.OpenRegionSelector -> openRegionSelector(sideEffect.regionNames) {
                    // Passes the tapped position in regionNames, not the name. For example,
                    // tapping the third entry sends 2.
                    model.process(OnRegionChanged(it))
                }
                is SettingsSideEffect.OpenChangePhone -> otpLauncher.launch(ChangePhoneActivity.makeIntent(requireContext()))
            }
        }
        // The callbacks are passed by position, so their order must match SettingsScreen's
        // parameter order. Back is routed through the activity's dispatcher.
        SettingsScreen(
            state.value,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { model.process(OnRetryClick) },
            { model.process(OnTechSupportClick) },
            { model.process(OnRegionClick) },
            { model.process(OnSurnameChange(it)) },
            { model.process(OnNameChange(it)) },
            { model.process(OnPatronymicChange(it)) },
            { model.process(OnPhoneChange(it)) },
            { model.process(OnChangePhoneClick) },
            { model.process(OnEmailChange(it)) },
            { model.process(OnConformEmailClick) },
            { model.process(OnBirthdayClick) },
            { model.process(OnGenderClick(it)) },
            { model.process(OnSmsNotificationClick) },
            { model.process(OnEmailNotificationClick) },
            { model.process(OnPushNotificationClick) },
            { model.process(OnChatNotificationClick) },
            { model.process(OnDeleteAccountClick) },
            { model.process(OnSaveClick) }
        )
    }

    private fun openDatePicker(birthday: Calendar) {
        showParentDialogFragment(HoloDatePickerDialog.newInstance(birthday))
    }

    /**
     * Shows a plain list dialog. A tap reports the item index and closes the dialog.
     */
    private fun openRegionSelector(regionNames: List<String>, onRegionChanged: (Int) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setItems(regionNames.toTypedArray()) { _, which ->
                onRegionChanged.invoke(which)
            }
            .show()
    }

}
