/*
 * A bottom-sheet station search that SearchStationModal opens with a view model of its own,
 * passing that view model's search state and station lists into the stateless
 * SearchStationModalContent. Text edits and clear clicks go back to the view model as
 * SearchStationViewAction values. The view model's new state then flows down again through
 * collectAsState. The content shows the used-stations list while the query is empty and the search
 * results once it is not, drawing each entry with Station and a Divider between entries. Picking a
 * station reports it first, then hides the keyboard, animates the sheet away and only after that
 * calls onDismiss.
 */
package ru.drarerex.home.ui.metro_map.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.model.network.MetroMapStationLine
import ru.drarerex.core.model.network.MetroMapStationLineIcon
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_EAEAEA
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.home.model.StationDestination
import ru.drarerex.home.R
import java.util.UUID

/**
 * A controlled field: it shows state.value and keeps no text of its own, so an edit only appears
 * if the caller stores the copied state passed to onValueChange and hands it back.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
    onFocus: () -> Unit,
    onClearClick: () -> Unit,
    hint: String,
) {
    // Remembered so the same requester stays attached to the field across recompositions; the
    // requestFocus effect at the end of this function uses it.
    val focusRequester = remember {
        FocusRequester()
    }

    Box(
        modifier = modifier
            .background(color = Grey_F4F5FB, shape = RoundedCornerShape(106.dp))
            .height(38.dp)
    ) {
        val focusManager = LocalFocusManager.current
        // Provided only around the text field, so the black selection handles and the 40% black
        // highlight apply to this field and not to the rest of the screen.
        val textSelectionColors = TextSelectionColors(
            handleColor = Color.Black,
            backgroundColor = Color.Black.copy(alpha = .4f)
        )

        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides textSelectionColors
            ) {
                BasicTextField(
                    value = state.value,
                    onValueChange = {
                        onValueChange(state.copy(value = it))
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .onFocusChanged {
                            // onFocusChanged fires on every focus change, but only gaining focus
                            // calls onFocus; losing focus is ignored.
                            if (it.isFocused) {
                                onFocus()
                            }
                        }
                        .onPreviewKeyEvent {
                            // The preview handler sees the key before the field does; Back drops
                            // focus, and returning false leaves the event unconsumed so it still
                            // reaches later handlers.
                            if (it.key == Key.Back) {
                                focusManager.clearFocus()
                            }
                            return@onPreviewKeyEvent false
                        },
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = true,
                    decorationBox = {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The search icon and hint sit in one row, and the real input is drawn
                            // in an overlapping box whose 24dp start padding keeps the typed text
                            // clear of the icon and its 6dp spacer drawn underneath.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.pict_search_grey_18),
                                    contentDescription = null,
                                )

                                Spacer(modifier = Modifier.width(6.dp))

                                // The hint shows only while the text is empty, so typing one
                                // character removes it, and clearing the text brings it back.
                                if (state.value.text.isEmpty()) {
                                    Text(
                                        text = hint,
                                        style = GorodTextStyle.p4.copy(
                                            color = Grey_A9B0C3
                                        )
                                    )
                                }
                            }

                            Box(modifier = Modifier.fillMaxWidth().padding(start = 24.dp)) {
                                it()
                            }
                        }
                    }
                )
            }

            // The clear button and its 12dp trailing gap appear only when there is text; tapping
            // it only calls onClearClick, and the text empties once the caller passes down an
            // updated state.
            if (state.value.text.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.pict_close_black_18),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple {
                        onClearClick()
                    }
                )

                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }

    // The effect is keyed on Unit, so it runs once when this branch enters composition; it runs
    // again only if requestFocus goes false and then true, making the branch leave and re-enter.
    if (state.requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchStationModal(
    destination: StationDestination,
    onDismiss: () -> Unit,
    onStationSelect: (StationDestination?, MetroMapStation) -> Unit,
) {
    // Skipping the partial state makes the sheet open fully expanded, which is also the starting
    // state the keyboard check below looks for.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Tied to this composable's lifetime, so the hide animation started on station click is
    // cancelled if the modal leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // A fresh random key, kept for as long as the modal stays composed, names the modal's view model.
    val viewModelKey = remember { UUID.randomUUID().toString() }

    // The view model lives in a store owned by the modal and is cleared when the modal leaves
    // composition, so each opening builds a new one with a fresh search state and its destination
    // (parameters only apply on creation).
    val viewModelStoreOwner = remember {
        object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
    }
    DisposableEffect(viewModelStoreOwner) {
        onDispose { viewModelStoreOwner.viewModelStore.clear() }
    }

    val viewModel: SearchStationViewModel = koinViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = viewModelKey,
        parameters = { parametersOf(destination) }
    )

    // Keyed on Unit, so log runs once each time the modal enters composition, which with the
    // per-opening store is once per view model.
    LaunchedEffect(Unit) {
        viewModel.log()
    }

    // Orbit's collectAsState recomposes the modal whenever the view model's container state
    // changes.
    val state by viewModel.collectAsState()

    // dragHandle is null because the content draws its own small handle bar at the top.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // The controller can be null, so every use below goes through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current

        // Hide the keyboard as soon as the sheet starts closing
        LaunchedEffect(modalBottomSheetState.currentValue, modalBottomSheetState.targetValue) {
            // The effect restarts whenever either value changes; only the pair Expanded to Hidden
            // hides the keyboard, so a drag that settles back to Expanded leaves it open.
            if (modalBottomSheetState.currentValue == SheetValue.Expanded
                && modalBottomSheetState.targetValue == SheetValue.Hidden
            ) {
                keyboardController?.hide()
            }
        }

        // The content gets the query state and both station lists from the view model's state and
        // reports every action through these callbacks.
        SearchStationModalContent(
            modifier = Modifier.fillMaxSize(),

            destination = destination,
            state = state.search,
            list = state.stations,
            listUsed = state.usedStations,

            onSearchChange = {
                viewModel.process(SearchStationViewAction.OnSearch(it))
            },
            onSearchClear = {
                viewModel.process(SearchStationViewAction.OnSearchClearClick)
            },
            onStationClick = { destination, station ->
                onStationSelect(destination, station)

                coroutineScope.launch {
                    // The selection is reported before any animation starts; here the keyboard is
                    // asked to hide first.
                    keyboardController?.hide()
                    // The sheet hide starts 100 ms after the keyboard hide request.
                    delay(100)
                    // hide suspends until the sheet animation ends, so the completion handler
                    // below runs after the sheet is gone.
                    modalBottomSheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs if the job is cancelled or fails, so onDismiss
                    // is still called when the scope is cancelled partway through the animation.
                    onDismiss()
                }
            },
        )
    }
}

/**
 * Stateless: every value arrives as a parameter, and the defaults let the preview pass only the
 * query and a list.
 */
