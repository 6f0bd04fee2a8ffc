/*
 * Draws the profile-editing screen from one SettingsScreenState and sends every user action out
 * through callbacks. It keeps no editable state of its own, only the scroll position. Data flows
 * down from state, and events flow up through lambdas, so a change shows only after the caller
 * updates the state and the screen recomposes. The private composables (gender buttons,
 * notification rows, region row) are put together inside SettingsScreen. The per-field readonly
 * flags in the state either switch a field between enabled and disabled styling or stop its
 * callback from firing.
 */
package ru.drarerex.profile.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.Gender
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.components.CustomSwitchButton
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.InputTextField
import ru.drarerex.profile.R

/**
 * Stateless toggle chip. It gets its look only from selected: a filled blue rounded background
 * with white text, or a 1dp light outline with grey text. onClick fires whether or not the chip is
 * already selected, so tapping the chosen option again still reports that choice to the caller.
 */
@Composable
private fun GenderButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The background or border comes before the horizontal padding in the modifier chain, so the
    // rounded shape spans the padded width. The fixed 40dp height makes every chip the same height
    // whatever the text length.
    Box(
        modifier = Modifier
            .height(40.dp)
            .then(
                if (selected) Modifier.background(
                    color = Blue_0033A0,
                    shape = RoundedCornerShape(12.dp)
                ) else Modifier.border(
                    width = 1.dp,
                    color = Color(0xFFF2F3F7),
                    shape = RoundedCornerShape(12.dp)
                )
            )
            .padding(horizontal = 16.dp)
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center
    ) {
        // The text colour follows the same selected flag as the background, so the white text only
        // appears on the filled blue chip.
        Text(
            text = text,
            style = GorodTextStyle.p2.copy(
                color = if (selected) Color.White else Grey_707c9b
            )
        )
    }
}

/**
 * Shows a label above two GenderButtons, each tied to one fixed Gender value. A null gender leaves
 * both chips unselected. Tapping a chip only ever reports MALE or FEMALE, so the user has no way
 * here to clear a choice back to null.
 */
@Composable
private fun GenderChooser(
    gender: Gender?,
    onGenderChange: (Gender) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ru.drarerex.profile.R.string.profile_gender),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = GorodTextStyle.h7.copy(
                color = Grey_707c9b
            )
        )

        // The row has the same 16dp horizontal inset as the label, so the chips line up under it.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Selection is an equality check against the incoming gender, so at most one chip can
            // look selected at a time.
            GenderButton(
                text = stringResource(ru.drarerex.profile.R.string.man),
                selected = gender == Gender.MALE,
                onClick = { onGenderChange(Gender.MALE) }
            )

            GenderButton(
                text = stringResource(ru.drarerex.profile.R.string.woman),
                selected = gender == Gender.FEMALE,
                onClick = { onGenderChange(Gender.FEMALE) }
            )
        }
    }
}

/**
 * One row for a notification setting, with a title, an optional subtitle and a switch at the end.
 * The callback takes no arguments and throws away the value the switch reports. The caller must
 * flip its own flag, and the switch only changes when checked changes in the state.
 */
@Composable
private fun Notification(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the spacer and the switch.
        // Long titles then wrap instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = GorodTextStyle.h4
            )

            // A null subtitle adds nothing, so the title sits alone and the 4dp spacing is not
            // used.
            subtitle?.let {
                Text(
                    text = it,
                    style = GorodTextStyle.p6
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The lambda ignores the Boolean from the switch and just calls onCheckedChange, so the
        // new value must come from the state.
        CustomSwitchButton(
            checked = checked,
            onCheckedChange = { onCheckedChange() }
        )
    }
}

/**
 * A tappable region selector made of a label, the current value with a right arrow, and a thin
 * divider under them. The whole column is the click target. An empty region string still draws the
 * arrow and the divider, with a blank value line.
 */
