/*
 * Stands between the result-dialog presenter and its views, turning each of seven view calls into
 * a ViewCommand that is forwarded to attached views and kept by its strategy for later attachment.
 * showData and showMethodsData use AddToEndSingleStrategy: the latest call of each replaces
 * earlier ones with the same tag and stays queued, so a recreated view is redrawn with the newest
 * data. The other five use OneExecutionStateStrategy and are delivered once, then forgotten, so
 * they are not repeated when the view comes back.
 */
package ru.drarerex.troika_replenish.ui.result;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.TroikaReplenishModal;

public class IResultDialogFragment$$State extends MvpViewState<IResultDialogFragment>
        implements IResultDialogFragment {

    @Override
    public void showData(ResultModal resultModal) {
        ShowDataCommand command = new ShowDataCommand(resultModal);
        // beforeApply must run before the attached-views check so the command is stored even when
        // no view is present; without it, data sent while detached would never reach a later view.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here, and the stored command is applied when a
        // view attaches.
        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.showData(resultModal);
        }
        // afterApply runs only after a live delivery, and for AddToEndSingleStrategy it leaves the
        // command in the queue.
        viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<IResultDialogFragment> {
        /**
         * Kept so that apply can replay the same ResultModal instance to a view that attaches
         * later.
         */
        public final ResultModal modal;

        ShowDataCommand(ResultModal modal) {
            // The tag "showData" lets the strategy find and drop the previous showData command
            // before it appends this one.
            super("showData", AddToEndSingleStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showData(modal);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // For this one-shot command the queue holds it only until it has reached a view.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.showError(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<IResultDialogFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // With OneExecutionStateStrategy, an error that has been shown once is not shown again
            // when the dialog is recreated.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showMethodsData(TroikaReplenishModal modal) {
        ShowMethodsDataCommand command = new ShowMethodsDataCommand(modal);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.showMethodsData(modal);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMethodsDataCommand extends ViewCommand<IResultDialogFragment> {
        public final TroikaReplenishModal modal;

        ShowMethodsDataCommand(TroikaReplenishModal modal) {
            // This tag is separate from showData's, so the latest ResultModal and the latest
            // TroikaReplenishModal are kept side by side.
            super("showMethodsData", AddToEndSingleStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showMethodsData(modal);
        }
    }

    @Override
    public void setResult() {
        // The command carries no arguments, so only the fact of the call is recorded.
        SetResultCommand command = new SetResultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.setResult();
        }
        viewCommands.afterApply(command);
    }

    public class SetResultCommand extends ViewCommand<IResultDialogFragment> {

        SetResultCommand() {
            super("setResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.setResult();
        }
    }

    @Override
    public void openTerminal(boolean isGroundTerminal) {
        // The boolean is captured in the command, so a delayed delivery keeps the choice made at
        // call time.
        OpenTerminalCommand command = new OpenTerminalCommand(isGroundTerminal);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.openTerminal(isGroundTerminal);
        }
        viewCommands.afterApply(command);
    }

    public class OpenTerminalCommand extends ViewCommand<IResultDialogFragment> {
        public final boolean isGroundTerminal;

        OpenTerminalCommand(boolean isGroundTerminal) {
            super("openTerminal", OneExecutionStateStrategy.class);
            this.isGroundTerminal = isGroundTerminal;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.openTerminal(isGroundTerminal);
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.makeNavigationAction(action);
        }
        viewCommands.afterApply(command);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IResultDialogFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // As a one-shot command, the navigation action reaches the views of one attach and is
            // not replayed after the view is recreated.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void openMethodsDialog() {
        OpenMethodsDialogCommand command = new OpenMethodsDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IResultDialogFragment iResultDialogFragment : views) {
            iResultDialogFragment.openMethodsDialog();
        }
        viewCommands.afterApply(command);
    }

    public class OpenMethodsDialogCommand extends ViewCommand<IResultDialogFragment> {

        OpenMethodsDialogCommand() {
            super("openMethodsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.openMethodsDialog();
        }
    }
}
