/*
 * Draws the password-entry step of account recovery. It shows a top bar with back and call
 * actions, two heading texts, a row of dots for the digits typed so far, and an on-screen digit
 * keyboard. The composable keeps no state of its own. It renders the PasswordScreenState it is
 * given and passes every tap to the caller's lambdas. The shown input therefore changes only when
 * the caller sends a new state.
 */
package ru.drarerex.auth.ui.recovery.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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

/**
 * Every parameter has a default, so the screen can be called with no arguments and then shows
 * ScreenState.None with empty input.
 */
@Composable
fun PasswordScreen(
    state: PasswordScreenState = PasswordScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onDigitClick: (String) -> Unit = {},
    onBackspaceClick: () -> Unit = {},
) {
    // The call icon in the top bar fires onCallClick through clickableNoRipple, so tapping it
    // draws no ripple.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onCallClick)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            )
        },
        containerColor = Color.White,
    ) {
        // The Scaffold's inner padding is applied here so the content starts below the top bar.
        // The screenState decides what ScreenStateView wraps around the content.
        ScreenStateView(
            modifier = Modifier
                .padding(it)
                .background(Color.White),
            state = state.screenState,
        ) {
            // BoxWithConstraints supplies maxHeight, the visible height available to the column.
            BoxWithConstraints {
            // The column is at least as tall as the visible area because of heightIn(min =
            // maxHeight), and it can still scroll when its content is taller.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(37.dp))
                Text(
                    text = stringResource(id = R.string.auth_create_password),
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.auth_enter_code),
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                )
                // This spacer and the one under the dots both have weight 1f, so any spare height
                // is split equally between them.
                Spacer(modifier = Modifier.weight(1f))
                // Each typed digit fills one dot. For example, input "482" gives filled = 3.
                DotInput(
                    filled = state.input.length,
                )
                Spacer(modifier = Modifier.weight(1f))
                // Keys report digits as Strings. The screen does not append them itself; the
                // caller must build the new input.
                DigitalKeyboard(
                    onClick = onDigitClick,
                    onDelete = onBackspaceClick,
                )
                Spacer(modifier = Modifier.height(28.dp))
            }
            }
        }
    }
}

/**
 * The preview uses empty input, so no dots are filled.
 */
@GorodPreview
@Composable
private fun PasswordScreenPreview() {
    PasswordScreen(
        state = PasswordScreenState(
            screenState = ScreenState.None,
            input = ""
        )
    )
}
