/*
 * Loads the saved Troika card list once when the view model is created and publishes both the
 * whole response and its element list as LiveData. Before the list is posted, the element whose
 * number matches the given troika number (spaces ignored) is marked as checked. User actions
 * become one-shot events. Picking a card sends its number through result. The add-card action
 * either sends the response's button alert or pushes the add-card screen. That choice depends on
 * the metadata having loaded.
 */
package ru.drarerex.services.ui.troika_cards_modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaSaved
import ru.drarerex.core.model.network.TroikaSavedButtonAlert
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.services.ui.add_troika.AddTroikaFragment

class TroikaCardsViewModel(
    private val troikaNumber: String,
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel() {

    private val _metadata = MutableLiveData<TroikaSaved>()
    val metadata: LiveData<TroikaSaved> get() = _metadata

    private val _cards = MutableLiveData<List<TroikaSavedCard>>()
    val cards: LiveData<List<TroikaSavedCard>> get() = _cards

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction> get() = _makeNavigationActionEvent

    private val _result = SingleLiveEvent<String>()
    val result: LiveData<String> get() = _result

    private val _alert = SingleLiveEvent<TroikaSavedButtonAlert>()
    val alert: LiveData<TroikaSavedButtonAlert> get() = _alert

    init {
        // Loading starts as soon as the view model exists, so observers may subscribe before or
        // after values arrive and still get them from LiveData.
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Any failure is ignored and leaves the screen without data
            val metadata = try {
                troikaRepository.getTroikaSavedChoose().await()
            } catch (e: Throwable) {
                return@launch
            }

            try {
                _metadata.setValue(metadata)

                // Spaces are stripped only from the element number, so "1234 5678" matches a
                // troikaNumber of "12345678". Only the first match is flagged, and the flag is set
                // on the same object already posted through _metadata, before _cards is posted.
                metadata.elements?.firstOrNull { it.number?.replace(" ", "") == troikaNumber }?.isChecked = true

                _cards.setValue(metadata.elements ?: emptyList())
            } catch (e: Throwable) {
            }
        }
    }

    fun processItemClick(item: TroikaSavedCard) {
        analyticsManager.logEvent("click", "button", "troika", item.number, "saved_troika_list")

        // A card with a null number produces an empty string result.
        _result.setValue(item.number ?: "")
    }

    fun log() {
        analyticsManager.logEvent("open", "modal", "saved_troika_list")
    }

    fun processAddNewCardClick() {

        analyticsManager.logEvent("click", "button", "add_troika", screen = "saved_troika_list")

        // This reads the posted metadata, so navigation happens directly if loading has not
        // finished or failed. When an alert is present it replaces navigation entirely.
        metadata.value?.button?.alert?.let {
            _alert.setValue(it)
            return
        }

        _makeNavigationActionEvent.setValue(MainNavigationAction.PushFragment(AddTroikaFragment.newInstance()))
    }
}
