/*
 * Keeps the selected event type and pushes it to the view state on the first attach and on each
 * tab change. The fragment assigns type before that first attach.
 */
package com.miletra.gorod.ui.events

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.EventType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class EventsPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IEventsFragment>() {

    lateinit var type: EventType

    override fun onFirstViewAttach() {
        viewState.showSelectedType(type)
    }

    fun processTabClick(type: EventType) {
        // Clicking the tab that is already selected does nothing, so the child fragment is not
        // rebuilt.
        if (this.type == type) return

        this.type = type
        viewState.showSelectedType(type)
    }

    fun log() {
        analyticsManager.logOpenScreenEvents()
    }

}
