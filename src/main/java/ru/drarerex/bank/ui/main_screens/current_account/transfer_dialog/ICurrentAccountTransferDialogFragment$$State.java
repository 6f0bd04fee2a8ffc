/*
 * Moxy view state for the transfer-choice dialog: each view method wraps its call in a command,
 * hands it to viewCommands, then forwards it to every attached view. All three commands use
 * OneExecutionStateStrategy, so a command issued while no view is attached waits in the queue. It
 * is applied once when a view attaches and is then dropped rather than replayed on later
 * reattaches.
 */
package ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICurrentAccountTransferDialogFragment$$State extends MvpViewState<ICurrentAccountTransferDialogFragment> implements ICurrentAccountTransferDialogFragment {
    @Override
    public void openTransferBetweenAccounts() {
        OpenTransferBetweenAccountsCommand command = new OpenTransferBetweenAccountsCommand();
        // beforeApply must run before the view check, because it is what queues the command when
        // no view is attached, so the call is not lost.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentAccountTransferDialogFragment view : views) {
            view.openTransferBetweenAccounts();
        }
        // afterApply lets the one-execution strategy drop the command after delivery, so a view
        // that attaches later does not receive it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void openTransferWithPhone() {
        OpenTransferWithPhoneCommand command = new OpenTransferWithPhoneCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentAccountTransferDialogFragment view : views) {
            view.openTransferWithPhone();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentAccountTransferDialogFragment view : views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the tag the strategy uses to identify this command; apply
     * replays the call on a view that attaches later.
     */
    public class OpenTransferWithPhoneCommand extends ViewCommand<ICurrentAccountTransferDialogFragment> {
        OpenTransferWithPhoneCommand() {
            super("openTransferWithPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentAccountTransferDialogFragment mvpView) {
            mvpView.openTransferWithPhone();
        }
    }

    public class OpenTransferBetweenAccountsCommand extends ViewCommand<ICurrentAccountTransferDialogFragment> {
        OpenTransferBetweenAccountsCommand() {
            super("openTransferBetweenAccounts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentAccountTransferDialogFragment mvpView) {
            mvpView.openTransferBetweenAccounts();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICurrentAccountTransferDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentAccountTransferDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
