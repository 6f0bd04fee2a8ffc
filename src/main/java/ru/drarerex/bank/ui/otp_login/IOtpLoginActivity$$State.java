/*
 * Mirrors every IOtpLoginActivity call to the attached OTP login views and keeps a command queue
 * so that views attaching later are brought up to date. Each method builds a command that holds
 * its arguments and passes it to viewCommands.beforeApply. It then forwards the call to each
 * attached view and calls afterApply; when no view is attached it returns right after queuing. The
 * phone number, timer, availability, processing, authentication and visibility commands use
 * AddToEndSingleStrategy, so only the latest of each kind is replayed. The debug OTP, success,
 * cancelled and session-end commands use OneExecutionStateStrategy and are delivered only once.
 */
package ru.drarerex.bank.ui.otp_login;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

public class IOtpLoginActivity$$State extends MvpViewState<IOtpLoginActivity> implements IOtpLoginActivity {

    @Override
    public void showPhoneNumber(String phoneNumber) {
        ShowPhoneNumberCommand showPhoneNumberCommand = new ShowPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(showPhoneNumberCommand);
        // With no view attached the command is only queued, and the phone number appears when a
        // view attaches.
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showPhoneNumber(phoneNumber);
        }

        viewCommands.afterApply(showPhoneNumberCommand);
    }

    @Override
    public void showSmsTimer(long milliseconds) {
        // Each call replaces the previous timer command. Calling with 60000 and then 59000 leaves
        // just the 59000 command, so a re-attached view receives the last value sent.
        ShowSmsTimerCommand showSmsTimerCommand = new ShowSmsTimerCommand(milliseconds);
        viewCommands.beforeApply(showSmsTimerCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showSmsTimer(milliseconds);
        }

        viewCommands.afterApply(showSmsTimerCommand);
    }

    @Override
    public void showActionAvailability(boolean isAvailable, boolean isOtpError) {
        // Both flags travel in one command and are replaced as a pair. Calling (false, true) and
        // then (true, false) replays only (true, false).
        ShowActionAvailabilityCommand showActionAvailabilityCommand = new ShowActionAvailabilityCommand(isAvailable, isOtpError);
        viewCommands.beforeApply(showActionAvailabilityCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showActionAvailability(isAvailable, isOtpError);
        }

        viewCommands.afterApply(showActionAvailabilityCommand);
    }

    @Override
    public void showActionProcessingState(LoadingState loadingState, boolean showError) {
        // Loading state and error flag are queued and replaced together, in the same way as the
        // availability pair.
        ShowActionProcessingStateCommand showActionProcessingStateCommand = new ShowActionProcessingStateCommand(loadingState, showError);
        viewCommands.beforeApply(showActionProcessingStateCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showActionProcessingState(loadingState, showError);
        }

        viewCommands.afterApply(showActionProcessingStateCommand);
    }

    @Override
    public void showAuthenticationState(LoadingState loadingState, boolean isInitialLoading, boolean showError) {
        // All three arguments share one command, so only the most recent combination survives in
        // the queue.
        ShowAuthenticationStateCommand showAuthenticationStateCommand = new ShowAuthenticationStateCommand(loadingState, isInitialLoading, showError);
        viewCommands.beforeApply(showAuthenticationStateCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showAuthenticationState(loadingState, isInitialLoading, showError);
        }

        viewCommands.afterApply(showAuthenticationStateCommand);
    }

    @Override
    public void showOtpErrorVisibility(boolean isVisible) {
        // This command is replaced independently of the others. The sequence
        // showOtpErrorVisibility(true), showPhoneNumber(p), showOtpErrorVisibility(false) leaves
        // showPhoneNumber(p) followed by showOtpErrorVisibility(false), because the older command
        // is removed and the new one is appended.
        ShowOtpErrorVisibilityCommand showOtpErrorVisibilityCommand = new ShowOtpErrorVisibilityCommand(isVisible);
        viewCommands.beforeApply(showOtpErrorVisibilityCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showOtpErrorVisibility(isVisible);
        }

        viewCommands.afterApply(showOtpErrorVisibilityCommand);
    }

    @Override
    public void showRegistrationUnfinishedVisibility(boolean isVisible) {
        // Replacing this command moves it to the end of the queue, so replay order follows the
        // order of the latest calls.
        ShowRegistrationUnfinishedVisibilityCommand showRegistrationUnfinishedVisibilityCommand = new ShowRegistrationUnfinishedVisibilityCommand(isVisible);
        viewCommands.beforeApply(showRegistrationUnfinishedVisibilityCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showRegistrationUnfinishedVisibility(isVisible);
        }

        viewCommands.afterApply(showRegistrationUnfinishedVisibilityCommand);
    }

    @Override
    public void showDebugOtp(String otp) {
        // One-execution: the OTP string stays in the queue only until a view receives it, after
        // which afterApply drops it.
        ShowDebugOtpCommand showDebugOtpCommand = new ShowDebugOtpCommand(otp);
        viewCommands.beforeApply(showDebugOtpCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showDebugOtp(otp);
        }

        viewCommands.afterApply(showDebugOtpCommand);
    }

    @Override
    public void showSuccess() {
        // With no view attached, success stays queued and runs once on the next attach. Otherwise
        // afterApply removes it right after delivery.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void showCancelled() {
        // Cancellation is one-shot in the same way as success, so a recreated view is not sent it
        // again.
        ShowCancelledCommand showCancelledCommand = new ShowCancelledCommand();
        viewCommands.beforeApply(showCancelledCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showCancelled();
        }

        viewCommands.afterApply(showCancelledCommand);
    }

    @Override
    public void showSessionEnd() {
        // Session end is delivered once, either now or to the first view that attaches.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) return;

        for (IOtpLoginActivity view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowPhoneNumberCommand extends ViewCommand<IOtpLoginActivity> {
        /**
         * Public final, so the queued value can be read but not changed after the command is
         * built.
         */
        public final String phoneNumber;

        ShowPhoneNumberCommand(String phoneNumber) {
            super("showPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showPhoneNumber(phoneNumber);
        }
    }

    public class ShowSmsTimerCommand extends ViewCommand<IOtpLoginActivity> {
        /**
         * The caller's value is stored unchanged; the command does not count down while it waits
         * in the queue.
         */
        public final long milliseconds;

        ShowSmsTimerCommand(long milliseconds) {
            super("showSmsTimer", AddToEndSingleStrategy.class);
            this.milliseconds = milliseconds;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showSmsTimer(milliseconds);
        }
    }

    public class ShowActionAvailabilityCommand extends ViewCommand<IOtpLoginActivity> {
        public final boolean isAvailable;
        public final boolean isOtpError;

        ShowActionAvailabilityCommand(boolean isAvailable, boolean isOtpError) {
            super("showActionAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
            this.isOtpError = isOtpError;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showActionAvailability(isAvailable, isOtpError);
        }
    }

    public class ShowActionProcessingStateCommand extends ViewCommand<IOtpLoginActivity> {
        public final LoadingState loadingState;
        public final boolean showError;

        ShowActionProcessingStateCommand(LoadingState loadingState, boolean showError) {
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.showError = showError;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showActionProcessingState(loadingState, showError);
        }
    }

    public class ShowAuthenticationStateCommand extends ViewCommand<IOtpLoginActivity> {
        public final LoadingState loadingState;
        /**
         * Replayed together with loadingState and showError in a single apply call.
         */
        public final boolean isInitialLoading;
        public final boolean showError;

        ShowAuthenticationStateCommand(LoadingState loadingState, boolean isInitialLoading, boolean showError) {
            super("showAuthenticationState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.isInitialLoading = isInitialLoading;
            this.showError = showError;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showAuthenticationState(loadingState, isInitialLoading, showError);
        }
    }

    public class ShowOtpErrorVisibilityCommand extends ViewCommand<IOtpLoginActivity> {
        public final boolean isVisible;

        ShowOtpErrorVisibilityCommand(boolean isVisible) {
            super("showOtpErrorVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showOtpErrorVisibility(isVisible);
        }
    }

    public class ShowRegistrationUnfinishedVisibilityCommand extends ViewCommand<IOtpLoginActivity> {
        public final boolean isVisible;

        ShowRegistrationUnfinishedVisibilityCommand(boolean isVisible) {
            super("showRegistrationUnfinishedVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showRegistrationUnfinishedVisibility(isVisible);
        }
    }

    public class ShowDebugOtpCommand extends ViewCommand<IOtpLoginActivity> {
        public final String otp;

        ShowDebugOtpCommand(String otp) {
            // The strategy class passed here is the one viewCommands uses in beforeApply and
            // afterApply; it matches the @OneExecution annotation on the interface method.
            super("showDebugOtp", OneExecutionStateStrategy.class);
            this.otp = otp;
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showDebugOtp(otp);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<IOtpLoginActivity> {
        ShowSuccessCommand() {
            // Carries no arguments; only the fact that the call happened is queued.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showSuccess();
        }
    }

    public class ShowCancelledCommand extends ViewCommand<IOtpLoginActivity> {
        ShowCancelledCommand() {
            super("showCancelled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showCancelled();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IOtpLoginActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IOtpLoginActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
