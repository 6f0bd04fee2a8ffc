/*
 * Renders a phone-number entry step in Jetpack Compose: a top bar with back and call actions, a
 * centred title and subtitle, a phone field behind a fixed "+7 " prefix, an optional error line
 * and an action button. PhoneScreen holds no state of its own. Every shown value comes from
 * PhoneScreenState, and every user event leaves through a callback. The caller must therefore turn
 * each InputTextFieldState received via onInputChange into a new state for the text to change. The
 * body is passed as content to ScreenStateView along with state.screenState and onClose.
 */
package ru.drarerex.auth.ui.recovery.phone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalFocusManager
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
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Every parameter has a default, so the screen can be called with no arguments. The default state
 * sets only screenState and relies on PhoneScreenState's own defaults for the other fields.
 */
@Composable
fun PhoneScreen(
    state: PhoneScreenState = PhoneScreenState(
        screenState = ScreenState.None,
    ),
    onBack: () -> Unit = {},
    onCall: () -> Unit = {},
    onClose: () -> Unit = {},
    onInputChange: (InputTextFieldState) -> Unit = {},
    onAction: () -> Unit = {},
) {
    // systemBarsPadding keeps the bar and content clear of the system bars. The paddingValues
    // applied below keep the content from sitting under the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                onNavigationClick = onBack,
                actions = {
                    Image(
                        painter = painterResource(id = R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier.clickableNoRipple(onCall),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                },
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            Modifier
                .padding(paddingValues)
                .background(Color.White),
            state.screenState,
            onClose,
        ) {
            // BoxWithConstraints exposes maxHeight, the visible height, so the scrolling column
            // below can be made at least that tall.
            BoxWithConstraints {
            // heightIn comes after verticalScroll, so under the unbounded scroll height the column
            // still gets a minimum equal to the visible area. The weighted spacers split whatever
            // that minimum leaves over. When the content is taller, they get no space and the
            // column simply scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(37.dp))

                Text(
                    text = state.title,
                    style = GorodTextStyle.h4_splash_screen.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = state.subtitle,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    style = GorodTextStyle.h5.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                // Together with the weight 2f spacer below, this splits the free height one to
                // two. For example, 300 dp of free space gives 100 dp above the phone field and
                // 200 dp below it, so the field sits nearer the top.
                Spacer(modifier = Modifier.weight(1f))

                MaskedPhone(
                    state = state.phoneNumberInput,
                    onValueChange = onInputChange
                )

                // The 16 dp gap and the error line are composed only while errorMsg is non-null,
                // so the layout shifts when an error appears.
                if (state.errorMsg != null) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = state.errorMsg,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = TextStyle(
                            color = Red_FE6B74,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }

                Spacer(modifier = Modifier.weight(2f))

                // actionAvailability alone decides whether the button can be pressed. When
                // disabled, it is drawn with the lighter Blue_B2C2E3 background.
                ActionButton(
                    text = state.btnLabel,
                    enabled = state.actionAvailability,
                    onClick = onAction
                )

                Spacer(modifier = Modifier.height(28.dp))
            }
            }
        }
    }
}


/**
 * Wraps ButtonState with fixed enabled and disabled colours and 16 dp side padding.
 */
@Composable
private fun ActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The focus manager is read during composition, because the click lambda runs outside
    // composition and cannot read composition locals itself.
    val focusManager = LocalFocusManager.current
    ButtonState(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = text,
        enabledBackground = Blue_0033A0,
        disabledBackground = Blue_B2C2E3,
        enabledTextColor = Color.White,
        enabled = enabled,
        onClick = {
            // hide the keyboard before running the action
            focusManager.clearFocus()
            onClick()
        })
}

/**
 * The "+7 " prefix is plain text outside the field, so the InputTextFieldState holds only what the
 * field takes in. The mask has ten # slots grouped 3-3-2-2.
 */
@Composable
private fun MaskedPhone(
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "+7 ",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 4.sp,
            ),
        )

        // Each new state is forwarded unchanged. KeyboardType.Phone requests a phone keypad, and
        // ImeAction.Done sets the keyboard's action key.
        MaskedInputTextField(
            modifier = Modifier,
            state = state,
            onValueChange = {
                onValueChange(it)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            mask = "### ### ## ##",
            placeholder = stringResource(id = R.string.auth_phone_hint_new)
        )
    }
}

/**
 * Fills only the text fields and leaves every callback as its no-op default.
 */
@GorodPreview
@Composable
private fun PhoneScreenPreview() {
    PhoneScreen(
        state = PhoneScreenState(
            screenState = ScreenState.None,
            title = "Заголовок",
            subtitle = "Подзаголовок",
            btnLabel = "Кнопка",
        )
    )
}
