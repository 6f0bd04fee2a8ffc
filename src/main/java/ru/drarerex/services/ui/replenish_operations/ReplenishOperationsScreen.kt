/*
 * Renders a paginated, filterable list of top-up operations from a single
 * ReplenishOperationsScreenState and reports every user action through callbacks, so it keeps no
 * screen data of its own. A fixed top bar holds the title and filter chips. The body shows either
 * an empty message or a LazyColumn of date headers and operation rows. The list's scroll state is
 * shared with a Paginator that asks for more pages. Each operation row takes its text, amount and
 * icon colours from its purchase status, and signed amounts are formatted by formatSignedValue.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Green_00AF48
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A4B1C2
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.utils.formatToShortDelimited
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.services.model.ReplenishOperationIcon
import ru.drarerex.services.model.ReplenishOperationsItem
import java.time.LocalDate
import kotlin.math.abs
import ru.drarerex.services.R as ServicesR

/**
 * Stateless entry point: every parameter has a default, so it can be called with no arguments and
 * shows an empty default state. Filter, period and retry events go to the caller, which must send
 * back a new state for anything to change on screen.
 */
@Composable
internal fun ReplenishOperationsScreen(
    state: ReplenishOperationsScreenState = ReplenishOperationsScreenState(),
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onOperationClick: (Long) -> Unit = {},
    onPeriodFilterClick: () -> Unit = {},
    onWeekFilterClick: () -> Unit = {},
    onClearFilterClick: () -> Unit = {},
    onPeriodPickerDismiss: () -> Unit = {},
    onPeriodSelect: (LocalDate, LocalDate) -> Unit = { _, _ -> },
) {
    // Remembered here rather than inside the list so the LazyColumn and the Paginator read the
    // same scroll position.
    val listState = rememberLazyListState()
    // Whitespace-only titles count as blank too, so both "" and "   " fall back to the default
    // title resource.
    val topBarTitle = if (state.title.isBlank()) {
        stringResource(ServicesR.string.services_replenish_operations_title)
    } else {
        state.title
    }

    // The app bar and filter chips sit in the Scaffold's topBar, so they stay put while the list
    // scrolls under them; paddingValues keeps the content from going beneath them.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White),
            ) {
                TopAppBar(
                    title = topBarTitle,
                    onNavigationClick = onBackClick,
                )
                FilterChips(
                    activeFilter = state.activeFilter,
                    onPeriodClick = onPeriodFilterClick,
                    onWeekClick = onWeekFilterClick,
                    onActiveClick = onClearFilterClick,
                )
            }
        },
        containerColor = Color.White,
    ) { paddingValues ->
        if (state.showPeriodPicker) {
            // Shown only while state.showPeriodPicker is true. Dismiss and select are passed
            // through unchanged, so the caller must clear that flag itself or the picker stays on
            // screen.
            ReplenishPeriodPickerModal(
                state.periodPickerSelection,
                onPeriodPickerDismiss,
                onPeriodSelect,
            )
        }
        // Takes the padded area, the current screenState and the retry callback; the trailing
        // lambda holds the normal content, either the empty message or the list.
        ScreenStateView(
            Modifier.fillMaxSize().padding(paddingValues),
            state.screenState,
            onRetryClick,
        ) {
            // The empty message needs both an empty list and a None screen state. An empty list in
            // any other state goes to the else branch and shows an empty LazyColumn with its
            // Paginator.
            if (state.items.isEmpty() && state.screenState is ScreenState.None) {
                // Having any filter switches the wording to the filter-specific title, uses the
                // larger heading style and adds the subtitle below.
                val isFiltered = state.activeFilter != null

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(
                                if (isFiltered) {
                                    ServicesR.string.services_replenish_operations_filter_empty_title
                                } else {
                                    ServicesR.string.services_replenish_operations_empty
                                },
                            ),
                            style = if (isFiltered) GorodTextStyle.h4 else GorodTextStyle.p4.copy(color = Grey_A4B1C2),
                            textAlign = TextAlign.Center,
                        )

                        if (isFiltered) {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = stringResource(ServicesR.string.services_replenish_operations_filter_empty_subtitle),
                                style = GorodTextStyle.p4.copy(color = Grey_A4B1C2),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // Date headers are keyed by label and operations by id, name, card label and
                    // ticket label, because Compose rejects duplicate keys. Two headers with the
                    // same label, or two operations matching on all four fields, would collide. A
                    // null id yields a key such as "op_null_...". A row with a null id can still
                    // be tapped, but onOperationClick is never called for it.
                    items(
                        items = state.items,
                        key = { item ->
                            when (item) {
                                is ReplenishOperationsItem.Date -> "date_${item.label}"
                                is ReplenishOperationsItem.Operation -> "op_${item.id}_${item.name}_${item.cardLabel}_${item.ticketLabel}"
                            }
                        },
                    ) { item ->
                        when (item) {
                            is ReplenishOperationsItem.Date -> DateItem(item.label)
                            is ReplenishOperationsItem.Operation -> OperationItem(
                                operation = item,
                                onClick = { item.id?.let(onOperationClick) },
                            )
                        }
                    }
                }

                // Placed after the list and given the same listState so it can tell how far the
                // user has scrolled. It exists only in the non-empty branch, so the empty message
                // never asks for more pages.
                Paginator(
                    listState = listState,
                    onLoadMore = onLoadMore,
                )
            }
        }
    }
}

