/*
 * A Compose screen where the user enters a phone number to sign up. A scaffold with back and call
 * icons wraps a screen-state view. Inside it, a scrollable column holds the title, the subtitle,
 * the masked phone field and an optional error line. A separate column pinned to the bottom holds
 * the agreement checkboxes and the action button. All data comes from the PhoneScreenState
 * argument, and every user event goes straight out through a callback. The only state kept here is
 * the scroll position and the focus manager. Agreement callbacks carry the list index of the
 * agreement that was tapped.
 */
package ru.drarerex.auth.ui.sign_up.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drarerex.auth.R
import ru.drarerex.auth.model.SignUpAgreement
import ru.drarerex.core.model.entity.CheckBoxType
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.BlueCheckBox
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Duration in milliseconds for the agreements' fade in and fade out; at 30 the change looks almost
 * instant.
 */
const val ANIMATION_DURATION = 30

/**
 * Every parameter has a default, so the preview can pass only a state and leave all callbacks as
 * no-ops; onCallClick goes to ScreenStateView, while onPhoneClick is fired by the call icon in the
 * top bar.
 */
@Composable
fun PhoneScreen(
    state: PhoneScreenState = PhoneScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onPhoneChange: (InputTextFieldState) -> Unit = {},
    onActionClick: () -> Unit = {},
    onPhoneFocusChange: (Boolean) -> Unit = {},
    onAgreementClick: (Int) -> Unit = {},
    onAgreementCheckedChange: (Int, String) -> Unit = { _, _ -> },
    onSignUpClick: () -> Unit = {},
) {
    // The scaffold's padding values are applied to ScreenStateView, so content starts below the
    // top bar and stays inside the system bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = "",
                onNavigationClick = onBackClick,
                navigationIcon = {
                    Image(
                        painter = painterResource(R.drawable.pict_arrow_back_black_24),
                        contentDescription = null,
                    )
                },
                actions = {
                    Image(
                        painter = painterResource(R.drawable.pict_call_black_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .clickableNoRipple { onPhoneClick() },
                    )
                },
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            Modifier.padding(paddingValues),
            state.screenState,
            onCallClick,
        ) {
            // BoxWithConstraints exposes maxHeight for the scroll column below; its BottomCenter
            // alignment pins the second column to the bottom edge.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Under verticalScroll the maximum height is unbounded, so heightIn(min =
                // maxHeight) gives the weighted spacers a finite minimum height to share; without
                // it they would get no space and the content would bunch at the top.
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
                        style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = state.subtitle,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center)
                    )

                    // Leftover height is split 1 : 2.5 between this spacer and the one after the
                    // field; for example, 350dp left over gives 100dp above the field and 250dp
                    // below.
                    Spacer(modifier = Modifier.weight(1f))

                    MaskedPhone(
                        state = state.phoneNumberInput,
                        enabled = state.phoneFieldAvailability,
                        onClick = onActionClick,
                        onStateChange = onPhoneChange,
                        onFocusChange = onPhoneFocusChange,
                    )

                    // When the error line shows, it and its 20dp gap take space from the weighted
                    // spacers, so the field moves up rather than the screen growing.
                    if (state.errorDescriptorVisible) {
                        Spacer(modifier = Modifier.height(20.dp))

                        Text(
                            text = stringResource(R.string.auth_sign_up_phone_error),
                            modifier = Modifier.padding(horizontal = 40.dp),
                            style = GorodTextStyle.h5.copy(
                                color = Red_FE6B74,
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                    // The larger weight keeps the phone field above the bottom column, which is
                    // drawn over the lower part of this column.
                    Spacer(modifier = Modifier.weight(2.5f))
                }

                // Declared after the scroll column, so this column is drawn on top of it and does
                // not scroll with it.
                Column {
                    // The agreements are hidden while state.animation is true and fade back in
                    // when it turns false.
                    AnimatedVisibility(
                        visible = !state.animation,
                        enter = fadeIn(animationSpec = tween(ANIMATION_DURATION)),
                        exit = fadeOut(animationSpec = tween(ANIMATION_DURATION)),
                    ) {
                        Agreements(
                            agreements = state.agreements,
                            onAgreementClick = onAgreementClick,
                            onCheckedChange = onAgreementCheckedChange,
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    // The button is always shown; actionAvailability only switches it between the
                    // enabled and disabled colours and behaviour.
                    ActionButton(
                        text = state.btnLabel,
                        enabled = state.actionAvailability,
                        onClick = onSignUpClick
                    )

                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }
    }
}

/**
 * Shows a fixed "+7 " prefix beside a masked field; the mask has ten # slots grouped 3-3-2-2, so
 * ten national digits follow the prefix.
 */
@Composable
private fun MaskedPhone(
    state: InputTextFieldState,
    enabled: Boolean,
    onClick: () -> Unit,
    onStateChange: (InputTextFieldState) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    // Arrangement.End packs the prefix and the field against the right edge instead of the left.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = "+7 ",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 4.sp,
            )
        )

        // While the field is disabled, a click on this wrapper reports onClick, so a tap on the
        // inactive field is still delivered; when it is enabled, a plain Modifier lets the field
        // handle touches itself.
        Box(
            modifier = if (enabled) Modifier
            else Modifier.clickableNoRipple { onClick() }
        ) {
            // The focus modifier sits on the field itself, so onFocusChange receives true or false
            // each time the field gains or loses focus.
            MaskedInputTextField(
                Modifier.onFocusChanged { onFocusChange(it.isFocused) },
                enabled,
                state,
                { onStateChange(it) },
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                "### ### ## ##",
                stringResource(R.string.auth_phone_hint_new),
            )
        }
    }
}

