/*
 * Shows a warning bottom sheet with an icon, an optional title, an optional description and an
 * optional list of buttons. The public composable supplies the sheet, and the private content
 * composable lays out the body. Every button click first passes that button's link to onLink and
 * then calls onDismiss. Swiping the sheet away or tapping outside it calls onDismiss alone. The
 * preview renders the content composable on its own, with sample data and no sheet.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.troika_replenish.R

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotEnoughBonusesModal(
    title: String? = null,
    description: String? = null,
    buttons: List<ResultModalButton>?,
    onDismiss: () -> Unit,
    onLink: (link: Link?) -> Unit = {},
) {
    // With skipPartiallyExpanded set to true the sheet opens fully expanded and has no half-open
    // state. onDismissRequest uses the same callback that the buttons call after onLink.
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        onDismissRequest = onDismiss
    ) {
        // Keeping the body in its own composable lets the preview draw it without a
        // ModalBottomSheet.
        NotEnoughBonusesModalContent(
            title = title,
            description = description,
            buttons = buttons,
            onDismiss = onDismiss,
            onLink = onLink
        )
    }
}

@Composable
private fun NotEnoughBonusesModalContent(
    title: String? = null,
    description: String? = null,
    buttons: List<ResultModalButton>?,
    onDismiss: () -> Unit,
    onLink: (link: Link?) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top gap and the icon are always drawn, even when title, description and buttons are
        // all absent.
        Spacer(Modifier.height(16.dp))

        Image(
            painter = painterResource(R.drawable.pict_warning_circle_48),
            contentDescription = null
        )

        // A null title skips both its spacer and its text, so no empty gap is left. An empty
        // string still renders the spacer.
        if (title != null) {
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }

        // The description is inset 40dp on each side, compared with 16dp for the title, so it
        // wraps into a narrower block.
        if (description != null) {
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 40.dp),
                text = description,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }

        // A null or empty list skips the 24dp spacer and the whole button column. The
        // isNullOrEmpty check also lets the compiler treat buttons as non-null below.
        if (!buttons.isNullOrEmpty()) {
            Spacer(Modifier.height(24.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Buttons are drawn in list order with 6dp between them. Only primary == true
                // gives a filled purple button with white text; false or null gives a transparent
                // button with purple text. A null label shows as empty text.
                buttons.forEach { button ->
                    ButtonState(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = button.label.orEmpty(),
                        enabledBackground = if (button.primary == true) Purple_5725BF else Color.Transparent,
                        enabledTextColor = if (button.primary == true) Color.White else Purple_5725BF,
                        onClick = {
                            onLink(button.link)
                            onDismiss()
                        }
                    )
                }
            }
        }

        // This bottom gap is added in every case, after the last visible element.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun NotEnoughBonusesModalPreview() {
    // The sample buttons have null links, so tapping either one would pass null to onLink.
    val buttons = listOf(
        ResultModalButton(
            label = "Оплатить рублями",
            link = null,
            type = null,
            primary = true
        ),
        ResultModalButton(
            label = "Назад",
            link = null,
            type = null,
            primary = false
        )
    )

    // Both callbacks are no-ops, so tapping a preview button does nothing.
    NotEnoughBonusesModalContent(
        title = "Недостаточно бонусов для проведения операции",
        description = "Смените способ оплаты или введите другое количество бонусов",
        buttons = buttons,
        onDismiss = {},
        onLink = {}
    )
}
