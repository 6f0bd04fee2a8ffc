/*
 * Renders the phone-number step of sign-in as a stateless Compose screen. PhoneScreen draws
 * everything from one PhoneScreenState and reports user actions only through its callbacks. Its
 * content sits inside a Scaffold whose top bar has back and support actions, and inside a
 * ScreenStateView driven by state.screenState. The body is a scrollable column that holds the
 * title, the phone input with its fixed "+7 " prefix, an optional error line and the next button.
 * Weighted spacers share out whatever vertical room is left between these parts.
 */
package ru.drarerex.auth.ui.sign_in.phone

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
import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so the screen can be called with no arguments, as the preview
 * does; each callback defaults to a no-op lambda.
 */
@Composable
internal fun PhoneScreen(
    state: PhoneScreenState = PhoneScreenState(
        ScreenState.None,
    ),
    onBackClick: () -> Unit = { },
    onSupportClick: () -> Unit = { },
    onPhoneChange: (InputTextFieldState) -> Unit = { },
    onActionClick: () -> Unit = { }
) {
    // systemBarsPadding keeps the scaffold and its top bar clear of the status and navigation
    // bars.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                actions = {
                    Icon(
                        modifier = Modifier
                            .clickableNoRipple(onClick = onSupportClick),
                        painter = painterResource(id = R.drawable.pict_support_black_22),
                        tint = Color.Black,
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            )
        },
        containerColor = Color.White
    ) {

        // padding(it) applies the Scaffold's inner padding, which places the content below the top
        // bar instead of behind it.
        ScreenStateView(
            modifier = Modifier
                .padding(it)
                .background(
                    color = Color.White
                ),
            state = state.screenState
        ) {
            // BoxWithConstraints exposes maxHeight. The heightIn below uses it so the scrollable
            // column is at least as tall as the visible area, which gives the weighted spacers
            // free space to share; if content grows past that height, the column scrolls.
            BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(37.dp))

                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(
                        textAlign = TextAlign.Center
                    )
                )

                // This spacer has weight 1f against the 2f spacer further down, so spare height is
                // split one third above the phone field and two thirds below it. For example,
                // 300dp of spare height gives 100dp here and 200dp there.
                Spacer(Modifier.weight(1f))

                MaskedPhone(
                    state = state.phoneNumberInput,
                    onValueChange = onPhoneChange,
                )

                // The error text and its 16dp gap are composed only when errorMsg is non-null, so
                // showing an error takes space from the weighted spacers. The null check also lets
                // errorMsg be passed straight to text.
                if (state.errorMsg != null) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        text = state.errorMsg,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Red_FE6B74,
                            textAlign = TextAlign.Center

                        )
                    )
                }

                Spacer(Modifier.weight(2f))

                ActionButton(
                    onClick = onActionClick,
                    enabled = state.actionAvailability
                )

                Spacer(modifier = Modifier.height(28.dp))
            }
            }
        }
    }
}

/**
 * The "+7 " prefix is a plain Text beside the field, so it is not part of the edited value. The
 * mask "### ### ## ##" has ten # slots for the digits that follow it.
 */
@Composable
private fun MaskedPhone(
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "+7 ",
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 4.sp,
                color = Color.Black
            )
        )

        // Each edit is sent upward as a whole InputTextFieldState; the field shows only the state
        // it is given back through state.phoneNumberInput.
        MaskedInputTextField(
            modifier = Modifier,
            state = state,
            onValueChange = { onValueChange(it) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            mask = "### ### ## ##",
            placeholder = stringResource(R.string.auth_phone_hint_new)
        )
    }
}

@Composable
private fun ActionButton(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The focus manager is read during composition, and the click handler captures it for later
    // use.
    val focusManager = LocalFocusManager.current
    ButtonState(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.button_next),
        enabledBackground = Blue_0033A0,
        disabledBackground = Blue_B2C2E3,
        enabledTextColor = Color.White,
        enabled = enabled,
        onClick = {
            focusManager.clearFocus()
            onClick()
        }
    )
}

/**
 * The preview renders the screen with ScreenState.None and a title string, leaving all callbacks
 * at their no-op defaults.
 */
@GorodPreview
@Composable
private fun PhoneScreenPreview() {
    PhoneScreen(
        state = PhoneScreenState(
            screenState = ScreenState.None,
            "Введите телефон",
        )
    )
}