/**
 * Lays out one Agreement per list entry with 24dp between them and turns each item's callbacks
 * into index-based ones; an empty list gives an empty column.
 */
@Composable
private fun Agreements(
    agreements: List<SignUpAgreement>,
    onAgreementClick: (Int) -> Unit,
    onCheckedChange: (Int, String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        agreements.forEachIndexed { index, agreement ->
            Agreement(
                agreement = agreement,
                onClick = { onAgreementClick(index) },
                onCheckedChange = { onCheckedChange(index, it) },
            )
        }
    }
}

/**
 * The whole row is clickable and reports onClick, while a tap on a link inside the body reports
 * that link's URL through onCheckedChange.
 */
@Composable
private fun Agreement(
    agreement: SignUpAgreement,
    onClick: () -> Unit,
    onCheckedChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 16.dp)
            .clickableNoRipple { onClick() }
    ) {
        // The 2dp top padding moves the checkbox down to line up with the first line of text.
        BlueCheckBox(
            Modifier.padding(top = 2.dp),
            agreement.type
        )

        Spacer(modifier = Modifier.width(20.dp))

        // The body is HTML; a tapped link reports its URL
        Text(
            text = AnnotatedString.fromHtml(
                htmlString = agreement.body.orEmpty(),
                linkStyles = TextLinkStyles(
                    SpanStyle(
                        color = if (agreement.type == CheckBoxType.ERROR) Red_F64E62
                        else Color.Black,
                        textDecoration = TextDecoration.Underline,
                    )
                ),
                linkInteractionListener = LinkInteractionListener { link ->
                    onCheckedChange((link as LinkAnnotation.Url).url)
                },
            ),
            style = GorodTextStyle.p4.copy(
                color = if (agreement.type == CheckBoxType.ERROR) Red_F64E62
                else Color.Black
            )
        )
    }
}

/**
 * Clears focus before calling onClick, so the phone field drops focus and its focus listener
 * reports false as part of the same tap.
 */
@Composable
private fun ActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    ButtonState(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = text,
        enabledBackground = Blue_0033A0,
        disabledBackground = Blue_B2C2E3,
        enabledTextColor = Color.White,
        enabled = enabled,
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
    )
}

/**
 * Preview with a partly typed number ("9167"), the field enabled, no error line, and two checked
 * agreements whose bodies are 15 and 25 words of placeholder text.
 */
@GorodPreview
@Composable
private fun PhoneScreenPreview() {
    PhoneScreen(
        PhoneScreenState(
            ScreenState.None,
            "Введите телефон",
            "Мы отправим на него код подтверждения",
            "Далее",
            InputTextFieldState().updateText("9167"),
            true,
            false,
            actionAvailability = true,
            agreements = listOf(
                SignUpAgreement("", LoremIpsum(15).values.first(), emptyList(), true, CheckBoxType.CHECKED),
                SignUpAgreement("", LoremIpsum(25).values.first(), emptyList(), true, CheckBoxType.CHECKED),
            ),
        )
    )
}
