/*
 * Holds the Information shown by InformationFragment and translates user actions into one-shot
 * navigation and close events that the fragment observes. The metadata LiveData is set once in
 * init and is read back by processLinkClick to resolve agreement links. Button links of type BACK
 * raise closeEvent, BACK_TO_START and the close icon request OpenInfoAndClearBackstack, and other
 * links become OpenByLink.
 */
package ru.drarerex.maxima.ui.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class InformationViewModel(information: Information) : ViewModel() {

    private val _metadata = MutableLiveData<Information>()
    val metadata: LiveData<Information> get() = _metadata

    private val _makeNavigationActionEvent = SingleLiveEvent<MaximaNavigationAction>()
    val makeNavigationActionEvent: LiveData<MaximaNavigationAction> get() = _makeNavigationActionEvent

    private val _closeEvent = SingleLiveEvent<Void>()
    val closeEvent: LiveData<Void> get() = _closeEvent

    private val _openLinkEvent = SingleLiveEvent<String>()
    val openLinkEvent: LiveData<String> get() = _openLinkEvent

    /**
     * A null link does nothing. A non-null link whose type is null or any value other than BACK or
     * BACK_TO_START is forwarded whole as OpenByLink.
     */
    fun processButtonClick(link: Link?) {
        when (link?.type) {
            LinkType.BACK -> {
                _closeEvent.call()
            }

            LinkType.BACK_TO_START -> {
                _makeNavigationActionEvent.value = MaximaNavigationAction.OpenInfoAndClearBackstack
            }

            else -> {
                if (link != null) {
                    _makeNavigationActionEvent.value = MaximaNavigationAction.OpenByLink(link)
                }
            }
        }
    }

    fun processCloseClick() {
        _makeNavigationActionEvent.value = MaximaNavigationAction.OpenInfoAndClearBackstack
    }

    fun processLinkClick(url: String) {
        // The agreement link key follows a two-character prefix
        val key = url.substring(2)
        // For example, url "ab42" gives key "42", which is matched against the agreement's link
        // locations. No agreement, no match, or a match without a link ends the call with no
        // event.
        val linkLocation = metadata.value?.agreement?.links?.find { it.key == key }
        val link = linkLocation?.link ?: return
        _makeNavigationActionEvent.value = MaximaNavigationAction.OpenByLink(link)
    }

    /**
     * Placed after the property declarations because Kotlin runs initializers in textual order and
     * _metadata must already exist.
     */
    init {
        _metadata.value = information
    }
}
