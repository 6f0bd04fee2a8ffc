/*
 * Passes the presenter's calls to the card-to-card OTP screen. Each call becomes a queued command,
 * so a screen that attaches later, or attaches again after being recreated, still receives it.
 * Every public method builds its command, gives it to viewCommands before it touches any view,
 * forwards the call to each attached view, and only then reports the command as applied. The
 * nested command classes carry the call arguments and choose a replay strategy.
 * AddToEndSingleStrategy keeps only the newest command of a tag for replay, while
 * OneExecutionStateStrategy drops a command once it has reached a view.
 */
package ru.drarerex.bank.ui.transfer.card2card.otp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * The inherited viewCommands queue and views set are the only state, and every method below
 * touches both in the same fixed order.
 */
public class ITransferCard2CardOtpFragment$$State extends MvpViewState<ITransferCard2CardOtpFragment> implements ITransferCard2CardOtpFragment {
    @Override
    public void makeNavigationAction(TransferCard2CardNavigation action) {
        // The navigation target is stored in the command so it can still be delivered to a view
        // that attaches after this call.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Queuing the command before the view check is what keeps a call made while no screen is
        // attached; with these two steps swapped, that call would be lost.
        viewCommands.beforeApply(makeNavigationActionCommand);

        // With no view attached, the method stops here. The command stays queued and afterApply is
        // skipped, so the navigation is delivered when the next view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, so with two views attached both navigate.
        for (ITransferCard2CardOtpFragment view : views) {
            view.makeNavigationAction(action);
        }

        // Runs only after all views were served. For this one-execution command it removes the
        // entry from the queue, so a re-attached view does not navigate again.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showTransferError() {
        ShowTransferErrorCommand showTransferErrorCommand = new ShowTransferErrorCommand();
        // The transfer error uses the single-per-tag strategy. Repeated errors leave one queued
        // entry, and a re-attached screen shows the error again.
        viewCommands.beforeApply(showTransferErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showTransferError();
        }

        viewCommands.afterApply(showTransferErrorCommand);
    }

    @Override
    public void showErrorOtp() {
        ShowErrorOtpCommand showErrorOtpCommand = new ShowErrorOtpCommand();
        viewCommands.beforeApply(showErrorOtpCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showErrorOtp();
        }

        viewCommands.afterApply(showErrorOtpCommand);
    }

    @Override
    public void hideErrorOtp() {
        HideErrorOtpCommand hideErrorOtpCommand = new HideErrorOtpCommand();
        viewCommands.beforeApply(hideErrorOtpCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.hideErrorOtp();
        }

        viewCommands.afterApply(hideErrorOtpCommand);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void showOtpData(Otp otp) {
        // A later showOtpData call replaces this command in the queue, so a returning view is
        // given only the newest Otp.
        ShowOtpDataCommand showOtpDataCommand = new ShowOtpDataCommand(otp);
        viewCommands.beforeApply(showOtpDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showOtpData(otp);
        }

        viewCommands.afterApply(showOtpDataCommand);
    }

    @Override
    public void showExecuteState(LoadingState loadingState) {
        // Only the newest loading state is replayed. Calls with one LoadingState and then another
        // while detached hand the view just the second.
        ShowExecuteStateCommand showExecuteStateCommand = new ShowExecuteStateCommand(loadingState);
        viewCommands.beforeApply(showExecuteStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showExecuteState(loadingState);
        }

        viewCommands.afterApply(showExecuteStateCommand);
    }

    @Override
    public void showOtpErrorView() {
        ShowOtpErrorViewCommand showOtpErrorViewCommand = new ShowOtpErrorViewCommand();
        viewCommands.beforeApply(showOtpErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showOtpErrorView();
        }

        viewCommands.afterApply(showOtpErrorViewCommand);
    }

    @Override
    public void enableActionButton(boolean isEnable) {
        // Only the latest flag survives for replay. Calling with false and then true while
        // detached gives a returning view a single call with true.
        EnableActionButtonCommand enableActionButtonCommand = new EnableActionButtonCommand(isEnable);
        viewCommands.beforeApply(enableActionButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.enableActionButton(isEnable);
        }

        viewCommands.afterApply(enableActionButtonCommand);
    }

    @Override
    public void bindTimer(Integer min, Integer sec) {
        // Timer ticks made while the screen is detached overwrite each other. Calls with (1, 59)
        // and then (1, 58) leave one command, so the returning view is bound once to 1:58 rather
        // than replaying each second.
        BindTimerCommand bindTimerCommand = new BindTimerCommand(min, sec);
        viewCommands.beforeApply(bindTimerCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.bindTimer(min, sec);
        }

        viewCommands.afterApply(bindTimerCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        // Session end is delivered once and is not repeated on a screen recreated afterwards.
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardOtpFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        /**
         * Set once at construction and passed unchanged on every apply.
         */
        public final TransferCard2CardNavigation action;

        MakeNavigationActionCommand(TransferCard2CardNavigation action) {
            // The tag groups commands of this method. The one-execution strategy removes the
            // command right after it has been delivered.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            // The queue calls apply when it replays this command to a newly attached view.
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowTransferErrorCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        ShowTransferErrorCommand() {
            super("showTransferError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showTransferError();
        }
    }

    public class ShowErrorOtpCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        ShowErrorOtpCommand() {
            // Like the other one-execution commands, this error signal is not shown again on a
            // screen created after delivery.
            super("showErrorOtp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showErrorOtp();
        }
    }

    public class HideErrorOtpCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        HideErrorOtpCommand() {
            // Paired with showErrorOtp, and both are dropped after delivery. If both are queued
            // while detached, they replay in call order, so the later one decides what the view
            // shows.
            super("hideErrorOtp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.hideErrorOtp();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowOtpDataCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        public final Otp otp;

        ShowOtpDataCommand(Otp otp) {
            super("showOtpData", AddToEndSingleStrategy.class);
            this.otp = otp;
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showOtpData(otp);
        }
    }

    public class ShowExecuteStateCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        public final LoadingState loadingState;

        ShowExecuteStateCommand(LoadingState loadingState) {
            super("showExecuteState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showExecuteState(loadingState);
        }
    }

    public class ShowOtpErrorViewCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        ShowOtpErrorViewCommand() {
            // Unlike showErrorOtp, this error view is replayed on every re-attach until a newer
            // showOtpErrorView replaces it.
            super("showOtpErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showOtpErrorView();
        }
    }

    public class EnableActionButtonCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        public final boolean isEnable;

        EnableActionButtonCommand(boolean isEnable) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.enableActionButton(isEnable);
        }
    }

    public class BindTimerCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        /**
         * Boxed values, so either may be null; they are forwarded to the view exactly as given.
         */
        public final Integer min;
        public final Integer sec;

        BindTimerCommand(Integer min, Integer sec) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.min = min;
            this.sec = sec;
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.bindTimer(min, sec);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITransferCard2CardOtpFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardOtpFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
