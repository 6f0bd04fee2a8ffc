/*
 * Records each call on the password-entry view as a command in a queue and forwards it to every
 * attached view. A view that attaches later, or reattaches after being recreated, gets the queued
 * commands replayed through their apply methods. Each method follows the same order: build the
 * command, let its strategy update the queue in beforeApply, stop if no view is attached, call the
 * views, then run afterApply. The strategy decides what stays queued: only the latest showInput is
 * kept, while clearCode and makeNavigationAction are removed once they have run.
 */
package ru.drarerex.auth.ui.recovery.password_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;

public class IRecoveryPasswordEnterFragment$$State extends MvpViewState<IRecoveryPasswordEnterFragment> implements IRecoveryPasswordEnterFragment {

    @Override
    public void showInput(String input) {
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached. With AddToEndSingleStrategy any earlier showInput command is replaced, so a
        // replay shows only the newest text.
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPasswordEnterFragment view : views) {
            view.showInput(input);
        }

        viewCommands.afterApply(showInputCommand);
    }

    public class ShowInputCommand extends ViewCommand<IRecoveryPasswordEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(IRecoveryPasswordEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void clearCode() {
        ClearCodeCommand clearCodeCommand = new ClearCodeCommand();
        // ClearCodeCommand carries no data. Under OneExecutionStateStrategy it stays queued only
        // until afterApply, so if no view is attached it waits for the next attach and runs once.
        viewCommands.beforeApply(clearCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPasswordEnterFragment view : views) {
            view.clearCode();
        }

        viewCommands.afterApply(clearCodeCommand);
    }

    public class ClearCodeCommand extends ViewCommand<IRecoveryPasswordEnterFragment> {
        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryPasswordEnterFragment mvpView) {
            mvpView.clearCode();
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPasswordEnterFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IRecoveryPasswordEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IRecoveryPasswordEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
