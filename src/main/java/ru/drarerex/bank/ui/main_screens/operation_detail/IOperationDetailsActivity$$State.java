/*
 * Records each call on the operation-details view as a command object, forwards it to every
 * attached view, and keeps it in Moxy's command queue so that a view attaching later gets it
 * replayed. The loaded data and the metadata loading state use AddToEndSingle, so only the latest
 * of each survives in the queue. The session-end signal uses OneExecution, so it is dropped once
 * delivered. Every public method follows the same order: build the command, call beforeApply,
 * return if no view is attached, call each view, then call afterApply.
 */
package ru.drarerex.bank.ui.main_screens.operation_detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.chronology.dto.OperationDetailsData;

public class IOperationDetailsActivity$$State extends MvpViewState<IOperationDetailsActivity> implements IOperationDetailsActivity {
    public class ShowDataCommand
            extends ViewCommand<IOperationDetailsActivity> {
        public final OperationDetailsData data;

        ShowDataCommand(OperationDetailsData data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IOperationDetailsActivity viewImpl) {
            viewImpl.showData(data);
        }
    }

    @Override
    public void showData(OperationDetailsData data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. For AddToEndSingle it first drops an earlier queued showData command, so the
        // queue holds at most one.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IOperationDetailsActivity viewImpl : views) {
            viewImpl.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowMetadataLoadingStateCommand
            extends ViewCommand<IOperationDetailsActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IOperationDetailsActivity viewImpl) {
            viewImpl.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IOperationDetailsActivity viewImpl : views) {
            viewImpl.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowSessionEndCommand
            extends ViewCommand<IOperationDetailsActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IOperationDetailsActivity viewImpl) {
            viewImpl.showSessionEnd();
        }
    }

    /**
     * Declared by BankMvpView, since IOperationDetailsActivity itself lists only showData and
     * showMetadataLoadingState.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IOperationDetailsActivity viewImpl : views) {
            viewImpl.showSessionEnd();
        }

        // afterApply is skipped on the early return above. A session end raised with no view
        // attached therefore stays queued, and is replayed and then removed when a view attaches.
        viewCommands.afterApply(showSessionEndCommand);
    }

}
