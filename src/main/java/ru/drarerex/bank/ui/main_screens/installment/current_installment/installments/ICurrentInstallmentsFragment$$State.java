/*
 * Records each call a presenter makes on a current-installments view as a Moxy command and
 * forwards it to every attached view. Each method first passes its command to
 * viewCommands.beforeApply, so it is queued according to its strategy even when no view is
 * attached. A call made while detached stops there and is replayed when a view attaches. With
 * views attached, the call goes to each view in turn, and afterApply then lets the strategy drop
 * commands that must run only once. Data and loading state use AddToEndSingleStrategy, which keeps
 * only the latest call per tag, while navigation and session end use OneExecutionStateStrategy.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.CurrentInstallmentNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

import installment.InstallmentInfo;

public class ICurrentInstallmentsFragment$$State extends MvpViewState<ICurrentInstallmentsFragment> implements ICurrentInstallmentsFragment {

    @Override
    public void showData(InstallmentInfo installmentInfo) {
        ICurrentInstallmentsFragment$$State.ShowDataCommand showDataCommand = new ICurrentInstallmentsFragment$$State.ShowDataCommand(installmentInfo);
        // Queuing before the view check is what lets a call made while the presenter is detached
        // reach a view that attaches later.
        this.viewCommands.beforeApply(showDataCommand);

        // With no view attached the command stays queued and afterApply is skipped, so even a
        // one-shot command waits for the next view.
        if (hasNotView()) {
            return;
        }

        for (ICurrentInstallmentsFragment view : this.views) {
            view.showData(installmentInfo);
        }

        // For the AddToEndSingle showData command this leaves it in the queue, so a recreated view
        // redraws the last data it was given.
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void makeNavigationAction(CurrentInstallmentNavigationAction action) {
        ICurrentInstallmentsFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ICurrentInstallmentsFragment$$State.MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ICurrentInstallmentsFragment view : this.views) {
            view.makeNavigationAction(action);
        }

        // Under OneExecutionStateStrategy this removes the navigation command once it has run, so
        // a recreated view does not repeat the navigation.
        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ICurrentInstallmentsFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ICurrentInstallmentsFragment$$State.ShowMetadataLoadingStateCommand(loadingState);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ICurrentInstallmentsFragment view : this.views) {
            view.showMetadataLoadingState(loadingState);
        }

        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ICurrentInstallmentsFragment$$State.ShowSessionEndCommand showSessionEndCommand = new ICurrentInstallmentsFragment$$State.ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ICurrentInstallmentsFragment view : this.views) {
            view.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ICurrentInstallmentsFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            // AddToEndSingleStrategy matches on this tag, so a newer loading state replaces the
            // queued one and a reattached view sees only the latest.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ICurrentInstallmentsFragment mvpView) {
            mvpView.showMetadataLoadingState(this.loadingState);
        }
    }

    public class ShowDataCommand extends ViewCommand<ICurrentInstallmentsFragment> {
        public final InstallmentInfo metaData;

        ShowDataCommand(InstallmentInfo metaData) {
            super("showData", AddToEndSingleStrategy.class);
            this.metaData = metaData;
        }

        @Override
        public void apply(ICurrentInstallmentsFragment mvpView) {
            mvpView.showData(this.metaData);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ICurrentInstallmentsFragment> {
        public final CurrentInstallmentNavigationAction action;

        MakeNavigationActionCommand(CurrentInstallmentNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ICurrentInstallmentsFragment mvpView) {
            mvpView.makeNavigationAction(this.action);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICurrentInstallmentsFragment> {
        ShowSessionEndCommand() {
            // Takes no arguments, so it runs on the views present when called, or on the next view
            // to attach, and is then dropped.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentInstallmentsFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
