/*
 * Holds the Information for the information screen and turns the user's clicks into events for the
 * fragment. metadata is set once in init and read again when an agreement link is resolved. Button
 * clicks either close the screen or navigate, and the close icon always closes it.
 */
package ru.drarerex.expiring_bonuses.ui.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction

class InformationViewModel(
    information: Information,
) : ViewModel() {

    private val _metadata = MutableLiveData<Information>()
    private val _makeNavigationActionEvent = SingleLiveEvent<ExpiringBonusesNavigationAction>()
    /**
     * Carries no payload and is fired with call().
     */
    private val _closeEvent = SingleLiveEvent<Void?>()
    private val _openLinkEvent = SingleLiveEvent<String>()

    val metadata: LiveData<Information> get() = _metadata
    val makeNavigationActionEvent: LiveData<ExpiringBonusesNavigationAction> get() = _makeNavigationActionEvent
    val closeEvent: LiveData<Void?> get() = _closeEvent
    val openLinkEvent: LiveData<String> get() = _openLinkEvent

    init {
        _metadata.value = information
    }

    fun processButtonClick(link: Link?) {
        // BACK and BACK_TO_START both only close this screen. Any other link, including one with a
        // null type, becomes an OpenByLink navigation, and a null link emits nothing.
        when (link?.type) {
            LinkType.BACK, LinkType.BACK_TO_START -> {
                _closeEvent.call()
            }

            else -> {
                link?.let(ExpiringBonusesNavigationAction::OpenByLink)?.let(_makeNavigationActionEvent::setValue)
            }
        }
    }

    fun processCloseClick() {
        _closeEvent.call()
    }

    fun processLinkClick(url: String) {
        // The agreement link key follows a two-character prefix in the clicked url
        val linkKey = url.substring(2)
        // A missing agreement, a missing links list or an unmatched key emits nothing; if keys
        // repeat, the first match wins.
        metadata.value?.agreement?.links?.find { it.key == linkKey }?.link
            ?.let(ExpiringBonusesNavigationAction::OpenByLink)?.let(_makeNavigationActionEvent::setValue)
    }

}
