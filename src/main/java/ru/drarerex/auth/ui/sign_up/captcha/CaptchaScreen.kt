/*
 * Renders the captcha confirmation screen as a stateless composable. Every value it shows comes
 * from a CaptchaScreenState, and every user action leaves through a callback, so the caller owns
 * all state changes. A Scaffold provides back navigation and a toolbar image that asks for a new
 * captcha. ScreenStateView wraps the content, using the state's screenState and the retry
 * callback. The content stacks the title, subtitle, captcha image, text input and completion
 * button in a scrollable column.
 */
package ru.drarerex.auth.ui.sign_up.captcha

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
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, including a state built with ScreenState.None, so the function
 * can be called with no arguments; the callbacks default to doing nothing.
 */
@Composable
fun CaptchaScreen(
    state: CaptchaScreenState = CaptchaScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onRefreshCaptchaClick: () -> Unit = {},
    onCaptchaInputChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the screen clear of the status and navigation bars. The Scaffold's
    // innerPadding is then applied to the content so that it starts below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = "",
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .clickableNoRipple { onRefreshCaptchaClick() },
                        painter = painterResource(id = R.drawable.pict_call_black_24),
                        contentDescription = null,
                    )
                }
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        ScreenStateView(
            modifier = Modifier
                .padding(innerPadding)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
            content = {
                BoxWithConstraints {
                // BoxWithConstraints supplies maxHeight, the height visible to the content.
                // Setting it as the column's minimum height after verticalScroll lets the weighted
                // spacer below grow into leftover space when the content is short, while taller
                // content still scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(37.dp))

                    Text(
                        text = state.title,
                        style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center),
                    )

                    Spacer(Modifier.height(12.dp))

                    Text(
                        modifier = Modifier.padding(horizontal = 40.dp),
                        text = state.subtitle,
                        style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
                    )

                    Spacer(Modifier.height(58.dp))

                    // The fixed 164×60 dp size keeps the layout stable while the image loads, and
                    // also when captcha is null and there is nothing to load.
                    AsyncImage(
                        modifier = Modifier
                            .height(60.dp)
                            .width(164.dp),
                        model = state.captcha?.image,
                        contentDescription = null,
                    )

                    Spacer(Modifier.height(28.dp))

                    // The field's value and its error both come from captchaInput, and the error
                    // is shown as supporting text. Each edit goes out through onCaptchaInputChange
                    // instead of being stored here, so the field only changes once the caller
                    // passes a new state.
                    InputTextField(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        state = state.captchaInput,
                        onValueChange = onCaptchaInputChange,
                        placeholder = stringResource(id = R.string.auth_enter_captcha),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        supportingText = state.captchaInput.error,
                    )

                    // Takes the space left within the column's minimum height, which pushes the
                    // button toward the bottom of the screen.
                    Spacer(Modifier.weight(1f))

                    // The button is enabled only when actionAvailability is true, and that value
                    // defaults to false in the state.
                    ButtonState(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.button_complete),
                        enabledBackground = Blue_0033A0,
                        disabledBackground = Blue_B2C2E3,
                        enabledTextColor = Color.White,
                        enabled = state.actionAvailability,
                        onClick = onCompleteClick,
                    )

                    Spacer(Modifier.height(28.dp))
                }
                }
            },
        )
    }
}

@GorodPreview
@Composable
private fun CaptchaScreenPreview() {
    // Only screenState, title, subtitle and an input error are set, so the preview shows no
    // captcha image and a disabled button.
    CaptchaScreen(
        state = CaptchaScreenState(
            screenState = ScreenState.None,
            title = "Вход с нового устройства",
            subtitle = "Для подтверждения входа введите текст с картинки",
            captchaInput = InputTextFieldState(
                error = "Текст ошибки"
            )
        ),
    )
}
