/*
 * Sits between a presenter and the code-entry screen of account recovery. Each interface call is
 * wrapped in a command object, logged in the inherited viewCommands queue and passed to every
 * attached view. beforeApply lets the command's strategy reshape the queue, the loop delivers the
 * call live, and afterApply lets the strategy drop the command once it has been delivered. With no
 * view attached the method returns before afterApply, so the command waits in the queue and is
 * applied on the next attach. Navigation, dialogs, back and code clearing run once, while input,
 * loading states, timer and metadata are kept for replay.
 */
package ru.drarerex.auth.ui.recovery.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRecoveryPhoneConfirmMetadata;

/**
 * Extends MvpViewState to get the views collection and the viewCommands queue, and implements the
 * view interface so a presenter can call it as if it were the screen.
 */
public class IRecoveryCodeEnterFragment$$State extends MvpViewState<IRecoveryCodeEnterFragment> implements IRecoveryCodeEnterFragment {
    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        // The command captures the action, so the action can still be replayed to a view that
        // attaches after this call.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // This must come before the view check: the one-execution strategy adds the command to the
        // queue here, which is what keeps it alive while no view is attached.
        viewCommands.beforeApply(makeNavigationActionCommand);

        // With no view this returns before afterApply, so the command stays queued and is applied
        // once a view attaches.
        if (hasNotView()) { return; }

        // Each attached view receives the call directly, with the same action object.
        for (IRecoveryCodeEnterFragment view : views) {
            view.makeNavigationAction(action);
        }

        // For a one-execution command the strategy removes it here, so a view that reattaches
        // later is not navigated a second time.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * This is the replay form of makeNavigationAction. The tag string names the command in the
     * queue, and the strategy class decides how long it stays there.
     */
    public class MakeNavigationActionCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final SignInNavigationAction action;
        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            // Runs when the queue is replayed to a newly attached view, using the action stored at
            // call time.
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        // The command holds this DialogFragment instance until it is applied, so a queued dialog
        // is the same object the presenter passed.
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.showDialog(dialogFragment);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    /**
     * The command runs once, so the dialog is not shown again when the view is recreated after
     * delivery.
     */
    public class ShowDialogCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final DialogFragment dialogFragment;
        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.showDialog(dialogFragment);
        }
    }

    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        viewCommands.beforeApply(backCommand);

        // A back request made while no view is attached waits in the queue instead of being lost.
        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.back();
        }

        viewCommands.afterApply(backCommand);
    }

    public class BackCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        BackCommand() {
            super("back", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.back();
        }
    }

    @Override
    public void clearCode() {
        ClearCodeCommand clearCodeCommand = new ClearCodeCommand();
        viewCommands.beforeApply(clearCodeCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.clearCode();
        }

        viewCommands.afterApply(clearCodeCommand);
    }

    /**
     * Clearing runs once and then leaves the queue, so a later reattachment does not wipe code
     * typed after the clear.
     */
    public class ClearCodeCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        ClearCodeCommand() {
            super("clearCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.clearCode();
        }
    }

    @Override
    public void showInput(String input) {
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.showInput(input);
        }

        // For add-to-end-single commands afterApply leaves the command in the queue, where it
        // stays as the state replayed on attach.
        viewCommands.afterApply(showInputCommand);
    }

    /**
     * AddToEndSingleStrategy drops any earlier showInput command and appends this one. The queue
     * therefore holds only the latest input, and a reattached view is shown that value.
     */
    public class ShowInputCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final String input;
        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void showCodeSendingState(LoadingState loadingState, String errorMessage) {
        ShowCodeSendingStateCommand showCodeSendingStateCommand = new ShowCodeSendingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showCodeSendingStateCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.showCodeSendingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showCodeSendingStateCommand);
    }

    /**
     * Loading state and error message travel in one command, so replay restores a matching pair
     * rather than mixing values from different calls.
     */
    public class ShowCodeSendingStateCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;
        ShowCodeSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showCodeSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.showCodeSendingState(loadingState, errorMessage);
        }
    }

    @Override
    public void bindTimer(Integer min, Integer sec) {
        BindTimerCommand bindTimerCommand = new BindTimerCommand(min, sec);
        viewCommands.beforeApply(bindTimerCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.bindTimer(min, sec);
        }

        viewCommands.afterApply(bindTimerCommand);
    }

    /**
     * Each call replaces the previous bindTimer command. However many updates were sent while the
     * view was detached, the view receives only the last minutes and seconds.
     */
    public class BindTimerCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final Integer min;
        public final Integer sec;
        BindTimerCommand(Integer min, Integer sec) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.min = min;
            this.sec = sec;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.bindTimer(min, sec);
        }
    }

    @Override
    public void showMetadata(AuthRecoveryPhoneConfirmMetadata data) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(data);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.showMetadata(data);
        }

        viewCommands.afterApply(showMetadataCommand);
    }

    /**
     * Keeps the latest metadata object for replay, and a later showMetadata call replaces it.
     */
    public class ShowMetadataCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final AuthRecoveryPhoneConfirmMetadata data;
        ShowMetadataCommand(AuthRecoveryPhoneConfirmMetadata data) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.showMetadata(data);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) { return; }

        for (IRecoveryCodeEnterFragment view : views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    /**
     * Its tag differs from showCodeSendingState, so the metadata loading state and the
     * code-sending state are each kept in the queue without replacing each other.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<IRecoveryCodeEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;
        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryCodeEnterFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }
}
