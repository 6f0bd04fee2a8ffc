/*
 * Backs a service information screen that loads service metadata, mirrors the profile's bonus
 * count and reloads the metadata whenever the troika repository signals a change. Init starts
 * three coroutines in viewModelScope, which end when the ViewModel is cleared: two subject
 * collectors and the first load. Click handlers read the currently loaded metadata and turn it
 * into MaximaNavigationAction events, doing nothing when the needed piece is absent. The action
 * button pushes the confirmation screen whatever the load state.
 */
package ru.drarerex.maxima.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Maxima
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.maxima.ui.confirm.ConfirmFragment
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class InfoViewModel(
    private val servicesRepository: IServicesRepository,
    private val profileRepository: IProfileRepository,
    private val troikaRepository: ITroikaRepository
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage

    private val _bonuses = MutableLiveData<Int>()
    val bonuses: LiveData<Int> = _bonuses

    private val _metadata = MutableLiveData<Maxima>()
    val metadata: LiveData<Maxima> = _metadata

    private val _makeNavigationActionEvent = SingleLiveEvent<MaximaNavigationAction>()
    val makeNavigationActionEvent: LiveData<MaximaNavigationAction> = _makeNavigationActionEvent

    init {
        listenTroikaChange()
        listenBonuses()
        loadData()
    }

    fun processActionButtonClick() {
        _makeNavigationActionEvent.value = MaximaNavigationAction.PushFragment(
            ConfirmFragment.newInstance()
        )
    }

    fun processFaqClick() {
        // Returns silently while metadata is not loaded or has no FAQ category.
        val categoryId = metadata.value?.faq?.categoryId ?: return
        _makeNavigationActionEvent.value = MaximaNavigationAction.OpenFaqCategory(categoryId)
    }

    fun processLinkClick(url: String) {
        // The first two characters of the clicked url are dropped, and the rest is matched against
        // the agreement link keys. For example, "ab12" looks up key "12". A url shorter than two
        // characters makes substring throw, and a key with no match does nothing.
        val href = url.substring(2)
        val link = metadata.value?.agreement?.links?.find {
            it.key == href
        }?.link ?: return
        _makeNavigationActionEvent.value = MaximaNavigationAction.OpenByLink(link)
    }

    fun processMessageClick() {
        val link = metadata.value?.message?.link ?: return
        _makeNavigationActionEvent.value = MaximaNavigationAction.OpenByLink(link)
    }

    fun processRetryClick() {
        loadData()
    }

    private fun listenBonuses() {
        viewModelScope.launch {
            try {
                // asFlow subscribes to the subject and suspends for as long as it emits, copying
                // each value into bonuses. An error ends collection for good, because the catch
                // swallows it and nothing subscribes again.
                profileRepository.bonusesSubject.asFlow().collect {
                    _bonuses.value = it
                }
            } catch (_: Throwable) {
            }
        }
    }

    private fun listenTroikaChange() {
        viewModelScope.launch {
            try {
                // Each change emission calls loadData, which launches its own coroutine. Earlier
                // loads are not cancelled, so whichever finishes last decides the metadata shown.
                troikaRepository.troikaChangeSubject.asFlow().collect {
                    loadData()
                }
            } catch (_: Throwable) {
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING

                val wifiService = servicesRepository.getWifiService().await()
                _metadata.value = wifiService

                _metadataLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                // Non-client errors leave the message null. Metadata from an earlier successful
                // load stays in place while the state turns to ERROR.
                _metadataErrorMessage.value = (ex as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

}
