/*
 * Drives the Troika card screen. On first attach it subscribes to bonus updates, reads the profile
 * to learn whether chat is allowed, and loads the card for cardId, keeping it in card for the
 * later copy and tooltip actions. The card's visits are flattened into a list where each
 * entry-date header is followed by that day's visits. Results from the card confirmation create
 * and replace flows either reload the card and profile, or show an error dialog. That dialog's
 * request key comes back through processDialogResult to reopen the matching flow. Every
 * subscription is stored in disposables, and its errors are dropped by an empty handler.
 */
package com.miletra.gorod.ui.services.troika

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult

import com.miletra.gorod.ui.card_confirmation.error.CardConfirmationErrorDialog
import com.miletra.gorod.ui.card_confirmation.replace.CardReplaceDialogFragment
import com.miletra.gorod.ui.services.modal.InfoDialogFragment
import com.miletra.gorod.ui.travel_history.TravelHistoryFragment

import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.TravelDate
import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core.model.network.VisitStations
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class TroikaPresenter(
    private val profileRepository: IProfileRepository,
    private val servicesRepository: IServicesRepository,
    private val bufferManager: IBufferManager,
    private val troikaReplenishRouter: ITroikaReplenishRouter,
) : BaseMvpPresenter<ITroikaFragment>() {

    /**
     * Must be set before onFirstViewAttach runs; while it is null, loadData returns without making
     * a request.
     */
    var cardId: Long? = null
    /**
     * Stays null until data arrives or when the service returns null; then copying does nothing
     * and the tooltip dialog gets a null text.
     */
    private var card: CardInfo? = null
    /**
     * Starts as false, so feedback opens mail until a profile with chatAllowed set to true has
     * loaded.
     */
    private var isChatAllowed: Boolean = false

    override fun onFirstViewAttach() {
        listenBonuses()
        loadProfile()
        loadData()
    }

    /**
     * Uses the safe call viewState?, so an emission that arrives with no view is dropped instead
     * of failing.
     */
    private fun listenBonuses() {
        profileRepository.bonusesSubject
            .observeOnMainThread()
            .subscribe(
                { viewState?.showBonuses(it) },
                {}
            )
            .putIn(disposables)
    }

    /**
     * Also runs again after a successful card confirmation; a null chatAllowed counts as false.
     */
    private fun loadProfile() {
        profileRepository.getProfileInfo()
            .observeOnMainThread()
            .subscribe(
                { isChatAllowed = (it.chatAllowed == true) },
                {}
            )
            .putIn(disposables)
    }

    private fun loadData() {
        val cardId = cardId ?: return
        servicesRepository.getTroikaService(cardId)
            .observeOnMainThread()
            .subscribe(
                { onDataLoaded(it) },
                {}
            )
            .putIn(disposables)
    }

    /**
     * Stores the result even when it is null, which clears any earlier card, before the early
     * return skips the view updates.
     */
    private fun onDataLoaded(cardInfo: CardInfo?) {
        this.card = cardInfo
        if (cardInfo == null) return
        viewState.showData(cardInfo)
        viewState.showTravelHistory(createVisitItems(cardInfo.visits))
    }

    /**
     * Example: visits A and C entered on day D1 and B on day D2, in the order A, B, C, become
     * [TravelDate(D1), A, C, TravelDate(D2), B]. mutableMapOf keeps insertion order, so groups
     * follow the first appearance of each date. Visits with a null entryAt share a group under a
     * null date, and a null list yields an empty result.
     */
    private fun createVisitItems(visits: List<VisitStations>?): List<TravelHistoryItem> {
        return mutableListOf<TravelHistoryItem>().also {
            if (visits != null) {
                val visitsMap = mutableMapOf<String?, MutableList<VisitStations>>()

                // Group visits by entry date (the part before "T")
                visits.forEach { visit ->
                    val date = visit.entryAt?.substringBefore("T")
                    visitsMap.getOrPut(date) { mutableListOf() }.add(visit)
                }

                visitsMap.forEach { (date, visitList) ->
                    it.add(TravelDate(date))
                    visitList.forEach { visit ->
                        it.add(visit)
                    }
                }
            }
        }
    }

    /**
     * Missing extras become empty strings. The request key is passed into the dialog so that its
     * result can reach processDialogResult.
     */
    private fun onBindingErrorResult(data: Intent, requestKey: String) {
        val cardNumberError = data.getStringExtra("card_number").orEmpty()
        val text = data.getStringExtra("text").orEmpty()

        val errorDialog = CardConfirmationErrorDialog.newInstance(
            cardNumberError,
            text,
            requestKey,
        )
        viewState.showDialog(errorDialog)
    }

    /**
     * Copies and shows the toast only for a non-empty number on a card whose confirmed flag is
     * true; otherwise it does nothing.
     */
    fun processCopyCardNumber() {
        val number = card?.card?.number.orEmpty()
        val confirmed = (number.isNotEmpty() && card?.card?.confirmed == true)
        if (!confirmed) return

        bufferManager.copyToBuffer(number)

        viewState.showCopyToast()
    }

    /**
     * Both replace keys reopen the replace flow and the create-error key reopens the create flow;
     * any other key is ignored.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "card_replace" -> {
                viewState.openCardConfirmationReplace()
            }
            "card_confirmation_replace_error" -> {
                viewState.openCardConfirmationReplace()
            }
            "card_confirmation_create_error" -> {
                viewState.openCardConfirmationCreate()
            }
        }
    }

    /**
     * RESULT_OK reloads the card and profile. RESULT_CANCELED with an intent shows the error
     * dialog, and a cancel without data or any other code does nothing.
     */
    fun processCardConfirmationCreateResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                loadData()
                loadProfile()
            }
            Activity.RESULT_CANCELED -> {
                activityResult.data?.let {
                    onBindingErrorResult(it, "card_confirmation_create_error")
                }
            }
        }
    }

    /**
     * Works like the create handler, except that its error key sends a retry back into the replace
     * flow.
     */
    fun processCardConfirmationReplaceResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                loadData()
                loadProfile()
            }
            Activity.RESULT_CANCELED -> {
                activityResult.data?.let {
                    onBindingErrorResult(it, "card_confirmation_replace_error")
                }
            }
        }
    }

    fun openCardPaymentChooser() {
        viewState.showDialog(troikaReplenishRouter.getChooserDialog())
    }

    /**
     * Depends on the last loaded profile, so it opens mail until loadProfile has succeeded.
     */
    fun processFeedbackClick() {
        if (isChatAllowed) {
            viewState.openChat()
        } else {
            viewState.openMail()
        }
    }

    fun processShowTooltipInfo() {
        viewState.showDialog(
            InfoDialogFragment.newInstance(
                card?.stub?.tooltip
            )
        )
    }

    fun processShowTravelHistory() {
        viewState.showFragment(
            TravelHistoryFragment.newInstance()
        )
    }

    fun processShowCardReplaceDialog() {
        viewState.showDialog(
            CardReplaceDialogFragment.newInstance()
        )
    }
}
