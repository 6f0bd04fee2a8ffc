/*
 * Queues and relays the phone-entry screen's view calls so that a detached view catches up when it
 * reattaches. Every method follows one pattern: wrap the arguments in a command, give it to the
 * queue's beforeApply, and return early when no view is attached. Otherwise it calls each attached
 * view and then afterApply. The three state-like calls (input, button, sending state) use
 * AddToEndSingleStrategy, so only the latest of each is replayed. showDialog and
 * makeNavigationAction use OneExecutionStateStrategy, so each runs once, either at once or on the
 * next attach.
 */
package ru.drarerex.auth.ui.sign_in.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public class ISignInPhoneEnterFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> implements ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment {
    public class ShowInputCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            // Tagged by method name; a new showInput replaces the previous queued one, so a
            // restored view gets only the latest text.
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void showInput(String input) {
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        viewCommands.beforeApply(showInputCommand);

        // With no view attached, afterApply is skipped and the command remains queued for replay.
        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment view : views) {
            view.showInput(input);
        }

        viewCommands.afterApply(showInputCommand);
    }

    public class UpdateActionButtonCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> {
        /**
         * Stored under a different name than the parameter but carries the same flag; apply passes
         * it back unchanged.
         */
        public final boolean isEnabled;

        UpdateActionButtonCommand(boolean enabled) {
            super("updateActionButton", AddToEndSingleStrategy.class);
            this.isEnabled = enabled;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment mvpView) {
            mvpView.updateActionButton(isEnabled);
        }
    }

    @Override
    public void updateActionButton(boolean enabled) {
        UpdateActionButtonCommand updateActionButtonCommand = new UpdateActionButtonCommand(enabled);
        viewCommands.beforeApply(updateActionButtonCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment view : views) {
            view.updateActionButton(enabled);
        }

        viewCommands.afterApply(updateActionButtonCommand);
    }

    public class ShowPhoneSendingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        /**
         * State and error travel together in one command, so a replay restores the pair exactly as
         * last sent rather than mixing a new state with an old error.
         */
        ShowPhoneSendingStateCommand(LoadingState state, String error) {
            super("showPhoneSendingState", AddToEndSingleStrategy.class);
            this.loadingState = state;
            this.errorMessage = error;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment mvpView) {
            mvpView.showPhoneSendingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showPhoneSendingState(LoadingState state, String error) {
        ShowPhoneSendingStateCommand showPhoneSendingStateCommand = new ShowPhoneSendingStateCommand(state, error);
        viewCommands.beforeApply(showPhoneSendingStateCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment view : views) {
            view.showPhoneSendingState(state, error);
        }

        viewCommands.afterApply(showPhoneSendingStateCommand);
    }

    public class ShowDialogCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> {
        public final DialogFragment dialog;

        ShowDialogCommand(DialogFragment dialog) {
            // OneExecutionStateStrategy: the dialog is shown once. If no view is attached, the
            // command waits in the queue and the dialog is shown on the next attach. After that
            // the command is dropped, so later reattaches do not show it again.
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment mvpView) {
            mvpView.showDialog(dialog);
        }
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        viewCommands.beforeApply(showDialogCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment view : views) {
            view.showDialog(dialog);
        }

        // For one-execution commands this afterApply is what takes the command out of the queue
        // once the views have run it.
        viewCommands.afterApply(showDialogCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            // Navigation also runs only once, so coming back to this screen does not repeat the
            // move to another one.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_enter.ISignInPhoneEnterFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }
}
