/*
 * Holds the Information for the screen and turns its clicks into navigation events. The value is
 * set once in init, so metadata already has a value when the fragment starts observing. Clicks are
 * mapped by link type to a close event, a management navigation action or a main navigation
 * action. Navigation and close events use SingleLiveEvent, while metadata is a normal LiveData
 * that keeps its value for a recreated view.
 */
package ru.drarerex.subsription.ui.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.subsription.ui.SubscriptionFragment

class InformationViewModel(
    information: Information
) : ViewModel() {

    private val _metadata = MutableLiveData<Information>()
    private val _makeManagementNavigationActionEvent = SingleLiveEvent<ManagementNavigationAction>()
    private val _makeMainNavigationAction = SingleLiveEvent<MainNavigationAction>()
    /**
     * Carries no payload; call() fires the event for the close observer.
     */
    private val _closeEvent = SingleLiveEvent<Void?>()

    init {
        _metadata.value = information
    }

    val metadata: LiveData<Information> = _metadata
    val makeManagementNavigationActionEvent: LiveData<ManagementNavigationAction> =
        _makeManagementNavigationActionEvent
    val makeMainNavigationAction: LiveData<MainNavigationAction> = _makeMainNavigationAction
    val closeEvent: LiveData<Void?> = _closeEvent

    /**
     * BACK and BACK_TO_START close the screen, SUBSCRIPTION either finishes the management flow or
     * pushes a subscription screen, and any other non-null link opens through whichever navigation
     * is present. A null link falls into the else branch and emits nothing.
     */
    fun processButtonClick(link: Link?, isManagementNavigation: Boolean) {
        when (link?.type) {
            LinkType.BACK, LinkType.BACK_TO_START -> {
                _closeEvent.call()
            }
            LinkType.SUBSCRIPTION -> {
                if (isManagementNavigation) {
                    _makeManagementNavigationActionEvent.value = ManagementNavigationAction.CloseResult
                } else {
                    _makeMainNavigationAction.value = MainNavigationAction.PushFragment(
                        SubscriptionFragment.newInstance(false)
                    )
                }
            }
            else -> {
                // This also covers a non-null link whose type is null, which is opened by link
                // like any other type.
                if (link != null) {
                    if (isManagementNavigation) {
                        _makeManagementNavigationActionEvent.value =
                            ManagementNavigationAction.OpenByLink(link)
                    } else {
                        _makeMainNavigationAction.value = MainNavigationAction.OpenByLink(link)
                    }
                }
            }
        }
    }

    fun processCloseClick() {
        _closeEvent.call()
    }
}
