/*
 * Shows a bottom-sheet dialog with an optional title, subtitle, confirm button and cancel button.
 * GorodModal wraps ModalBottomSheet and passes every parameter unchanged to GorodModalContent,
 * which lays out only the parts whose text is non-null. Both buttons run their own callback first
 * and then onDismiss, so one onDismiss handler that hides the sheet covers both buttons and the
 * sheet's own dismiss request. The preview renders the content alone, without the sheet.
 */
package ru.drarerex.core_ui.compose.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GorodModal(
    title: String? = null,
    subtitle: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // dragHandle = null removes the library handle, which leaves only the bar drawn in
    // GorodModalContent.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null
    ) {
        GorodModalContent(
            title = title,
            subtitle = subtitle,
            confirmText = confirmText,
            cancelText = cancelText,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }
}

@Composable
private fun GorodModalContent(
    title: String? = null,
    subtitle: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // Drag handle drawn by the content itself
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(32.dp)
                .background(color = Grey_E2E5EB, shape = RoundedCornerShape(8.dp))
                .align(Alignment.CenterHorizontally)
        )

        // Each block adds its leading spacer only when it is shown, so omitted parts leave no gap.
        // With only confirmText set, the space between the handle and the button is 24 dp.
        if (title != null) {
            Spacer(modifier = Modifier.height(26.dp))

            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = GorodTextStyle.h4_splash_screen
            )
        }

        if (subtitle != null) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = GorodTextStyle.h5
            )
        }

        if (confirmText != null) {
            Spacer(modifier = Modifier.height(24.dp))

            ButtonState(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = confirmText,
                enabledBackground = Blue_0033A0,
                textSize = 16.sp,
                onClick = {
                    onConfirm()
                    onDismiss()
                }
            )
        }

        if (cancelText != null) {
            Spacer(modifier = Modifier.height(8.dp))

            ButtonState(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .border(1.dp, Blue_0033A0, RoundedCornerShape(12.dp)),
                text = cancelText,
                enabledBackground = Color.Transparent,
                enabledTextColor = Blue_0033A0,
                textSize = 16.sp,
                onClick = {
                    onCancel()
                    onDismiss()
                }
            )
        }

        // This fixed bottom margin appears even when no button is shown.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
private fun GorodModalPreview() {
    // All four texts are set, so every optional block renders. The callbacks do nothing.
    GorodModalContent(
        title = "Заголовок",
        subtitle = "Подзаголовок",
        confirmText = "Да",
        cancelText = "Нет",
        onDismiss = {}
    )
}
