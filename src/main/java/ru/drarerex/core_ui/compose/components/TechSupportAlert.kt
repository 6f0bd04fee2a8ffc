/*
 * Shows a tech-support dialog with the given phone number beside a phone icon, plus call and
 * cancel actions. The dialog holds no state of its own, so the caller decides when it is shown and
 * must stop composing it to close it. Both action labels are plain texts with 6.dp padding made
 * clickable through clickableNoRipple, not Material buttons.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Blue_0033A0
import androidx.compose.ui.text.font.FontWeight
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Neither callback hides the dialog here, so it stays on screen until the caller removes it from
 * composition.
 */
@Composable
fun TechSupportAlert(
    phone: String,
    onCancelClick: () -> Unit,
    onCallClick: () -> Unit,
) {
    // Dismissal by back press or an outside tap reuses onCancelClick, so it behaves the same as
    // tapping the cancel text.
    AlertDialog(
        onDismissRequest = { onCancelClick() },
        confirmButton = {
            Text(
                text = stringResource(R.string.text_tech_support_button_call),
                modifier = Modifier.padding(6.dp).clickableNoRipple(onCallClick),
                style = GorodTextStyle.h4.copy(color = Blue_0033A0)
            )
        },
        dismissButton = {
            Text(
                text = stringResource(R.string.button_cancel),
                modifier = Modifier.padding(6.dp).clickableNoRipple(onCancelClick),
                style = GorodTextStyle.h4.copy(color = Blue_0033A0)
            )
        },
        title = {
            Text(
                text = stringResource(R.string.text_tech_support_title),
                style = GorodTextStyle.h2.copy(fontWeight = FontWeight.Bold)
            )
        },
        text = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified keeps the drawable's own colours. With a null
                // contentDescription, accessibility services read only the number text next to it.
                Icon(
                    painter = painterResource(R.drawable.pict_phone_black_24),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                // The phone string is shown exactly as passed, with no formatting applied here.
                Text(
                    text = phone,
                    style = GorodTextStyle.h5
                )
            }
        },
        containerColor = Color.White
    )
}

@GorodPreview
@Composable
private fun TechSupportAlertPreview() {
    // Sample number with no-op callbacks, only for rendering in the preview.
    TechSupportAlert(
        phone = "+7 (900) 123-45-67",
        onCancelClick = {},
        onCallClick = {},
    )
}
