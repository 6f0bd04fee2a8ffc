/*
 * Draws a number-entry screen as a scaffold with a top bar, a masked input field, an optional
 * error line and a next button. It keeps no state of its own. Everything shown comes from
 * TroikaNumberScreenState, and every user action leaves through the three callbacks. So typed text
 * appears only once the caller feeds an updated troikaNumberInput back in. The content is wrapped
 * in ScreenStateView with state.screenState, so how the form is presented depends on that value.
 */
package ru.drarerex.troika_confirmation.ui.number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.Purple_CDBEEC
import ru.drarerex.core_ui.compose.Red_FE6B74
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.MaskedInputTextField
import ru.drarerex.troika_confirmation.R

/**
 * Every parameter has a default, ScreenState.None with empty input and no-op callbacks, so a
 * caller may pass only what it needs.
 */
@Composable
internal fun TroikaNumberScreen(
    state: TroikaNumberScreenState = TroikaNumberScreenState(
        screenState = ScreenState.None
    ),
    onBackClick: () -> Unit = {},
    onTroikaNumberChange: (InputTextFieldState) -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the content out of the system bars, and the Scaffold's paddingValues
    // below push the content under the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.troika_confirmation_1_of_2),
                onNavigationClick = onBackClick
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState
        ) {
            // Supplies maxHeight, the height available here, which the column below uses as its
            // minimum height.
            BoxWithConstraints {
            // The column scrolls, yet heightIn(min = maxHeight) makes it at least as tall as the
            // visible area. That gives the weighted spacers free height to share when the content
            // is short. When the content grows, for example with a long error, it scrolls instead
            // of being clipped.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight)
                    .padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.troika_confirmation_enter_troika_number),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    text = stringResource(R.string.troika_confirmation_troika_number_placement),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
                // Free height is split 1:2 between this spacer and the one after the error. For
                // example, 300dp of slack gives 100dp above the field and 200dp below it.
                Spacer(modifier = Modifier.weight(1f))
                // The mask has ten # slots grouped four, three and three. The keyboard is numeric,
                // with a Done action.
                MaskedInputTextField(
                    modifier = Modifier,
                    state = state.troikaNumberInput,
                    onValueChange = onTroikaNumberChange,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    mask = "#### ### ###",
                    placeholder = stringResource(R.string.troika_confirmation_number_placeholder)
                )
                // The error text and its 20dp gap are composed only when errorMsg is non-null. The
                // text is shown exactly as given.
                state.errorMsg?.let {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 40.dp),
                        text = it,
                        style = TextStyle(
                            color = Red_FE6B74,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // Takes twice the share of the upper spacer, which pushes the button toward the
                // bottom.
                Spacer(modifier = Modifier.weight(2f))
                // The button's enabled state comes straight from actionAvailability. This screen
                // does no validation of the number itself.
                ButtonState(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.button_next),
                    enabledBackground = Purple_CDBEEC,
                    enabledTextColor = Color.White,
                    enabled = state.actionAvailability,
                    onClick = { onNextClick() }
                )
                // Leaves an 8dp gap below the button at the bottom of the column.
                Spacer(modifier = Modifier.height(8.dp))
            }
            }
        }
    }
}

/**
 * Preview with partial input and an error message, so the error layout can be seen.
 */
@Preview
@Composable
private fun TroikaNumberScreenPreview() {
    TroikaNumberScreen(
        state = TroikaNumberScreenState(
            screenState = ScreenState.None,
            troikaNumberInput = InputTextFieldState().updateText("213"),
            errorMsg = "Этот номер уже зарегистрирован. Если это были не вы, обратитесь в службу поддержки по телефону %s"
        )
    )
}
