/*
 * Shows a modal bottom sheet with a title and a single confirm button, which the notifications
 * screen opens before sending OnNotificationsReadClick. NotificationsReadDialog owns the sheet and
 * its state, and NotificationsReadDialogContent draws the body. Visibility stays with the caller,
 * who removes the sheet in its onDismiss.
 */
package ru.drarerex.profile.ui.events.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.profile.R

/**
 * Tapping outside or swiping the sheet down reports onDismissRequest, which is forwarded to
 * onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsReadDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        NotificationsReadDialogContent(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
        )
    }
}

/**
 * Body of the sheet; the preview renders it alone, with no ModalBottomSheet around it.
 */
@Composable
private fun NotificationsReadDialogContent(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // Drag handle drawn here, the sheet's own one is turned off
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(32.dp)
                .background(color = Grey_E2E5EB, shape = RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.profile_notification_read_title),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Modifier order sets the geometry: the 44dp bottom padding sits outside the 52dp height
        // and the 16dp side padding inside it. The drawn button is therefore 52dp tall, inset 16dp
        // on each side, with 44dp of free space below. On click, onConfirm runs before onDismiss,
        // so the action is issued before the caller drops the sheet.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 44.dp)
                .height(52.dp)
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Purple_5725BF,
                contentColor = Color.White,
            ),
            onClick = {
                onConfirm()
                onDismiss()
            }
        ) {
            Text(
                text = stringResource(id = R.string.button_yes),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(590),
                ),
            )
        }
    }
}

/**
 * Preview of the sheet body only, on a background.
 */
@Preview(showBackground = true)
@Composable
private fun NotificationsReadDialogContentPreview() {
    NotificationsReadDialogContent(
        onDismiss = {},
        onConfirm = {},
    )
}
