/*
 * Sits between the requisites presenter and its activity views. Each interface method wraps its
 * arguments in a command and lets viewCommands.beforeApply apply that command's strategy to the
 * queue. It then forwards the call to every attached view and finally calls afterApply. The
 * toolbar title, metadata loading and data commands use AddToEndSingleStrategy, so the queue keeps
 * only the newest command of each kind and replays it to a newly attached view. showSessionEnd is
 * one-shot.
 */
package ru.drarerex.bank.ui.main_screens.settings.requisites;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.BankAccountsType;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.finance.dto.RequisiteItem;

public class IRequisitesActivity$$State extends MvpViewState<IRequisitesActivity> implements IRequisitesActivity {

    @Override
    public void setToolbarTitle(BankAccountsType type) {
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(type);
        // beforeApply has to run before the early return, or a call made while no view is attached
        // would be lost.
        viewCommands.beforeApply(setToolbarTitleCommand);
        // With no view attached the call is only queued, and afterApply is skipped.
        if (hasNotView()) return;

        for (IRequisitesActivity view : views) {
            view.setToolbarTitle(type);
        }

        viewCommands.afterApply(setToolbarTitleCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);
        if (hasNotView()) return;

        for (IRequisitesActivity view : views) {
            view.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showData(List<RequisiteItem> requisites) {
        ShowDataCommand showDataCommand = new ShowDataCommand(requisites);
        // Example: showData(listA) followed by showData(listB) leaves only the listB command
        // queued, so a recreated activity receives listB alone.
        viewCommands.beforeApply(showDataCommand);
        if (hasNotView()) return;

        for (IRequisitesActivity view : views) {
            view.showData(requisites);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) return;

        for (IRequisitesActivity view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class SetToolbarTitleCommand extends ViewCommand<IRequisitesActivity> {
        /**
         * Kept so that apply can replay the title to a view that attaches later.
         */
        public final BankAccountsType type;

        SetToolbarTitleCommand(BankAccountsType type) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IRequisitesActivity mvpView) {
            mvpView.setToolbarTitle(type);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IRequisitesActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IRequisitesActivity mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowDataCommand extends ViewCommand<IRequisitesActivity> {
        /**
         * The caller's list reference is stored without copying, so changes made to that list
         * before replay are visible to the re-attached view.
         */
        public final List<RequisiteItem> requisites;

        ShowDataCommand(List<RequisiteItem> requisites) {
            super("showData", AddToEndSingleStrategy.class);
            this.requisites = requisites;
        }

        @Override
        public void apply(IRequisitesActivity mvpView) {
            mvpView.showData(requisites);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IRequisitesActivity> {
        ShowSessionEndCommand() {
            // One-execution: afterApply removes the command after delivery, so a re-attached view
            // is not told about the session end twice.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRequisitesActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
