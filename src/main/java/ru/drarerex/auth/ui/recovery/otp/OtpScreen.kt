/*
 * Renders the OTP step of account recovery: a top bar with back and call actions, and a
 * ScreenStateView that shows either its own status view (with retry) or the code entry content.
 * The content is a scrollable column with a title, a subtitle, a four-digit masked code field, an
 * optional error line and a timer button. All data comes from OtpScreenState, and every user
 * action goes out through a caller lambda, so the screen keeps no state of its own beyond scroll
 * position. The private Timer composable switches the button between active and countdown looks
 * depending on whether the timer is null.
 */
package ru.drarerex.auth.ui.recovery.otp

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
 * Every parameter has a default, so the screen can be built with no arguments; the codeInput shown
 * is whatever the caller passes, so edits only appear if the caller feeds the new state back
 * through state.
 */
@Composable
internal fun OtpScreen(
    state: OtpScreenState = OtpScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onCodeChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onTimerClick: () -> Unit = {}
) {
    // The inner paddingValues are applied to ScreenStateView so its content is laid out below the
    // top bar, not under it.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                title = "OTP",
                actions = {
                    Image(
                        painter = painterResource(id = R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onCallClick)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = Color.White),
            state = state.screenState,
            onRetry = onRetryClick
        ) {
            // BoxWithConstraints supplies maxHeight, the visible height, which the column uses as
            // its minimum height so short content still fills the screen while taller content
            // scrolls.
            BoxWithConstraints {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
            ) {
                // Fixed spacing sits above the title; the flexible gaps come from the weighted
                // spacers further down.
                Spacer(modifier = Modifier.height(37.dp))
                Text(
                    text = state.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = state.subtitle,
                    modifier = Modifier.padding(horizontal = 45.dp),
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center)
                )
                // Spare column height is split one part here to two parts at the bottom, so the
                // input sits above centre: with 300dp spare, 100dp goes here and 200dp below.
                Spacer(modifier = Modifier.weight(1f))
                // The mask takes four digits on a number keyboard; each change is passed whole to
                // onCodeChange.
                MaskedInputTextField(
                    modifier = Modifier,
                    state = state.codeInput,
                    onValueChange = { onCodeChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    mask = "####",
                    placeholder = stringResource(id = R.string.auth_code_hint)
                )
                // The gap and the message are both inside the check, so no extra space is left
                // when there is no error.
                if (state.errorMsg != null) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = state.errorMsg,
                        modifier = Modifier.padding(horizontal = 40.dp),
                        style = GorodTextStyle.h5.copy(
                            color = Red_FE6B74,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Named arguments make this call the private Timer composable; a null state.timer
                // makes the button clickable.
                Timer(
                    label = state.btnLabel,
                    timer = state.timer,
                    onClick = onTimerClick
                )

                Spacer(modifier = Modifier.weight(2f))
            }
            }
        }
    }
}

/**
 * Inside this file, Timer as a type is the imported model class, while named-argument calls like
 * the one above resolve to this function and the positional call in the preview builds the model.
 */
@Composable
private fun Timer(
    label: String,
    timer: Timer?,
    onClick: () -> Unit
) {
    // Starts as the bare label and is replaced with label plus countdown while a timer is present.
    var text = label

    // Background comes before clickable and padding, so both the coloured pill and the tap area
    // include the padding; taps are ignored while timer is non-null.
    val modifier = Modifier
        .background(
            color = if (timer == null) Purple_5725BF else Grey_F4F5FB,
            shape = RoundedCornerShape(24.dp)
        )
        // Clicks are only handled once the countdown is over
        .clickableNoRipple { if (timer == null) onClick() }
        .padding(horizontal = 36.dp, vertical = 12.dp)

    // Only minutes and seconds of the timer are used, formatted through the timer_5 string
    // resource and appended after the label with a space.
    if (timer != null)
        text = "$label ${stringResource(
            id = R.string.timer_5,
            timer.minutes,
            timer.seconds
        )}"

    // Text colour follows the same null check as the background: white on purple when active, grey
    // on grey during the countdown.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = if (timer == null)
                Color.White
            else
                Grey_A9B0C3,
            fontSize = 14.sp,
            fontWeight = FontWeight(590)
        )
    )
}

@GorodPreview
@Composable
private fun OtpScreenPreview() {
    // The preview passes a non-null Timer with all zeros, so the button shows its countdown look
    // even at zero, alongside a visible error message.
    OtpScreen(
        OtpScreenState(
            screenState = ScreenState.None,
            title = "Сейчас позвоним вам",
            subtitle = "Введите последние 4 цифры номера, с которого поступит звонок",
            errorMsg = "Превышено число попыток ввода кода. Пожалуйста, запросите новый",
            timer = Timer(0, 0, 0, 0)
        )
    )
}
