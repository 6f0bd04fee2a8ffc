/*
 * Renders the optional step of sign-up from one OptionalFieldsScreenState: a card number field, an
 * animated block with two station fields, an email field, a region row, and complete and skip
 * buttons pinned below the scrolling form. The composables hold no form data of their own; every
 * edit or tap leaves through a callback of UserScreen, and the caller is expected to send back a
 * new state that redraws the screen. The station fields are XML views hosted through AndroidView,
 * while the other inputs are Compose InputTextField instances. Both station fields share the same
 * station list and build separate adapters from it.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import ru.drarerex.auth.R
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthOptionalFieldsStations
import ru.drarerex.core.model.network.AuthRegion
import ru.drarerex.core.model.network.TroikaStation
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.InputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview

/**
 * Hosts the XML station field inside Compose. The factory runs once per view, so the hint label
 * and the text listener are set only at creation. The update block runs again on each
 * recomposition and reapplies the error and focus listener from the current arguments, and the
 * adapter when the station list changes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextFieldWithDropDown(
    modifier: Modifier = Modifier,
    label: String,
    stations: List<TroikaStation>,
    error: String?,
    onValueChange: (String) -> Unit
) {
    // remember keeps one requester across recompositions, so the instance attached by the modifier
    // below is the same one the focus listener calls; a fresh requester per recomposition would
    // not be attached to the view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend call, and the focus listener is a plain callback, so it needs a
    // scope; this one is tied to the composition and its jobs are cancelled when the field leaves
    // it.
    val scope = rememberCoroutineScope()
    // A new ArrayAdapter is built only when the station list changes. ArrayAdapter shows each
    // TroikaStation by its toString(), and an empty list gives a dropdown with no suggestions.
    AndroidView(
        factory = { ctx ->
            val view = View.inflate(ctx, R.layout.station_input_field, null)
            val stationInputLayout: TextInputLayout = view.findViewById(R.id.stationInputLayout)
            stationInputLayout.hint = label

            (stationInputLayout.editText as? AppCompatAutoCompleteTextView)?.doOnTextChanged { text, _, _, _ ->
                onValueChange(text.toString())
            }

            view
        },
        modifier = modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester),
        update = { view ->
            val stationInputLayout: TextInputLayout = view.findViewById(R.id.stationInputLayout)
            val stationEditText: AppCompatAutoCompleteTextView =
                view.findViewById(R.id.stationEditText)
            val errorTextView: TextView = view.findViewById(R.id.errorTextView)

            // Scroll the field into view when it gains focus, so the dropdown stays visible
            stationEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only gaining focus scrolls; losing focus does nothing, so tabbing away
                    // leaves the scroll position as it is.
                    scope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }

            errorTextView.apply {
                // A null error clears the text and hides the view below, so the hidden view keeps
                // no stale message.
                text = error
                // GONE rather than INVISIBLE removes the error line's space, so the field shrinks
                // back when the error clears.
                visibility = if (error != null) View.VISIBLE else View.GONE
            }

            if (view.getTag(R.id.stationInputLayout) != stations) {
                // The tag stores the last list and is compared with equals, not identity. On first
                // update the tag is null, so the adapter is always set once. A new list holding
                // the same stations in the same order counts as unchanged and keeps the old
                // adapter, along with any filtering it holds.
                view.setTag(R.id.stationInputLayout, stations)
                (stationInputLayout.editText as? AppCompatAutoCompleteTextView)?.setAdapter(
                    ArrayAdapter(
                        stationInputLayout.context,
                        android.R.layout.simple_dropdown_item_1line,
                        stations
                    )
                )
            }
        }
    )
}

/**
 * Every parameter has a default, so previews can call this with only a state. onSkipButtonClick
 * goes to ScreenStateView and onSkipClick to the bottom button; they are separate callbacks.
 */
