/*
 * Draws a pill-shaped on/off switch whose white circular thumb slides across a coloured track. The
 * track colour and the thumb offset both come from `checked`. Tapping reports the flipped value
 * through `onCheckedChange` and changes nothing itself, so the caller must pass the new `checked`
 * back. The two previews render the on and off states.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.drarerex.core_ui.compose.Blue_0033A0

@Composable
fun CustomSwitchButton(
    modifier: Modifier = Modifier,
    padding: Dp = 1.5.dp,
    width: Dp = 50.dp,
    height: Dp = 28.dp,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Total inset across both sides, since `padding` is applied on each edge.
    val offset = padding * 2
    // The thumb fills the track height minus the padding on both sides
    val thumbSize = height - offset
    // With the defaults, the target when checked is 50 - 25 - 3 = 22dp. That puts the thumb's
    // right edge at the 47dp inner width left after the padding is applied.
    val animatedHorizontalAlignmentBias by animateDpAsState(
        if (checked) width - thumbSize - offset
        else 0.dp,
        tween(200, easing = FastOutSlowInEasing),
        label = "switchOffset"
    )
    val colorForeground = Color.White
    val colorBackground = if (checked) Blue_0033A0 else Color.LightGray
    val interactionSource = remember { MutableInteractionSource() }
    // Rebuilt only when `checked` or the callback changes, so the lambda never reports a stale
    // inverted value.
    val onCheckedChangeSwitch = remember(checked, onCheckedChange) {
        {
            onCheckedChange(!checked)
        }
    }
    // `clip` comes before `background` and `clickable`, so both the fill and the click area follow
    // the pill shape. `padding` comes last, so the whole track stays clickable while the thumb is
    // inset.
    Box(
        modifier
            .width(width)
            .height(height)
            .clip(CircleShape)
            .background(colorBackground)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onCheckedChangeSwitch
            )
            .padding(padding),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            Modifier
                .fillMaxHeight()
                .offset(x = animatedHorizontalAlignmentBias)
                .size(thumbSize)
                .clip(CircleShape)
                .background(colorForeground)
        )
    }
}

@Preview
@Composable
private fun CustomSwitchButtonPreview() {
    // Shows the on state with the thumb at the right.
    CustomSwitchButton(checked = true, onCheckedChange = {})
}

@Preview
@Composable
private fun CustomSwitchButtonPreview2() {
    CustomSwitchButton(checked = false, onCheckedChange = {})
}
