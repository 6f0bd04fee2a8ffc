/*
 * Renders a code-entry screen: a top bar with back navigation and a call icon, then a scrollable
 * column with a title, a subtitle, a four-digit numeric field, an optional error and a resend
 * button. Every value comes from OtpScreenState and every user action goes out through a callback,
 * so the only state the screen keeps itself is its scroll position. The private Timer composable
 * shows the button as active when no countdown is present, and as grey with the remaining minutes
 * and seconds while one is.
 */
package ru.drarerex.auth.ui.sign_up.otp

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
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, including no-op callbacks, so callers such as the preview pass
 * only what they need.
 */
@Composable
internal fun OtpScreen(
    state: OtpScreenState = OtpScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCodeChange: (data: InputTextFieldState) -> Unit = {},
    onRetry: () -> Unit = {},
    onTimerClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars, and the
    // Scaffold's paddingValues are applied below so the content starts under the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = "",
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .clickableNoRipple { onCallClick() },
                    )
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
            onRetry = onRetry,
        ) {
            // BoxWithConstraints supplies maxHeight, and heightIn makes the scrolling column at
            // least one viewport tall, so the weighted spacers have real space to share while
            // taller content can still scroll.
            BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(37.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 45.dp),
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                )

                // Together with the 2f spacer at the end, the leftover height is split one part
                // above and two parts below; with 300dp spare, 100dp go above the field and 200dp
                // below, so the field group sits above center.
                Spacer(modifier = Modifier.weight(1f))

                // The "####" mask with a number keyboard limits input to four digits. Each change
                // is passed to onCodeChange, and the field displays state.codeInput, so typed
                // digits show only after the caller sends back an updated state.
                MaskedInputTextField(
                    modifier = Modifier,
                    state = state.codeInput,
                    onValueChange = { onCodeChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    mask = "####",
                    placeholder = stringResource(id = R.string.auth_code_hint),
                )

                // When errorMsg is null, both the error text and its 20dp gap are left out, so the
                // button moves up.
                state.errorMsg?.let {
                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        modifier = Modifier.padding(horizontal = 40.dp),
                        text = it,
                        style = GorodTextStyle.h5.copy(color = Red_FE6B74, textAlign = TextAlign.Center),
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // This resolves to the private composable below rather than the imported Timer
                // class, because the named arguments match the function's parameters.
                Timer(
                    text = state.btnLabel, timer = state.timer, onClick = onTimerClick
                )

                Spacer(modifier = Modifier.weight(2f))
            }
            }
        }
    }
}

/**
 * The preview sets an error message and a non-null timer, so it shows the red error line and the
 * grey countdown style.
 */
@GorodPreview
@Composable
private fun OtpScreenPreview() {
    OtpScreen(
        state = OtpScreenState(
            ScreenState.None,
            title = "Сейчас позвоним вам",
            subtitle = "Введите последние 4 цифры номера, с которого поступит звонок",
            errorMsg = "Превышено число попыток ввода кода. Пожалуйста, запросите новый",
            timer = Timer(0, 0, 0, 0)
        )
    )
}

/**
 * A null timer means no countdown is running: the button is purple with white text and accepts
 * taps. A non-null timer gives a grey button that ignores taps.
 */
@Composable
private fun Timer(
    text: String, timer: Timer?, onClick: () -> Unit
) {
    // While counting down, the label is followed by a space and R.string.timer_5, formatted with
    // timer.minutes and timer.seconds in that order.
    Text(
        modifier = Modifier
            .background(
                color = if (timer == null) Purple_5725BF else Grey_F4F5FB,
                shape = RoundedCornerShape(24.dp),
            )
            // clicks only count while no countdown is running
            .clickableNoRipple { if (timer == null) onClick() }
            .padding(
                horizontal = 36.dp,
                vertical = 12.dp
            ),
        text = if (timer == null) text else text + " " + stringResource(
            R.string.timer_5,
            timer.minutes,
            timer.seconds
        ),
        style = GorodTextStyle.h6.copy(
            color = if (timer == null) Color.White else Grey_A9B0C3
        ),
    )
}
