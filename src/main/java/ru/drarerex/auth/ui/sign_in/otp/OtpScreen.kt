/*
 * Renders the one-time-code entry screen in Compose from an OtpScreenState and sends every user
 * action out through callback lambdas, so the screen keeps no state of its own beyond its scroll
 * position. A Scaffold supplies the top bar with back and call actions. Its content is handed to
 * ScreenStateView together with state.screenState and the retry callback, and the code form is
 * passed as that view's content. The form shows a title, a subtitle, a four-slot masked code
 * field, an optional error line, and a resend button drawn by the private Timer composable.
 */
package ru.drarerex.auth.ui.sign_in.otp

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so the preview can pass only a state. Callers wire the lambdas to
 * whatever owns the state, since the code field's value comes back only through onCodeChange.
 */
@Composable
internal fun OtpScreen(
    state: OtpScreenState = OtpScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onCodeChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onResendClick: () -> Unit = {},
) {
    // systemBarsPadding on the Scaffold keeps the top bar and the content clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(id = R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onClick = onCallClick),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                },
            )
        },
        containerColor = Color.White,
    ) {
        // padding(it) applies the Scaffold's inner padding so the form starts below the top bar
        // rather than under it.
        ScreenStateView(
            modifier = Modifier.padding(it).background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
        ) {
            // BoxWithConstraints exposes maxHeight, the visible height. heightIn(min = maxHeight)
            // uses it after verticalScroll to make the column at least one screen tall. That lets
            // Arrangement.Center and the weighted spacers spread content over the screen when it
            // fits, while the column still scrolls when it doesn't, for example with the keyboard
            // open.
            BoxWithConstraints {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(37.dp))
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 50.dp),
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 45.dp),
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                )
                // This 1f spacer and the 2f spacer at the end split any leftover height one to
                // two. For example, 300dp spare puts 100dp above the code field and 200dp below
                // the button.
                Spacer(modifier = Modifier.weight(1f))
                MaskedInputTextField(
                    state = state.codeInput,
                    onValueChange = { onCodeChange(it) },
                    mask = "####",
                    modifier = Modifier,
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                    placeholder = stringResource(id = R.string.auth_code_hint),
                )
                // The error line and its 20dp gap appear only when errorMsg is non-null, so a null
                // message leaves no empty space.
                if (state.errorMsg != null) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 40.dp),
                        text = state.errorMsg,
                        style = GorodTextStyle.h5.copy(color = Red_FE6B74, textAlign = TextAlign.Center),
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // This call resolves to the private Timer composable below, not to the imported
                // Timer class, because of its named arguments.
                Timer(label = state.btnLabel, timer = state.timer, onClick = onResendClick)
                Spacer(modifier = Modifier.weight(2f))
            }
            }
        }
    }
}

/**
 * Draws the resend button as a pill-shaped Text. A null timer means the button is active: purple
 * background, white bare label, and taps call onClick. A non-null timer gives a grey background
 * and grey text, with the label followed by the timer's minutes and seconds formatted through
 * R.string.timer_5.
 */
@Composable
private fun Timer(
    label: String,
    timer: Timer?,
    onClick: () -> Unit,
) {
    Text(
        modifier =
            Modifier
                .background(
                    if (timer == null) Purple_5725BF else Grey_F4F5FB,
                    RoundedCornerShape(24.dp),
                )
                .clickableNoRipple {
                    // The click modifier is attached in both states, so this check is what turns
                    // taps into no-ops while a timer is present.
                    if (timer == null) onClick()
                }
                .padding(horizontal = 36.dp, vertical = 12.dp),
        text =
            if (timer == null) {
                label
            } else {
                "$label ${stringResource(id = R.string.timer_5, timer.minutes, timer.seconds)}"
            },
        style =
            GorodTextStyle.h6.copy(
                color =
                    if (timer == null) {
                        Color.White
                    } else {
                        Grey_A9B0C3
                    },
            ),
    )
}

@GorodPreview
@Composable
private fun OtpScreenPreview() {
    // Shows the error state with a non-null Timer, so the button renders in its inactive grey
    // style with the countdown suffix.
    OtpScreen(
        state =
            OtpScreenState(
                ScreenState.None,
                title = "Сейчас позвоним вам",
                subtitle =
                    "Введите последние 4 цифры номера, " + "с которого поступит звонок",
                errorMsg =
                    "Превышено число попыток ввода кода. " + "Пожалуйста, запросите новый",
                timer = Timer(0, 0, 0, 0),
            ),
    )
}
