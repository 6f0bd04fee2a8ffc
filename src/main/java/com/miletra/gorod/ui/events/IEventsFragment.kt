/*
 * This is the view contract the presenter uses to mark one event type as selected.
 */
package com.miletra.gorod.ui.events

import moxy.MvpView

import ru.drarerex.core.model.EventType

interface IEventsFragment : MvpView {

    fun showSelectedType(type: EventType)

}
