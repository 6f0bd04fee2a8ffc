/*
 * Drives a screen listing Troika replenish operations through an Orbit MVI container: starting the
 * container runs the first load, and view actions come in through process and become intents that
 * reduce screen state or post navigation side effects. Loaded operations build up in a private
 * list with date header items between them, and later pages are requested with a cursor taken from
 * the last element id. Applying or clearing a filter, or retrying, resets the list and bumps a
 * generation counter, so answers to requests started before the reset are discarded. A failed full
 * load shows an error state, while a failed next-page load is silently ignored.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishOperation
import ru.drarerex.core.model.network.TroikaReplenishOperationStatus
import ru.drarerex.core.model.network.TroikaReplenishOperations
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.services.model.ReplenishOperationsItem
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class ReplenishOperationsViewModel(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
    private val servicesRouter: IServicesRouter,
) : ViewModel(), ContainerHost<ReplenishOperationsScreenState, ReplenishOperationsSideEffect> {

    /**
     * The block runs when the container is created and calls loadData without reset, so the first
     * request goes out with a null cursor and no filter.
     */
    override val container = container<ReplenishOperationsScreenState, ReplenishOperationsSideEffect>(
        ReplenishOperationsScreenState()
    ) {
        loadData()
    }

    /**
     * Flat list of Date headers and Operation rows in display order; state only ever receives a
     * copy made with toList, never this mutable list itself.
     */
    private val items = mutableListOf<ReplenishOperationsItem>()
    /**
     * Cursor for the next page; loadMore does nothing while it is null, which is the case before
     * the first answer and after the last page.
     */
    private var lastElementId: Long? = null
    private var hasMore = false
    private var activeFilter: ReplenishOperationsFilter? = null
    /**
     * Claimed with compareAndSet so that at most one next-page request runs at a time.
     */
    private val isLoadingMore = AtomicBoolean(false)
    /**
     * Each reload increments this; every request records the value before awaiting and drops its
     * result if the value changed meanwhile.
     */
    @Volatile
    private var loadGeneration = 0

    fun log() {
        analyticsManager.logEvent("open", "screen", VALUE_TROIKA_REPLENISH_OPERATIONS)
    }

    /**
     * Every action maps to exactly one intent; retry reloads with a full reset rather than
     * continuing pagination.
     */
    fun process(action: ReplenishOperationsViewAction) {
        when (action) {
            ReplenishOperationsViewAction.OnRetryClick -> loadData(true)
            ReplenishOperationsViewAction.OnLoadMore -> loadMore()
            is ReplenishOperationsViewAction.OnOperationClick -> openOperationDetails(action.operationId)
            ReplenishOperationsViewAction.OnPeriodChipClick -> openPeriodPicker()
            ReplenishOperationsViewAction.OnWeekChipClick -> applyWeekFilter()
            ReplenishOperationsViewAction.OnClearFilterClick -> clearFilter()
            ReplenishOperationsViewAction.OnPeriodPickerDismiss -> closePeriodPicker()
            is ReplenishOperationsViewAction.OnPeriodSelected ->
                applyPeriodFilter(action.fromDate, action.toDate)
        }
    }

    /**
     * Загрузка операций. При [isReload] = true список и пагинация сбрасываются
     * (используется для повтора загрузки и смены фильтра).
     */
    private fun loadData(isReload: Boolean = false) = intent {
        // The flag is released here because a next-page request from the old generation will not
        // release it in its finally block.
        if (isReload) {
            loadGeneration++
            isLoadingMore.set(false)
            lastElementId = null
            hasMore = false
            items.clear()
        }
        val generation = loadGeneration
        // Loading is shown on every full load, including the first one started by the container.
        reduce { state.copy(screenState = ScreenState.Loading()) }
        try {
            val response = troikaRepository.getTroikaReplenishOperations(
                lastElementId = lastElementId,
                fromDate = activeFilter?.fromDate?.toApiDate(),
                toDate = activeFilter?.toDate?.toApiDate(),
            ).await()
            // A newer reload (a filter change) has replaced this request: its answer is dropped.
            if (generation != loadGeneration) return@intent
            updateFromResponse(response)
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = response.title?.takeIf { it.isNotBlank() } ?: state.title,
                    items = items.toList(),
                    activeFilter = activeFilter,
                )
            }
        } catch (t: Throwable) {
            if (generation != loadGeneration) return@intent
            // Only a ClientException message reaches the error state; any other failure gives an
            // error with a null message.
            val message = when (t) {
                is ClientException -> t.message
                else -> null
            }
            reduce { state.copy(screenState = ScreenState.Error(message)) }
        }
    }

    /** Подгрузка следующей страницы по пагинации. */
    private fun loadMore() = intent {
        // The cursor is read into a local before the request, so a reset during the await cannot
        // change which page was asked for.
        val cursor = lastElementId ?: return@intent
        if (!hasMore) return@intent
        if (!isLoadingMore.compareAndSet(false, true)) return@intent
        val generation = loadGeneration
        try {
            val response = troikaRepository.getTroikaReplenishOperations(
                lastElementId = cursor,
                fromDate = activeFilter?.fromDate?.toApiDate(),
                toDate = activeFilter?.toDate?.toApiDate(),
            ).await()
            if (generation != loadGeneration) return@intent
            updateFromResponse(response)
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = response.title?.takeIf { it.isNotBlank() } ?: state.title,
                    items = items.toList(),
                    activeFilter = activeFilter,
                )
            }
        } catch (_: Throwable) {
            // Ошибку подгрузки следующей страницы игнорируем
        } finally {
            // Only the request that still belongs to the current generation clears the flag;
            // otherwise it could release a flag already claimed by a newer next-page request.
            if (generation == loadGeneration) isLoadingMore.set(false)
        }
    }

    private fun updateFromResponse(response: TroikaReplenishOperations) {
        val elements = response.elements
        // Если последняя страница помечена, прекращаем дальнейшую пагинацию
        lastElementId = if (response.hasMore == false) null else elements?.lastOrNull()?.id
        hasMore = response.hasMore == true
        appendOperations(elements)
    }

    /**
     * A header is added only when the label differs from the last header already in the list, so a
     * day that continues across a page boundary keeps one header. Operations whose date cannot be
     * parsed get no header and stay under the previous one.
     */
    private fun appendOperations(elements: List<TroikaReplenishOperation>?) {
        elements?.forEach { operation ->
            val dateLabel = formatDateLabel(operation.createdAt)
            val lastDate = items.lastOrNull { it is ReplenishOperationsItem.Date } as? ReplenishOperationsItem.Date

            if (dateLabel != null && dateLabel != lastDate?.label) {
                items.add(ReplenishOperationsItem.Date(label = dateLabel))
            }

            items.add(
                ReplenishOperationsItem.Operation(
                    id = operation.id,
                    name = operation.title.orEmpty(),
                    cardLabel = operation.cardName,
                    ticketLabel = operation.ticketName,
                    amountValue = operation.amount?.value,
                    amountCurrency = operation.amount?.currency?.toReplenishCurrency(),
                    // null, если бонусы не указаны или равны нулю
                    bonusesValue = operation.bonuses?.takeIf { it != 0.0 },
                    status = mapStatus(operation.status),
                    statusMessage = operation.status?.message,
                    icon = ReplenishOperationsMapper.resolveIcon(operation),
                )
            )
        }
    }

    /**
     * Returns null for a missing or unparsable timestamp. Dates in the device's current year use
     * PATTERN_2, other years PATTERN_5, and a lowercased short weekday name in the default locale
     * is appended after a comma.
     */
    private fun formatDateLabel(createdAt: String?): String? {
        if (createdAt == null) return null
        val date = createdAt.parseDate(DatePattern.PATTERN_DEFAULT) ?: return null
        val cal = Calendar.getInstance()
        cal.time = date

        val year = Calendar.getInstance().get(Calendar.YEAR) == cal.get(Calendar.YEAR)
        val pattern = if (year) DatePattern.PATTERN_2 else DatePattern.PATTERN_5
        val dateStr = date.format(pattern)
        val dayOfWeek = SimpleDateFormat("EE", Locale.getDefault()).format(date).lowercase()

        return "$dateStr, $dayOfWeek"
    }

    /**
     * A missing status counts as approved, failed == true as declined, and any other status object
     * (failed false or null) as pending.
     */
    private fun mapStatus(status: TroikaReplenishOperationStatus?): HistoryItemPurchaseStatus {
        return when {
            status == null -> HistoryItemPurchaseStatus.STATUS_APPROVED
            status.failed == true -> HistoryItemPurchaseStatus.STATUS_DECLINED
            else -> HistoryItemPurchaseStatus.STATUS_PENDING
        }
    }

    /** Клик по карточке операции открывает экран детализации. */
    private fun openOperationDetails(operationId: Long) = intent {
        // The details fragment is built by the router and handed to the view as a push-navigation
        // side effect.
        postSideEffect(
            ReplenishOperationsSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = servicesRouter.getReplenishOperationDetailsFragment(operationId)
                ),
            )
        )
    }

    private fun openPeriodPicker() = intent {
        // The picker opens prefilled only when the active filter is a Period; any other filter, or
        // none, opens it with a default selection.
        val selection = when (val filter = state.activeFilter) {
            is ReplenishOperationsFilter.Period -> ReplenishPeriodDateSelection(
                filter.fromDate,
                filter.toDate
            )
            else -> ReplenishPeriodDateSelection()
        }
        reduce {
            state.copy(showPeriodPicker = true, periodPickerSelection = selection)
        }
    }

    /** Быстрый фильтр «Неделя». */
    private fun applyWeekFilter() = intent {
        // The week range is computed at click time and stored in the private field before the
        // reload, because loadData reads the filter from the field, not from state.
        activeFilter = ReplenishOperationsFilter.weekFilter()
        reduce { state.copy(activeFilter = activeFilter, showPeriodPicker = false) }
        // The reload runs as a separate intent, and the filter state above is already published
        // when it starts.
        loadData(true)
    }

    private fun applyPeriodFilter(fromDate: LocalDate, toDate: LocalDate) = intent {
        // Нормализуем порядок дат
        val (from, to) = if (fromDate.isAfter(toDate)) toDate to fromDate else fromDate to toDate
        // For example, choosing the later day first and the earlier day second still produces a
        // Period from the earlier day to the later one.
        activeFilter = ReplenishOperationsFilter.Period(from, to)
        reduce {
            state.copy(
                activeFilter = activeFilter,
                showPeriodPicker = false,
                periodPickerSelection = ReplenishPeriodDateSelection(from, to),
            )
        }
        loadData(true)
    }

    private fun clearFilter() = intent {
        // With a null filter the reload sends no fromDate or toDate.
        activeFilter = null
        reduce {
            state.copy(
                activeFilter = null,
                showPeriodPicker = false,
                periodPickerSelection = ReplenishPeriodDateSelection(),
            )
        }
        loadData(true)
    }

    private fun closePeriodPicker() = intent {
        // Dismissing the picker leaves both the active filter and the last picker selection
        // unchanged.
        reduce { state.copy(showPeriodPicker = false) }
    }

    /**
     * ISO_LOCAL_DATE gives the yyyy-MM-dd form sent as fromDate and toDate.
     */
    private fun LocalDate.toApiDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)

    private companion object {
        // Screen value sent with the open-screen analytics event in log.
        const val VALUE_TROIKA_REPLENISH_OPERATIONS = "troika_replenish_operations"
    }
}
