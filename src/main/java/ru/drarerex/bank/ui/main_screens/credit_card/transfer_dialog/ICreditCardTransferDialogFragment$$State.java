/*
 * Records each call made on the credit card transfer dialog's view as a Moxy command and forwards
 * it to every attached view. Each public method builds a command, lets the command queue file it
 * with beforeApply, calls the same method on each attached view, then calls afterApply. All three
 * commands use the one-execution strategy. A call made while no view is attached waits in the
 * queue and is delivered to the next view that attaches.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICreditCardTransferDialogFragment$$State extends MvpViewState<ICreditCardTransferDialogFragment> implements ICreditCardTransferDialogFragment {
    @Override
    public void openTransferCard2Card() {
        OpenTransferCard2CardCommand openTransferCard2CardCommand = new OpenTransferCard2CardCommand();
        // Queuing before the early return is what keeps the call when no view is attached; Moxy
        // replays the queue when a view attaches.
        this.viewCommands.beforeApply(openTransferCard2CardCommand);

        if (hasNotView()) return;

        for (ICreditCardTransferDialogFragment view : views) {
            view.openTransferCard2Card();
        }

        // afterApply lets the one-execution strategy drop the command now that the attached views
        // have run it, so a view attaching later does not repeat the navigation.
        this.viewCommands.afterApply(openTransferCard2CardCommand);
    }

    @Override
    public void openTransferWithPhone() {
        OpenTransferWithPhoneCommand openTransferWithPhoneCommand = new OpenTransferWithPhoneCommand();
        this.viewCommands.beforeApply(openTransferWithPhoneCommand);

        if (hasNotView()) return;

        for (ICreditCardTransferDialogFragment view : views) {
            view.openTransferWithPhone();
        }

        this.viewCommands.afterApply(openTransferWithPhoneCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;

        for (ICreditCardTransferDialogFragment view : views) {
            view.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class OpenTransferWithPhoneCommand extends ViewCommand<ICreditCardTransferDialogFragment> {
        OpenTransferWithPhoneCommand() {
            // The string is the command tag; the strategy class decides how the queue stores and
            // later drops this command.
            super("openTransferWithPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICreditCardTransferDialogFragment mvpView) {
            mvpView.openTransferWithPhone();
        }
    }

    public class OpenTransferCard2CardCommand extends ViewCommand<ICreditCardTransferDialogFragment> {
        OpenTransferCard2CardCommand() {
            super("openTransferCard2Card", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICreditCardTransferDialogFragment mvpView) {
            mvpView.openTransferCard2Card();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICreditCardTransferDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICreditCardTransferDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