@Composable
fun UserScreen(
    state: OptionalFieldsScreenState = OptionalFieldsScreenState(ScreenState.None),
    onBackClick: () -> Unit = {},
    onSkipButtonClick: () -> Unit = {},
    onTroikaNumberChange: (InputTextFieldState) -> Unit = {},
    onStation1Change: (String) -> Unit = {},
    onStation2Change: (String) -> Unit = {},
    onEmailChange: (InputTextFieldState) -> Unit = {},
    onRegionClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {},
    onSkipClick: () -> Unit = {},
) {
    // systemBarsPadding on the Scaffold keeps the bar and buttons clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(title = state.title)
        },
        containerColor = Color.White
    ) { paddings ->
        ScreenStateView(
            Modifier
                .padding(paddings)
                .background(Color.White),
            state.screenState,
            onSkipButtonClick
        ) {
            // The form is ScreenStateView's content lambda, built from state.screenState and
            // onSkipButtonClick.
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives this box all height the buttons do not use, so the buttons stay
                // pinned at the bottom and only the inner column scrolls.
                Box(modifier = Modifier.weight(1f)) {
                    // The 32dp bottom padding lets the last row scroll above the 16dp gradient
                    // drawn over the box's bottom edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(top = 10.dp, bottom = 32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        BalanceInput(
                            state.troikaNumber,
                            onTroikaNumberChange
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // A null stationsMetadata shows empty title and subtitle, since the block
                        // still lays out when visible.
                        ExpandedStations(
                            title = state.stationsMetadata?.title ?: "",
                            subtitle = state.stationsMetadata?.subtitle ?: "",
                            stations = state.stations,
                            station1Error = state.station1Error,
                            station2Error = state.station2Error,
                            onStation1Change = onStation1Change,
                            onStation2Change = onStation2Change,
                            visible = state.stationsVisibility
                        )

                        // ImeAction.Done marks this as the last text field; the card field before
                        // it uses Next.
                        EmailInput(
                            state = state.email,
                            hint = stringResource(id = R.string.auth_email_hint),
                            onValueChange = onEmailChange
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                        // A null region shows an empty value next to the arrow, and the row stays
                        // clickable.
                        RegionChooser(
                            region = state.region?.name ?: "",
                            onClick = onRegionClick
                        )
                    }
                    // Drawn after the scroll column inside the same Box, so it sits on top of the
                    // content rather than below it.
                    ButtonGradient()
                }
                Column {
                    // The enabled and disabled colours are both passed, and the disabled text
                    // stays white.
                    ButtonState(
                        Modifier.padding(horizontal = 16.dp),
                        stringResource(id = R.string.button_complete),
                        Blue_0033A0,
                        Blue_B2C2E3,
                        disabledTextColor = Color.White,
                        onClick = onCompleteClick
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // A transparent background with blue text makes this a text-style button under
                    // the primary one.
                    ButtonState(
                        Modifier.padding(horizontal = 16.dp),
                        stringResource(id = R.string.button_skip),
                        Color.Transparent,
                        enabledTextColor = Blue_0033A0,
                        onClick = onSkipClick
                    )
                }
                // The bottom spacer sits outside the weighted box, so it is always visible under
                // the skip button.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

// Fades the bottom edge of the scrollable content into the background
@Composable
private fun BoxScope.ButtonGradient() {
    // The brush goes from transparent at the top to white at the bottom, matching the white
    // container, so content fades out as it scrolls under the buttons.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .height(16.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.White
                    )
                )
            )
    )
}

/**
 * The whole column, label, value, arrow and divider, is one click target with no ripple; picking
 * the region is left to the onClick caller.
 */
