/*
 * Buffers the calls a presenter makes on INumberFragment and forwards them to the attached views,
 * so a call made while no view is attached is not lost. Each interface method wraps its arguments
 * in a command, lets viewCommands record it under that command's strategy, calls the same method
 * on every attached view, and then lets viewCommands react to the finished delivery. The four
 * nested command classes hold the arguments and repeat the call through apply when the queue
 * restores state on a view that attaches later. Moxy's MvpViewState supplies the views set, the
 * viewCommands queue and hasNotView.
 */
package ru.drarerex.troika_confirmation.ui.number;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaBindingResultModal;
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction;

public class INumberFragment$$State extends MvpViewState<INumberFragment> implements INumberFragment {
    /**
     * A navigation action uses the one-execution strategy, so it waits in the queue until some
     * view receives it and is then dropped, rather than being repeated each time a view
     * reattaches.
     */
    @Override
    public void makeNavigationAction(TroikaConfirmationNavigationAction action) {
        INumberFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new INumberFragment$$State.MakeNavigationActionCommand(action);
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. The early return then skips afterApply, which leaves a one-execution command
        // pending for the next view.
        this.viewCommands.beforeApply(makeNavigationActionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<INumberFragment> it = this.views.iterator();
        // Every attached view gets the same call with the same argument, in the order the views
        // set iterates.
        while (it.hasNext()) {
            it.next().makeNavigationAction(action);
        }
        // afterApply runs only after all views were called, so a one-execution command leaves the
        // queue only once it has really been delivered.
        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Like navigation, opening the result is a one-time event: if no view is attached it stays
     * queued, reaches the next view once, and is then removed.
     */
    @Override
    public void openResult(TroikaBindingResultModal troikaBindingResultModal) {
        INumberFragment$$State.OpenResultCommand openResultCommand = new INumberFragment$$State.OpenResultCommand(troikaBindingResultModal);
        this.viewCommands.beforeApply(openResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<INumberFragment> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openResult(troikaBindingResultModal);
        }
        this.viewCommands.afterApply(openResultCommand);
    }

    /**
     * The add-to-end-single strategy keeps at most one queued command of this kind. A new call
     * replaces the earlier one, so a reattached view sees only the latest loading state, error
     * flag and message.
     */
    @Override
    public void showActionProcessingState(LoadingState loadingState, boolean showError, String errorMessage) {
        INumberFragment$$State.ShowActionProcessingStateCommand showActionProcessingStateCommand = new INumberFragment$$State.ShowActionProcessingStateCommand(loadingState, showError, errorMessage);
        this.viewCommands.beforeApply(showActionProcessingStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<INumberFragment> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showActionProcessingState(loadingState, showError, errorMessage);
        }
        this.viewCommands.afterApply(showActionProcessingStateCommand);
    }

    /**
     * This command also uses add-to-end-single, so only the most recent correctness flag and
     * message are kept for replay. Two calls, first false and then true, leave just the true one
     * queued.
     */
    @Override
    public void showInputCorrectness(boolean isInputCorrect, String errorMessage) {
        INumberFragment$$State.ShowInputCorrectnessCommand showInputCorrectnessCommand = new INumberFragment$$State.ShowInputCorrectnessCommand(isInputCorrect, errorMessage);
        this.viewCommands.beforeApply(showInputCorrectnessCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<INumberFragment> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showInputCorrectness(isInputCorrect, errorMessage);
        }
        this.viewCommands.afterApply(showInputCorrectnessCommand);
    }

    /**
     * Stores the isInputCorrect argument under the field name isInputValid. The tag passed to
     * super names the interface method this command repeats.
     */
    public class ShowInputCorrectnessCommand extends ViewCommand<INumberFragment> {
        public final String errorMessage;
        public final boolean isInputValid;

        @Override
        public void apply(INumberFragment view) {
            view.showInputCorrectness(this.isInputValid, this.errorMessage);
        }

        ShowInputCorrectnessCommand(boolean isInputValid, String errorMessage) {
            super("showInputCorrectness", AddToEndSingleStrategy.class);
            this.isInputValid = isInputValid;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Holds the three arguments unchanged, and apply repeats the call with them on whichever view
     * the queue restores.
     */
    public class ShowActionProcessingStateCommand extends ViewCommand<INumberFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;
        public final boolean showError;

        @Override
        public void apply(INumberFragment view) {
            view.showActionProcessingState(this.loadingState, this.showError, this.errorMessage);
        }

        ShowActionProcessingStateCommand(LoadingState loadingState, boolean showError, String errorMessage) {
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.showError = showError;
            this.errorMessage = errorMessage;
        }
    }

    public class OpenResultCommand extends ViewCommand<INumberFragment> {
        public final TroikaBindingResultModal modal;

        @Override
        public void apply(INumberFragment view) {
            view.openResult(this.modal);
        }

        OpenResultCommand(TroikaBindingResultModal modal) {
            super("openResult", OneExecutionStateStrategy.class);
            this.modal = modal;
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<INumberFragment> {
        public final TroikaConfirmationNavigationAction action;

        @Override
        public void apply(INumberFragment view) {
            view.makeNavigationAction(this.action);
        }

        MakeNavigationActionCommand(TroikaConfirmationNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }
    }
}
