/*
 * Moxy view state for the methods dialog: each call becomes a command that viewCommands records by
 * its strategy before any view sees it. With no view attached, the method returns after recording,
 * and the command is replayed later. With views attached, each gets the call, and afterApply lets
 * the strategy drop one-shot commands. Only showMetadata keeps its last value for views that
 * reattach, while openTerminal, navigation and errors fire once.
 */
package ru.drarerex.troika_replenish.ui.methods;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods;

public class IMethodsDialogFragment$$State extends MvpViewState<IMethodsDialogFragment> implements IMethodsDialogFragment {

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        // Recording comes first, so a call made while the dialog is detached is not lost.
        viewCommands.beforeApply(command);

        // The early return bypasses afterApply, so one-shot commands stay queued until a view
        // takes them.
        if (hasNotView()) {
            return;
        }

        for (IMethodsDialogFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openTerminal(boolean isGroundTerminal) {
        // The flag is carried into the command so a deferred replay opens the same kind of
        // terminal as the original call.
        OpenTerminalCommand command = new OpenTerminalCommand(isGroundTerminal);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMethodsDialogFragment view : views) {
            view.openTerminal(isGroundTerminal);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMethodsDialogFragment view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadata(TroikaReplenishWriteMethods metadata) {
        ShowMetadataCommand command = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMethodsDialogFragment view : views) {
            view.showMetadata(metadata);
        }

        viewCommands.afterApply(command);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IMethodsDialogFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // A single execution keeps navigation from repeating when the view is recreated.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IMethodsDialogFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class OpenTerminalCommand extends ViewCommand<IMethodsDialogFragment> {
        public final boolean isGroundTerminal;

        OpenTerminalCommand(boolean isGroundTerminal) {
            // One-shot, so reopening the dialog does not launch the terminal a second time.
            super("openTerminal", OneExecutionStateStrategy.class);
            this.isGroundTerminal = isGroundTerminal;
        }

        @Override
        public void apply(IMethodsDialogFragment mvpView) {
            mvpView.openTerminal(isGroundTerminal);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IMethodsDialogFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // An error is delivered once and not shown again after recreation.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMethodsDialogFragment mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowMetadataCommand extends ViewCommand<IMethodsDialogFragment> {
        public final TroikaReplenishWriteMethods metadata;

        ShowMetadataCommand(TroikaReplenishWriteMethods metadata) {
            // Only the latest write-methods metadata stays queued; each new call replaces the
            // previous command.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(IMethodsDialogFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }
}
