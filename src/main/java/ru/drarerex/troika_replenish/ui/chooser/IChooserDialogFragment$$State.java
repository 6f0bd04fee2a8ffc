/*
 * Moxy view state for the chooser dialog: each view method wraps its arguments in a command and
 * hands it to viewCommands before it reaches any view. If no view is attached, the call stops
 * there, and the stored command is replayed when a view attaches. Otherwise each attached view
 * gets the call directly and afterApply runs. The command's strategy decides what stays queued:
 * metadata is kept so a recreated dialog shows it again, while navigation and errors are one-shot.
 */
package ru.drarerex.troika_replenish.ui.chooser;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.TroikaReplenishMethods;

public class IChooserDialogFragment$$State extends MvpViewState<IChooserDialogFragment> implements IChooserDialogFragment {

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        // beforeApply runs before the view check, so the command is queued by its strategy even
        // while no view is attached.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves a one-shot command pending until a view
        // attaches and consumes it.
        if (hasNotView()) {
            return;
        }

        for (IChooserDialogFragment view : views) {
            view.makeNavigationAction(action);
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

        for (IChooserDialogFragment view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadata(TroikaReplenishMethods metadata) {
        ShowMetadataCommand command = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IChooserDialogFragment view : views) {
            view.showMetadata(metadata);
        }

        viewCommands.afterApply(command);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IChooserDialogFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // One-shot, so a navigation action is not repeated when the dialog is recreated.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IChooserDialogFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IChooserDialogFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // One-shot, so an error message is not shown again after a configuration change.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IChooserDialogFragment mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowMetadataCommand extends ViewCommand<IChooserDialogFragment> {
        public final TroikaReplenishMethods metadata;

        ShowMetadataCommand(TroikaReplenishMethods metadata) {
            // AddToEndSingle keeps only the newest metadata command, so a reattached view sees the
            // latest value and not a backlog.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(IChooserDialogFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }
}
