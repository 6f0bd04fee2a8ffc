/*
 * Shows a white Material 3 alert dialog titled with a tech-support string, whose body pairs a
 * phone icon with caller-supplied text and whose two text buttons report back through callbacks.
 * onCancel is reached both from the cancel button and from a dismiss request such as back or an
 * outside tap, so it must handle either path, while onCall fires only from the call button. The
 * dialog holds no state: the caller decides whether it is composed and must remove it in its
 * callbacks.
 */
package ru.drarerex.auth.ui.compose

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
import ru.drarerex.auth.R
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.preview.GorodPreview

@Composable
fun TechSupportAlert(
   contentText: String,
   onCancel: () -> Unit,
   onCall: () -> Unit,
) {
   // The buttons are plain Text with clickableNoRipple rather than Button composables, so the 6dp
   // padding is their only touch area and they show no press ripple.
   AlertDialog(
      onDismissRequest = { onCancel() },
      confirmButton = {
         Text(
            text = stringResource(R.string.auth_button_call),
            modifier = Modifier
               .padding(6.dp)
               .clickableNoRipple(onCall),
            style = GorodTextStyle.h4.copy(
               color = Blue_0033A0,
            )
         )
      },
      dismissButton = {
         Text(
            text = stringResource(R.string.button_cancel),
            modifier = Modifier
               .padding(6.dp)
               .clickableNoRipple(onCancel),
            style = GorodTextStyle.h4.copy(
               color = Blue_0033A0,
            )
         )
      },
      title = {
         Text(
            text = stringResource(R.string.text_tech_support),
            style = GorodTextStyle.h2,
         )
      },
      text = {
         Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
         ) {
            // Untinted so the drawable keeps its own colors
            Icon(
               painter = painterResource(R.drawable.pict_phone_black_24),
               contentDescription = null,
               tint = Color.Unspecified,
            )
            Text(
               text = contentText,
               style = GorodTextStyle.h5,
            )
         }
      },
      containerColor = Color.White,
   )
}

@GorodPreview
@Composable
private fun TechSupportAlertPreview() {
   // The sample number and empty callbacks only exercise layout in the preview, not behavior.
   TechSupportAlert(
      contentText = "+7 (000) 123-45-67",
      onCancel = {},
      onCall = {},
   )
}
