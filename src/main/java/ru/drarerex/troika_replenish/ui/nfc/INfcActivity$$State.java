/*
 * Moxy view state for the NFC screen: each call is wrapped in a command, recorded by viewCommands
 * under its strategy, then sent to every attached view, or held for replay when none is attached.
 * showProcessingState bundles all four values into one command. Because its strategy keeps only
 * the latest, a recreated activity restores the current loading stage, error flag and message
 * together. The success modal and the NFC-disabled notice are one-shot commands.
 */
package ru.drarerex.troika_replenish.ui.nfc;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.troika_replenish.model.NfcProcessingState;

public class INfcActivity$$State extends MvpViewState<INfcActivity> implements INfcActivity {

    @Override
    public void showNfcDisabled() {
        ShowNfcDisabledCommand command = new ShowNfcDisabledCommand();
        // The command takes no arguments, yet it is still queued before the view check, so it can
        // reach a view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (INfcActivity view : views) {
            view.showNfcDisabled();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProcessingState(LoadingState loadingState, NfcProcessingState processingState, boolean isNfcError, String errorMessage) {
        // All four arguments travel in one command, so replay cannot mix a stage from one call
        // with an error from another.
        ShowProcessingStateCommand command = new ShowProcessingStateCommand(loadingState, processingState, isNfcError, errorMessage);
        viewCommands.beforeApply(command);

        // Skipping afterApply while detached keeps one-shot commands pending for the next view.
        if (hasNotView()) {
            return;
        }

        for (INfcActivity view : views) {
            view.showProcessingState(loadingState, processingState, isNfcError, errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(ResultModal modal) {
        ShowSuccessCommand command = new ShowSuccessCommand(modal);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (INfcActivity view : views) {
            view.showSuccess(modal);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNfcDisabledCommand extends ViewCommand<INfcActivity> {

        ShowNfcDisabledCommand() {
            super("showNfcDisabled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(INfcActivity mvpView) {
            mvpView.showNfcDisabled();
        }
    }

    public class ShowProcessingStateCommand extends ViewCommand<INfcActivity> {
        public final LoadingState loadingState;
        public final NfcProcessingState processingState;
        public final boolean isNfcError;
        public final String errorMessage;

        ShowProcessingStateCommand(LoadingState loadingState, NfcProcessingState processingState, boolean isNfcError, String errorMessage) {
            // Only the newest processing snapshot stays queued; each call replaces the previous
            // one.
            super("showProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.processingState = processingState;
            this.isNfcError = isNfcError;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(INfcActivity mvpView) {
            mvpView.showProcessingState(loadingState, processingState, isNfcError, errorMessage);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<INfcActivity> {
        public final ResultModal modal;

        ShowSuccessCommand(ResultModal modal) {
            // One-shot, so the success modal is not shown again when the activity is recreated.
            super("showSuccess", OneExecutionStateStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(INfcActivity mvpView) {
            mvpView.showSuccess(modal);
        }
    }
}
