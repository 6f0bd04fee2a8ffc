/*
 * Draws a full-width button 52dp tall with rounded corners and a text label. The enabled flag
 * picks the background and text colours, and it also decides whether a tap reaches onClick.
 * isRipple picks which of clickableSingle and clickableNoRipple handles taps. Two previews show
 * the enabled and disabled looks.
 */
package ru.drarerex.core_ui.compose.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_CAD3DE
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.clickableSingle

@Composable
fun ButtonState(
    modifier: Modifier = Modifier,
    text: String,
    enabledBackground: Color = Purple_5725BF,
    disabledBackground: Color = Grey_F4F5FB,
    enabledTextColor: Color = Color.White,
    disabledTextColor: Color = Grey_CAD3DE,
    textSize: TextUnit = 16.sp,
    enabled: Boolean = true,
    cornerRadius: Dp = 12.dp,
    isRipple: Boolean = false,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, then the full width, the fixed height and the
    // background. The click modifier comes last, so it covers the whole shaped area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(
                color = if (enabled) enabledBackground else disabledBackground,
                shape = RoundedCornerShape(cornerRadius),
            )
            .then(
                if (isRipple) {
                    // enabled is checked inside the handler, so a disabled button still takes taps
                    // but ignores them.
                    Modifier.clickableSingle { if (enabled) onClick() }
                } else {
                    // The same enabled check applies on the path without a ripple.
                    Modifier.clickableNoRipple { if (enabled) onClick() }
                },
            ),
        content = {
            Text(
                text = text,
                style = GorodTextStyle.h4.copy(
                    color = if (enabled) enabledTextColor else disabledTextColor,
                    fontSize = textSize,
                ),
            )
        },
    )
}

/**
 * Preview of the enabled state with the default purple background and white text.
 */
@Preview(showBackground = true)
@Composable
private fun ButtonDefaultAvailablePreview() {
    ButtonState(
        modifier = Modifier,
        text = "Action",
        enabled = true,
        onClick = {},
    )
}

/**
 * Preview of the disabled state with the grey background and text colours.
 */
@Preview(showBackground = true)
@Composable
private fun ButtonDefaultUnavailablePreview() {
    ButtonState(
        text = "Action",
        enabled = false,
        onClick = {},
    )
}
