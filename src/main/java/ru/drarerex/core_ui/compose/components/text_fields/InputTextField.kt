/*
 * Renders a single-line labelled text input with an optional mask, a digits-only filter, a hint
 * that fills in as the user types, icons, a divider and an error or supporting line. The caller
 * owns the value: edits are filtered in `onValueChange` and sent back as a copy of
 * `InputTextFieldState`, and the field shows whatever `state.value` the caller passes in again.
 * `lastTextFieldValue` mirrors the latest value, so repeated edits that change nothing are not
 * reported. Focus drives most of the styling, and `state.requestFocus` lets the caller move focus
 * into the field.
 */
package ru.drarerex.core_ui.compose.components.text_fields

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_9ba3b9
import ru.drarerex.core_ui.compose.Grey_A4B1C2
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.core_ui.widgets.transformations.MaskVisualTransformation

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
    enabled: Boolean = true,
    placeholder: String,
    label: String = placeholder,
    leadingContent: @Composable () -> Unit = { },
    supportingText: String? = null,
    disabledTextColor: Color = Color.Black,
    leadingIconSpacing: Dp = 16.dp,
    @DrawableRes leadingIcon: Int? = null,
    leadingIconTint: String? = null,
    @DrawableRes trailingIcon: Int? = null,
    onTrailingIconClick: () -> Unit = {},
    showTrailingIcon: Boolean = true,
    keyboardOptions: KeyboardOptions? = null,
    mask: String? = null,
    placeholderText: String = "",
    maskSymbol: Char = '0',
    onlyDigits: Boolean = false,
    errorMessage: String? = null,
) {
    // Attached to the BasicTextField below so that the `state.requestFocus` effect at the end can
    // focus it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Attached to the whole Column, so bringing it into view scrolls the label, divider and
    // message along with the input.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Set only from `onFocusChanged`. It decides the label alpha, whether the placeholder or the
    // hint is shown, and the divider style.
    var focused by remember { mutableStateOf(false) }

    // Holds the last value seen from either side and survives configuration changes through
    // `TextFieldValue.Saver`. An edit is reported only when it differs from this value.
    var lastTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(state.value) }

    // When the caller pushes a new value, such as a programmatic text change, the mirror is
    // updated. Otherwise the next identical user edit would be compared against a stale value.
    LaunchedEffect(state.value) {
        if (state.value != lastTextFieldValue) {
            lastTextFieldValue = state.value
        }
    }

    // Hint style is remembered once: the same h5 size as the input, but in grey, so the typed text
    // stands out over it.
    val textStyle = remember { GorodTextStyle.h5.copy(color = Grey_A4B1C2) }

    // Black handles with a 40% black selection background. They are provided only to the
    // BasicTextField through CompositionLocalProvider.
    val selectionColors = TextSelectionColors(
        handleColor = Color.Black,
        backgroundColor = Color.Black.copy(alpha = 0.4f)
    )

    // Recomputed only when the text, the hint template or the slot symbol changes. For example,
    // text "13243" with template "0000 000" and symbol '0' gives "1324 300".
    val hint = remember(placeholderText, state.value.text, maskSymbol) {
        applyMaskToHint(state.value.text, placeholderText, maskSymbol)
    }

    Column(
        modifier = modifier
            .heightIn(min = 59.dp)
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        // Alpha 0 hides the label while still keeping its space, so the field height does not jump
        // when focus arrives or text is entered.
        Row(
            modifier = Modifier.alpha(if (!focused && state.value.text.isEmpty()) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label turns red whenever `errorMessage` is non-null, whatever the focus state.
            Text(
                text = label,
                style = GorodTextStyle.h7.copy(color = if (errorMessage != null) Red_F64E62 else Grey_707c9b)
            )
            // Extra content placed right after the label and hidden together with it, for example
            // the balance chip in the previews.
            leadingContent()
        }

        Spacer(modifier = Modifier.height(6.dp))

        Row {
            if (leadingIcon != null) {
                // A null `leadingIconTint` gives `Color.Unspecified`, so the drawable is shown
                // with its own colours.
                Icon(
                    painterResource(leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = leadingIconTint?.toComposeColor() ?: Color.Unspecified
                )
                // The spacing is added only when an icon is present, so a field without an icon
                // starts flush.
                Spacer(modifier = Modifier.width(leadingIconSpacing))
            }

            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                BasicTextField(
                    value = state.value,
                    onValueChange = {
                        // длина ввода ограничена числом символов '#' в маске
                        val maskCharCount = mask?.count { char -> char == '#' } ?: Int.MAX_VALUE
                        var transformed = it.text

                        if (onlyDigits) {
                            // The digit filter can shorten the text below the cursor position
                            // reported by the edit, so the selection is moved back by the
                            // characters removed before it. For
                            // example, "12a" with the cursor at 3 becomes "12" with the cursor at
                            // 2.
                            transformed = transformed.filter { s -> s.isDigit() }
                        }

                        if (transformed.length > maskCharCount) {
                            // The edit is dropped without a callback, so the field keeps showing
                            // the previous `state.value`. With mask "#### ###" (7 '#'), an 8th
                            // digit is rejected. With no mask the limit is `Int.MAX_VALUE` and
                            // never applies.
                            return@BasicTextField
                        }

                        val newText = it.copy(
                            text = transformed,
                            selection = TextRange(
                                transformed.length.coerceAtMost(if (onlyDigits) it.text.take(it.selection.start).count { c -> c.isDigit() } else it.selection.start),
                                transformed.length.coerceAtMost(if (onlyDigits) it.text.take(it.selection.end).count { c -> c.isDigit() } else it.selection.end)
                            ),
                        )

                        if (newText != lastTextFieldValue) {
                            // Updated before invoking the callback, so the `LaunchedEffect` sees
                            // no difference when the caller echoes the same value back.
                            lastTextFieldValue = newText
                            // Only `value` is replaced. Other fields of the caller's state, such
                            // as `requestFocus`, are copied through unchanged.
                            onValueChange.invoke(state.copy(value = newText))
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .height(26.dp)
                        .onFocusChanged { focusState ->
                            focused = focusState.isFocused

                            if (focusState.isFocused) {
                                coroutineScope.launch {
                                    // Waits 420 ms after gaining focus before asking the parent to
                                    // scroll this Column into view. Losing focus launches nothing.
                                    delay(420)
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        }
                        .onKeyEvent {
                            // Enter clears focus even without the Done IME action. Returning false
                            // leaves the key event unconsumed, so it still reaches other handlers.
                            if (it.key == Key.Enter) {
                                focusManager.clearFocus()
                            }
                            false
                        },
                    enabled = enabled,
                    textStyle = GorodTextStyle.h5.copy(color = if (enabled) Color.Black else disabledTextColor),
                    keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    visualTransformation = if (mask != null) MaskVisualTransformation(mask) else VisualTransformation.None,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The placeholder appears only when the field is unfocused and empty,
                            // which is exactly when the label above is hidden.
                            if (!focused && state.value.text.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    style = TextStyle(
                                        color = if (errorMessage != null) Red_F64E62 else Grey_707c9b,
                                        fontSize = 18.sp
                                    )
                                )
                            }
                            // This reduces to "focused or non-empty", the exact complement of the
                            // placeholder condition, so one of the two texts is always drawn.
                            if (!focused && state.value.text.isNotEmpty() || focused) {
                                Text(
                                    text = hint,
                                    style = textStyle
                                )
                            }
                            // Drawn last in the Box, so the actual text is painted on top of the
                            // grey hint.
                            innerTextField()
                        }
                    }
                )
            }

            // Both the flag and a drawable are required. The click is handled without a ripple.
            if (showTrailingIcon && trailingIcon != null) {
                Image(
                    painter = painterResource(trailingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickableNoRipple { onTrailingIconClick() }
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Red for an error takes priority over the black focus colour. Thickness depends only on
        // focus, so a focused error is 2 dp red.
        HorizontalDivider(
            thickness = if (focused) 2.dp else 1.dp,
            color = if (errorMessage != null) Red_F64E62 else if (focused) Color.Black else Grey_E2E5EB
        )

        // `errorMessage` wins over `supportingText`. The `""` fallback is never reached because of
        // this guard.
        if (errorMessage != null || supportingText != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorMessage ?: supportingText ?: "",
                style = GorodTextStyle.h10.copy(color = if (errorMessage != null) Red_F64E62 else Grey_9ba3b9)
            )
        }
    }

    // The effect runs once when this branch enters composition. It runs again only if
    // `requestFocus` turns false and then true, because a key of Unit does not restart while the
    // branch stays active.
    if (state.requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

// подставляет введённые символы на места maskSymbol в подсказке
private fun applyMaskToHint(inputText: String, maskHint: String, maskSymbol: Char): String {
    // An empty input leaves the template untouched, so the full hint such as "0000 000" is shown
    // on focus.
    if (inputText.isEmpty()) {
        return maskHint
    }
    var inputIndex = 0
    return buildString(maskHint.length) {
        for (char in maskHint) {
            // Each slot symbol takes the next typed character in order. Other template characters,
            // like the space, are kept. Extra input beyond the slot count is ignored, and unfilled
            // slots keep the symbol.
            if (char == maskSymbol && inputIndex < inputText.length) {
                append(inputText[inputIndex])
                inputIndex++
            } else {
                append(char)
            }
        }
    }
}

@Composable
@Preview
private fun InputTextFieldPreview() {
    // Five digits against the 7-slot mask, so the hint shows "1324 300" behind the text.
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = InputTextFieldState().updateText("13243"),
        onValueChange = { },
        placeholder = "Укажите e-mail",
        label = "E-mail",
        leadingIcon = R.drawable.pict_warning_black_32,
        trailingIcon = R.drawable.pict_close_grey_tertiary_24,
        mask = "#### ###",
        placeholderText = "0000 000",
    )
}

@Composable
@Preview
private fun InputTextField2Error() {
    // Non-null `errorMessage` turns the label, divider and bottom message red.
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = InputTextFieldState().updateText("test text"),
        onValueChange = { },
        placeholder = "Укажите e-mail",
        label = "E-mail",
        leadingIcon = R.drawable.pict_warning_black_32,
        trailingIcon = R.drawable.pict_close_grey_tertiary_24,
        errorMessage = "Ошибка!",
    )
}

@Composable
@Preview
private fun InputTextFieldBalance() {
    // Shows `leadingContent` placed next to the label.
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = InputTextFieldState().updateText("test text"),
        onValueChange = { },
        placeholder = "Укажите e-mail",
        label = "E-mail",
        leadingContent = { BalanceExample("100") },
        leadingIcon = R.drawable.pict_warning_black_32,
        trailingIcon = R.drawable.pict_close_grey_tertiary_24,
    )
}

@Composable
private fun BalanceExample(
    balance: String?
) {
    // Gap between the label and the chip. It stays even when the chip is hidden.
    Spacer(modifier = Modifier.width(12.dp))
    // A null balance keeps the chip's space but draws it with alpha 0, so the label row does not
    // shift when a value arrives.
    Text(
        text = balance ?: "",
        modifier = Modifier
            .alpha(if (balance == null) 0f else 1f)
            .background(Grey_F4F5FB, RoundedCornerShape(8.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        style = TextStyle(
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