@Composable
private fun RegionChooser(region: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickableNoRipple { onClick() }
    ) {
        // The 12sp grey label over the 16sp black value matches the label-over-value look of the
        // text fields.
        Text(
            text = stringResource(R.string.auth_region),
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the value take all width left by the arrow, so long region names
            // wrap instead of pushing the icon off screen.
            Text(
                text = region,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
            // The arrow is decorative, hence the null content description; the row's label text
            // describes it.
            Image(
                painter = painterResource(id = R.drawable.pict_arrow_right_grey_tertiary_24),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        HorizontalDivider(
            thickness = 1.dp,
            color = Grey_E2E5EB
        )
    }
}

/**
 * The block is shown or hidden only by visible; the station fields keep their Android views while
 * it stays composed, and the exit animation removes them from composition when hidden.
 */
@Composable
private fun ExpandedStations(
    title: String,
    subtitle: String,
    stations: List<TroikaStation>,
    station1Error: String?,
    station2Error: String?,
    onStation1Change: (String) -> Unit = {},
    onStation2Change: (String) -> Unit = {},
    visible: Boolean
) {
    // Density turns the 40dp offset into pixels, since slideInVertically expects a pixel offset;
    // at density 2.0 the block starts 80 px above its place.
    val density = LocalDensity.current

    // Entering combines a short slide down, growth from the top edge, and a fade starting at alpha
    // 0.3, so the block is partly visible from the first frame. Exit uses the default slide,
    // shrink and fade.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { with(density) { -40.dp.roundToPx() } }) +
            expandVertically(expandFrom = Alignment.Top) +
            fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        Column {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                style = GorodTextStyle.h4_splash_screen.copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                style = GorodTextStyle.h5.copy(textAlign = TextAlign.Center),
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Each station field gets its own label and error but the same list, so a change to
            // the list rebuilds both adapters.
            TextFieldWithDropDown(
                label = stringResource(id = R.string.auth_first_station),
                stations = stations,
                error = station1Error,
                onValueChange = onStation1Change
            )

            TextFieldWithDropDown(
                label = stringResource(id = R.string.auth_second_station),
                stations = stations,
                error = station2Error,
                onValueChange = onStation2Change
            )

            // The trailing spacer is inside the animated block, so it disappears with the block
            // and no gap remains when stations are hidden.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun EmailInput(
    state: InputTextFieldState,
    hint: String,
    onValueChange: (InputTextFieldState) -> Unit,
) {
    // The error message is read from the same state that is passed in, so one state update sets
    // both text and error.
    InputTextField(
        state = state,
        onValueChange = onValueChange,
        label = stringResource(id = R.string.auth_email_label),
        placeholder = hint,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        errorMessage = state.error
    )
}

@Composable
private fun BalanceInput(
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
) {
    // Number keyboard with Next moves focus onward. The mask and placeholder share the same 4-3-3
    // grouping, so the placeholder shows the masked shape before any input.
    InputTextField(
        state = state,
        onValueChange = onValueChange,
        placeholder = stringResource(id = R.string.auth_number_troika_hint),
        leadingIcon = R.drawable.img_card_troika_32,
        modifier = Modifier.padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        mask = "#### ### ###",
        placeholderText = "0000 000 000",
        errorMessage = state.error
    )
}

/**
 * Shows the screen with the station block collapsed; it differs from the next preview only in
 * stationsVisibility.
 */
@GorodPreview
@Composable
private fun UserScreenPreview1() {
    UserScreen(
        state = OptionalFieldsScreenState(
            screenState = ScreenState.None,
            title = "Полная регистрация",
            troikaNumber = InputTextFieldState().updateText("12345"),
            stationsVisibility = false,
            stationsMetadata = AuthOptionalFieldsStations(
                title = "Укажите 2 станции метро",
                subtitle = "Выберите станции, где вы входили в метро за последние 90 дней, исключая сегодня"
            ),
            stations = listOf<TroikaStation>(),
            email = InputTextFieldState().updateText("test@test.ru"),
            region = AuthRegion(0, "Москва и Московская область")
        )
    )
}

/**
 * Shows the station block expanded with an empty station list, so both dropdowns have no
 * suggestions.
 */
@GorodPreview
@Composable
private fun UserScreenPreview2() {
    UserScreen(
        state = OptionalFieldsScreenState(
            screenState = ScreenState.None,
            title = "Полная регистрация",
            troikaNumber = InputTextFieldState().updateText("12345"),
            stationsVisibility = true,
            stationsMetadata = AuthOptionalFieldsStations(
                title = "Укажите 2 станции метро",
                subtitle = "Выберите станции, где вы входили в метро за последние 90 дней, исключая сегодня"
            ),
            stations = listOf<TroikaStation>(),
            email = InputTextFieldState().updateText("test@test.ru"),
            region = AuthRegion(0, "Москва и Московская область")
        )
    )
}
