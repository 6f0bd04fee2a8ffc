/*
 * Buffers calls from a presenter to ISignUpTroikaNumberFragment. Each method builds a ViewCommand,
 * records it in the Moxy queue, forwards it to any attached views, and then lets the command's
 * strategy decide whether it stays queued. Metadata, its loading state, the sending state and the
 * input text use AddToEndSingleStrategy, so a view attaching later receives only the latest of
 * each. Navigation uses OneExecutionStateStrategy, so it reaches a view once and is then removed
 * from the queue.
 */
package ru.drarerex.auth.ui.sign_up.troika_number;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationTroikaMetadata;

/**
 * Acts as the presenter's view object; MvpViewState supplies the views set, hasNotView and the
 * viewCommands queue shared by every method below.
 */
public class ISignUpTroikaNumberFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> implements ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment {
    @Override
    public void showMetadata(AuthRegistrationTroikaMetadata metadata) {
        ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowMetadataCommand showMetadataCommand = new ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowMetadataCommand(metadata);
        // Recorded before the view check, so metadata sent while no fragment is attached is still
        // shown on the next attach.
        viewCommands.beforeApply(showMetadataCommand);

        // Nothing is attached, so delivery waits for the queue replay.
        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment mView : views) {
            mView.showMetadata(metadata);
        }

        // Leaves this AddToEndSingleStrategy command in the queue so it can be replayed.
        viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String message) {
        ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowMetadataLoadingStateCommand(loadingState, message);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment mView : views) {
            mView.showMetadataLoadingState(loadingState, message);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showTroikaNumberSendingState(LoadingState loadingState, String message) {
        ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowTroikaNumberSendingStateCommand showTroikaNumberSendingStateCommand = new ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowTroikaNumberSendingStateCommand(loadingState, message);
        // Has its own tag, so a sending state never replaces the metadata loading state. For
        // example, a pending metadata error and a sending state in progress are both replayed.
        viewCommands.beforeApply(showTroikaNumberSendingStateCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment mView : views) {
            mView.showTroikaNumberSendingState(loadingState, message);
        }

        viewCommands.afterApply(showTroikaNumberSendingStateCommand);
    }

    @Override
    public void showInput(String troikaNumber) {
        ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowInputCommand showInputCommand = new ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.ShowInputCommand(troikaNumber);
        // Each new input replaces the previously queued one, so replay restores only the latest
        // number text.
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment mView : views) {
            mView.showInput(troikaNumber);
        }

        viewCommands.afterApply(showInputCommand);
    }

    @Override
    public void makeNavigationAction(SignUpNavigationAction action) {
        ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment$$State.MakeNavigationActionCommand(action);
        // Queued first, so navigation requested while detached is not lost.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment mView : views) {
            mView.makeNavigationAction(action);
        }

        // Removes the navigation command once it has reached the attached views, so reattaching
        // does not navigate a second time.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Replay form of showMetadata, keyed by its tag so only one is ever queued.
     */
    public class ShowMetadataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> {
        public final AuthRegistrationTroikaMetadata metadata;

        ShowMetadataCommand(AuthRegistrationTroikaMetadata metadata) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(ISignUpTroikaNumberFragment mView) {
            mView.showMetadata(metadata);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> {
        public final LoadingState loadingState;
        /**
         * Stores the message argument; it is passed back unchanged as the second argument of
         * showMetadataLoadingState.
         */
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String message) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = message;
        }

        @Override
        public void apply(ISignUpTroikaNumberFragment mView) {
            mView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowTroikaNumberSendingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowTroikaNumberSendingStateCommand(LoadingState loadingState, String message) {
            super("showTroikaNumberSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = message;
        }

        @Override
        public void apply(ISignUpTroikaNumberFragment mView) {
            mView.showTroikaNumberSendingState(loadingState, errorMessage);
        }
    }

    public class ShowInputCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> {
        /**
         * The string given to showInput as troikaNumber, kept for replay.
         */
        public final String input;

        ShowInputCommand(String troikaNumber) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = troikaNumber;
        }

        @Override
        public void apply(ISignUpTroikaNumberFragment mView) {
            mView.showInput(input);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.troika_number.ISignUpTroikaNumberFragment> {
        public final SignUpNavigationAction action;

        MakeNavigationActionCommand(SignUpNavigationAction action) {
            // One-shot strategy: every call is appended, and each is removed after its first
            // delivery.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISignUpTroikaNumberFragment mView) {
            mView.makeNavigationAction(action);
        }
    }
}
