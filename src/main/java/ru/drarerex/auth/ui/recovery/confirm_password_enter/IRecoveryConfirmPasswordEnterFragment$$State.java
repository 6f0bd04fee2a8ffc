/*
 * Buffers the confirm-password step of account recovery for its view. Each call becomes a command
 * that beforeApply places in viewCommands, is sent to every attached view, and reaches afterApply
 * only if a view was present. Code clearing, navigation and the biometric and success dialogs run
 * once and leave the queue after delivery. Input, the mismatch flag and the sending state are kept
 * as latest values so a recreated screen is restored. Calls made while no view is attached return
 * early and wait in the queue.
 */
package ru.drarerex.auth.ui.recovery.confirm_password_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Declares no fields of its own. All buffering goes through the inherited views collection and
 * viewCommands queue.
 */
public class IRecoveryConfirmPasswordEnterFragment$$State extends MvpViewState<IRecoveryConfirmPasswordEnterFragment> implements IRecoveryConfirmPasswordEnterFragment {
    @Override
    public void clearCode() {
        ClearCodeCommand clearCodeCommand = new ClearCodeCommand();
        // The command is queued before the attached check, so a clear requested while no view is
        // attached is not dropped.
        viewCommands.beforeApply(clearCodeCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.clearCode();
        }

        // The one-execution strategy removes the command here, so a later reattachment does not
        // clear the field again.
        viewCommands.afterApply(clearCodeCommand);
    }

    public class ClearCodeCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.clearCode();
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Navigation runs once, because replaying it on every reattach would navigate repeatedly.
     */
    public class MakeNavigationActionCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        public final SignInNavigationAction action;
        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void showInput(String input) {
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.showInput(input);
        }

        viewCommands.afterApply(showInputCommand);
    }

    /**
     * Only the newest input is kept, since each showInput command replaces the earlier one.
     */
    public class ShowInputCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        public final String input;
        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void showInputCorrectness(boolean isNotEqualError) {
        ShowInputCorrectnessCommand showInputCorrectnessCommand = new ShowInputCorrectnessCommand(isNotEqualError);
        viewCommands.beforeApply(showInputCorrectnessCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.showInputCorrectness(isNotEqualError);
        }

        viewCommands.afterApply(showInputCorrectnessCommand);
    }

    /**
     * The flag is a primitive, so replay restores true or false and never null. Only the last
     * value stays in the queue.
     */
    public class ShowInputCorrectnessCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        public final boolean isNotEqualError;
        ShowInputCorrectnessCommand(boolean isNotEqualError) {
            super("showInputCorrectness", AddToEndSingleStrategy.class);
            this.isNotEqualError = isNotEqualError;
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.showInputCorrectness(isNotEqualError);
        }
    }

    @Override
    public void showPasswordConfirmSendingState(LoadingState loadingState, String errorMessage) {
        ShowPasswordConfirmSendingStateCommand showPasswordConfirmSendingStateCommand = new ShowPasswordConfirmSendingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showPasswordConfirmSendingStateCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.showPasswordConfirmSendingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showPasswordConfirmSendingStateCommand);
    }

    /**
     * The next call replaces the loading state and message together, so replay shows a consistent
     * combination.
     */
    public class ShowPasswordConfirmSendingStateCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;
        ShowPasswordConfirmSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showPasswordConfirmSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.showPasswordConfirmSendingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showUseBiometricDialog() {
        ShowUseBiometricDialogCommand showUseBiometricDialogCommand = new ShowUseBiometricDialogCommand();
        viewCommands.beforeApply(showUseBiometricDialogCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.showUseBiometricDialog();
        }

        viewCommands.afterApply(showUseBiometricDialogCommand);
    }

    /**
     * This dialog request takes no arguments. If no view is attached, the request is shown once on
     * the next attach and then discarded.
     */
    public class ShowUseBiometricDialogCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        ShowUseBiometricDialogCommand() {
            super("showUseBiometricDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            mvpView.showUseBiometricDialog();
        }
    }

    @Override
    public void showSuccessDialog() {
        ShowSuccessDialogCommand showSuccessDialogCommand = new ShowSuccessDialogCommand();
        viewCommands.beforeApply(showSuccessDialogCommand);

        if (hasNotView()) { return; }

        for (IRecoveryConfirmPasswordEnterFragment view : views) {
            view.showSuccessDialog();
        }

        viewCommands.afterApply(showSuccessDialogCommand);
    }

    /**
     * Queued under its own tag and removed after its first delivery, in the same way as the
     * biometric dialog.
     */
    public class ShowSuccessDialogCommand extends ViewCommand<IRecoveryConfirmPasswordEnterFragment> {
        ShowSuccessDialogCommand() {
            super("showSuccessDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryConfirmPasswordEnterFragment mvpView) {
            // Runs during replay to a view that attached after showSuccessDialog was called.
            mvpView.showSuccessDialog();
        }
    }
}
