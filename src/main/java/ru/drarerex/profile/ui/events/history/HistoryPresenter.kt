/*
 * Keeps the history screen's state: a flat list of date headers and operations, a matching list of
 * expand flags, and a paging cursor. Pages are fetched from the operations repository with the
 * current filter. On a reload the lists are rebuilt and the server's update time is saved;
 * otherwise new rows are appended. A pull to refresh first compares the server's update time with
 * the saved one and only reloads when they differ. Subscriptions go into disposables, which hold
 * both the network calls and the five-second timer that hides the update label.
 */
package ru.drarerex.profile.ui.events.history

import android.os.Bundle
import io.reactivex.rxjava3.core.Flowable
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core.repositories.IOperationsRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.model.OperationItem
import java.util.concurrent.TimeUnit

class HistoryPresenter(
    private val operationsRepository: IOperationsRepository,
    private val preferences: IPreferences,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IHistoryFragment>() {

    /**
     * operations and expands are parallel lists: every add or clear touches both, so index i in
     * one always describes index i in the other. The view receives these same list objects.
     */
    private val operations = mutableListOf<OperationItem>()
    private var expands = mutableListOf<Boolean>()
    /**
     * Id of the last element of the last page that was loaded. It is null before the first load
     * and after the server reports that there is nothing more.
     */
    private var lastElementId: Long? = null

    fun loadIntro() {
        viewState.makeNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.PROFILE_OPERATIONS))
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "events_history")
    }

    fun checkLastUpdateTime() {
        operationsRepository.getLastUpdateTime()
            .observeOnMainThread()
            .subscribe({
                val updLastUpdateTime = it.updatedAt
                // A missing saved value is compared as an empty string.
                val lastUpdateTime = preferences.lastUpdateTime ?: ""

                if (lastUpdateTime != updLastUpdateTime) {
                    // For example, a saved value that differs from the one returned by the server
                    // causes a full reload. Equal values only show the label and stop the spinner.
                    loadOperations(true)
                } else {
                    viewState.showLastUpdate(updLastUpdateTime)
                    viewState.stopRefresh()
                }
            }, {
                viewState.stopRefresh()
            })
            .putIn(disposables)
    }

    fun loadOperations(isReload: Boolean = true) {
        // A next-page request without a cursor is ignored, because either no page exists yet or
        // the end has been reached.
        if (!isReload && lastElementId == null) return
        if (isReload) lastElementId = null

        operationsRepository.getOperations(
            lastElementId = lastElementId,
            filter = operationsRepository.getFilterOperations().map { it.text }.joinToString(",")
        )
            .doOnSuccess {
                // keep paging only while the server does not report the end of the list
                lastElementId = if (it.hasMore != false) {
                    // A null hasMore is treated as true. An empty or null elements list also gives
                    // a null cursor, which stops paging.
                    it.elements?.lastOrNull()?.id
                } else {
                    null
                }

                if (isReload) {
                    // Only a reload saves the update time, so checkLastUpdateTime compares against
                    // the time of the last full load.
                    preferences.lastUpdateTime = it.metadata?.updatedAt ?: ""
                }

                // Runs before observeOnMainThread, so the lists are changed on the thread on which
                // the repository emits, and only afterwards are they handed to the view on the
                // main thread.
                createOperationItem(it.elements, isReload)
            }
            .observeOnMainThread()
            .subscribe({
                viewState.showOperations(operations, expands)
            }, {
                viewState.stopRefresh()
            })
            .putIn(disposables)
    }

    fun closeUpdateTextAfterTimer() {
        // Emits once after 5000 ms; the subscription is kept in disposables together with the
        // others.
        Flowable.timer(5000, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe {
                viewState.hideUpdateText()
            }
            .putIn(disposables)
    }

    /**
     * Worked example, starting from empty lists: items dated D1, D1 and D2 give [Date(D1), Op1,
     * Op2, Date(D2), Op3] and five false flags.
     */
    private fun createOperationItem(data: List<OperationResponse>?, isReload: Boolean) {
        if (isReload) {
            operations.clear()
            expands.clear()
        }

        data?.forEach { d ->
            if (operations.isEmpty()) {
                operations.add(OperationItem.Date(d.createdAt))
                operations.add(OperationItem.Operation(d))

                expands.add(false)
                expands.add(false)

                return@forEach
            }

            // After each step the last entry is an Operation, so this finds the previous item's
            // date, including the last item of the previous page when a page is appended.
            val lastDate = (operations.lastOrNull() as? OperationItem.Operation)?.data?.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_3)
            val newDate = d.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_3)

            // Dates are compared as PATTERN_3 strings. If both dates fail to parse, the two nulls
            // compare equal and no header is added.
            if (lastDate != newDate) {
                operations.add(OperationItem.Date(d.createdAt))
                expands.add(false)
            }

            operations.add(OperationItem.Operation(d))
            expands.add(false)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadOperations()
    }

    fun updateFilterView() {
        val filterOperations = operationsRepository.getFilterOperations()

        // Fewer than five selected filter entries count as non-default; five or more count as
        // default.
        if (filterOperations.size < 5) {
            viewState.setFilterDefault(false)
        } else {
            viewState.setFilterDefault(true)
        }
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "history_filter") {
            updateFilterView()

            // Reloads from the first page so that the new filter applies to the whole list.
            loadOperations()
        }
    }

    fun processExpand(position: Int) {
        // position must be a valid index into expands; the view then redraws only that row.
        expands[position] = !expands[position]
        viewState.updateItem(position)
    }

    fun processItemClick(position: Int) {
        // Only operation rows with non-null data are logged. Clicks on date headers do nothing.
        when (val el = operations[position]) {
            is OperationItem.Operation -> {
                el.data?.let {
                    analyticsManager.logEvent("click", "block", "operation", it.id.toString(), "events")
                }
            }
            else -> {}
        }
    }

}
