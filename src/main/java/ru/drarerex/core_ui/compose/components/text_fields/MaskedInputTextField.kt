/*
 * Renders a single-line, bold, widely spaced text field that draws its input in black over a grey
 * copy of the placeholder, with the placeholder's mask characters filled in by the typed text.
 * When a mask is given, only digit-only edits that fit the mask's '#' count reach the caller. The
 * caller owns the value and passes updates back through onValueChange. A release of a press on the
 * field calls onClickAction. Focus is cleared on Tab or the Done action, and is requested when
 * state.requestFocus is set.
 */
package ru.drarerex.core_ui.compose.components.text_fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core_ui.compose.Grey_A4B1C2
import ru.drarerex.core_ui.compose.tools.measure.measureTextWidth
import ru.drarerex.core_ui.widgets.transformations.MaskVisualTransformation

@Composable
fun MaskedInputTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit = {},
    keyboardOptions: KeyboardOptions? = null,
    mask: String? = null,
    placeholder: String,
    maskChar: Char = '0',
    onClickAction: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Fills the placeholder's mask characters with the entered text, one by one
    val formattedText = remember(state.value.text, placeholder, maskChar) {
        if (state.value.text.isEmpty()) {
            placeholder
        } else {
            val stringBuilder = StringBuilder(placeholder.length)
            // ai is the index of the next typed character to use; with placeholder "0000" and text
            // "12" the result is "1200", and typed characters beyond the count of mask characters
            // are not shown.
            var ai = 0
            placeholder.forEach {
                if (it == maskChar && ai < state.value.text.length) {
                    stringBuilder.append(state.value.text[ai])
                    ai++
                } else {
                    stringBuilder.append(it)
                }
            }
            stringBuilder.toString()
        }
    }
    // Provided through LocalTextSelectionColors below, so the selection handle and highlight
    // inside this field are black and translucent black.
    val defaultSelectionColors = remember {
        TextSelectionColors(
            handleColor = Color.Black,
            backgroundColor = Color.Black.copy(alpha = 0.4f)
        )
    }
    // Used for both the grey backdrop and the black input, so their letters share the same font
    // size and spacing.
    val textStyle = remember {
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 4.5.sp,
        )
    }

    CompositionLocalProvider(LocalTextSelectionColors provides defaultSelectionColors) {
        val interactionSource = remember { MutableInteractionSource() }
        // Lets the long-running collector call the latest onClickAction without restarting the
        // LaunchedEffect when the caller passes a new lambda.
        val currentOnClickAction = rememberUpdatedState(onClickAction)

        LaunchedEffect(interactionSource) {
            // Only PressInteraction.Release triggers the click; press and cancel interactions are
            // ignored.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Release -> {
                        currentOnClickAction.value()
                    }
                }
            }
        }

        BasicTextField(
            value = state.value,
            onValueChange = {
                if (mask != null) {
                    // Only digits are accepted, no more than the mask has '#' slots
                    val maskLength = mask.count { char -> char == '#' }
                    // With mask "####" the limit is 4, so typing "12345" or "12a" is rejected and
                    // the field keeps its previous value.
                    if (it.text.length <= maskLength && it.text.all { it.isDigit() }) {
                        onValueChange(state.copy(value = it))
                    }
                } else {
                    onValueChange(state.copy(value = it))
                }
            },
            modifier = modifier
                .focusRequester(focusRequester)
                .onPreviewKeyEvent {
                    // Tab only clears focus; returning false lets the key event continue to be
                    // handled as usual.
                    if (it.key == Key.Tab) {
                        focusManager.clearFocus()
                    }

                    false
                },
            enabled = enabled,
            textStyle = textStyle.copy(color = Color.Black),
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            visualTransformation = mask?.let { MaskVisualTransformation(it) } ?: VisualTransformation.None,
            interactionSource = interactionSource,
            decorationBox = {
                Box(
                    modifier = Modifier.width(measureTextWidth(formattedText, textStyle.copy(color = Grey_A4B1C2)) + 1.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Drawn first, so the inner text field drawn by it.invoke() appears on top,
                    // both aligned to the start of the box.
                    Text(
                        text = formattedText,
                        style = textStyle.copy(color = Grey_A4B1C2)
                    )

                    it.invoke()
                }
            },
        )
    }

    if (state.requestFocus) {
        // Keyed on Unit, so it runs once while state.requestFocus stays true, and again only after
        // the flag goes false and then true; the requester must already be attached through the
        // modifier above.
        LaunchedEffect(Unit) {
            delay(100)

            focusRequester.requestFocus()
        }
    }
}

@Preview
@Composable
private fun MaskedInputTextFieldPreview() {
    // Text "123" with placeholder "0000" shows a grey "1230" behind the black input.
    MaskedInputTextField(
        state = InputTextFieldState().updateText("123"),
        mask = "####",
        placeholder = "0000",
    )
}
