/*
 * Shows a bottom sheet of heading chips grouped by category, lets the user toggle a working
 * selection, and passes the chosen headings out when they tap done. TroikaFiltersModal owns the
 * sheet state, logs analytics events and keeps the working selection in activeHeadings.
 * TroikaFiltersModalContent draws the header row and the category list, with one Chip per heading.
 * A chip tap goes up through callbacks to change activeHeadings, and that change recomposes the
 * chips. Dismissing the sheet calls only onReset, while done hides the sheet first and then calls
 * onApply followed by onReset.
 */
package ru.drarerex.facilities

import com.miletra.gorod.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import org.koin.compose.koinInject

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.FacilitiesCategory
import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.clickableNoRipple

/**
 * Stateful host for the sheet: filters gives the categories to show, headings gives the initial
 * selection, onApply receives the final selection, and onReset runs whenever the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TroikaFiltersModal(
    filters: List<FacilitiesCategory>,
    headings: List<FacilitiesHeading>,
    onReset: () -> Unit,
    onApply: (List<FacilitiesHeading>) -> Unit
) {
    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    val analyticsManager = koinInject<IAnalyticsManager>()
    // Keyed on Unit, so the open event is logged once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.logEvent("open", "modal", "facilities_filters")
    }
    // A copy taken once when first composed; remember has no key, so later changes to the headings
    // argument are not picked up while this sheet stays in composition.
    var activeHeadings by remember { mutableStateOf(headings.toList()) }

    // Swiping the sheet down or tapping outside it goes to onDismissRequest, which calls onReset
    // without onApply, so the working selection is dropped.
    ModalBottomSheet(
        onDismissRequest = {
            onReset()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // Toggles membership using FacilitiesHeading equality, e.g. [A] plus a tap on B gives [A,
        // B], and another tap on A gives [B]; plus runs only when the heading is absent, so the
        // list never holds duplicates.
        fun onHeadingClick(heading: FacilitiesHeading) {
            activeHeadings = if (activeHeadings.contains(heading)) {
                activeHeadings.minus(heading)
            } else {
                activeHeadings.plus(heading)
            }
        }

        // Clears the working selection only; the sheet stays open and nothing reaches onApply
        // until done is tapped.
        fun onDrop() {
            analyticsManager.logEvent("click", "button", "drop", screen = "facilities_filters")
            activeHeadings = emptyList()
        }

        fun onApply() {
            // The selected ids are joined with commas, e.g. headings with ids 3 and 5 give "3,5",
            // and an empty selection gives an empty string.
            analyticsManager.logEvent(
                "click",
                "button",
                "ready",
                activeHeadings.map { it.id }.joinToString(","),
                "facilities_filters"
            )
            // Hide the sheet first, then hand over the selection and close
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }.invokeOnCompletion {
                onApply(activeHeadings)
                onReset()
            }
        }

        // Function references wire the header buttons and chip taps back to the local helpers
        // above, which keeps the content composable free of state.
        TroikaFiltersModalContent(
            filters = filters,
            headings = activeHeadings,
            onFacilitiesHeadingClick = ::onHeadingClick,
            onReset = ::onDrop,
            onDone = ::onApply,
        )
    }
}

/**
 * Stateless layout that draws whatever it is given. With the default empty filters it shows only
 * the header row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TroikaFiltersModalContent(
    filters: List<FacilitiesCategory> = emptyList(),
    headings: List<FacilitiesHeading> = emptyList(),
    onFacilitiesHeadingClick: (FacilitiesHeading) -> Unit,
    onReset: () -> Unit,
    onDone: () -> Unit,
) {
    Column {
        // The reset, title and done texts share one box and are pinned start, center and end, so
        // the title stays centred whatever the widths of the side labels.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.facilities_filters_reset),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clickableNoRipple(onReset),
                style = TextStyle(
                    color = Blue_0033A0,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                ),
            )

            Text(
                text = stringResource(R.string.facilities_filters_title),
                modifier = Modifier
                    .align(Alignment.TopCenter),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                ),
            )

            Text(
                text = stringResource(R.string.facilities_filters_done),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickableNoRipple(onDone),
                style = TextStyle(
                    color = Blue_0033A0,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                ),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Only the category list scrolls, so the header row above stays visible; categories are
        // 24dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            filters.forEach { category ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = category.name,
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W600,
                        ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    FlowRow(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // A category whose headings is null still shows its name, with an empty
                        // chip row below it.
                        category.headings?.forEach { heading ->
                            val selected = headings.contains(heading)
                            Chip(
                                text = heading.name,
                                selected = selected,
                            ) {
                                onFacilitiesHeadingClick(heading)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A pill-shaped label: blue with white text when selected, grey with black text otherwise.
 */
@Composable
private fun Chip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val color = if (selected) Blue_0033A0 else Grey_F4F5FB
    val textColor = if (selected) Color.White else Color.Black
    Text(
        text = text,
        modifier = Modifier
            .clickableNoRipple(onClick)
            .background(color, RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        style = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
        ),
    )
}

/**
 * Preview with two categories and the first travel heading passed as selected, so both chip states
 * are shown.
 */
@Composable
@Preview
private fun TroikaFiltersModalContentPreview() {
    val headings = listOf(
        FacilitiesCategory(
            name = "Тревел",
            headings = listOf(
                FacilitiesHeading(id = 1, "Авиа"),
                FacilitiesHeading(id = 2, "Ж/Д"),
                FacilitiesHeading(id = 3, "Метро"),
                FacilitiesHeading(id = 4, "Такси"),
                FacilitiesHeading(id = 5, "Самокаты"),
            )
        ),
        FacilitiesCategory(
            name = "Шопинг",
            headings = listOf(
                FacilitiesHeading(id = 1, "Торговые центры"),
                FacilitiesHeading(id = 2, "Магазины"),
                FacilitiesHeading(id = 3, "Категория"),
                FacilitiesHeading(id = 4, "Категория"),
            )
        )
    )
    // Callbacks are no-ops here, so taps in the preview do not change the selection.
    TroikaFiltersModalContent(
        filters = headings,
        headings = listOf(FacilitiesHeading(id = 1, "Авиа")),
        onFacilitiesHeadingClick = {},
        onReset = {},
        onDone = {},
    )
}
