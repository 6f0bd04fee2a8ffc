/*
 * Handles the activity result for the settings screen: on RESULT_OK it asks the view model to
 * reload data and posts a toast if a notification was attached. Any other result code changes
 * nothing.
 */
package ru.drarerex.profile.ui.settings

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.network.MicroNotification

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processOtpResult(
    viewModel: SettingsViewModel,
    result: ActivityResult,
) {
    if (result.resultCode == Activity.RESULT_OK) {
        viewModel.loadData()

        // The typed getParcelableExtra overload exists only from API 33, so older devices use the
        // deprecated reified form.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("micro_notification", MicroNotification::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<MicroNotification>("micro_notification")
        }

        if (notification != null) {
            // A null message yields an empty toast text rather than skipping the toast.
            postSideEffect(SettingsSideEffect.ShowToast(notification.message.orEmpty()))
        }
    }
}