@Composable
private fun RegionChooser(
    region: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickableNoRipple(onClick),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ru.drarerex.profile.R.string.profile_region),
            style = TextStyle(
                fontSize = 12.sp,
                color = Grey_707c9b,
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(6.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on the value text keeps the arrow pinned to the right edge, however short
            // or long the region name is.
            Text(
                text = region,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 16.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
            )

            Image(
                painter = painterResource(R.drawable.pict_arrow_right_grey_tertiary_24),
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The divider spans the column's width, which already sits inside the 16dp horizontal
        // padding, so it does not reach the card edges.
        Divider(
            thickness = 1.dp,
            color = Grey_E2E5EB
        )
    }
}

/**
 * Every parameter has a default, including a state built from ScreenState.None and no-op
 * callbacks. This lets the preview and other callers pass only what they need. The screen only
 * reads state and calls these lambdas; it never changes anything itself.
 */
@Composable
fun SettingsScreen(
    state: SettingsScreenState = SettingsScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onChatClick: () -> Unit = {},
    onRegionClick: () -> Unit = {},
    onSurnameChange: (InputTextFieldState) -> Unit = {},
    onNameChange: (InputTextFieldState) -> Unit = {},
    onPatronymicChange: (InputTextFieldState) -> Unit = {},
    onPhoneChange: (InputTextFieldState) -> Unit = {},
    onPhoneIconClick: () -> Unit = {},
    onEmailChange: (InputTextFieldState) -> Unit = {},
    onEmailConfirmClick: () -> Unit = {},
    onBirthdayClick: () -> Unit = {},
    onGenderChange: (Gender) -> Unit = {},
    onSmsNotificationClick: () -> Unit = {},
    onEmailNotificationClick: () -> Unit = {},
    onPushNotificationClick: () -> Unit = {},
    onChatNotificationClick: () -> Unit = {},
    onDeleteAccountClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
) {
    // The top bar and the container use the same grey as the content background, so the bar blends
    // into the screen. navigationIcon is an empty lambda, while onNavigationClick still gets
    // onBackClick.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(ru.drarerex.profile.R.string.profile_editing),
                onNavigationClick = onBackClick,
                navigationIcon = {},
                actions = {
                    Box(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickableNoRipple(onChatClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The chat icon sits in a 32dp white circle whose click goes to
                        // onChatClick. Its contentDescription is null.
                        Icon(
                            painter = painterResource(R.drawable.pict_chat_black_24),
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Grey_F2F3F7
            )
        },
        containerColor = Grey_F2F3F7
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Grey_F2F3F7),
            state = state.screenState,
            onRetry = onRetry
        ) {
            // The outer column splits the space in two. The scrollable body takes the weighted
            // space, and the Save button sits below it, so Save stays visible however long the
            // form is.
            Column {
                // weight(1f) comes before verticalScroll, so the scroll container gets a bounded
                // height and can scroll. The top padding comes after the scroll, so it belongs to
                // the scrolled content and moves away when the user scrolls down.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    //profile
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null region shows as an empty string. The surname, name, patronymic
                        // and email fields that follow are disabled when their readonly flag is
                        // set and are then drawn in grey. The phone field is always disabled,
                        // whatever its flag. phoneReadonly only picks the text colour and whether
                        // the trailing arrow appears, and onPhoneIconClick is wired to that arrow.
                        // Its mask has ten '#' slots after the fixed +7 prefix.
                        RegionChooser(
                            region = state.region?.name ?: "",
                            onClick = onRegionClick
                        )

                        //surname
                        InputTextField(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            label = stringResource(ru.drarerex.profile.R.string.profile_surname),
                            placeholder = stringResource(ru.drarerex.profile.R.string.profile_surname),
                            state = state.surnameInput,
                            enabled = !state.surNameReadonly,
                            disabledTextColor = Grey_707c9b,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            errorMessage = state.surnameInput.error,
                            onValueChange = onSurnameChange
                        )

                        //name
                        InputTextField(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            label = stringResource(ru.drarerex.profile.R.string.profile_name),
                            placeholder = stringResource(ru.drarerex.profile.R.string.profile_name),
                            state = state.nameInput,
                            enabled = !state.nameReadonly,
                            disabledTextColor = Grey_707c9b,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            errorMessage = state.nameInput.error,
                            onValueChange = onNameChange
                        )

                        //patronymic
                        InputTextField(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            label = stringResource(ru.drarerex.profile.R.string.profile_patronymic),
                            placeholder = stringResource(ru.drarerex.profile.R.string.profile_patronymic),
                            state = state.patronymicInput,
                            enabled = !state.patronymicReadonly,
                            disabledTextColor = Grey_707c9b,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            errorMessage = state.patronymicInput.error,
                            onValueChange = onPatronymicChange
                        )

                        //phone
                        InputTextField(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            label = stringResource(ru.drarerex.profile.R.string.profile_phone),
                            placeholder = stringResource(ru.drarerex.profile.R.string.profile_phone),
                            state = state.phoneInput,
                            supportingText = stringResource(ru.drarerex.profile.R.string.profile_phone_warning),
                            disabledTextColor = if (state.phoneReadonly) Grey_707c9b else Color.Black,
                            enabled = false,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done
                            ),
                            trailingIcon = if (state.phoneReadonly) null else R.drawable.pict_arrow_right_grey_tertiary_24,
                            mask = "+7 (###) ###-##-##",
                            maskSymbol = '#',
                            onlyDigits = true,
                            errorMessage = state.phoneInput.error,
                            onValueChange = onPhoneChange,
                            onTrailingIconClick = onPhoneIconClick
                        )

                        //email
                        InputTextField(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            label = stringResource(ru.drarerex.profile.R.string.profile_email),
                            placeholder = stringResource(ru.drarerex.profile.R.string.profile_email),
                            state = state.emailInput,
                            enabled = !state.emailReadonly,
                            disabledTextColor = Grey_707c9b,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Done
                            ),
                            errorMessage = state.emailInput.error,
                            onValueChange = onEmailChange
                        )

                        // The confirm link appears only while emailConfirmed is false. Because it
                        // is a child of a spacedBy(16dp) column, showing it also adds one more
                        // 16dp gap under the email field.
                        if (!state.emailConfirmed) {
                            // The link's click area is only this Text, with the 16dp padding kept
                            // outside the clickable part.
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .clickableNoRipple(onEmailConfirmClick),
                                text = stringResource(ru.drarerex.profile.R.string.profile_confirm_email),
                                style = GorodTextStyle.p6.copy(
                                    color = Blue_254EFC,
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        }

                        //birthday
                        Box(
                            modifier = Modifier.then(
                                if (state.birthdayReadonly) Modifier else Modifier.clickableNoRipple(onBirthdayClick)
                            )
                        ) {
                            // This field is always disabled, so no typing reaches onValueChange,
                            // which is a no-op. The value comes only from state.birthdayInput.
                            // Clicks are handled by the wrapping Box, which is clickable only when
                            // birthdayReadonly is false. In that case the text is black rather
                            // than grey to show the field can be tapped.
                            InputTextField(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                label = stringResource(ru.drarerex.profile.R.string.profile_birthday),
                                placeholder = stringResource(ru.drarerex.profile.R.string.profile_birthday),
                                state = state.birthdayInput,
                                disabledTextColor = if (state.birthdayReadonly) Grey_707c9b else Color.Black,
                                enabled = false,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ),
                                errorMessage = state.birthdayInput.error,
                                onValueChange = {}
                            )
                        }

                        //gender
                        GenderChooser(
                            gender = state.gender,
                            onGenderChange = { gender ->
                                if (!state.genderReadonly) {
                                    // The readonly check lives here rather than in GenderChooser.
                                    // When genderReadonly is true, taps are quietly dropped, but
                                    // the chips still show state.gender as selected.
                                    onGenderChange(gender)
                                }
                            }
                        )
                    }

                    // This second white card holds the notification switches, split by thin
                    // dividers inside the same 16dp side padding as the rows.
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        //sms notification
                        Notification(
                            title = stringResource(ru.drarerex.profile.R.string.profile_sms_notifications_title),
                            subtitle = stringResource(ru.drarerex.profile.R.string.profile_sms_notifications_subtitle),
                            checked = state.smsNotification,
                            onCheckedChange = onSmsNotificationClick
                        )

                        // A 0.75dp divider in the page background grey, drawn between the SMS and
                        // email rows.
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 0.75.dp,
                            color = Grey_F2F3F7
                        )

                        //email notification
                        Notification(
                            title = stringResource(ru.drarerex.profile.R.string.profile_email_notifications_title),
                            subtitle = stringResource(ru.drarerex.profile.R.string.profile_email_notifications_subtitle),
                            checked = state.emailNotification,
                            onCheckedChange = onEmailNotificationClick
                        )

                        // Same divider, between the email and push rows.
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 0.75.dp,
                            color = Grey_F2F3F7
                        )

                        //push notification
                        Notification(
                            title = stringResource(ru.drarerex.profile.R.string.profile_push_notifications_title),
                            subtitle = null,
                            checked = state.pushNotification,
                            onCheckedChange = onPushNotificationClick
                        )

                        // This divider is drawn whether or not the chat row below is shown. When
                        // chatNotification is null, it is the last item in the card.
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 0.75.dp,
                            color = Grey_F2F3F7
                        )

                        //chat notification
                        if (state.chatNotification != null) {
                            // chatNotification is a nullable Boolean with three states: null hides
                            // this row, true shows it switched on, and false shows it switched
                            // off. The == true check turns the nullable value into the Boolean the
                            // switch needs.
                            Notification(
                                title = stringResource(ru.drarerex.profile.R.string.profile_chat_push_notifications_title),
                                subtitle = stringResource(ru.drarerex.profile.R.string.profile_chat_push_notifications_subtitle),
                                checked = state.chatNotification == true,
                                onCheckedChange = onChatNotificationClick
                            )
                        }
                    }

                    // The delete-account button sits at the bottom of the scrolling body, so the
                    // user only reaches it by scrolling past the notification card. It uses a
                    // transparent background with red text, which sets it apart from the filled
                    // Save button.
                    ButtonState(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(ru.drarerex.profile.R.string.profile_delete_account),
                        enabledTextColor = Red_ED1D24,
                        enabledBackground = Color.Transparent,
                        textSize = 16.sp,
                        onClick = onDeleteAccountClick
                    )
                }

                // Save is outside the scrolling column and has bottom padding, so it stays at the
                // foot of the screen. It calls onSaveClick with no arguments; the values to save
                // must come from the caller's own state.
                ButtonState(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(ru.drarerex.profile.R.string.button_save),
                    enabledTextColor = Color.White,
                    enabledBackground = Blue_0033A0,
                    textSize = 16.sp,
                    onClick = onSaveClick
                )
            }
        }
    }
}

/**
 * Design-time preview only. It sets screenState to None and gender to MALE, so the male chip shows
 * as selected. Every other field takes the SettingsScreenState defaults, and every callback is the
 * no-op default.
 */
@Preview
@Composable
private fun SettingsScreenPreview() {
    SettingsScreen(
        state = SettingsScreenState(
            screenState = ScreenState.None,
            gender = Gender.MALE
        )
    )
}
