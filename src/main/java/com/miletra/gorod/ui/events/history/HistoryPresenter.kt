/*
 * Loads the user's operation history page by page and turns it into one flat list of date headers
 * and operations for IHistoryFragment. Two lists, operations and expands, are kept index-aligned,
 * and every load sends both to the view. The lastElementId cursor and lastLoadedItemDate carry
 * paging state from one load to the next. checkLastUpdateTime compares the server's update time
 * with the one stored at the last full load, and only reloads when they differ. All subscriptions
 * are added to disposables, and their errors go to handleError.
 */
package com.miletra.gorod.ui.events.history

import android.os.Bundle

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.model.network.OperationDate
import ru.drarerex.core.model.network.OperationItem
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core.repositories.IOperationsRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class HistoryPresenter(
    private val operationsRepository: IOperationsRepository,
    private val preferences: IPreferences
) : BaseMvpPresenter<IHistoryFragment>() {

    /**
     * Paging cursor: the id of the last element received, or null when the last response said
     * there is nothing more.
     */
    private var lastElementId: Long? = null
    /**
     * Parallel to expands, so index i of expands is the expanded flag of operations[i]; both lists
     * grow and shrink together.
     */
    private val operations = mutableListOf<OperationItem>()
    private var expands = mutableListOf<Boolean>()

    //Отвечает за то, была ли уже добавлена дата к определенному элементу
    private var lastLoadedItemDate: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOperations()
    }

    fun loadOperations(isReload: Boolean = true) {
        // A next-page request with no cursor means the previous page was the last one, so nothing
        // is requested.
        if (!isReload && lastElementId == null) {
            return
        }
        if (isReload) {
            lastElementId = null
        }
        operationsRepository.getOperations(
            lastElementId = lastElementId,
            filter = preferences.filterHistoryOperations
        )
            .doOnSuccess { response ->
                lastElementId = if (response.hasMore == false) {
                    null
                } else {
                    response.elements?.lastOrNull()?.id
                }
                if (isReload) {
                    // Stored only on a full reload, so checkLastUpdateTime compares against the
                    // time of the last complete list; missing metadata stores an empty string.
                    preferences.lastUpdateTime = response.metadata?.updatedAt ?: ""
                }
                // doOnSuccess runs before observeOnMainThread, so the lists are changed on the
                // thread that delivers the repository result.
                createOperationItem(response.elements, isReload)
            }
            .observeOnMainThread()
            .subscribe(
                {
                    // The response value is ignored here; the view gets the accumulated lists,
                    // which already include this page.
                    viewState.showOperations(operations, expands)
                },
                ::handleError
            )
            .putIn(disposables)
    }

    /**
     * Groups by the part of createdAt before the first "T", keeping first-seen key order. For
     * example, A and B sharing day prefix D1 and C with D2 give [Date(D1), A, B, Date(D2), C]. If
     * the next page starts with D2, lastLoadedItemDate skips a second Date(D2).
     */
    private fun createOperationItem(elements: List<OperationResponse>?, isReload: Boolean) {
        if (isReload) {
            operations.clear()
            expands.clear()
        }
        elements?.groupBy { it.createdAt?.substringBefore(DATE_DELIMITER) }
            ?.forEach { (key, value) ->
                //Если первый экран, в то время как загруженные элементы пагинации всегда подгружаются за раз
                //(поэтому если уже была добавлена дата, не добавляем повторно)
                //или первое добавление даты в рамках пагинации(когда уже подгружались элементы, но дата тогда еще не была добавлена)
                if (isReload || lastLoadedItemDate != key) {
                    // Headers also take an expands slot so that positions coming from the view
                    // still index both lists alike.
                    operations.add(OperationDate(key))
                    expands.add(false)
                }
                value.forEach {
                    operations.add(it)
                    expands.add(false)
                }
                // Remembered so that the next page can continue this day's group without a new
                // header.
                lastLoadedItemDate = key
            }
    }

    /**
     * Position indexes the combined header-and-operation list; a position outside expands throws,
     * and only that row is redrawn.
     */
    fun processExpand(position: Int) {
        expands[position] = !expands[position]
        viewState.updateItem(position)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "history_filter" -> {
                // Refreshes the default-filter marker first, then reloads from the first page
                // using the filter now stored in preferences.
                updateFilterView()
                loadOperations()
            }
        }
    }

    fun checkLastUpdateTime() {
        operationsRepository.getLastUpdateTime()
            .observeOnMainThread()
            .subscribe(
                { lastUpdate ->
                    val lastUpdateTime = lastUpdate.updatedAt
                    // A never-stored time counts as empty, so any non-empty server time forces a
                    // full reload.
                    if ((preferences.lastUpdateTime
                            ?: "") != lastUpdateTime
                    ) {
                        loadOperations(isReload = true)
                    } else {
                        viewState.showLastUpdate(lastUpdateTime)
                        viewState.stopRefresh()
                    }
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun closeUpdateTextAfterTimer() {
        // Hides the update text 5000 ms after the call; the timer runs on the io scheduler and the
        // view call on the main thread.
        Flowable.timer(REFRESH_TEXT_VISIBLE_TIME, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.hideUpdateText()
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun updateFilterView() {
        // With no stored filter, all five categories are written as the default. Otherwise fewer
        // than five comma-separated entries means a custom filter, e.g. "purchase,credit" splits
        // into 2 entries and gives false.
        if (preferences.filterHistoryOperations == null) {
            preferences.filterHistoryOperations = "purchase,troika,credit,quest,other"
            viewState.setFilterDefault(true)
        } else {
            if ((preferences.filterHistoryOperations?.split(",")?.size ?: 0) < 5) {
                viewState.setFilterDefault(false)
            } else {
                viewState.setFilterDefault(true)
            }
        }
    }

    /**
     * Shared error consumer for the load, last-update check and timer subscriptions.
     */
    private fun handleError(throwable: Throwable) {
        // Errors other than UnauthorizedException only stop the refresh indicator.
        when (throwable) {
            is UnauthorizedException -> viewState.openIntroduction()
            else -> viewState.stopRefresh()
        }
    }

    companion object {
        //Отделяет дату от времени в createdAt
        const val DATE_DELIMITER = "T"
        const val REFRESH_TEXT_VISIBLE_TIME = 5000L //5 секунд
    }
}
