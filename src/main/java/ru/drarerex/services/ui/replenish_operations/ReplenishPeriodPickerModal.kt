/*
 * Shows a bottom-sheet calendar that lets the user pick a start date and an optional end date, and
 * hands both back when Done is tapped. ReplenishPeriodPickerModal holds the working selection and
 * passes it down to ReplenishPeriodPickerContent. The content renders a header row, two date
 * fields and a VerticalCalendar whose cells are drawn by PeriodDay and periodDayHighlight. Each
 * tap or field clear produces a new ReplenishPeriodDateSelection through onSelectionChange, which
 * replaces the modal's state and recomposes every cell. Dates after today and months after the
 * current one are dimmed and cannot be picked.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.navigationBarsPadding

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.yearMonth

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_A4B1C2
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.clickableNoRipple

/**
 * January of this year is the earliest month the calendar can scroll back to.
 */
private const val PERIOD_PICKER_START_YEAR = 2016

/**
 * Shared by the calendar content padding, the month titles and the weekday row, so their columns
 * and text line up horizontally.
 */
private val calendarHorizontalPadding = 16.dp

/**
 * The formatters read Locale.getDefault() once, when the file's top-level values are initialized,
 * so a later locale change is not reflected.
 */
private val fieldDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())

/**
 * "LLLL" is the standalone full month name, the form used on its own as a title rather than inside
 * a date.
 */
private val monthTitleFormatter = DateTimeFormatter.ofPattern("LLLL", Locale.getDefault())

private val weekdayFormatter = DateTimeFormatter.ofPattern("EE", Locale.getDefault())

/**
 * Owns the working selection for the sheet and reports the chosen period through onDone.
 * Dismissing the sheet by swipe or outside tap calls onCancel, the same callback as the Cancel
 * text. The selection parameter only seeds the state: remember has no key, so a different value
 * passed on a later recomposition is ignored while the sheet stays in composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReplenishPeriodPickerModal(
    selection: ReplenishPeriodDateSelection = ReplenishPeriodDateSelection(),
    onCancel: () -> Unit,
    onDone: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    var selectionState by remember { mutableStateOf(selection) }
    ModalBottomSheet(
        onDismissRequest = onCancel,
        modifier = Modifier.fillMaxHeight().navigationBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        ReplenishPeriodPickerContent(
            modifier = Modifier.fillMaxSize(),
            selection = selectionState,
            onSelectionChange = { selectionState = it },
            onCancel = onCancel,
            onDone = {
                val startDate = selectionState.startDate
                if (startDate != null) {
                    // A missing end date collapses the period to a single day: with the 5th as
                    // start and no end, onDone receives the 5th twice. If no start is set nothing
                    // is reported, which also guards against the Done text being reachable without
                    // a start.
                    onDone(startDate, selectionState.endDate ?: startDate)
                }
            },
        )
    }
}

/**
 * Lays out the picker and turns taps into new selections, leaving the state itself to the caller.
 * today and currentMonth are remembered once, so a sheet left open past midnight keeps the old day
 * as its limit.
 */
