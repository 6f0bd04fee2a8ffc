/*
 * Draws the captcha step of account recovery as a stateless screen: every value shown comes from a
 * CaptchaScreenState, and every user action leaves through a callback, so the caller owns the
 * state and must feed changes back in, for example each edited InputTextFieldState from
 * onCaptchaInputChange. The top bar carries back and call actions. ScreenStateView wraps the body
 * with the current screenState and a retry callback. The body is a scrolling column with title,
 * subtitle, captcha image, answer field and a completion button.
 */
package ru.drarerex.auth.ui.recovery.captcha

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.InputTextField

/**
 * All parameters have defaults, so the screen can be built with no arguments: empty texts,
 * ScreenState.None and a disabled button.
 */
@Composable
fun CaptchaEnterScreen(
    state: CaptchaScreenState = CaptchaScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onCaptchaInputChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {}
) {
    // systemBarsPadding keeps the scaffold clear of the system bars, and the scaffold's
    // paddingValues are applied to the content so it starts below the top bar; the call icon has
    // no ripple, and the 8 dp spacer keeps it off the bar's end edge.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBackClick,
                title = stringResource(R.string.auth_top_bar_title),
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(
                            onClick = onCallClick
                        )
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                },
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
        ) {
            // BoxWithConstraints exposes maxHeight, the height left to the content after the
            // scaffold padding, which the column uses as its minimum height.
            BoxWithConstraints {
            // Because the column is at least as tall as the visible area, the weighted spacer
            // below can grow into any leftover height; when the content is taller, verticalScroll
            // lets it scroll instead of being cut off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(37.dp))

                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center)
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.padding(horizontal = 40.dp)
                )

                Spacer(modifier = Modifier.height(58.dp))

                // While captcha is null the model is null and no image source is given; the fixed
                // 60 by 164 dp size keeps the layout from shifting whether or not an image is
                // shown.
                AsyncImage(
                    model = state.captcha?.image,
                    contentDescription = null,
                    modifier = Modifier
                        .height(60.dp)
                        .width(164.dp)
                )

                Spacer(modifier = Modifier.height(28.dp))

                // The field is driven by state.captchaInput, and that state's error doubles as
                // supportingText, so any error the caller puts there appears under the field.
                InputTextField(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = state.captchaInput,
                    onValueChange = onCaptchaInputChange,
                    placeholder = stringResource(R.string.auth_enter_captcha),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    supportingText = state.captchaInput.error
                )

                // The weighted spacer takes the height left within the column's minimum, pushing
                // the button toward the bottom when the content is short.
                Spacer(modifier = Modifier.weight(1f))

                // Enabled only while state.actionAvailability is true, so the caller decides when
                // the answer may be submitted.
                ButtonState(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.button_complete),
                    enabledBackground = Blue_0033A0,
                    disabledBackground = Blue_B2C2E3,
                    enabledTextColor = Color.White,
                    enabled = state.actionAvailability,
                    onClick = onCompleteClick
                )

                Spacer(modifier = Modifier.height(28.dp))
            }
            }
        }
    }
}

/**
 * Shows the field's error line and the button in its disabled colours, since actionAvailability is
 * false.
 */
@Preview
@Composable
private fun CaptchaEnterScreenPreview() {
    val inputState = InputTextFieldState(
        error = "Текст ошибки"
    )

    val state = CaptchaScreenState(
        screenState = ScreenState.None,
        title = "Вход с нового устройства",
        subtitle = "Для подтверждения входа введите текст с картинки",
        captchaInput = inputState,
        actionAvailability = false
    )

    CaptchaEnterScreen(state = state)
}
