/*
 * Holds the selected events tab, sends it to the view and logs analytics for screen opening and
 * tab clicks. The fragment must assign type before the first view attaches, because
 * onFirstViewAttach reads it. After that, type changes only through processTabClick.
 */
package ru.drarerex.profile.ui.events

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.EventType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class EventsPresenter(
    private val analyticsManager: IAnalyticsManager
): BaseMvpPresenter<IEventsFragment>() {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var type: EventType

    override fun onFirstViewAttach() {
        viewState.showSelectedType(type)
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "events"
        )
    }

    fun processTabClick(type: EventType) {
        when (type) {
            EventType.NOTIFICATIONS -> analyticsManager.logEvent(
                action = "click",
                category = "button",
                label = "events_history",
                screen = "events"
            )
            EventType.OPERATIONS -> analyticsManager.logEvent(
                action = "click",
                category = "button",
                label = "events",
                screen = "events"
            )
            else -> {

            }
        }

        // A click is logged even on the tab that is already selected, but it does not re-render
        // the view.
        if (this.type == type) return
        this.type = type

        viewState.showSelectedType(type)
    }
}
