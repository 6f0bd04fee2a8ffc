/*
 * Turns each showSelectedType call into a command and applies it to every attached view. Views
 * that attach later get the stored command replayed.
 */
package com.miletra.gorod.ui.events

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.drarerex.core.model.EventType

class `IEventsFragment$$State` : MvpViewState<IEventsFragment>(), IEventsFragment {

    override fun showSelectedType(type: EventType) {
        val command = ShowSelectedTypeCommand(type)
        viewCommands.beforeApply(command)
        // The command is recorded before this check, so with no view attached it still waits for
        // replay.
        if (hasNotView()) return

        views.forEach { it.showSelectedType(type) }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the latest command of this kind stays queued.
     */
    inner class ShowSelectedTypeCommand(val type: EventType) : ViewCommand<IEventsFragment>(
        "showSelectedType",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(fragment: IEventsFragment) {
            fragment.showSelectedType(type)
        }

    }

}