@Composable
private fun ReplenishPeriodPickerContent(
    modifier: Modifier = Modifier,
    selection: ReplenishPeriodDateSelection,
    onSelectionChange: (ReplenishPeriodDateSelection) -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    val today = remember { LocalDate.now() }
    val currentMonth = remember { YearMonth.now() }
    val startMonth = remember { YearMonth.of(PERIOD_PICKER_START_YEAR, 1) }
    // The calendar reaches one month past the current one; every day in it falls after today, so
    // that month is drawn dimmed and cannot be tapped.
    val endMonth = remember { currentMonth.plusMonths(1) }
    val weekdays = remember { daysOfWeek(firstDayOfWeekFromLocale()) }
    val calendarState = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = firstDayOfWeekFromLocale(),
    )
    // Done is enabled only once a start date exists: it gets its click handler and the blue color
    // only then, and otherwise stays grey and inert.
    val canDone = selection.startDate != null

    Column(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // With the sheet's own dragHandle set to null, this small grey bar stands in for the
        // handle.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(32.dp)
                .background(
                    color = Grey_E2E5EB,
                    shape = RoundedCornerShape(8.dp),
                )
                .align(Alignment.CenterHorizontally),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(ru.drarerex.services.R.string.services_replenish_operations_period_cancel),
                modifier = Modifier
                    .clickableNoRipple(onCancel)
                    .padding(vertical = 4.dp),
                style = GorodTextStyle.h4.copy(color = Blue_0033A0),
            )
            Text(
                text = stringResource(ru.drarerex.services.R.string.services_replenish_operations_period_title),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = GorodTextStyle.h4,
            )
            Text(
                text = stringResource(ru.drarerex.services.R.string.services_replenish_operations_period_done),
                modifier = Modifier
                    .then(
                        if (canDone) {
                            Modifier.clickableNoRipple(onDone)
                        } else {
                            Modifier
                        },
                    )
                    .padding(vertical = 4.dp),
                style = GorodTextStyle.h4.copy(
                    color = if (canDone) Blue_0033A0 else Grey_A4B1C2,
                ),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Clearing the start field replaces the whole selection with a default-constructed
            // value rather than editing only the start, so any end date is dropped along with it.
            DateField(
                modifier = Modifier.weight(1f),
                label = stringResource(ru.drarerex.services.R.string.services_replenish_operations_period_start),
                value = selection.startDate?.format(fieldDateFormatter),
                onClick = {
                    onSelectionChange(
                        ReplenishPeriodDateSelection(),
                    )
                },
            )
            // Clearing the end field keeps the start and removes only the end date.
            DateField(
                modifier = Modifier.weight(1f),
                label = stringResource(ru.drarerex.services.R.string.services_replenish_operations_period_end),
                value = selection.endDate?.format(fieldDateFormatter),
                onClick = {
                    onSelectionChange(
                        selection.copy(endDate = null),
                    )
                },
            )
        }
        WeekdayHeader(weekdays)
        VerticalCalendar(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = calendarState,
            contentPadding = PaddingValues(
                start = calendarHorizontalPadding,
                end = calendarHorizontalPadding,
                bottom = 16.dp,
            ),
            dayContent = { day ->
                PeriodDay(
                    day = day,
                    date = today,
                    month = currentMonth,
                    selection = selection,
                    onSelect = {
                        if (it.position == DayPosition.MonthDate && !it.date.isAfter(today)) {
                            // Tapping a day only has an effect for dates inside the shown month
                            // that are not after today. PeriodDay applies the same test before it
                            // attaches a click handler. The new selection comes from the helper,
                            // given the tapped date and the current selection.
                            onSelectionChange(
                                ReplenishPeriodDateSelectionHelper.getSelection(it.date, selection),
                            )
                        }
                    },
                )
            },
            monthHeader = { month ->
                MonthHeader(
                    month = month,
                    currentYear = currentMonth.getYear(),
                )
            },
        )
    }
}

/**
 * Shows the label in grey while value is null. Once a value is set it shows the text with a small
 * close icon, and only that icon invokes onClick, so the field clears rather than opens anything.
 */
@Composable
private fun DateField(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                color = Grey_F2F3F7,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp,
            ),
    ) {
        if (value == null) {
            Text(
                text = label,
                style = GorodTextStyle.p4.copy(color = Grey_A4B1C2),
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = value,
                    modifier = Modifier.weight(1f),
                    style = GorodTextStyle.p4,
                )
                Image(
                    painter = painterResource(ru.drarerex.core_ui.R.drawable.pict_close_grey_tertiary_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickableNoRipple(onClick),
                    colorFilter = ColorFilter.tint(Grey_A4B1C2),
                )
            }
        }
    }
}

@Composable
private fun MonthHeader(
    month: CalendarMonth,
    currentYear: Int,
) {
    val monthYear = month.yearMonth
    // The month name gets its first letter title-cased in the default locale. The year is appended
    // only when it differs from the current year: in December the extra next month is shown as
    // January with its year, while the current December shows the name alone.
    Text(
        text = monthTitleFormatter.format(monthYear)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            .let { title ->
                if (monthYear.getYear() == currentYear) title else "$title ${monthYear.getYear()}"
            },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = calendarHorizontalPadding,
                top = 16.dp,
                end = calendarHorizontalPadding,
                bottom = 8.dp,
            ),
        style = GorodTextStyle.h4,
    )
}

/**
 * Draws one column per entry of weekdays, in the order given, which follows the locale's first day
 * of the week. The divider under the row separates it from the scrolling calendar.
 */
@Composable
private fun WeekdayHeader(
    weekdays: List<DayOfWeek>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = calendarHorizontalPadding,
                vertical = 12.dp,
            ),
    ) {
        // Saturday and Sunday are colored red whatever the locale treats as its weekend.
        val weekendDays = setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
        weekdays.forEach { dayOfWeek ->
            Text(
                text = weekdayFormatter.format(dayOfWeek).lowercase(Locale.ROOT),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = GorodTextStyle.p6.copy(
                    color = if (dayOfWeek in weekendDays) Red_F64E62 else Grey_A4B1C2,
                ),
            )
        }
    }
    HorizontalDivider(
        color = Grey_F2F3F7,
    )
}

