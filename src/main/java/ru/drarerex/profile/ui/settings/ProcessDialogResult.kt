/*
 * Handles a dialog result by its request key: a date picker result is stored on the view model as
 * the birthday and shown, formatted, in the birthday input.
 */
package ru.drarerex.profile.ui.settings

import android.os.Build
import android.os.Bundle
import java.util.Calendar
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processDialogResult(
    model: SettingsViewModel,
    requestKey: String,
    data: Bundle,
) {
    // Only the date picker key is handled; any other key is ignored.
    when (requestKey) {
        "date_picker" -> {
            // The typed getSerializable overload exists only from API 33; older versions use the
            // untyped call with a safe cast, which gives null on a type mismatch.
            model.birthday = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("date", Calendar::class.java)
            } else {
                (data.getSerializable("date") as? Calendar)
            }

            // A null birthday sets the input text to an empty string.
            reduce {
                state.copy(
                    birthdayInput = state.birthdayInput.updateText(
                        model.birthday?.format(DatePattern.PATTERN_16) ?: ""
                    )
                )
            }
        }
    }
}