/**
 * With no active filter it shows two inactive chips, period (with a chevron) and week. Once a
 * filter is active, those are replaced by one active chip whose close icon clears the filter.
 * FlowRow wraps chips onto new lines with 8dp gaps both ways.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterChips(
    activeFilter: ReplenishOperationsFilter?,
    onPeriodClick: () -> Unit,
    onWeekClick: () -> Unit,
    onActiveClick: () -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp, 4.dp, 16.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (activeFilter == null) {
            InactiveFilterChip(
                text = stringResource(ServicesR.string.services_replenish_operations_filter_period),
                isChevron = true,
                onClick = onPeriodClick,
            )
            InactiveFilterChip(
                text = stringResource(ServicesR.string.services_replenish_operations_filter_week),
                isChevron = false,
                onClick = onWeekClick,
            )
        } else {
            ActiveFilterChip(
                text = activeFilterChipLabel(activeFilter),
                onClick = onActiveClick,
            )
        }
    }
}

/**
 * The when is exhaustive over the filter types, so adding a new type means adding a label branch
 * here. A Week filter reuses the inactive week chip's text, and a Period filter builds its label
 * with formatChipLabel.
 */
@Composable
private fun activeFilterChipLabel(
    filter: ReplenishOperationsFilter,
): String = when (filter) {
    is ReplenishOperationsFilter.Period -> filter.formatChipLabel()
    is ReplenishOperationsFilter.Week -> stringResource(ServicesR.string.services_replenish_operations_filter_week)
}

/**
 * The whole pill responds to taps. Its 79dp corner radius is larger than half the chip's height,
 * so the ends come out fully rounded.
 */
@Composable
private fun InactiveFilterChip(
    text: String,
    isChevron: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Grey_F2F3F7, RoundedCornerShape(79.dp))
            .clickableNoRipple(onClick)
            .padding(12.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = text,
            style = GorodTextStyle.p4,
        )
        if (isChevron) {
            Image(
                painter = painterResource(R.drawable.pict_arrow_down_black_16),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * Only the 16dp close icon is clickable, so tapping the label does nothing. The end padding is 8dp
 * instead of 12dp because the icon sits at that edge.
 */
@Composable
private fun ActiveFilterChip(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Blue_0033A0, RoundedCornerShape(79.dp))
            .padding(12.dp, 8.dp, 8.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = text,
            style = GorodTextStyle.p4.copy(color = Color.White),
        )
        Image(
            painter = painterResource(R.drawable.pict_close_black_12),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.White),
            modifier = Modifier.size(16.dp).clickableNoRipple(onClick),
        )
    }
}

