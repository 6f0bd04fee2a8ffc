/*
 * Renders a PIN-style password entry screen from a PasswordScreenState and reports digit taps,
 * deletions, back taps and retry taps through callbacks, without holding any state of its own. The
 * content is passed to ScreenStateView, which receives state.screenState and onRetry. Inside it is
 * a scrollable column of title, subtitle, dot indicator, optional error line and digital keyboard.
 */
package ru.drarerex.auth.ui.sign_up.password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.components.DigitalKeyboard
import ru.drarerex.core_ui.compose.components.DotInput
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.preview.GorodPreview
import ru.drarerex.core_ui.compose.Red_FE6B74

/**
 * Every parameter has a default, so the screen can be called with no arguments; each callback
 * defaults to a no-op.
 */
@Composable
fun PasswordScreen(
    state: PasswordScreenState = PasswordScreenState(
        screenState = ScreenState.None,
    ),
    onRetry: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onInput: (String) -> Unit = {},
    onDelete: () -> Unit = {},
) {
    // systemBarsPadding keeps the scaffold clear of the status and navigation bars, and the top
    // bar's navigation click triggers onBackClick.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetry,
        ) {
            // BoxWithConstraints exposes maxHeight, the height available to the content, which the
            // column below uses as its minimum height.
            BoxWithConstraints {
            // verticalScroll removes the column's height limit, so heightIn(min = maxHeight) keeps
            // it at least as tall as the available area. That fixed minimum is the space the two
            // weighted spacers divide, and taller content scrolls instead.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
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
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(
                        textAlign = TextAlign.Center,
                    ),
                )
                // This spacer and the one after the error line split the leftover height equally,
                // which keeps the dots and error centred between the subtitle and the keyboard.
                Spacer(Modifier.weight(1f))
                // One dot is filled per entered character, so input "123" fills three.
                DotInput(
                    filled = state.input.length,
                )
                // A null inputError hides both the red error text and its 20dp gap.
                if (state.inputError != null) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        text = state.inputError,
                        style = GorodTextStyle.h5.copy(
                            color = Red_FE6B74,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                Spacer(Modifier.weight(1f))
                // Each digit tap is forwarded to onInput as a String and the screen does not store
                // it, so the caller must update state.input for the dots to change.
                DigitalKeyboard(
                    onClick = onInput,
                    onDelete = onDelete,
                )
                Spacer(Modifier.height(28.dp))
            }
            }
        }
    }
}

@GorodPreview
@Composable
private fun PasswordScreenPreview() {
    // The sample state includes an error message so the preview shows the error line, and its
    // empty input leaves every dot unfilled.
    val state = PasswordScreenState(
        screenState = ScreenState.None,
        title = "Заголовок",
        subtitle = "Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок ",
        input = "",
        inputError = "Неверный пароль. Попробуйте еще раз",
    )

    PasswordScreen(
        state = state,
        onRetry = {},
        onInput = {},
        onDelete = {},
    )
}
