/*
 * Draws the password-confirmation step of recovery as a stateless Compose screen. All data comes
 * in through ConfirmPasswordScreenState, and each user action goes out through a callback, so the
 * caller owns the typed input and the error flags. A top bar with back and call actions sits above
 * a ScreenStateView. Inside it, a scrollable column stacks the headings, the dot indicator,
 * optional error lines and a digit keyboard.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.DigitalKeyboard
import ru.drarerex.core_ui.compose.components.DotInput
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.preview.GorodPreview
import ru.drarerex.core_ui.compose.Red_FE6B74

/**
 * Every parameter has a default, a None screen state and no-op callbacks, so the screen renders
 * with no arguments. Nothing here changes input, so the caller must update state after
 * onDigitClick or onBackspaceClick for the dots to change.
 */
@Composable
fun ConfirmPasswordScreen(
    state: ConfirmPasswordScreenState = ConfirmPasswordScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onDigitClick: (String) -> Unit = {},
    onBackspaceClick: () -> Unit = {},
) {
    // systemBarsPadding on the Scaffold keeps the top bar and the keyboard clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onCallClick)
                    )
                    Spacer(Modifier.width(8.dp))
                }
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
            // BoxWithConstraints exposes maxHeight, the height available to the content, which the
            // column below uses as its minimum height.
            BoxWithConstraints {
            // Because heightIn comes after verticalScroll, the content is at least one viewport
            // tall. On a tall screen the two weighted spacers share the leftover height, and on a
            // short one the column grows past it and scrolls rather than squeezing the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(Modifier.height(37.dp))
                Text(
                    text = stringResource(R.string.auth_confirm_password),
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.auth_enter_password_remember),
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                )
                // This spacer and the one after the error lines both weigh 1f, so spare height is
                // split equally and the dots and errors stay centred between the headings and the
                // keyboard.
                Spacer(Modifier.weight(1f))
                // One dot is filled per typed character, so input "12" fills two.
                DotInput(filled = state.input.length)
                // Both error lines can show at once, each preceded by 20dp, with the
                // caller-supplied inputError text first.
                if (state.inputError != null) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = state.inputError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        style = GorodTextStyle.h5.copy(color = Red_FE6B74, textAlign = TextAlign.Center),
                    )
                }
                // Unlike inputError, this flag shows a fixed string resource rather than caller
                // text.
                if (state.isWrongPassword) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = stringResource(R.string.auth_passwords_not_equal),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        style = GorodTextStyle.h5.copy(color = Red_FE6B74, textAlign = TextAlign.Center),
                    )
                }
                Spacer(Modifier.weight(1f))
                DigitalKeyboard(
                    onClick = onDigitClick,
                    onDelete = onBackspaceClick,
                )
                Spacer(Modifier.height(28.dp))
            }
            }
        }
    }
}

/**
 * The preview sets both isWrongPassword and inputError with empty input, so it shows both error
 * lines stacked and no dots filled.
 */
@GorodPreview
@Composable
private fun ConfirmPasswordScreenPreview() {
    ConfirmPasswordScreen(
        state = ConfirmPasswordScreenState(
            screenState = ScreenState.None,
            input = "",
            isWrongPassword = true,
            inputError = "Неверный пароль. Попробуйте еще раз"
        )
    )
}
