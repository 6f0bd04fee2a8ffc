/*
 * Records each call made on the detail info view as a command and relays it to every attached
 * view, so that calls made while no view is attached are kept. Each public method builds a
 * command, queues it through viewCommands according to its strategy, and, if views exist, calls
 * them directly before the strategy trims the queue. Moxy replays the queued commands onto a view
 * when it attaches.
 */
package ru.drarerex.bank.ui.main_screens.product_details.detail_info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IDetailInfoDialogFragment$$State extends MvpViewState<IDetailInfoDialogFragment> implements IDetailInfoDialogFragment {

    public class ShowDataCommand extends ViewCommand<IDetailInfoDialogFragment> {

        public final String title;
        public final String subtitle;

        ShowDataCommand(String title, String subtitle) {
            // With AddToEndSingleStrategy only the latest showData stays in the queue, so a
            // reattached view gets the last title and subtitle, applied once.
            super("showData", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(IDetailInfoDialogFragment iDetailInfoDialogFragment) {
            iDetailInfoDialogFragment.showData(this.title, this.subtitle);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IDetailInfoDialogFragment> {

        ShowSessionEndCommand() {
            // OneExecutionStateStrategy drops this command once it has run on a view.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(IDetailInfoDialogFragment iDetailInfoDialogFragment) {
            iDetailInfoDialogFragment.showSessionEnd();
        }
    }

    @Override
    // ru.drarerex.bank.ui.main_screens.product_details.detail_info.IDetailInfoDialogFragment
    public void showData(String title, String subtitle) {
        ShowDataCommand showDataCommand = new ShowDataCommand(title, subtitle);
        this.viewCommands.beforeApply(showDataCommand);
        // With no view the method returns before afterApply, so the command stays queued for
        // replay.
        if (hasNotView()) {
            return;
        }
        for (IDetailInfoDialogFragment view : this.views) {
            view.showData(title, subtitle);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    // ru.drarerex.bank.ui.base.BankMvpView
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        for (IDetailInfoDialogFragment view : this.views) {
            view.showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }
}
