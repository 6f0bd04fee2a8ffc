/*
 * Loads the card's travel history one page at a time and flattens each page into metadata, date
 * headers and visits for the view. onCreate requests the first page, and later pages come only
 * through loadMore, which resumes after lastElementId with the same page size. Both requests map
 * the response on the computation scheduler, deliver the result on the main thread and add the
 * subscription to disposables. createItem keeps lastElementId and lastDate between pages, so
 * loading knows where to resume and a day split across two pages gets a single header.
 */
package com.miletra.gorod.ui.travel_history

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.TravelDate
import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core.model.network.TroikaVisitsHistory
import ru.drarerex.core.model.network.VisitStations
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnComputation
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class TravelHistoryPresenter(
        private val cardRepository: ITroikaRepository
) : BasePresenter<ITravelHistoryFragment>() {

    /**
     * Id of the last visit received; it is null before the first page and after an empty page, and
     * while it is null loadMore does nothing.
     */
    private var lastElementId: Long? = null
    /**
     * Date key of the last group added, compared with the first group of the next page.
     */
    private var lastDate: String? = null


    override fun onCreate(mView: ITravelHistoryFragment?) {
        super.onCreate(mView)
        loadData()
    }

    private fun loadData() {
        cardRepository
                .getTroikaVisitsHistory(lastElementId, ITEMS_LIMIT)
                .observeOnComputation()
                .map { troikaVisitsHistory -> createItem(troikaVisitsHistory, true) }
                .observeOnMainThread()
                .subscribe(
                        { visits -> mView?.onTravelHistoryLoaded(visits) },
                        { mView?.showError((it as? ClientException)?.message) }
                )
                .putIn(disposables)
    }

    fun loadMore() {
        // Ignores requests before any page has returned elements, and after a page came back
        // empty.
        if (lastElementId != null) {
            loadStation()
        }
    }

    private fun loadStation() {
        cardRepository
                .getTroikaVisits(lastElementId, ITEMS_LIMIT)
                .observeOnComputation()
                .map { troikaVisitsHistory -> createItem(troikaVisitsHistory, false) }
                .observeOnMainThread()
                .subscribe(
                        { visits -> mView?.addMoreOperations(visits) },
                        { mView?.showError((it as? ClientException)?.message) }
                )
                .putIn(disposables)
    }

    // Groups visits by day; a page continuing the previous day gets no new date header
    private fun createItem(
            troikaVisitsHistory: TroikaVisitsHistory?,
            isLoadAllOperations: Boolean
    ): ArrayList<TravelHistoryItem> {
        val travels = ArrayList<TravelHistoryItem>()

        // Metadata, when present, leads the list on the first page and on later pages alike.
        troikaVisitsHistory?.metadata?.let { metadata ->
            travels.add(metadata)
        }

        if (!troikaVisitsHistory?.elements.isNullOrEmpty()) {
            // The next request continues after the last element of this page.
            lastElementId = troikaVisitsHistory?.elements?.lastOrNull()?.id

            // Groups visits by the part of entryAt before the first T, which is the whole string
            // if there is no T and null if entryAt is null; groupBy keeps groups in order of first
            // appearance, so the page order is preserved.
            troikaVisitsHistory
                    ?.elements
                    ?.groupBy { visitStations ->
                        visitStations.entryAt?.substringBefore(DATE_DELIMITER)
                    }
                    ?.forEach { visitsForDate ->
                        val date = visitsForDate.key
                        val visits = visitsForDate.value

                        // On the first page every group gets a header. A later page skips the
                        // header only for a group that continues lastDate: if the previous page
                        // ended on day A and this page holds A and B, only B gets a header and
                        // lastDate becomes B.
                        if (isLoadAllOperations) {
                            travels.add(TravelDate(date))

                        } else if (lastDate != date) {
                            travels.add(TravelDate(date))
                        }

                        visits.forEach { travels.add(it) }

                        lastDate = date
                    }
        } else {
            // An empty page ends pagination, and lastDate keeps its value.
            lastElementId = null
        }

        return travels
    }

    companion object {
        const val ITEMS_LIMIT = 20
        const val DATE_DELIMITER = "T"
    }

}
