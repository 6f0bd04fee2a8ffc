/*
 * Keeps the latest selected event type for IEventsFragment views and forwards it to every attached
 * view. showSelectedType queues a ShowSelectedTypeCommand, and the AddToEndSingleStrategy drops
 * any earlier queued command with the same tag. A view that attaches later therefore receives only
 * the most recent type.
 */
package ru.drarerex.profile.ui.events;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.entity.EventType;

public class IEventsFragment$$State extends MvpViewState<IEventsFragment> implements IEventsFragment {
    @Override
    public void showSelectedType(EventType eventType) {
        ShowSelectedTypeCommand showSelectedTypeCommand = new ShowSelectedTypeCommand(eventType);
        // Queueing happens before the view check, so the command survives in the queue even when
        // no view is attached.
        viewCommands.beforeApply(showSelectedTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (IEventsFragment mvpView : views) {
            mvpView.showSelectedType(eventType);
        }

        viewCommands.afterApply(showSelectedTypeCommand);
    }

    public class ShowSelectedTypeCommand extends ViewCommand<IEventsFragment> {

        public final EventType type;

        ShowSelectedTypeCommand(final EventType type) {
            super("showSelectedType", AddToEndSingleStrategy.class);

            this.type = type;
        }

        @Override
        public void apply(IEventsFragment iEventsFragment) {
            iEventsFragment.showSelectedType(type);
        }
    }
}
