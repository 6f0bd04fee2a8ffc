/*
 * Holds the success-screen information and turns button and close clicks into navigation actions.
 * The information is set once in init, so each new observer gets it right away, including after
 * the fragment view is recreated.
 */
package ru.drarerex.help.ui.faq.feedback.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.FeedBackInformation
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.help.model.AskNavigationAction

internal class FaqAskSuccessViewModel(information: FeedBackInformation) : ViewModel() {
    private val _information = MutableLiveData<FeedBackInformation>()
    val information: LiveData<FeedBackInformation> = _information

    private val _navigationActionEvent = SingleLiveEvent<AskNavigationAction>()
    val navigationActionEvent: LiveData<AskNavigationAction> = _navigationActionEvent

    init {
        _information.value = information
    }

    /**
     * A BACK_TO_START link emits Close, and any other non-null link emits Result with that link. A
     * null link emits nothing.
     */
    fun processButtonClick(link: Link?) {
        if (link?.type == LinkType.BACK_TO_START) {
            _navigationActionEvent.value = AskNavigationAction.Close
            return
        }

        link?.let { _navigationActionEvent.value = AskNavigationAction.Result(it) }
    }

    /**
     * The close icon always emits Close, whatever the buttons contain.
     */
    fun processCloseClick() {
        _navigationActionEvent.value = AskNavigationAction.Close
    }
}
