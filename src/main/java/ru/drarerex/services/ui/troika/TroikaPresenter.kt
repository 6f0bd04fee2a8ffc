/*
 * Drives the Troika card screen: on first view attachment it listens for Troika change events and
 * bonus updates and loads card data for cardId, with each change event triggering a reload. Each
 * loaded CardInfo is stored, shown, and its visits turned into a day-grouped travel history list.
 * Click handlers log analytics events and ask the view to navigate, copy the number, flip or show
 * dialogs.
 */
package ru.drarerex.services.ui.troika

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.VisitStations
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.services.model.TravelHistoryItem
import ru.drarerex.services.ui.travel_history.TravelHistoryFragment
import ru.drarerex.services.ui.troika.info.InfoDialogFragment

class TroikaPresenter(
    private val profileRepository: IProfileRepository,
    private val servicesRepository: IServicesRepository,
    private val bufferManager: IBufferManager,
    private val troikaRepository: ITroikaRepository,
    private val troikaReplenishRouter: ITroikaReplenishRouter,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ITroikaFragment>() {

    /**
     * Null until the first successful load; onDataLoaded uses this to detect the first load, and
     * the click handlers read the number, confirmation flag and tooltip from it.
     */
    private var card: CardInfo? = null

    /**
     * Passed as is to getTroikaService on every load, null included.
     */
    var cardId: Long? = null

    /**
     * Puts a Date header before each run of visits entered on the same day, comparing entry dates
     * reformatted with PATTERN_3; e.g. visits at 09:00 and 18:00 one day and one the next give
     * Date, Station, Station, Date, Station. Null visits give an empty list.
     */
    private fun createVisitItems(visits: List<VisitStations>?): List<TravelHistoryItem> {
        val items = mutableListOf<TravelHistoryItem>()
        visits?.forEach { station ->
            val lastItem = if (items.isEmpty()) null else items.last()
            val lastStationEntryDate = (lastItem as? TravelHistoryItem.Station)
                ?.station
                ?.entryAt
                ?.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_3)
            val currentStationEntryDate = station.entryAt
                ?.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_3)
            // A missing or unparsable date becomes null, so two such consecutive visits compare
            // equal and get no header between them.
            if (lastItem == null || lastStationEntryDate != currentStationEntryDate) {
                items.add(TravelHistoryItem.Date(station.entryAt))
            }
            items.add(TravelHistoryItem.Station(station))
        }
        return items
    }

    private fun listenBonuses() {
        profileRepository
            .bonusesSubject
            .observeOnMainThread()
            .subscribe({
                viewState?.showBonuses(it)
            }, {

            })
            .putIn(disposables)
    }

    private fun listenTroikaChange() {
        troikaRepository
            .troikaChangeSubject
            .observeOnMainThread()
            .subscribe {
                onTroikaChange()
            }
            .putIn(disposables)
    }

    private fun loadData() {
        servicesRepository
            .getTroikaService(cardId)
            .observeOnMainThread()
            .subscribe(::onDataLoaded, {

            })
            .putIn(disposables)
    }

    private fun onDataLoaded(card: CardInfo) {
        // Read before card is overwritten, so the modal dialog shows on the first load only, not
        // on reloads from change events or refresh.
        val isFirstTime = this.card == null
        this.card = card
        card.modal?.let {
            if (isFirstTime) {
                viewState.showDialog(
                    troikaReplenishRouter.getResultDialog(it)
                )
            }
        }
        viewState.showData(card)
        viewState.showTravelHistory(createVisitItems(card.visits))
    }

    private fun onTroikaChange() {
        loadData()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "troika")
    }

    override fun onFirstViewAttach() {
        listenTroikaChange()
        listenBonuses()
        loadData()
    }

    fun processActionClick(link: Link) {
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    fun processButtonClick(
        link: Link,
    ) {
        // Only these four link types log an event; every link, logged or not, then opens through
        // the same navigation action.
        when (link.type) {
            LinkType.TROIKA_REPLENISH_METHODS -> {
                analyticsManager.logEvent("click", "button", "replenish", null, "troika")
            }
            LinkType.TROIKA_REPLENISH_WRITE_TERMINAL -> {
                analyticsManager.logEvent("click", "button", "write", null, "troika")
            }
            LinkType.TROIKA_BIND -> {
                analyticsManager.logEvent("click", "button", "change", null, "troika")
            }
            LinkType.SERVICES_TROIKA_VISITS_HISTORY -> {
                analyticsManager.logEvent("click", "button", "travel_history", null, "troika")
            }
            else -> {

            }
        }
        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    fun processCopyCardNumber() {
        val cardNumber = card?.card?.number.orEmpty()
        // A null confirmed flag counts as unconfirmed, so nothing is copied and no toast shows
        // until a loaded card has a number and is confirmed.
        val isCardConfirmed = card?.card?.confirmed == true
        if (cardNumber.isNotEmpty() && isCardConfirmed) {
            bufferManager.copyToBuffer(cardNumber)
            viewState.showCopyToast()
        }
    }

    fun processFeedbackClick() {
        analyticsManager.logEvent("click", "button", "support", null, "troika")
        viewState.makeNavigationAction(MainNavigationAction.OpenCallCenter)
    }

    fun processFlipClick() {
        analyticsManager.logEvent("click", "button", "code_rollover", null, "troika")
        viewState.flipView()
    }

    fun processRefresh() {
        // Every subscriber of troikaChangeSubject receives this emission, this presenter's
        // listenTroikaChange subscription among them, in addition to the direct loadData call.
        troikaRepository.troikaChangeSubject.onNext(true)
        loadData()
    }

    fun processShowTooltipInfo() {
        // Before the first load card is null, so the dialog gets a null tooltip.
        viewState.showDialog(InfoDialogFragment.newInstance(card?.stub?.tooltip))
    }

    fun processShowTravelHistory() {
        analyticsManager.logEvent("click", "button", "travel_history_stat", null, "troika")
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(
                TravelHistoryFragment.newInstance()
            )
        )
    }

    fun processStubClick() {
        analyticsManager.logEvent("click", "button", "bind", null, "troika")
        viewState.makeNavigationAction(MainNavigationAction.OpenTroikaConfirmation)
    }
}
