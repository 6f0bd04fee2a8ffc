/*
 * Records each call made on the OTP transfer view as a Moxy ViewCommand and forwards it to every
 * attached view, so a view that is recreated or reattached can be brought back to the current
 * screen state. Each public method builds its command and passes it to the shared viewCommands
 * queue through beforeApply. Only when at least one view is attached does it call that view method
 * directly and then afterApply. Commands with AddToEndSingleStrategy stay queued for replay, while
 * OneExecutionStateStrategy commands leave the queue once they have run.
 */
package ru.drarerex.bank.ui.transfer.with_phone.otp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.Otp;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferWithPhoneOtpFragment$$State extends MvpViewState<ITransferWithPhoneOtpFragment> implements ITransferWithPhoneOtpFragment {
    /**
     * Stores the remaining time as minutes and seconds. Under AddToEndSingleStrategy a new
     * bindTimer call replaces the earlier queued one, so a view that reattaches sees only the last
     * tick and not every tick since it detached.
     */
    public class BindTimerCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        public final Integer min;
        public final Integer sec;

        BindTimerCommand(Integer min, Integer sec) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.min = min;
            this.sec = sec;
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.bindTimer(this.min, this.sec);
        }
    }

    /**
     * Holds whether the action button is enabled. Only the newest value is kept for replay, so
     * enable then disable leaves just the disable queued.
     */
    public class EnableActionButtonCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        public final boolean isEnable;

        EnableActionButtonCommand(boolean isEnable) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.enableActionButton(this.isEnable);
        }
    }

    /**
     * Carries no data. As a one-execution command it runs on the next attached view and then
     * leaves the queue, so a recreated view does not hide the error a second time.
     */
    public class HideErrorOtpCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        HideErrorOtpCommand() {
            super("hideErrorOtp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.hideErrorOtp();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * Navigation must happen once, so this command is removed after it is applied. If no view is
     * attached when it is issued, it waits in the queue and runs on the first view that attaches.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        public final TransferWithPhoneNavigation action;

        MakeNavigationActionCommand(TransferWithPhoneNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.makeNavigationAction(this.action);
        }
    }

    /**
     * Keeps the loading state and its error message in one command, so they are replaced and
     * replayed together. The constructor takes them in the same order as the view method.
     */
    public class ShowActionLoadingStateCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowActionLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showActionLoadingState(this.loadingState, this.errorMessage);
        }
    }

    public class ShowErrorOtpCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        ShowErrorOtpCommand() {
            super("showErrorOtp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showErrorOtp();
        }
    }

    /**
     * Keeps the last OTP data passed in, so a view attached later is filled with it.
     */
    public class ShowOtpDataCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        public final Otp otp;

        ShowOtpDataCommand(Otp otp) {
            super("showOtpData", AddToEndSingleStrategy.class);
            this.otp = otp;
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showOtpData(this.otp);
        }
    }

    /**
     * Unlike the one-execution showErrorOtp and hideErrorOtp, this error view is replayed to every
     * view that attaches after it was issued.
     */
    public class ShowOtpErrorViewCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        ShowOtpErrorViewCommand() {
            super("showOtpErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showOtpErrorView();
        }
    }

    /**
     * Shown once to the view present, or to the next one to attach, and then dropped from the
     * queue.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Kept for replay, so a view attached after the failure still shows the transfer error.
     */
    public class ShowTransferErrorCommand extends ViewCommand<ITransferWithPhoneOtpFragment> {
        ShowTransferErrorCommand() {
            super("showTransferError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneOtpFragment mvpView) {
            mvpView.showTransferError();
        }
    }

    /**
     * Defines the send sequence that every method below repeats with its own command.
     */
    @Override
    public void showOtpData(Otp otp) {
        ShowOtpDataCommand command = new ShowOtpDataCommand(otp);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be delivered when one attaches.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when the views collection is empty. In that case the method ends here
        // and afterApply is not called.
        if (!hasNotView()) {
            // The view method is called with the same arguments the command stored, so live views
            // and later replays get the same values.
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showOtpData(otp);
            }
            // Lets the strategy finish its work: a one-execution command is removed from the queue
            // here, and an AddToEndSingle command stays.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * While no view is attached, repeated timer ticks only replace the single queued bindTimer
     * command.
     */
    @Override
    public void bindTimer(Integer min, Integer sec) {
        BindTimerCommand command = new BindTimerCommand(min, sec);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.bindTimer(min, sec);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The loading state and message are forwarded together in this order, both live and on replay.
     */
    @Override
    public void showActionLoadingState(LoadingState loadingState, String errorMessage) {
        ShowActionLoadingStateCommand command = new ShowActionLoadingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showActionLoadingState(loadingState, errorMessage);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * With no view attached, calling showErrorOtp and then hideErrorOtp queues both. A view that
     * attaches later runs them in that order, and both then leave the queue.
     */
    @Override
    public void showErrorOtp() {
        ShowErrorOtpCommand command = new ShowErrorOtpCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showErrorOtp();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showOtpErrorView() {
        ShowOtpErrorViewCommand command = new ShowOtpErrorViewCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showOtpErrorView();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideErrorOtp() {
        HideErrorOtpCommand command = new HideErrorOtpCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.hideErrorOtp();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Called with false and then true, the queue keeps only the true command, and that is what a
     * later view receives.
     */
    @Override
    public void enableActionButton(boolean isEnable) {
        EnableActionButtonCommand command = new EnableActionButtonCommand(isEnable);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.enableActionButton(isEnable);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.hideKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A navigation issued while detached is not lost. It is held until a view attaches, applied
     * once, and then removed.
     */
    @Override
    public void makeNavigationAction(TransferWithPhoneNavigation action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.makeNavigationAction(action);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has the same shape as the other one-execution methods, so a session-end call reaches at most
     * one attach cycle.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showSessionEnd();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The error command stays queued after it is applied, so it is shown again to each view that
     * attaches later.
     */
    @Override
    public void showTransferError() {
        ShowTransferErrorCommand command = new ShowTransferErrorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ITransferWithPhoneOtpFragment iTransferWithPhoneOtpFragment : this.views) {
                iTransferWithPhoneOtpFragment.showTransferError();
            }
            this.viewCommands.afterApply(command);
        }
    }
}
