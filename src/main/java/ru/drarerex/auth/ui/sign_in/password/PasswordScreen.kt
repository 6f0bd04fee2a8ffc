/*
 * Renders the password entry screen from a single PasswordScreenState and reports every user
 * action through callbacks, keeping no state of its own. The caller must rebuild the state after
 * each key press, deletion or retry for the screen to change. The top bar picks a logout or call
 * action depending on sign-in status. ScreenStateView wraps the form and receives the retry
 * callback. Inside it, a scrollable column lays out the title, dot indicator, optional error,
 * keypad and forgot-password link.
 */
package ru.drarerex.auth.ui.sign_in.password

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
import ru.drarerex.core.model.network.AuthPasswordMetadataForgotPassword
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.components.DigitalKeyboard
import ru.drarerex.core_ui.compose.components.DotInput
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so the screen can be called with only the pieces a caller needs,
 * as the preview does. The callbacks are only forwarded and never invoked on their own.
 */
@Composable
internal fun PasswordScreen(
    state: PasswordScreenState = PasswordScreenState(screenState = ScreenState.None),
    onRetryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onKeyClick: (String) -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onBiometricClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
) {

    // systemBarsPadding keeps the whole scaffold clear of the system bars. The Scaffold's own
    // inner padding is applied separately, on ScreenStateView.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                title = stringResource(R.string.auth_top_bar_title),
                actions =  {
                    if (state.isSignedIn) {
                        // isSignedIn chooses the action. A signed-in user gets the logout icon,
                        // and anyone else gets the call icon. Neither icon has a
                        // contentDescription.
                        Image(
                            painter = painterResource(id = R.drawable.pict_logout_black_24),
                            contentDescription = null,
                            modifier = Modifier.clickableNoRipple {
                                onLogoutClick()
                            },
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.pict_call_black_24),
                            contentDescription = null,
                            modifier = Modifier.clickableNoRipple {
                                onCallClick()
                            },
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
            )
        },
        containerColor = Color.White,
    ) {
        // The form is passed as content. ScreenStateView decides, from screenState, whether the
        // form is shown, and it receives onRetryClick for retrying.
        ScreenStateView(
            modifier = Modifier
                .padding(it)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
            content = {
                BoxWithConstraints {
                // heightIn(min = maxHeight) makes the column at least as tall as the space
                // BoxWithConstraints measured. This gives the two weight(1f) spacers room to
                // share, while verticalScroll still lets taller content scroll on short screens.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(37.dp))
                    Text(
                        text = state.title,
                        style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The dot count comes from the character count of input. For example, input
                    // "12" fills two dots.
                    DotInput(filled = state.input.length)
                    // The gap and the red message appear only when inputError is non-null. An
                    // empty string still adds the 20dp spacer.
                    if (state.inputError != null) {
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = state.inputError,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                            style = GorodTextStyle.h5.copy(color = Red_FE6B74, textAlign = TextAlign.Center)
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The fingerprint key follows isBiometricAuthAvailable. Digits go to
                    // onKeyClick as strings, and any appending or trimming of input is done by the
                    // caller.
                    DigitalKeyboard(
                        onClick = onKeyClick,
                        onDelete = onDeleteClick,
                        isFingerprint = state.isBiometricAuthAvailable,
                        onFingerprint = onBiometricClick
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // When forgotPassword is null, the text is empty. It still takes part in the
                    // layout and still calls onForgotPasswordClick when tapped.
                    Text(
                        text = state.forgotPassword?.title.orEmpty(),
                        modifier = Modifier.clickableNoRipple {
                            onForgotPasswordClick()
                        },
                        style = GorodTextStyle.p4,
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                }
                }
            }
        )
    }
}

/**
 * The preview shows the signed-in variant, with the logout icon, biometric key and error message
 * all visible, against empty input.
 */
@GorodPreview
@Composable
private fun PasswordScreenPreview() {
    PasswordScreen(
        state = PasswordScreenState(
            screenState = ScreenState.None,
            isBiometricAuthAvailable = true,
            isSignedIn = true,
            title = "Заголовок",
            forgotPassword = AuthPasswordMetadataForgotPassword(
                title = "Забыли пароль?",
                nextStep = null
            ),
            input = "",
            inputError = "Неверный пароль. Попробуйте еще раз",
        )

    )
}
