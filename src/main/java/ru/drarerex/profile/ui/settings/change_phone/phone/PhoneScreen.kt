/*
 * Renders a phone-number entry screen in Compose. It shows a title, subtitle and note from
 * PhoneScreenState, then a masked number field after a fixed "+7 " prefix, an optional error line
 * and a next button. PhoneScreen keeps no state of its own: it draws the state it is given and
 * passes every user action out through its callbacks. The caller must therefore feed each value
 * from onValueChange back into state.phoneNumberInput, or the field will not change.
 * ScreenStateView wraps the content and receives state.screenState.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview
import ru.drarerex.profile.R

/**
 * Every parameter has a default, so the screen can be called bare; the default state sets only
 * screenState and leaves the other fields to PhoneScreenState's own defaults.
 */
@Composable
fun PhoneScreen(
    state: PhoneScreenState = PhoneScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onValueChange: (InputTextFieldState) -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the bar and content clear of the system bars; the top bar has an
    // empty title and one support icon, clicked without ripple, followed by an 8 dp gap from the
    // edge.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                title = "",
                actions = {
                    Icon(
                        painter = painterResource(R.drawable.pict_support_black_22),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onSupportClick),
                        tint = Color.Black,
                    )
                    Spacer(Modifier.width(8.dp))
                },
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
        ) {
            // BoxWithConstraints supplies maxHeight for the column below: heightIn(min =
            // maxHeight) makes the scrolling column at least one viewport tall, so the weighted
            // spacers have height to share, while taller content still scrolls.
            BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(37.dp))
                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    text = state.note,
                    style = GorodTextStyle.h9.copy(
                        color = Grey_707c9b,
                        textAlign = TextAlign.Center,
                    ),
                )

                // The 1f and 2f weights split leftover height one third above the field and two
                // thirds below it; for example 300 dp of free space gives 100 dp here and 200 dp
                // before the button, pushing the button to the bottom.
                Spacer(Modifier.weight(1f))

                MaskedPhone(
                    state = state.phoneNumberInput,
                    onValueChange = onValueChange,
                )
                // The 16 dp gap and the red centred message are added only while errorMsg is
                // non-null, so the layout shifts when an error appears or clears.
                if (state.errorMsg != null) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = state.errorMsg,
                        style = TextStyle(
                            color = Red_FE6B74,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                Spacer(Modifier.weight(2f))

                ActionButton(
                    onClick = onActionClick,
                    enabled = state.actionAvailability,
                )

                // Fixed bottom margin under the button; it is the only space below the button,
                // since the weighted spacer sits above it.
                Spacer(Modifier.height(28.dp))
            }
            }
        }
    }
}

@Composable
private fun MaskedPhone(
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The country prefix is plain text outside the input, so it is never part of the value
        // sent to onValueChange.
        Text(
            text = "+7 ",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 4.sp,
            ),
        )

        // The mask has ten '#' slots grouped 3-3-2-2, matching the digits that follow "+7"; the
        // phone keyboard shows a Done action, and every change is forwarded as a whole
        // InputTextFieldState.
        MaskedInputTextField(
            modifier = Modifier,
            state = state,
            onValueChange = { onValueChange(it) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            mask = "### ### ## ##",
            maskChar = '#',
            placeholder = stringResource(R.string.profile_settings_phone_hint_new),
        )
    }
}

@Composable
private fun ActionButton(onClick: () -> Unit, enabled: Boolean) {
    // The focus manager is read during composition because the click lambda runs outside it and
    // cannot read LocalFocusManager there.
    val focusManager = LocalFocusManager.current
    // Only the enabled colours are given here, so the disabled look comes from ButtonState itself;
    // clearFocus runs before onClick so the field loses focus before the caller acts.
    ButtonState(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(id = R.string.button_next),
        enabledBackground = Blue_0033A0,
        enabledTextColor = Color.White,
        enabled = enabled,
        onClick = {
            // Hide the keyboard before proceeding
            focusManager.clearFocus()
            onClick()
        },
    )
}

/**
 * The preview fills the text fields with sample strings and leaves phoneNumberInput, errorMsg and
 * actionAvailability at their defaults.
 */
@GorodPreview
@Composable
private fun PhoneScreenPreview() {
    PhoneScreen(
        state = PhoneScreenState(
            screenState = ScreenState.None,
            title = "Введите телефон",
            subtitle = "Мы отправим код подтверждения.",
            note = "Текущий номер +7 999 000-00-00",
        )
    )
}
