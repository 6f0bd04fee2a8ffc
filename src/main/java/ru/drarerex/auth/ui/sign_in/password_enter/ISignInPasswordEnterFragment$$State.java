/*
 * Records each call a presenter makes on the password-entry screen as a command and forwards it to
 * every attached view, so a view that attaches later is restored by replaying the queue. Each
 * method queues its command through viewCommands before checking for views, then calls the same
 * method on each view and finishes with afterApply. The biometric prompts and navigation use
 * OneExecutionStateStrategy, so they are applied once and removed. Fingerprint availability,
 * input, metadata, both loading states and sign-in status use AddToEndSingleStrategy, so only the
 * latest call of each is kept.
 */
package ru.drarerex.auth.ui.sign_in.password_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthPasswordMetadata;

/**
 * Acts as the presenter's view, so calls reach real views only through the queue and loops below.
 */
public class ISignInPasswordEnterFragment$$State extends MvpViewState<ISignInPasswordEnterFragment> implements ISignInPasswordEnterFragment {

    @Override
    public void showBiometricAgreement(boolean isFinishing) {
        ShowBiometricAgreementCommand showBiometricAgreementCommand = new ShowBiometricAgreementCommand(isFinishing);
        // This must come before the view check, or a call made while no view is attached would
        // never reach a view.
        viewCommands.beforeApply(showBiometricAgreementCommand);

        // Skipping afterApply when no view is attached keeps the one-shot command queued until the
        // next attach. Worked example: showBiometricAgreement(true) and then
        // showBiometricAgreement(false) with no view both stay queued, because
        // OneExecutionStateStrategy appends without replacing. The next view then receives both,
        // in that order.
        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showBiometricAgreement(isFinishing);
        }

        // Removes the biometric-agreement command from the queue now that it has been applied, so
        // a later attach does not show it again.
        viewCommands.afterApply(showBiometricAgreementCommand);
    }

    @Override
    public void showBiometricAuth() {
        ShowBiometricAuthCommand showBiometricAuthCommand = new ShowBiometricAuthCommand();
        // A one-shot command with no arguments, so it is queued and replayed just like the others
        // but carries no data.
        viewCommands.beforeApply(showBiometricAuthCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showBiometricAuth();
        }

        viewCommands.afterApply(showBiometricAuthCommand);
    }

    @Override
    public void showFingerPrintAvailability(boolean isAvailable) {
        // Worked example: showFingerPrintAvailability(true) and then
        // showFingerPrintAvailability(false) leave only the false command queued, because
        // AddToEndSingleStrategy drops the earlier one with the same tag.
        ShowFingerPrintAvailabilityCommand showFingerPrintAvailabilityCommand = new ShowFingerPrintAvailabilityCommand(isAvailable);
        viewCommands.beforeApply(showFingerPrintAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showFingerPrintAvailability(isAvailable);
        }

        viewCommands.afterApply(showFingerPrintAvailabilityCommand);
    }

    @Override
    public void showInput(String input) {
        // Only the most recent input string is kept for replay, and an earlier "showInput" command
        // is replaced by this one.
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showInput(input);
        }

        viewCommands.afterApply(showInputCommand);
    }

    @Override
    public void showMetadata(AuthPasswordMetadata data) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(data);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showMetadata(data);
        }

        viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void showPasswordSendingState(LoadingState loadingState, String errorMessage) {
        // Both arguments are stored in one command, so a newer call replaces the old state and its
        // error message together.
        ShowPasswordSendingStateCommand showPasswordSendingStateCommand = new ShowPasswordSendingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showPasswordSendingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showPasswordSendingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showPasswordSendingStateCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // Its tag is separate from password sending, so the latest state of each kind of loading
        // is kept and replayed independently.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSignInStatus(boolean isSignedIn) {
        // Only the latest boolean is retained, so a reattached view sees the current sign-in
        // status rather than a history of changes.
        ShowSignInStatusCommand showSignInStatusCommand = new ShowSignInStatusCommand(isSignedIn);
        viewCommands.beforeApply(showSignInStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.showSignInStatus(isSignedIn);
        }

        viewCommands.afterApply(showSignInStatusCommand);
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Queued before the view check and removed by afterApply once it has been applied, so the
        // navigation happens once, either now or on the next attach.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ISignInPasswordEnterFragment controller : views) {
            controller.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Stores the flag as a final field, so the value of that call is what a delayed replay passes
     * on.
     */
    public class ShowBiometricAgreementCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final boolean isFinishing;

        ShowBiometricAgreementCommand(boolean isFinishing) {
            super("showBiometricAgreement", OneExecutionStateStrategy.class);
            this.isFinishing = isFinishing;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showBiometricAgreement(isFinishing);
        }
    }

    public class ShowBiometricAuthCommand extends ViewCommand<ISignInPasswordEnterFragment> {

        ShowBiometricAuthCommand() {
            super("showBiometricAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showBiometricAuth();
        }
    }

    /**
     * The tag "showFingerPrintAvailability" is what AddToEndSingleStrategy matches to replace an
     * older availability command.
     */
    public class ShowFingerPrintAvailabilityCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final boolean isAvailable;

        ShowFingerPrintAvailabilityCommand(boolean isAvailable) {
            super("showFingerPrintAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showFingerPrintAvailability(isAvailable);
        }
    }

    public class ShowInputCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    /**
     * The field is named metadata while the interface parameter is named data. Either way, apply
     * passes the stored object to the view unchanged.
     */
    public class ShowMetadataCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final AuthPasswordMetadata metadata;

        ShowMetadataCommand(AuthPasswordMetadata metadata) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }

    public class ShowPasswordSendingStateCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowPasswordSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showPasswordSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showPasswordSendingState(loadingState, errorMessage);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    /**
     * Carries a single boolean under the tag "showSignInStatus", so repeated calls collapse to the
     * most recent one in the queue.
     */
    public class ShowSignInStatusCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final boolean isSignedIn;

        ShowSignInStatusCommand(boolean isSignedIn) {
            super("showSignInStatus", AddToEndSingleStrategy.class);
            this.isSignedIn = isSignedIn;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.showSignInStatus(isSignedIn);
        }
    }

    /**
     * Holds the navigation action until it is applied. Its one-shot strategy removes it from the
     * queue after it has been delivered.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ISignInPasswordEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISignInPasswordEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
