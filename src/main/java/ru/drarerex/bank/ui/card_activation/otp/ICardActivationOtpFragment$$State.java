/*
 * Records each call made on the OTP card-activation view as a Moxy command and forwards it to
 * every attached view, so that a view attaching later, for example after recreation, can be
 * brought up to date from the stored queue. Each public method builds its command and hands it to
 * viewCommands.beforeApply, which lets the command's strategy edit the queue. It then returns
 * early when no view is attached, or otherwise calls the same method on each view and finishes
 * with afterApply. Commands using AddToEndSingleStrategy keep only their latest instance per tag,
 * while OneExecutionStateStrategy commands are removed once they have reached a view.
 */
package ru.drarerex.bank.ui.card_activation.otp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.CardActivationNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Implementing the view interface lets a presenter call this object as if it were the view, while
 * the inherited views collection and viewCommands queue hold the attached views and the commands
 * to replay.
 */
public class ICardActivationOtpFragment$$State extends MvpViewState<ICardActivationOtpFragment> implements ICardActivationOtpFragment {

    @Override
    public void showData(String phone) {
        ShowDataCommand showDataCommand = new ShowDataCommand(phone);
        // beforeApply runs before the hasNotView check, so the command is queued even with no view
        // attached; because the tag is "showData", a second call drops the first from the queue
        // and only the latest phone is replayed.
        this.viewCommands.beforeApply(showDataCommand);

        // With no view attached, afterApply is skipped and the queued command is delivered when a
        // view next attaches.
        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showData(phone);
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so it is
        // replayed to any view that attaches later.
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showOtpErrorView() {
        // The tag "showOtpErrorView" differs from "showErrorOtp", so each of the two error calls
        // keeps its own latest entry and both can be replayed.
        ShowOtpErrorViewCommand showOtpErrorViewCommand = new ShowOtpErrorViewCommand();
        this.viewCommands.beforeApply(showOtpErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showOtpErrorView();
        }

        this.viewCommands.afterApply(showOtpErrorViewCommand);
    }

    @Override
    public void showErrorOtp(boolean isVisible) {
        // Passing isVisible false also creates a command under the same tag, so hiding the error
        // replaces the earlier showing call instead of being added after it.
        ShowErrorOtpCommand showErrorOtpCommand = new ShowErrorOtpCommand(isVisible);
        this.viewCommands.beforeApply(showErrorOtpCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showErrorOtp(isVisible);
        }

        this.viewCommands.afterApply(showErrorOtpCommand);
    }

    @Override
    public void bindTimer(Integer minutes, Integer seconds) {
        // Each tick replaces the previous timer command under the "bindTimer" tag: after calls
        // with 1 and 59, then 1 and 58, only 1 and 58 remain to replay. The boxed Integer values
        // are stored and passed on unchanged, including null.
        BindTimerCommand bindTimerCommand = new BindTimerCommand(minutes, seconds);
        this.viewCommands.beforeApply(bindTimerCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.bindTimer(minutes, seconds);
        }

        this.viewCommands.afterApply(bindTimerCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState state, boolean isInitialLoading) {
        // state and isInitialLoading travel in one command, so a later call replaces both values
        // together.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(state, isInitialLoading);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showMetadataLoadingState(state, isInitialLoading);
        }

        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showActionLoadingState(LoadingState state) {
        // This uses a tag separate from showMetadataLoadingState, so the action and metadata
        // loading indicators are replayed independently of each other.
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(state);
        this.viewCommands.beforeApply(showActionLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showActionLoadingState(state);
        }

        this.viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        // Under OneExecutionStateStrategy, a call made while no view is attached waits in the
        // queue, runs once when a view attaches, and is then removed, so a recreated view does not
        // show the session end again.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void makeNavigationAction(CardActivationNavigationAction action) {
        // Navigation is handled the same way as the session end, so a recreated view does not
        // repeat a navigation it has already performed.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationOtpFragment mView : views) {
            mView.makeNavigationAction(action);
        }

        // Here afterApply removes the command from the queue because it has already reached the
        // attached views.
        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * The tag passed to super is what AddToEndSingleStrategy compares when it drops older
     * commands, and apply replays the stored phone to a newly attached view.
     */
    public class ShowDataCommand extends ViewCommand<ICardActivationOtpFragment> {

        public final String phone;

        ShowDataCommand(String phone) {
            super("showData", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showData(phone);
        }

    }

    public class ShowOtpErrorViewCommand extends ViewCommand<ICardActivationOtpFragment> {

        ShowOtpErrorViewCommand() {
            super("showOtpErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showOtpErrorView();
        }

    }

    public class ShowErrorOtpCommand extends ViewCommand<ICardActivationOtpFragment> {

        public final boolean isVisible;

        ShowErrorOtpCommand(boolean isVisible) {
            super("showErrorOtp", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showErrorOtp(isVisible);
        }

    }

    public class BindTimerCommand extends ViewCommand<ICardActivationOtpFragment> {

        /**
         * min and sec hold the minutes and seconds arguments, in that order.
         */
        public final Integer min;
        public final Integer sec;

        BindTimerCommand(Integer min, Integer sec) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.min = min;
            this.sec = sec;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.bindTimer(min, sec);
        }

    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ICardActivationOtpFragment> {

        public final LoadingState loadingState;
        public final boolean isInitialLoading;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, boolean isInitialLoading) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.isInitialLoading = isInitialLoading;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showMetadataLoadingState(loadingState, isInitialLoading);
        }

    }

    public class ShowActionLoadingStateCommand extends ViewCommand<ICardActivationOtpFragment> {

        public final LoadingState loadingState;

        ShowActionLoadingStateCommand(LoadingState loadingState) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showActionLoadingState(loadingState);
        }

    }

    public class ShowSessionEndCommand extends ViewCommand<ICardActivationOtpFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.showSessionEnd();
        }

    }

    /**
     * This command holds the action only until it has been applied once, after which the strategy
     * discards it.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ICardActivationOtpFragment> {

        public final CardActivationNavigationAction action;

        MakeNavigationActionCommand(CardActivationNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ICardActivationOtpFragment mView) {
            mView.makeNavigationAction(action);
        }

    }

}
