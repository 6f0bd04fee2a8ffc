/*
 * Shows a phone-change code entry screen and keeps no state of its own beyond scroll position:
 * every value comes from OtpScreenState and every user action goes out through a callback. The
 * Scaffold holds a top bar with back navigation and a call icon. The body is wrapped in
 * ScreenStateView, which is given state.screenState and the retry callback and shows the form as
 * its content. The form is a scrollable column with a title, a subtitle, a four-slot masked code
 * field, an optional error line and a resend button. The resend button stays disabled while a
 * countdown is present.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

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
import androidx.compose.foundation.layout.safeDrawingPadding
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
import ru.drarerex.profile.R

/**
 * Every parameter has a default, so the preview and callers can pass only what they need; an empty
 * callback makes that action do nothing.
 */
@Composable
internal fun OtpScreen(
    state: OtpScreenState = OtpScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onCodeChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onResendClick: () -> Unit = {},
) {
    // safeDrawingPadding is applied to the Scaffold itself, so system bar and keyboard insets
    // shrink the whole screen, and innerPaddings then adds only the top bar's space to the body.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding(),
        topBar = {
            TopAppBar(
                title = "",
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableNoRipple(onCallClick)
                    )
                    Spacer(Modifier.width(8.dp))
                }
            )
        },
        containerColor = Color.White
    ) { innerPaddings ->
        ScreenStateView(
            modifier = Modifier
                .padding(innerPaddings)
                .background(color = Color.White),
            state = state.screenState,
            onRetry = onRetryClick
        ) {
            // BoxWithConstraints exposes maxHeight, the visible height, which the column below
            // uses as its minimum height.
            BoxWithConstraints {
            // heightIn comes after verticalScroll, so the column is at least one viewport tall.
            // This gives the weighted spacers free space to share when content is short, while
            // taller content still scrolls.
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
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                    style = GorodTextStyle.h4_splash_screen.copy(
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = state.subtitle,
                    modifier = Modifier
                        .padding(horizontal = 45.dp),
                    style = GorodTextStyle.h5.copy(
                        textAlign = TextAlign.Center
                    )
                )
                // The weights 1f here and 2f at the bottom split the free height 1:2. For example,
                // 300dp of spare space puts 100dp above the code field and 200dp below the button.
                Spacer(Modifier.weight(1f))
                // With maskChar '#', each '#' in the mask is one input slot, so the field takes
                // four characters on a numeric keyboard. The whole InputTextFieldState is
                // forwarded unchanged.
                MaskedInputTextField(
                    modifier = Modifier,
                    state = state.codeInput,
                    onValueChange = { code ->
                        onCodeChange(code)
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    mask = "####",
                    maskChar = '#',
                    placeholder = stringResource(R.string.profile_settings_otp_code_hint)
                )
                // The spacer sits inside the check, so no gap is left when there is no error.
                if (state.errorMsg != null) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = state.errorMsg,
                        modifier = Modifier
                            .padding(horizontal = 40.dp),
                        style = GorodTextStyle.h5.copy(
                            color = Red_FE6B74,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(Modifier.height(20.dp))
                // This call resolves to the private Timer composable below, not the imported Timer
                // class, because of its named label, timer and onClick arguments.
                Timer(
                    label = state.btnLabel,
                    timer = state.timer,
                    onClick = onResendClick
                )
                Spacer(Modifier.weight(2f))
            }
            }
        }
    }
}

/**
 * A null timer means the button is active: purple background, white text, and clicks reach
 * onClick. A non-null timer shows the remaining time in grey, and clicks are swallowed.
 */
@Composable
private fun Timer(
    label: String,
    timer: ru.drarerex.core.model.entity.Timer?,
    onClick: () -> Unit,
) {
    Text(
        text = if (timer == null) {
            label
        } else {
            // The label and the formatted R.string.timer_5 text are joined with one space, and
            // minutes and seconds are passed in that order.
            label + " " + stringResource(
                R.string.timer_5,
                timer.minutes,
                timer.seconds
            )
        },
        modifier = Modifier
            .background(
                color = if (timer == null) Purple_5725BF else Grey_F4F5FB,
                shape = RoundedCornerShape(24.dp)
            )
            .clickableNoRipple {
                // Clicks only count once the countdown has finished
                if (timer == null) {
                    onClick()
                }
            }
            .padding(horizontal = 36.dp, vertical = 12.dp),
        style = GorodTextStyle.h6.copy(
            color = if (timer == null) {
                Color.White
            } else {
                Grey_A9B0C3
            }
        )
    )
}

/**
 * The preview fills in the error message and a non-null Timer, so it shows the error line and the
 * disabled resend style. Any non-null timer gives that style, even with all-zero values.
 */
@GorodPreview
@Composable
private fun OtpScreenPreview() {
    OtpScreen(
        state = OtpScreenState(
            screenState = ScreenState.None,
            title = "Сейчас позвоним вам",
            subtitle = "Введите последние 4 цифры номера, с которого поступит звонок",
            errorMsg = "Превышено число попыток ввода кода. Пожалуйста, запросите новый",
            timer = Timer(0, 0, 0, 0)
        )
    )
}
