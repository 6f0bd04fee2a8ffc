/*
 * Records each call a presenter makes on the code-entry screen as a command object and forwards it
 * to every attached view, so that a view attaching later is brought up to date by replaying the
 * queue. Each method builds its command and registers it with viewCommands first. It returns early
 * when no view is attached, and otherwise calls the same method on each view and then lets the
 * command's strategy react through afterApply. Screen state such as the timer, input, metadata and
 * loading states uses AddToEndSingleStrategy. Clearing the code, going back, showing a dialog and
 * navigating use OneExecutionStateStrategy.
 */
package ru.drarerex.auth.ui.sign_in.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthPhoneConfirmMetadata;

/**
 * Implements the view interface itself, so a presenter talks to this object instead of to a
 * concrete view, and the views and viewCommands it uses come from MvpViewState.
 */
public class ISignInCodeEnterFragment$$State extends MvpViewState<ISignInCodeEnterFragment> implements ISignInCodeEnterFragment {

    @Override
    public void clearCode() {
        ClearCodeCommand clearCodeCommand = new ClearCodeCommand();
        // Queuing happens before the view check on purpose: if it came after, a call made while no
        // view is attached would be lost instead of waiting in the queue for the next attach.
        viewCommands.beforeApply(clearCodeCommand);

        // Returning here skips afterApply, so this one-shot command stays queued, runs when a view
        // attaches, and is removed only then.
        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.clearCode();
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so a view that
        // attaches later does not clear its code a second time.
        viewCommands.afterApply(clearCodeCommand);
    }

    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        viewCommands.beforeApply(backCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.back();
        }

        viewCommands.afterApply(backCommand);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // The command keeps a reference to this same DialogFragment instance, and that instance is
        // what gets shown if the command is replayed after a view attaches.
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.showDialog(dialogFragment);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void bindTimer(Integer min, Integer sec) {
        // Worked example: bindTimer(1, 30) followed by bindTimer(1, 29) leaves only the (1, 29)
        // command queued, because AddToEndSingleStrategy drops the earlier command with the tag
        // "bindTimer". A reattached view therefore shows only the latest time. The boxed values,
        // including null, pass through unchanged.
        BindTimerCommand bindTimerCommand = new BindTimerCommand(min, sec);
        viewCommands.beforeApply(bindTimerCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.bindTimer(min, sec);
        }

        // With AddToEndSingleStrategy, afterApply leaves the command in the queue, so the latest
        // timer value is replayed to any view that attaches later.
        viewCommands.afterApply(bindTimerCommand);
    }

    @Override
    public void showInput(String input) {
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.showInput(input);
        }

        viewCommands.afterApply(showInputCommand);
    }

    @Override
    public void showMetadata(AuthPhoneConfirmMetadata data) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(data);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.showMetadata(data);
        }

        viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void showCodeSendingState(LoadingState loadingState, String errorMessage) {
        // The loading state and the error message travel in one command, so a later call replaces
        // both at once, and an old message is never replayed alongside a newer state.
        ShowCodeSendingStateCommand showCodeSendingStateCommand = new ShowCodeSendingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showCodeSendingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.showCodeSendingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showCodeSendingStateCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // Its tag differs from the code-sending one, so the latest metadata loading state and the
        // latest code-sending state both stay queued side by side.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        // If no view is attached, the navigation waits in the queue. It is applied once on the
        // next attach and then dropped, so reattaching never repeats it.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInCodeEnterFragment controller : views) {
            controller.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Each command class pairs a tag with a strategy class, and its apply method repeats the
     * original call on one view when the queue is replayed. The tag is the method name, which lets
     * strategies match repeated calls.
     */
    public class ClearCodeCommand extends ViewCommand<ISignInCodeEnterFragment> {

        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.clearCode();
        }
    }

    public class BackCommand extends ViewCommand<ISignInCodeEnterFragment> {

        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.back();
        }
    }

    public class ShowDialogCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.showDialog(dialogFragment);
        }
    }

    /**
     * The final fields capture the arguments at call time, so a replay uses exactly the values of
     * the call that created the command.
     */
    public class BindTimerCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final Integer min;
        public final Integer sec;

        BindTimerCommand(Integer min, Integer sec) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.min = min;
            this.sec = sec;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.bindTimer(min, sec);
        }
    }

    public class ShowInputCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    public class ShowMetadataCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final AuthPhoneConfirmMetadata data;

        ShowMetadataCommand(AuthPhoneConfirmMetadata data) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.showMetadata(data);
        }
    }

    /**
     * The tag "showCodeSendingState" is the key AddToEndSingleStrategy uses to replace an older
     * command of this kind with a newer one.
     */
    public class ShowCodeSendingStateCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowCodeSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showCodeSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.showCodeSendingState(loadingState, errorMessage);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    /**
     * The action object is held in the command until it is applied, so the same instance reaches
     * the view even when delivery is delayed until attach.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ISignInCodeEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISignInCodeEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