@Composable
private fun SearchStationModalContent(
    modifier: Modifier = Modifier,

    destination: StationDestination? = null,
    state: InputTextFieldState = InputTextFieldState(),
    list: List<MetroMapStation> = emptyList(),
    listUsed: List<MetroMapStation> = emptyList(),

    onSearchChange: (InputTextFieldState) -> Unit = {},
    onSearchClear: () -> Unit = {},
    onStationClick: (StationDestination?, MetroMapStation) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A handle bar drawn by hand, since the sheet's own drag handle is turned off: a 32 by 3
        // dp rounded bar centred 6dp below the top.
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally)
                .width(32.dp)
                .height(3.dp)
                .background(
                    color = Grey_A9B0C3,
                    shape = RoundedCornerShape(50.dp)
                )
        )

        // Any destination other than FROM, including null, picks the "to" hint string; focus
        // changes are ignored here.
        SearchBar(
            modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
            state = state,
            onValueChange = onSearchChange,
            onFocus = {},
            onClearClick = onSearchClear,
            hint = stringResource(
                if (destination == StationDestination.FROM)
                    R.string.map_destination_from
                else
                    R.string.map_destination_to
            )
        )

        // This is the same condition as the first branch of listToShow, so the header appears
        // exactly when the used-stations list is the one shown.
        if (state.value.text.isEmpty() && listUsed.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.pict_clock_black_24),
                    contentDescription = null
                )

                Text(
                    text = stringResource(id = R.string.map_search_last_used_stations),
                    style = GorodTextStyle.h7
                )
            }
        }

        // Worked cases: query "" with used [A, B] shows [A, B]; query "ab" with results [C] shows
        // [C]; query "" with no used stations, or query "ab" with no results, shows nothing, and
        // the second case gets the not-found text below.
        val listToShow = when {
            state.value.text.isEmpty() && listUsed.isNotEmpty() -> listUsed
            state.value.text.isNotEmpty() && list.isNotEmpty() -> list
            else -> listOf()
        }

        if (listToShow.isNotEmpty()) {
            // verticalScroll comes first, so the outer 16dp margin, the rounded grey card and its
            // 12dp inner padding all scroll together as one block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .background(
                        color = Grey_F4F5FB,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(12.dp)
            ) {
                listToShow.forEachIndexed { index, station ->
                    Station(
                        name = station.name,
                        line = station.line,
                        onClick = { onStationClick(destination, station) }
                    )

                    // A divider goes after every entry but the last; for three stations, dividers
                    // follow indices 0 and 1 only.
                    if (listToShow.size - 1 != index) {
                        Divider()
                    }
                }
            }
        }

        // Shown only for a non-empty query with no results; an empty query with no used stations
        // shows neither a list nor this message.
        if (state.value.text.isNotEmpty() && list.isEmpty()) {
            Text(
                text = "Станции не найдены.\n Пожалуйста, повторите запрос",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                style = GorodTextStyle.p6.copy(
                    color = Grey_707c9b
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A query of "123" with three stations puts the preview on the search-results branch, so the
 * stations render as a list with dividers.
 */
@Preview
@Composable
private fun SearchStationModalContentPreview() {
    SearchStationModalContent(
        state = InputTextFieldState().updateText("123"),
        list = listOf(
            MetroMapStation(
                1, "test", "", MetroMapStationLine(
                    "test", "test", MetroMapStationLineIcon(
                        1, 2, ""
                    )
                )
            ),
            MetroMapStation(
                2, "test", "", MetroMapStationLine(
                    "test", "test", MetroMapStationLineIcon(
                        1, 2, ""
                    )
                )
            ),
            MetroMapStation(
                3, "test", "", MetroMapStationLine(
                    "test", "test", MetroMapStationLineIcon(
                        1, 2, ""
                    )
                )
            ),
        )
    )
}

/**
 * One list entry: a fixed 50dp row whose whole area is clickable without a ripple, showing the
 * station name above its line icon and line name.
 */
@Composable
private fun Station(
    name: String,
    line: MetroMapStationLine,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickableNoRipple {
                onClick()
            },
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = name,
            style = GorodTextStyle.h7
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the icon from its URL, and the drawn size is half of the icon's width and
            // height taken as dp; an icon given as 20 by 16 is drawn 10dp by 8dp.
            AsyncImage(
                model = line.icon.url,
                contentDescription = null,
                modifier = Modifier
                    .width(line.icon.width.dp / 2)
                    .height(line.icon.height.dp / 2)
            )

            Text(
                text = line.name,
                style = GorodTextStyle.h10
            )
        }
    }
}

/**
 * Private to this file, so the Divider calls above use this 1dp grey line with 8dp of space above
 * and below.
 */
@Composable
private fun Divider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        thickness = 1.dp,
        color = Grey_EAEAEA
    )
}
