/*
 * Draws a numeric keypad in Compose: three rows of digits 1 to 9, then a bottom row holding an
 * optional fingerprint key, 0 and a delete key. Digit keys pass the text they display to onClick,
 * and icon keys call their own no-argument callback. Each press runs its callback first and then
 * calls context.vibrate(). Within each row, every key takes weight(1f), so the keys split the
 * width equally.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Grey_37474F
import ru.drarerex.core_ui.utils.vibrate

/**
 * The digit labels come from string resources, so onClick receives whatever text those resources
 * hold rather than a number. The caller's modifier is applied only to the outer Column, and each
 * row starts from a fresh Modifier.
 */
@Composable
fun DigitalKeyboard(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
    onDelete: () -> Unit,
    isFingerprint: Boolean = false,
    onFingerprint: () -> Unit = {},
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 0.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_1), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_2), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_3), onClick = onClick)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_4), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_5), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_6), onClick = onClick)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_7), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_8), onClick = onClick)
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_9), onClick = onClick)

        }
        // IntrinsicSize.Min sizes this row to its tallest child, the padded 0 text. That gives a
        // bounded height that the icon boxes fill through fillMaxHeight, so they match the digit
        // key instead of shrinking to the image size.
        Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            if (isFingerprint)
                KeyboardIcon(icon = R.drawable.ic_fingerprint, onClick = onFingerprint)
            else Box(modifier = Modifier.weight(1f))
            KeyboardNumber(string = stringResource(R.string.digital_keyboard_number_0), onClick = onClick)
            KeyboardIcon(icon = R.drawable.pict_keyboard_delete, onClick = onDelete)
        }

    }
}

@Composable
@Preview
fun DigitalKeyboardPreview() {
    // Preview of the bottom row with the fingerprint key shown.
    DigitalKeyboard(
        onClick = {},
        onDelete = {},
        isFingerprint = true,
        onFingerprint = {}
    )
}
@Composable
@Preview
fun DigitalKeyboardPreview2() {
    // Preview of the bottom row with the empty slot instead of the fingerprint key.
    DigitalKeyboard(
        onClick = {},
        onDelete = {},
        isFingerprint = false,
        onFingerprint = {}
    )
}

/**
 * The icon is centred in a box that takes an equal share of the row and fills the row's height, so
 * the whole cell is the touch target.
 */
@Composable
private fun RowScope.KeyboardIcon(modifier: Modifier = Modifier, icon: Int, onClick: () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier.fillMaxHeight().weight(1f).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple()
        ) {
            // The callback runs before the vibration, so if it throws, the device does not
            // vibrate.
            onClick()
            context.vibrate()
        },
        contentAlignment = Alignment.Center
    ) {
        Image(painterResource(icon), null)
    }
}

@Composable
private fun RowScope.KeyboardNumber(modifier: Modifier = Modifier, string: String, onClick: (String) -> Unit) {
    val context = LocalContext.current
    Text(
        string,
        modifier = modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                onClick(string)
                context.vibrate()
            }
            .padding(vertical = 10.dp),
        style = TextStyle(
            color = Grey_37474F,
            fontSize = 36.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    )
}
