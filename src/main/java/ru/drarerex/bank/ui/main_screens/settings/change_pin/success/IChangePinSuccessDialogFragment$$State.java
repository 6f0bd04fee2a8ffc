/*
 * Records and forwards commands for the PIN-change success dialog. Its only command,
 * showSessionEnd, is declared in a supertype of IChangePinSuccessDialogFragment. Each call is
 * queued in viewCommands and then sent to every attached view, so a view that attaches later still
 * receives a pending call.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.success;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IChangePinSuccessDialogFragment$$State extends MvpViewState<IChangePinSuccessDialogFragment>
        implements IChangePinSuccessDialogFragment {

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);
        // With no view attached, afterApply is not reached, so the command stays queued and runs
        // when a view attaches.
        if (hasNotView()) return;

        for (IChangePinSuccessDialogFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowSessionEndCommand extends ViewCommand<IChangePinSuccessDialogFragment> {
        ShowSessionEndCommand() {
            // One-execution strategy: afterApply drops the command once it has been delivered, so
            // a re-attached view does not see the session end again.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IChangePinSuccessDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