/**
 * Section header text between groups of operations, greyed and with extra top padding to split it
 * from the row above.
 */
@Composable
internal fun DateItem(label: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 24.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        text = label,
        style = GorodTextStyle.h4.copy(color = Grey_A4B1C2),
    )
}

/**
 * Lays out an icon column and a weighted text column. The text column shows the name with an
 * optional bonus badge, then an optional card/amount row, an optional ticket line and an optional
 * status message.
 */
@Composable
internal fun OperationItem(
    operation: ReplenishOperationsItem.Operation,
    onClick: () -> Unit = {},
) {
    val isError = operation.status == HistoryItemPurchaseStatus.STATUS_DECLINED
    val isPending = operation.status == HistoryItemPurchaseStatus.STATUS_PENDING
    // Colour of the operation name: red when declined, grey when pending, black for any other
    // status, including null.
    val mutedColor = when {
        isError -> Red_F64E62
        isPending -> Grey_707c9b
        else -> Color.Black
    }
    // Same rule as mutedColor except that the default is green, so a completed amount shows green
    // and a null status also gets green.
    val chargeColor = when (operation.status) {
        HistoryItemPurchaseStatus.STATUS_DECLINED -> Red_F64E62
        HistoryItemPurchaseStatus.STATUS_PENDING -> Grey_707c9b
        else -> Green_00AF48
    }

    // The gap is 8dp when a card or amount row already adds its own 12dp top padding, and 12dp
    // when the ticket or status line comes straight after the name. For example, no card and no
    // amount gives 12dp above the ticket label.
    val outerGap = when {
        operation.cardLabel != null -> 8.dp
        operation.amountValue != null -> 8.dp
        else -> 12.dp
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick)
            .padding(30.dp, 12.dp, 24.dp, 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        OperationIcon(operation.icon, operation.status)
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = operation.name,
                    style = GorodTextStyle.h7.copy(color = mutedColor),
                )

                // The badge and its 8dp spacer appear only when bonusesValue is non-null; the
                // weighted name text takes up whatever width is left.
                operation.bonusesValue
                    ?.let { value ->
                        Spacer(Modifier.width(8.dp))
                        BonusesBadge(value)
                    }
            }

            // There are three cases: a card label with an optional amount at its end, an amount
            // alone aligned right, or no second row at all. When cardLabel is non-null, the amount
            // appears only inside its row.
            if (operation.cardLabel != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = operation.cardLabel,
                        style = GorodTextStyle.h9,
                    )

                    operation.amountValue
                        ?.let { value ->
                            Spacer(Modifier.width(8.dp))
                            CurrencyValue(
                                value = value,
                                currency = operation.amountCurrency,
                                color = chargeColor,
                            )
                        }
                }
            } else if (operation.amountValue != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    CurrencyValue(
                        value = operation.amountValue,
                        currency = operation.amountCurrency,
                        color = chargeColor,
                    )
                }
            }

            // Ticket label and status message share outerGap, so when both are present each gets
            // the same top spacing.
            if (operation.ticketLabel != null) {
                Text(
                    modifier = Modifier.padding(top = outerGap),
                    text = operation.ticketLabel,
                    style = GorodTextStyle.p6,
                )
            }

            // Status text stays grey whatever the status; only the name and the amount change
            // colour.
            if (operation.statusMessage != null) {
                Text(
                    modifier = Modifier.padding(top = outerGap),
                    text = operation.statusMessage,
                    style = GorodTextStyle.p6.copy(color = Grey_707c9b),
                )
            }
        }
    }
}

/**
 * Draws a 24dp icon with an optional status badge on its bottom-end corner; the badge depends on
 * both the icon type and the status.
 */
