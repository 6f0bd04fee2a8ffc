/*
 * Keeps a replayable record of every call made on the sign-up screen's view and forwards each call
 * to whatever views are attached right now. Each public method wraps its arguments in a command
 * object and hands it to the inherited viewCommands queue before delivery. It then calls the same
 * method on each attached view and tells the queue the command was applied. The queue's strategy
 * decides what is remembered: the navigation, fragment-push and dialog commands are dropped once
 * applied, while the initial fragment and the registration-state command are kept and replayed to
 * a view that attaches later.
 */
package ru.drarerex.auth.ui.sign_up;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;

public class ISignUpActivity$$State extends MvpViewState<ISignUpActivity> implements ISignUpActivity {
    @Override
    public void openDial(String phone) {
        OpenDialCommand command = new OpenDialCommand(phone);
        // beforeApply must run before the early return so the command is still queued under its
        // strategy when no view is attached; a view that attaches later receives it from the
        // queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.openDial(phone);
        }

        // afterApply is reached only when views were present; for a one-execution command this is
        // where it leaves the queue, so it is not replayed a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void openMain(GorodAction completeAction) {
        OpenMainCommand command = new OpenMainCommand(completeAction);
        viewCommands.beforeApply(command);

        // With no view attached the navigation is held in the queue and the method returns without
        // calling afterApply, so the command is delivered once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.openMain(completeAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openSignIn(String phoneNumber, GorodAction gorodAction) {
        OpenSignInCommand command = new OpenSignInCommand(phoneNumber, gorodAction);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.openSignIn(phoneNumber, gorodAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void performBack() {
        PerformBackCommand command = new PerformBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.performBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        PushFragmentCommand command = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.pushFragment(fragment);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDialConfirmation(String phone) {
        ShowDialConfirmationCommand command = new ShowDialConfirmationCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.showDialConfirmation(phone);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand command = new ShowInitFragmentCommand(fragment);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.showInitFragment(fragment);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRegistrationStartingState(LoadingState loadingState, ResultModal errorModal, String errorMessage) {
        // All three arguments travel together in one command, so a replay restores the loading
        // state and both error values as a single unit rather than mixing values from different
        // calls.
        ShowRegistrationStartingStateCommand command = new ShowRegistrationStartingStateCommand(loadingState, errorModal, errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpActivity view : this.views) {
            view.showRegistrationStartingState(loadingState, errorModal, errorMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stored with AddToEndSingleStrategy under the tag showInitFragment: a new call removes the
     * earlier entry with that tag and appends itself, so a reattached view sees only the latest
     * initial fragment even though the interface gives this method no strategy annotation.
     */
    public class ShowInitFragmentCommand extends ViewCommand<ISignUpActivity> {
        public final Fragment fragment;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }

        ShowInitFragmentCommand(Fragment fragment) {
            super("showInitFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }
    }

    /**
     * Also add-to-end-single: after two calls, the queue holds only the second command, so a view
     * that reattaches shows the most recent loading state and error, not an earlier one.
     */
    public class ShowRegistrationStartingStateCommand extends ViewCommand<ISignUpActivity> {
        public final LoadingState loadingState;
        public final ResultModal errorModal;
        public final String errorMessage;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.showRegistrationStartingState(loadingState, errorModal, errorMessage);
        }

        ShowRegistrationStartingStateCommand(LoadingState loadingState,ResultModal errorModal,String errorMessage) {
            super("showRegistrationStartingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorModal = errorModal;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * One-execution command: kept in the queue only until a view has received it, so a
     * confirmation dialog is not shown again when the view reattaches.
     */
    public class ShowDialConfirmationCommand extends ViewCommand<ISignUpActivity> {
        public final String phone;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.showDialConfirmation(phone);
        }

        ShowDialConfirmationCommand(String phone) {
            super("showDialConfirmation", OneExecutionStateStrategy.class);
            this.phone = phone;
        }
    }

    public class OpenDialCommand extends ViewCommand<ISignUpActivity> {
        public final String phone;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.openDial(phone);
        }

        OpenDialCommand(String phone) {
            super("openDial", OneExecutionStateStrategy.class);
            this.phone = phone;
        }
    }

    /**
     * Pushed fragments are one-shot, unlike showInitFragment; a pushed fragment is delivered once,
     * and only the init fragment is replayed.
     */
    public class PushFragmentCommand extends ViewCommand<ISignUpActivity> {
        public final Fragment fragment;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.pushFragment(fragment);
        }

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }
    }

    /**
     * The field is named gorodAction although the activity method calls the value completeAction;
     * both hold the same argument.
     */
    public class OpenMainCommand extends ViewCommand<ISignUpActivity> {
        public final GorodAction gorodAction;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.openMain(gorodAction);
        }

        OpenMainCommand(GorodAction gorodAction) {
            super("openMain", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }
    }

    public class OpenSignInCommand extends ViewCommand<ISignUpActivity> {
        public final String phoneNumber;
        public final GorodAction gorodAction;

        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.openSignIn(phoneNumber, gorodAction);
        }

        OpenSignInCommand(String phoneNumber,GorodAction gorodAction) {
            super("openSignIn", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.gorodAction = gorodAction;
        }
    }

    /**
     * Carries no data; its tag performBack and one-execution strategy are its only content.
     */
    public class PerformBackCommand extends ViewCommand<ISignUpActivity> {
        @Override
        public void apply(ISignUpActivity mvpView) {
            mvpView.performBack();
        }

        PerformBackCommand() {
            super("performBack", OneExecutionStateStrategy.class);
        }
    }
}
