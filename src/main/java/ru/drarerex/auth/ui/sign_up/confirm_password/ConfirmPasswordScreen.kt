/*
 * Draws a PIN-style password confirmation screen that holds no state of its own. It reads an
 * immutable ConfirmPasswordScreenState and reports taps through callbacks. Digit and backspace
 * taps go to onDigitClick and onBackspaceClick, and the dots only change when the caller passes in
 * a new state with a different input. The content is handed to ScreenStateView together with
 * screenState and onRetryClick.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.systemBarsPadding

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.components.DigitalKeyboard
import ru.drarerex.core_ui.compose.components.DotInput
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so callers pass only the handlers they need, and the screen still
 * renders with empty texts.
 */
@Composable
fun ConfirmPasswordScreen(
    state: ConfirmPasswordScreenState = ConfirmPasswordScreenState(ScreenState.None),
    onRetryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onDigitClick: (String) -> Unit = {},
    onBackspaceClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the scaffold clear of the system bars, and the padding the Scaffold
    // passes in below accounts for the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                actions = {},
            )
        },
        containerColor = Color.White,
    ) { padding: PaddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(padding)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
        ) {
            // BoxWithConstraints supplies maxHeight. heightIn(min = maxHeight) gives the scrolling
            // column a finite minimum height, so the two weighted spacers have space to share on
            // tall screens. On short screens the column scrolls instead.
            BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier.height(37.dp),
                )

                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(
                    modifier = Modifier.height(12.dp),
                )

                Text(
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                // This weight and the one below are equal, so the leftover height is split evenly.
                // That keeps the dots and the error centred between the subtitle and the keyboard.
                Spacer(
                    modifier = Modifier.weight(1f),
                )

                // Only the number of entered characters is passed, so the digits are never drawn.
                // For example, input "12" fills 2 dots.
                DotInput(filled = state.input.length)

                // The gap and the error line appear only for a non-null error. Their height comes
                // out of the weighted spacers, so the keyboard stays in place unless the content
                // is taller than the screen.
                if (state.inputError != null) {
                    Spacer(
                        modifier = Modifier.height(20.dp),
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        text = state.inputError,
                        style = GorodTextStyle.h5.copy(
                            textAlign = TextAlign.Center,
                            color = Red_FE6B74,
                        ),
                    )
                }

                Spacer(
                    modifier = Modifier.weight(1f),
                )

                DigitalKeyboard(
                    onClick = onDigitClick,
                    onDelete = onBackspaceClick,
                )

                Spacer(
                    modifier = Modifier.height(28.dp),
                )
            }
            }
        }
    }
}

/**
 * The preview sets an error so the red message line is visible.
 */
@GorodPreview
@Composable
private fun ConfirmPasswordScreenPreview() {
    ConfirmPasswordScreen(
        state = ConfirmPasswordScreenState(
            screenState = ScreenState.None,
            title = "Заголовок",
            subtitle = "Подзаголовок",
            input = "",
            inputError = "Неверный пароль. Попробуйте еще раз",
        ),
    )
}