@Composable
private fun OperationIcon(
    icon: ReplenishOperationIcon,
    status: HistoryItemPurchaseStatus?,
) {
    Box(
        modifier = Modifier.size(24.dp),
    ) {
        when (icon) {
            is ReplenishOperationIcon.CardColor -> {
                // Card icons are a 16dp card image tinted with the card's own colour, set inside a
                // grey 24dp circle.
                Box(
                    modifier = Modifier.matchParentSize().clip(CircleShape).background(Grey_F2F3F7),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(R.drawable.img_card_troika_32),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(icon.color.toComposeColor()),
                    )
                }
            }

            is ReplenishOperationIcon.Drawable -> {
                // Only the system delay drawable gets the grey circle with a 16dp inner image.
                // Other drawables, system ones included, fill the whole 24dp box.
                if (icon.isSystem && icon.resId == R.drawable.pict_delay_black_32) {
                    Box(
                        modifier = Modifier.matchParentSize().clip(CircleShape).background(Grey_F2F3F7),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(icon.resId),
                            contentDescription = null,
                        )
                    }
                } else {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(icon.resId),
                        contentDescription = null,
                    )
                }
            }
        }

        // System icons carry no status badge
        if (
            when (icon) {
                is ReplenishOperationIcon.CardColor -> true
                is ReplenishOperationIcon.Drawable -> !icon.isSystem
            }
        ) {
            // Pending and declined badges are 18dp circles, pushed 4dp past the icon's bottom-end
            // corner so they overhang it. Any other status, or null, draws no badge.
            when (status) {
                HistoryItemPurchaseStatus.STATUS_PENDING ->
                    StatusBadge(
                        modifier = Modifier.align(Alignment.BottomEnd).offset(4.dp, 4.dp),
                        color = Grey_A4B1C2,
                        text = "\u23F1",
                    )

                HistoryItemPurchaseStatus.STATUS_DECLINED ->
                    StatusBadge(
                        modifier = Modifier.align(Alignment.BottomEnd).offset(4.dp, 4.dp),
                        color = Red_F64E62,
                        text = "!",
                    )

                else -> Unit
            }
        }
    }
}

/**
 * Blue pill showing the signed bonus amount next to a bonus icon tinted to match.
 */
@Composable
private fun BonusesBadge(value: Double) {
    Row(
        modifier = Modifier.background(Grey_F2F3F7, RoundedCornerShape(79.dp)).padding(4.dp, 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = formatSignedValue(value),
            style = GorodTextStyle.h8.copy(color = Blue_0033A0),
        )
        Image(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.pict_bonus_circle_black_12),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Blue_0033A0),
        )
    }
}

@Composable
private fun CurrencyValue(
    value: Double,
    currency: TroikaReplenishCurrency?,
    color: Color,
) {
    // A null currency gives no icon, so only the signed number is shown.
    val iconRes = when (currency) {
        TroikaReplenishCurrency.BONUSES -> R.drawable.pict_bonus_circle_black_12

        TroikaReplenishCurrency.ROUBLES -> R.drawable.pict_rouble_circle_fill_black_12

        null -> null
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Both the text and the icon tint use the colour passed in, so the amount follows the
        // row's status colour.
        Text(
            text = formatSignedValue(value),
            style = GorodTextStyle.h8.copy(color = color),
        )

        if (iconRes != null) {
            Image(
                modifier = Modifier.size(12.dp),
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}

/**
 * The caller's modifier comes first so its alignment and offset are applied before the fixed 18dp
 * size and circle clip.
 */
@Composable
private fun StatusBadge(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
) {
    Box(
        modifier = modifier.size(18.dp).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = GorodTextStyle.h10.copy(color = Color.White),
        )
    }
}

/**
 * Adds the sign itself and formats only the absolute value. For example, -150.0 becomes "-"
 * followed by the formatted 150.0, and 0.0 gets no sign. NaN fails both comparisons, so it also
 * gets no sign.
 */
private fun formatSignedValue(value: Double): String {
    val sign = when {
        value > 0 -> "+"
        value < 0 -> "-"
        else -> ""
    }

    return sign + abs(value).formatToShortDelimited()
}
