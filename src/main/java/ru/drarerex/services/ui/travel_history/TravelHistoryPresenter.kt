/*
 * Loads the metro visit history and turns it into list rows for the view. The first page is
 * requested once, when the first view attaches. Later pages come from loadStation, which uses
 * lastElementId as a cursor. Every page appends to the same items list: a Metadata row when
 * present, then Station rows, with a Date header whenever the day changes. After each page the
 * whole accumulated list goes to the view. A null cursor means no further pages, so loadStation
 * does nothing.
 */
package ru.drarerex.services.ui.travel_history

import java.util.ArrayList

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.TroikaVisitsHistory
import ru.drarerex.core.model.network.VisitStations
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.services.model.TravelHistoryItem

class TravelHistoryPresenter(
    private val cardRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ITravelHistoryFragment>() {

// Private

    private var lastElementId: Long? = null
    /**
     * This list grows across pages, and the same instance is passed to showData each time.
     */
    private val items = ArrayList<TravelHistoryItem>()

    private fun createItem(data: TroikaVisitsHistory?) {
        data?.metadata?.let { metadata ->
            items.add(TravelHistoryItem.Metadata(metadata))
        }

        data?.elements?.forEach { element: VisitStations ->
            if (items.isEmpty()) {
                items.add(TravelHistoryItem.Date(element.entryAt))
                items.add(TravelHistoryItem.Station(element))
            } else {
                val lastItem = items.lastOrNull()
                // This is null when the last row is not a Station, for example a page's Metadata
                // row, so the element then gets a new header. Two visits on the same day share one
                // header, and a visit on another day adds a header.
                val lastStationDate = (lastItem as? TravelHistoryItem.Station)?.station?.entryAt
                    ?.parseDate(DatePattern.PATTERN_DEFAULT)
                    ?.format(DatePattern.PATTERN_3)
                val date = element.entryAt
                    ?.parseDate(DatePattern.PATTERN_DEFAULT)
                    ?.format(DatePattern.PATTERN_3)

                if (lastStationDate != date) {
                    items.add(TravelHistoryItem.Date(element.entryAt))
                }
                items.add(TravelHistoryItem.Station(element))
            }
        }
    }

    private fun loadData() {
        cardRepository
            .getTroikaVisitsHistory(lastElementId)
            .doOnSuccess { visitsHistory ->
                lastElementId =
                    if (visitsHistory.hasMore != false) visitsHistory.elements?.lastOrNull()?.id else null

                createItem(visitsHistory)
            }
            .observeOnMainThread()
            .subscribe({
                viewState.showData(items)
            }, {
                // Only a ClientException passes its message on, and every other failure sends
                // null.
                viewState.showError((it as? ClientException)?.message)
            })
            .putIn(disposables)
    }

// Public

    fun loadStation() {
        // The call returns early until the first load has set a cursor, and again after the last
        // page.
        if (lastElementId == null) return

        cardRepository
            .getTroikaVisits(lastElementId!!)
            .doOnSuccess { visitsHistory ->
                lastElementId =
                    if (visitsHistory.hasMore != false) visitsHistory.elements?.lastOrNull()?.id else null

                createItem(visitsHistory)
            }
            .observeOnMainThread()
            .subscribe({
                viewState.showData(items)
            }, {
                // A failed page re-sends the unchanged list instead of an error.
                viewState.showData(items)
            })
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "travel_history")
    }

// BaseMvpPresenter

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls onFirstViewAttach once per presenter, so the first page is not fetched again
        // when a view is recreated.
        loadData()
    }

}