@Composable
private fun PeriodDay(
    day: CalendarDay,
    date: LocalDate,
    month: YearMonth,
    selection: ReplenishPeriodDateSelection,
    onSelect: (CalendarDay) -> Unit,
) {
    // A day is dimmed if it is after today or belongs to a month after the current one. The second
    // test also dims the leading and trailing cells that the next month's grid borrows from other
    // months.
    val isDisabled = day.date.isAfter(date) || day.date.yearMonth.isAfter(month)
    // Only days of the month itself that are not in the future receive a click handler; other
    // cells ignore taps.
    val isSelectable = day.position == DayPosition.MonthDate && !day.date.isAfter(date)
    // Updated by the highlight modifier before the day text is composed.
    var dayTextColor = Color.Black

    // Modifier order matters here: alpha applies to the highlight drawn after it, so a dimmed day
    // also dims any selection band behind it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .alpha(if (isDisabled) 0.3f else 1f)
            .then(
                if (isSelectable) {
                    Modifier.clickableNoRipple { onSelect(day) }
                } else {
                    Modifier
                },
            )
            .periodDayHighlight(
                day = day,
                selection = selection,
                selectionColor = Blue_0033A0,
                continuousSelectionColor = Blue_0033A0.copy(alpha = 0.12f),
                textColor = { textColor ->
                    dayTextColor = textColor
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Cells borrowed from the neighbouring months show no number, only the range band that the
        // highlight may draw behind them.
        if (day.position == DayPosition.MonthDate) {
            Text(
                text = day.date.dayOfMonth.toString(),
                style = GorodTextStyle.p4.copy(color = dayTextColor),
            )
        }
    }
}

// Draws the selected-range background of a day and reports the text color for it.
private fun Modifier.periodDayHighlight(
    day: CalendarDay,
    selection: ReplenishPeriodDateSelection,
    selectionColor: Color,
    continuousSelectionColor: Color,
    textColor: (Color) -> Unit,
): Modifier = composed {
    // The when branches are checked in order, so the single-day cases must come before the start
    // and end cases that draw half bands.
    val startDate = selection.startDate
    val endDate = selection.endDate
    // Used as an inset: on all sides it shrinks the circle, and vertically only it leaves the band
    // touching its neighbours left and right so the strip looks continuous.
    val pillHeight = 4.dp

    when (day.position) {
        DayPosition.MonthDate -> {
            when {
                // A start date with no end yet is drawn as a lone filled circle with white text.
                startDate == day.date && endDate == null -> {
                    textColor(Color.White)
                    padding(pillHeight)
                        .background(color = selectionColor, shape = CircleShape)
                }

                // A period whose start and end are the same day is also drawn as a lone circle,
                // rather than a start cap and an end cap on one cell.
                startDate != null && endDate != null &&
                    startDate == endDate &&
                    day.date == startDate -> {
                    textColor(Color.White)
                    padding(pillHeight)
                        .background(color = selectionColor, shape = CircleShape)
                }

                // The start of a longer period gets the light band in HalfSizeShape(true), then a
                // 4.dp horizontal inset and the filled circle on top, so the circle matches the
                // size of the lone-circle case.
                day.date == startDate -> {
                    textColor(Color.White)
                    padding(vertical = pillHeight)
                        .background(color = continuousSelectionColor, shape = HalfSizeShape(true))
                        .padding(horizontal = pillHeight)
                        .background(color = selectionColor, shape = CircleShape)
                }

                // Days strictly between start and end get only the light band and keep black text.
                // With a start on the 3rd and an end on the 6th, this branch covers the 4th and
                // 5th.
                startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                    textColor(Color.Black)
                    padding(vertical = pillHeight)
                        .background(color = continuousSelectionColor)
                }

                // The end day mirrors the start: a band in HalfSizeShape(false) with a filled
                // circle inset above it.
                day.date == endDate -> {
                    textColor(Color.White)
                    padding(vertical = pillHeight)
                        .background(color = continuousSelectionColor, shape = HalfSizeShape(false))
                        .padding(horizontal = pillHeight)
                        .background(color = selectionColor, shape = CircleShape)
                }

                else -> {
                    textColor(Color.Black)
                    this
                }
            }
        }

        // Leading cells taken from the previous month never show text. They get the band only when
        // the helper reports them as inside the period, which keeps the strip unbroken across the
        // start of a week row.
        DayPosition.InDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null &&
                ReplenishPeriodDateSelectionHelper.isInDateBetweenSelection(day.date, startDate, endDate)
            ) {
                padding(vertical = pillHeight)
                    .background(color = continuousSelectionColor)
            } else {
                this
            }
        }

        // Trailing cells from the next month follow the same rule as leading cells, using the
        // helper's out-date check to continue the band to the end of the row.
        DayPosition.OutDate -> {
            textColor(Color.Transparent)
            if (startDate != null && endDate != null &&
                ReplenishPeriodDateSelectionHelper.isOutDateBetweenSelection(day.date, startDate, endDate)
            ) {
                padding(vertical = pillHeight)
                    .background(color = continuousSelectionColor)
            } else {
                this
            }
        }
    }
}
