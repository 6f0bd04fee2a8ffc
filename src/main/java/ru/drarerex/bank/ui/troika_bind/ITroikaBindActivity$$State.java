/*
 * Queues the binding screen's view calls as Moxy commands and forwards them to attached
 * activities. Each method enqueues its command with beforeApply, calls the view directly only when
 * a view is attached, and then calls afterApply. The processing state uses AddToEndSingleStrategy
 * and is replayed to each activity that attaches. Success, dialog and session-end commands are
 * one-execution and are dropped after they run once.
 */
package ru.drarerex.bank.ui.troika_bind;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;

public class ITroikaBindActivity$$State extends MvpViewState<ITroikaBindActivity> implements ITroikaBindActivity {
    /**
     * A one-execution command, so an activity that reattaches is not asked to open the same
     * DialogFragment again.
     */
    public class OpenDialogCommand extends ViewCommand<ITroikaBindActivity> {
        public final DialogFragment dialogFragment;

        OpenDialogCommand(DialogFragment dialogFragment) {
            super("openDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(ITroikaBindActivity mvpView) {
            mvpView.openDialog(this.dialogFragment);
        }
    }

    /**
     * Holds the loading state, result modal and message together. The view method names them
     * actionProcessingState, responseModal and topText, in that same order.
     */
    public class ShowActionProcessingStateCommand extends ViewCommand<ITroikaBindActivity> {
        public final ResultModal errorModal;
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowActionProcessingStateCommand(LoadingState loadingState, ResultModal errorModal, String errorMessage) {
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorModal = errorModal;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ITroikaBindActivity mvpView) {
            mvpView.showActionProcessingState(this.loadingState, this.errorModal, this.errorMessage);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITroikaBindActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITroikaBindActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Holds the number shown on success. It runs once, including when it was issued while no
     * activity was attached.
     */
    public class ShowSuccessCommand extends ViewCommand<ITroikaBindActivity> {
        public final String number;

        ShowSuccessCommand(String number) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(ITroikaBindActivity mvpView) {
            mvpView.showSuccess(this.number);
        }
    }

    /**
     * Follows the shared pattern: queue first, then deliver to the attached activities, then let
     * the strategy decide whether the command stays.
     */
    @Override
    public void showSuccess(String number) {
        ShowSuccessCommand command = new ShowSuccessCommand(number);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITroikaBindActivity iTroikaBindActivity : this.views) {
                iTroikaBindActivity.showSuccess(number);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openDialog(DialogFragment dialogFragment) {
        OpenDialogCommand command = new OpenDialogCommand(dialogFragment);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITroikaBindActivity iTroikaBindActivity : this.views) {
                iTroikaBindActivity.openDialog(dialogFragment);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showActionProcessingState(LoadingState actionProcessingState, ResultModal responseModal, String topText) {
        ShowActionProcessingStateCommand command = new ShowActionProcessingStateCommand(actionProcessingState, responseModal, topText);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITroikaBindActivity iTroikaBindActivity : this.views) {
                iTroikaBindActivity.showActionProcessingState(actionProcessingState, responseModal, topText);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITroikaBindActivity iTroikaBindActivity : this.views) {
                iTroikaBindActivity.showSessionEnd();
            }
            this.viewCommands.afterApply(command);
        }
    }
}
