/*
 * Turns navigation actions into one-shot events for the hosting activity. Each kind of event has
 * its own SingleLiveEvent, exposed as read-only LiveData.
 */
package ru.drarerex.help.ui.faq.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Link
import ru.drarerex.help.model.AskNavigationAction
import ru.drarerex.help.ui.faq.feedback.ask.FaqAskFragment

class FeedBackViewModel : ViewModel() {

    private val _openFormInitialEvent = SingleLiveEvent<Fragment>()
    val openFormInitialEvent: LiveData<Fragment>
        get() = _openFormInitialEvent

    private val _openFormEvent = SingleLiveEvent<Fragment>()
    val openFormEvent: LiveData<Fragment>
        get() = _openFormEvent

    private val _closeScreenEvent = SingleLiveEvent<Void>()
    val closeScreenEvent: LiveData<Void>
        get() = _closeScreenEvent

    private val _closeResultEvent = SingleLiveEvent<Link>()
    val closeResultEvent: LiveData<Link>
        get() = _closeResultEvent

    /**
     * Queued at creation so the first observer adds the ask form. This runs once per view model
     * instance, not on each activity recreation.
     */
    init {
        _openFormInitialEvent.value = FaqAskFragment.newInstance()
    }

    fun processNavigationAction(action: AskNavigationAction) {
        // Result only publishes the link and emits no close event.
        when (action) {
            is AskNavigationAction.PushFragment -> _openFormEvent.value = action.fragment
            is AskNavigationAction.Close -> _closeScreenEvent.call()
            is AskNavigationAction.Result -> _closeResultEvent.value = action.link
        }
    }

}
