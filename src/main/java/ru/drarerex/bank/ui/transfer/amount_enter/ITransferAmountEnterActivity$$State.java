/*
 * Stands in for the transfer amount view: each method wraps its arguments in a command, queues it
 * through viewCommands, calls the same method on every attached view, and then calls afterApply.
 * When no view is attached, the method returns right after queuing, so the command is replayed
 * once a view attaches. Limits and action availability use AddToEndSingleStrategy, so only the
 * newest value of each stays queued and is restored on every attach. Prefill, success and session
 * end use OneExecutionStateStrategy and reach a view once.
 */
package ru.drarerex.bank.ui.transfer.amount_enter;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ITransferAmountEnterActivity$$State extends MvpViewState<ITransferAmountEnterActivity> implements ITransferAmountEnterActivity {

    @Override
    public void showActionAvailability(boolean showActionAvailability) {
        ShowActionAvailabilityCommand showActionAvailabilityCommand = new ShowActionAvailabilityCommand(showActionAvailability);
        // Queuing a new availability command drops the previous one, so after calls with true and
        // then false, only false is replayed to a view that attaches later.
        viewCommands.beforeApply(showActionAvailabilityCommand);

        if (hasNotView()) return;
        for (ITransferAmountEnterActivity view : this.views) {
            view.showActionAvailability(showActionAvailability);
        }
        viewCommands.afterApply(showActionAvailabilityCommand);
    }

    @Override
    public void showAmountLimits(BigDecimal min, BigDecimal max) {
        ShowAmountLimitsCommand showAmountLimitsCommand = new ShowAmountLimitsCommand(min, max);
        // min and max travel in one command, so a replay always restores both values from the same
        // call, and a later showAmountLimits replaces the pair as a whole.
        viewCommands.beforeApply(showAmountLimitsCommand);

        if (hasNotView()) return;
        for (ITransferAmountEnterActivity view : this.views) {
            view.showAmountLimits(min, max);
        }
        // afterApply runs only after every attached view has been updated; under the single-value
        // strategy the command then remains queued for later attaches.
        viewCommands.afterApply(showAmountLimitsCommand);
    }

    @Override
    public void showAmountPrefill(BigDecimal prefill) {
        ShowAmountPrefillCommand showAmountPrefillCommand = new ShowAmountPrefillCommand(prefill);
        // If no view is attached, the prefill is held in the queue and applied to the first view
        // that attaches, then removed.
        viewCommands.beforeApply(showAmountPrefillCommand);

        if (hasNotView()) return;
        for (ITransferAmountEnterActivity view : this.views) {
            view.showAmountPrefill(prefill);
        }
        viewCommands.afterApply(showAmountPrefillCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;
        for (ITransferAmountEnterActivity view : this.views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSuccess(BigDecimal amount) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(amount);
        // The success amount is queued even without a view, so a success reported while the view
        // is detached is still shown once when a view returns.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) return;
        for (ITransferAmountEnterActivity view : this.views) {
            view.showSuccess(amount);
        }
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowAmountPrefillCommand extends ViewCommand<ITransferAmountEnterActivity> {
        public final BigDecimal prefill;

        ShowAmountPrefillCommand(BigDecimal prefill) {
            // Being one-execution, this command leaves the queue after it is applied, so a
            // recreated view does not receive the prefill a second time.
            super("showAmountPrefill", OneExecutionStateStrategy.class);
            this.prefill = prefill;
        }

        @Override
        public void apply(ITransferAmountEnterActivity mvpView) {
            mvpView.showAmountPrefill(prefill);
        }
    }

    public class ShowAmountLimitsCommand extends ViewCommand<ITransferAmountEnterActivity> {
        public final BigDecimal minAmount;
        public final BigDecimal maxAmount;

        ShowAmountLimitsCommand(BigDecimal min, BigDecimal max) {
            // The AddToEndSingle strategy replaces an earlier limits command with this one by
            // command class, keeping the queue to one limits entry.
            super("showAmountLimits", AddToEndSingleStrategy.class);
            this.minAmount = min;
            this.maxAmount = max;
        }

        @Override
        public void apply(ITransferAmountEnterActivity mvpView) {
            mvpView.showAmountLimits(minAmount, maxAmount);
        }
    }

    public class ShowActionAvailabilityCommand extends ViewCommand<ITransferAmountEnterActivity> {
        public final boolean isAvailable;

        ShowActionAvailabilityCommand(boolean showActionAvailability) {
            super("showActionAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = showActionAvailability;
        }

        @Override
        public void apply(ITransferAmountEnterActivity mvpView) {
            mvpView.showActionAvailability(isAvailable);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<ITransferAmountEnterActivity> {
        public final BigDecimal amount;

        ShowSuccessCommand(BigDecimal amount) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(ITransferAmountEnterActivity mvpView) {
            mvpView.showSuccess(amount);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITransferAmountEnterActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferAmountEnterActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }

}
