/*
 * Moxy view state for the transfer form: each view method wraps its arguments in a command, passes
 * it to the queue, forwards the call to every attached view, and reports back to the queue. Two
 * strategies are mixed. One-execution commands are held only until one delivery and then dropped.
 * Add-to-end-single commands stay queued: a new call with the same tag replaces the older one and
 * moves to the end, and the queue is replayed to each view that attaches, so a recreated fragment
 * regains its latest screen state.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.form;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;
import ru.drarerex.core.model.entity.LoadingState;

public class ITransferBetweenAccountsFormFragment$$State extends MvpViewState<ITransferBetweenAccountsFormFragment> implements ITransferBetweenAccountsFormFragment {

    @Override
    public void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount) {
        OpenAmountEnterCommand openAmountEnterCommand = new OpenAmountEnterCommand(amount, minAmount, maxAmount);
        // For one-execution this adds the command, and it must come before the view check so a
        // call made while detached is not lost.
        viewCommands.beforeApply(openAmountEnterCommand);

        // Returning early keeps the command queued for the next attached view.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call in turn, since Moxy can hold more than one view for
        // a presenter.
        for (ITransferBetweenAccountsFormFragment view : views) {
            view.openAmountEnter(amount, minAmount, maxAmount);
        }

        // Removes the one-shot command now that it has reached the views, so the amount entry is
        // not reopened after recreation.
        viewCommands.afterApply(openAmountEnterCommand);
    }

    @Override
    public void showAccountsDetails(AccountDetails payerAccount, AccountDetails payeeAccount) {
        ShowAccountsDetailsCommand showAccountsDetailsCommand = new ShowAccountsDetailsCommand(payerAccount, payeeAccount);
        // Any earlier showAccountsDetails command is removed and this one appended, so only one
        // copy is kept and replayed.
        viewCommands.beforeApply(showAccountsDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showAccountsDetails(payerAccount, payeeAccount);
        }

        // Does nothing for add-to-end-single, so the command stays for replay.
        viewCommands.afterApply(showAccountsDetailsCommand);
    }

    @Override
    public void makeNavigationAction(TransferBetweenAccountsNavigation action) {
        // Delivered once only, so a recreated fragment does not repeat the same navigation.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showInputs(BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
        // Keeps only the latest inputs: calls with amount 100 and then 250 leave one queued
        // command holding 250, which is what a reattached fragment receives.
        ShowInputsCommand showInputsCommand = new ShowInputsCommand(amount, minAmount, transfer, amountErrorType);
        viewCommands.beforeApply(showInputsCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showInputs(amount, minAmount, transfer, amountErrorType);
        }

        viewCommands.afterApply(showInputsCommand);
    }

    @Override
    public void showLimitsLoadingState(LoadingState loadingState) {
        // Each of the three loading-state methods has its own tag, so each replaces only its own
        // earlier state and never another's.
        ShowLimitsLoadingStateCommand showLimitsLoadingStateCommand = new ShowLimitsLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showLimitsLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showLimitsLoadingState(loadingState);
        }

        viewCommands.afterApply(showLimitsLoadingStateCommand);
    }

    @Override
    public void showTransferCreatingOrUpdatingState(LoadingState loadingState) {
        // Only the last loading state passed here survives in the queue for replay.
        ShowTransferCreatingOrUpdatingStateCommand showTransferCreatingOrUpdatingStateCommand = new ShowTransferCreatingOrUpdatingStateCommand(loadingState);
        viewCommands.beforeApply(showTransferCreatingOrUpdatingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showTransferCreatingOrUpdatingState(loadingState);
        }

        viewCommands.afterApply(showTransferCreatingOrUpdatingStateCommand);
    }

    @Override
    public void showTransferExecuteState(LoadingState loadingState) {
        // Same as above for execution: the last state is kept and replayed when a view reattaches.
        ShowTransferExecuteStateCommand showTransferExecuteStateCommand = new ShowTransferExecuteStateCommand(loadingState);
        viewCommands.beforeApply(showTransferExecuteStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showTransferExecuteState(loadingState);
        }

        viewCommands.afterApply(showTransferExecuteStateCommand);
    }

    @Override
    public void showAmountEmptyFieldError(boolean isVisible) {
        // True and false share one tag, so a later false replaces an earlier true and a reattached
        // view gets the error hidden.
        ShowAmountEmptyFieldErrorCommand showAmountEmptyFieldErrorCommand = new ShowAmountEmptyFieldErrorCommand(isVisible);
        viewCommands.beforeApply(showAmountEmptyFieldErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showAmountEmptyFieldError(isVisible);
        }

        viewCommands.afterApply(showAmountEmptyFieldErrorCommand);
    }

    @Override
    public void showCalculateCommissionErrorDialog() {
        // A dialog is shown once; after delivery the command is dropped, so recreation does not
        // show it again.
        ShowCalculateCommissionErrorDialogCommand showCalculateCommissionErrorDialogCommand = new ShowCalculateCommissionErrorDialogCommand();
        viewCommands.beforeApply(showCalculateCommissionErrorDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showCalculateCommissionErrorDialog();
        }

        viewCommands.afterApply(showCalculateCommissionErrorDialogCommand);
    }

    @Override
    public void showLimitsError(String limitType) {
        // The latest limit type replaces the previous one under the same tag; whatever string is
        // given, null included, is stored and forwarded as is.
        ShowLimitsErrorCommand showLimitsErrorCommand = new ShowLimitsErrorCommand(limitType);
        viewCommands.beforeApply(showLimitsErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showLimitsError(limitType);
        }

        viewCommands.afterApply(showLimitsErrorCommand);
    }

    @Override
    public void showTransferAntifraudError() {
        // Has no arguments and its own tag, so after one call it stays queued and is replayed to
        // every view that attaches later.
        ShowTransferAntifraudErrorCommand showTransferAntifraudErrorCommand = new ShowTransferAntifraudErrorCommand();
        viewCommands.beforeApply(showTransferAntifraudErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showTransferAntifraudError();
        }

        viewCommands.afterApply(showTransferAntifraudErrorCommand);
    }

    @Override
    public void showTransferError() {
        // Like the antifraud error, this stays in the queue and is shown again to each reattached
        // view.
        ShowTransferErrorCommand showTransferErrorCommand = new ShowTransferErrorCommand();
        viewCommands.beforeApply(showTransferErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showTransferError();
        }

        viewCommands.afterApply(showTransferErrorCommand);
    }

    @Override
    public void showSessionEnd() {
        // One-execution, unlike the error commands above, so session end is delivered once and
        // then discarded.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferBetweenAccountsFormFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * Keeps the current amount and its bounds so apply can repeat the exact call when the queue
     * replays it to a view.
     */
    public class OpenAmountEnterCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final BigDecimal amount;
        public final BigDecimal minAmount;
        public final BigDecimal maxAmount;

        OpenAmountEnterCommand(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount) {
            super("openAmountEnter", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.openAmountEnter(amount, minAmount, maxAmount);
        }
    }

    /**
     * The fields are declared payee first, but the constructor and apply use the interface order,
     * payer then payee.
     */
    public class ShowAccountsDetailsCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final AccountDetails payeeAccount;
        public final AccountDetails payerAccount;

        ShowAccountsDetailsCommand(AccountDetails payerAccount, AccountDetails payeeAccount) {
            super("showAccountsDetails", AddToEndSingleStrategy.class);
            this.payerAccount = payerAccount;
            this.payeeAccount = payeeAccount;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showAccountsDetails(payerAccount, payeeAccount);
        }
    }

    /**
     * The tag is the method name, which is what the add-to-end-single strategy matches when it
     * removes older entries.
     */
    public class ShowLimitsErrorCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final String limitType;

        ShowLimitsErrorCommand(String limitType) {
            super("showLimitsError", AddToEndSingleStrategy.class);
            this.limitType = limitType;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showLimitsError(limitType);
        }
    }

    /**
     * Holds the four inputs together, so a replay restores them as one set rather than piece by
     * piece.
     */
    public class ShowInputsCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final AmountErrorType amountErrorType;
        public final CreateOrUpdateTransfer transfer;
        public final BigDecimal amount;
        public final BigDecimal minAmount;

        ShowInputsCommand(BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
            super("showInputs", AddToEndSingleStrategy.class);
            this.amount = amount;
            this.minAmount = minAmount;
            this.transfer = transfer;
            this.amountErrorType = amountErrorType;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showInputs(amount, minAmount, transfer, amountErrorType);
        }
    }

    /**
     * Each loading-state command class uses a distinct tag string, which keeps their entries
     * separate in the queue.
     */
    public class ShowLimitsLoadingStateCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final LoadingState loadingState;

        ShowLimitsLoadingStateCommand(LoadingState loadingState) {
            super("showLimitsLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showLimitsLoadingState(loadingState);
        }
    }

    public class ShowTransferExecuteStateCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final LoadingState loadingState;

        ShowTransferExecuteStateCommand(LoadingState loadingState) {
            super("showTransferExecuteState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showTransferExecuteState(loadingState);
        }
    }

    public class ShowTransferCreatingOrUpdatingStateCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final LoadingState loadingState;

        ShowTransferCreatingOrUpdatingStateCommand(LoadingState loadingState) {
            super("showTransferCreatingOrUpdatingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showTransferCreatingOrUpdatingState(loadingState);
        }
    }

    /**
     * With no fields the command is the same on every call, and the strategy keeps a single queued
     * copy.
     */
    public class ShowTransferAntifraudErrorCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        ShowTransferAntifraudErrorCommand() {
            super("showTransferAntifraudError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showTransferAntifraudError();
        }
    }

    /**
     * isVisible is a primitive, so the stored value cannot be null.
     */
    public class ShowAmountEmptyFieldErrorCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final boolean isVisible;

        ShowAmountEmptyFieldErrorCommand(boolean isVisible) {
            super("showAmountEmptyFieldError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showAmountEmptyFieldError(isVisible);
        }
    }

    /**
     * One-execution, matching the annotation on the interface method.
     */
    public class ShowCalculateCommissionErrorDialogCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        ShowCalculateCommissionErrorDialogCommand() {
            super("showCalculateCommissionErrorDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showCalculateCommissionErrorDialog();
        }
    }

    /**
     * Holds the action so a call made while the fragment is detached is delivered on the next
     * attach.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        public final TransferBetweenAccountsNavigation action;

        MakeNavigationActionCommand(TransferBetweenAccountsNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    /**
     * Its tag matches the one in the activity state, but each view state instance keeps its own
     * queue.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Uses add-to-end-single, so this entry remains after delivery.
     */
    public class ShowTransferErrorCommand extends ViewCommand<ITransferBetweenAccountsFormFragment> {
        ShowTransferErrorCommand() {
            super("showTransferError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITransferBetweenAccountsFormFragment mvpView) {
            mvpView.showTransferError();
        }
    }
}
