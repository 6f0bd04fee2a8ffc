/*
 * Queues each call on the phone-entry view as a command and forwards it to every attached view, so
 * a view that attaches later gets the queued commands replayed through apply. Every method builds
 * its command, lets the command's strategy update the queue in beforeApply, returns early when no
 * view is attached, calls each view, then runs afterApply. showInput, updateActionButton and
 * showPhoneSendingState use AddToEndSingleStrategy, so only their latest call stays queued.
 * makeNavigationAction and showDialog use OneExecutionStateStrategy and leave the queue once they
 * have run.
 */
package ru.drarerex.auth.ui.recovery.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public class IRecoveryPhoneEnterFragment$$State extends MvpViewState<IRecoveryPhoneEnterFragment> implements IRecoveryPhoneEnterFragment {

    @Override
    public void showInput(String phone) {
        ShowInputCommand showInputCommand = new ShowInputCommand(phone);
        // The command is queued before the view check, so with no view attached the latest phone
        // text still reaches the next view to attach.
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneEnterFragment view : views) {
            view.showInput(phone);
        }

        viewCommands.afterApply(showInputCommand);
    }

    public class ShowInputCommand extends ViewCommand<IRecoveryPhoneEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(IRecoveryPhoneEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void updateActionButton(boolean enabled) {
        UpdateActionButtonCommand updateActionButtonCommand = new UpdateActionButtonCommand(enabled);
        // Each new button state replaces the previously queued one, so a reattached view gets only
        // the last enabled value: calling false and then true replays just true.
        viewCommands.beforeApply(updateActionButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneEnterFragment view : views) {
            view.updateActionButton(enabled);
        }

        viewCommands.afterApply(updateActionButtonCommand);
    }

    public class UpdateActionButtonCommand extends ViewCommand<IRecoveryPhoneEnterFragment> {
        public final boolean isEnabled;

        UpdateActionButtonCommand(boolean isEnabled) {
            super("updateActionButton", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(IRecoveryPhoneEnterFragment mvpView) {
            mvpView.updateActionButton(isEnabled);
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // A navigation action issued while no view is attached stays queued and runs once on the
        // next attach. After it runs, afterApply removes it so it is not repeated.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneEnterFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IRecoveryPhoneEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IRecoveryPhoneEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        // As with navigation, a dialog requested while no view is attached is shown once when a
        // view next attaches.
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneEnterFragment view : views) {
            view.showDialog(dialog);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    public class ShowDialogCommand extends ViewCommand<IRecoveryPhoneEnterFragment> {
        /**
         * The command holds the dialog instance itself, so the same DialogFragment object is
         * passed to the view on replay.
         */
        public final DialogFragment dialog;

        ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(IRecoveryPhoneEnterFragment mvpView) {
            mvpView.showDialog(dialog);
        }
    }

    @Override
    public void showPhoneSendingState(LoadingState loadingState, String message) {
        ShowPhoneSendingStateCommand showPhoneSendingStateCommand = new ShowPhoneSendingStateCommand(loadingState, message);
        // loadingState and message travel together in one command, so a replay restores both as a
        // pair. The constructor stores message under the name errorMessage.
        viewCommands.beforeApply(showPhoneSendingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneEnterFragment view : views) {
            view.showPhoneSendingState(loadingState, message);
        }

        viewCommands.afterApply(showPhoneSendingStateCommand);
    }

    public class ShowPhoneSendingStateCommand extends ViewCommand<IRecoveryPhoneEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowPhoneSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showPhoneSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryPhoneEnterFragment mvpView) {
            mvpView.showPhoneSendingState(loadingState, errorMessage);
        }
    }
}
