/*
 * Shows a Material 3 modal bottom sheet holding an optional title, an optional subtitle and a
 * vertical list of action buttons. GorodModalButtons sets up the sheet and passes every argument
 * unchanged to the private content composable, which draws the handle bar, the text and the
 * buttons. A button tap calls onButtonClick with that button's link and then onDismissRequest. The
 * preview renders the content composable alone, outside any sheet.
 */
package ru.drarerex.core_ui.compose.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.Grey_E2E5EB

/**
 * The sheet state is created with skipPartiallyExpanded = true, so the sheet opens fully expanded
 * and a drag goes straight to hidden, with no half-open stop. The same onDismissRequest is given
 * to both the sheet and the content, so a button tap closes the sheet just as a swipe or an
 * outside tap does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GorodModalButtons(
    title: String? = null,
    subtitle: String? = null,
    buttons: List<ResultModalButton>?,
    onDismissRequest: () -> Unit,
    onButtonClick: (Link?) -> Unit = { },
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetState = androidx.compose.material3.rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = Color.White,
        // The handle bar is drawn by the content itself
        dragHandle = null
    ) {
        GorodModalButtonsContent(
            title = title,
            subtitle = subtitle,
            buttons = buttons,
            onDismissRequest = onDismissRequest,
            onButtonClick = onButtonClick,
        )
    }
}

/**
 * Takes the same parameters as GorodModalButtons, so it can be rendered without a sheet, as the
 * preview does.
 */
@Composable
private fun GorodModalButtonsContent(
    title: String? = null,
    subtitle: String? = null,
    buttons: List<ResultModalButton>?,
    onDismissRequest: () -> Unit,
    onButtonClick: (Link?) -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // A 32 by 4 dp rounded bar, centred, that takes the place of the sheet's own drag handle.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(32.dp)
                .background(Grey_E2E5EB, RoundedCornerShape(8.dp))
                .align(Alignment.CenterHorizontally)
        )
        // The title block, including its 24 dp gap, appears only when the title is non-null. An
        // empty string still adds the gap and an empty Text.
        title?.let {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Follows the same rule as the title but with a 16 dp gap. With no title, this gap sits
        // right under the handle bar.
        subtitle?.let {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // A null list and an empty list both skip the whole block, including its 24 dp top gap.
        if (!buttons.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Each button is inset 16 dp and the buttons are 6 dp apart. A null label shows as
                // empty text. A null link is passed on as null, and the dismiss call always comes
                // after the link callback.
                buttons.forEach { button ->
                    ButtonState(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = button.label ?: "",
                        onClick = {
                            onButtonClick(button.link)
                            onDismissRequest()
                        }
                    )
                }
            }
        }
        // This bottom space is always added, even when every optional block is missing.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
@Preview
private fun GorodModalButtonsPreview() {
    // The two sample buttons share a label and differ only in their last constructor argument.
    val buttons = listOf(
        ResultModalButton("Да", null, null, true),
        ResultModalButton("Да", null, null, false),
    )
    GorodModalButtonsContent(
        title = "Заголовок",
        subtitle = "Подзаголовок",
        buttons = buttons,
        onDismissRequest = { },
        onButtonClick = { },
    )
}
