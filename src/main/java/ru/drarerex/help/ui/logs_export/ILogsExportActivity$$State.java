/*
 * Queues the log sending progress and forwards it to the logs export screen. A screen that
 * attaches later still gets the most recent sending state.
 */
package ru.drarerex.help.ui.logs_export;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.entity.LoadingState;

public class ILogsExportActivity$$State extends MvpViewState<ILogsExportActivity> implements ILogsExportActivity {

    @Override
    public void showSendingState(LoadingState loadingState, float progress, String message) {
        ShowSendingStateCommand showSendingStateCommand = new ShowSendingStateCommand(loadingState, progress, message);
        // AddToEndSingleStrategy keeps only this latest state in the queue. On reattach the view
        // therefore sees the current progress rather than every earlier step.
        viewCommands.beforeApply(showSendingStateCommand);

        if (hasNotView()) return;

        for (ILogsExportActivity view : views) {
            view.showSendingState(loadingState, progress, message);
        }

        viewCommands.afterApply(showSendingStateCommand);
    }

    /**
     * Stores the state, progress and message for replay. The message argument is kept as
     * errorMessage and passed back unchanged.
     */
    public class ShowSendingStateCommand extends ViewCommand<ILogsExportActivity> {
        public final LoadingState loadingState;
        public final float progress;
        public final String errorMessage;

        ShowSendingStateCommand(LoadingState loadingState, float progress, String errorMessage) {
            super("showSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.progress = progress;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ILogsExportActivity mvpView) {
            mvpView.showSendingState(loadingState, progress, errorMessage);
        }
    }
}
