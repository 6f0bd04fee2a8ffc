/*
 * Draws the captcha step of sign-in as a stateless screen. Everything shown comes from
 * CaptchaScreenState, and every user action goes up through a callback, so the caller owns all
 * state changes. Scaffold supplies the top bar with back and call actions. ScreenStateView chooses
 * between the form and other screen states and offers a retry hook. The form stacks title,
 * subtitle, captcha image, text input and the complete button.
 */
package ru.drarerex.auth.ui.sign_in.captcha

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.InputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so a bare call renders ScreenState.None with empty texts and a
 * disabled button.
 */
@Composable
fun CaptchaScreen(
    state: CaptchaScreenState = CaptchaScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onCaptchaInputChange: (InputTextFieldState) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {}
) {
    // systemBarsPadding applies before Scaffold computes its paddingValues. Those values are
    // passed to ScreenStateView so the form starts below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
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
        containerColor = Color.White
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick
        ) {
            // BoxWithConstraints exposes maxHeight, the height left for the form, which the column
            // uses as its minimum height.
            BoxWithConstraints {
            // verticalScroll measures the column with unbounded height, so heightIn(min =
            // maxHeight) is what gives the weighted spacer space to fill. Short content fills the
            // viewport with the button at the bottom, while taller content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(37.dp))

                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center)
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    text = state.subtitle,
                    style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center)
                )

                Spacer(modifier = Modifier.height(58.dp))

                // The model is null when state.captcha is null. The fixed 60 by 164 dp size keeps
                // the layout below from depending on the loaded image.
                AsyncImage(
                    modifier = Modifier
                        .height(60.dp)
                        .width(164.dp),
                    model = state.captcha?.image,
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(28.dp))

                // The screen keeps no copy of the text: the field shows state.captchaInput, and
                // edits go only to onCaptchaInputChange. What is shown follows the state the
                // caller passes back, and its error string appears as supporting text.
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

                // Fills whatever height remains once the column is at least maxHeight tall,
                // pushing the button down. It gets no extra height when content already exceeds
                // that.
                Spacer(modifier = Modifier.weight(1f))

                // When actionAvailability is false, the button is disabled and drawn in
                // Blue_B2C2E3. The state's default is false.
                ButtonState(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.button_complete),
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
 * The preview sets an error on the input so the supporting text is visible. Captcha is null, so no
 * image is requested.
 */
@GorodPreview
@Composable
private fun CaptchaScreenPreview() {
    CaptchaScreen(
        state = CaptchaScreenState(
            screenState = ScreenState.None,
            title = "Вход с нового устройства",
            subtitle = "Для подтверждения входа введите текст с картинки",
            captcha = null,
            captchaInput = InputTextFieldState(
                error = "Текст ошибки"
            )
        )
    )
}
