/*
 * Holds one shared composable lambda, with no receiver or arguments, that shows the tech support
 * string resource as Text styled with GorodTextStyle.h2.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.GorodTextStyle

object `ComposableSingletons$TechSupportAlertKt` {
    internal val `lambda$1964815665`: @Composable () -> Unit = {
        Text(stringResource(R.string.text_tech_support), style = GorodTextStyle.h2)
    }
}
