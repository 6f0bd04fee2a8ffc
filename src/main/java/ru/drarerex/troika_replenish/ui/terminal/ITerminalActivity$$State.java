/*
 * Records the terminal screen's commands and passes them to attached views, so the screen's state
 * survives recreation. Each method builds a command, gives it to viewCommands.beforeApply, and
 * returns early if no view is attached. Otherwise it calls every view and then afterApply. The two
 * show methods keep their latest call for replay to a new view, while closeScreen is applied only
 * once.
 */
package ru.drarerex.troika_replenish.ui.terminal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod;

public class ITerminalActivity$$State extends MvpViewState<ITerminalActivity> implements ITerminalActivity {
    public class CloseScreenCommand extends ViewCommand<ITerminalActivity> {
        CloseScreenCommand() {
            // Kept until it has been applied once, then removed, so a recreated screen does not
            // close itself again. A call made while no view is attached is held for the next view.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITerminalActivity viewImpl) {
            viewImpl.closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        // Recording must come before the hasNotView return, or a close requested while no view is
        // attached would be lost.
        this.viewCommands.beforeApply(closeScreenCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ITerminalActivity view : this.views) {
            view.closeScreen();
        }

        this.viewCommands.afterApply(closeScreenCommand);
    }

    public class ShowMetadataCommand extends ViewCommand<ITerminalActivity> {
        public final boolean isGroundTerminal;
        public final TroikaReplenishWriteTerminalMethod metadata;

        ShowMetadataCommand(boolean isGroundTerminal, TroikaReplenishWriteTerminalMethod metadata) {
            // Only the latest showMetadata call is kept, since each call replaces the one before
            // it.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.isGroundTerminal = isGroundTerminal;
            this.metadata = metadata;
        }

        @Override
        public void apply(ITerminalActivity viewImpl) {
            viewImpl.showMetadata(this.isGroundTerminal, this.metadata);
        }
    }

    @Override
    public void showMetadata(boolean isGroundTerminal, TroikaReplenishWriteTerminalMethod metadata) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(isGroundTerminal, metadata);
        this.viewCommands.beforeApply(showMetadataCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ITerminalActivity view : this.views) {
            view.showMetadata(isGroundTerminal, metadata);
        }

        this.viewCommands.afterApply(showMetadataCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITerminalActivity> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // Has its own tag, so the latest loading state and the latest metadata are both kept
            // rather than one replacing the other.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ITerminalActivity viewImpl) {
            viewImpl.showMetadataLoadingState(this.loadingState, this.errorMessage);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ITerminalActivity view : this.views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        // For AddToEndSingleStrategy, afterApply leaves the command queued, which is what lets it
        // be replayed when a view attaches.
        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }
}
