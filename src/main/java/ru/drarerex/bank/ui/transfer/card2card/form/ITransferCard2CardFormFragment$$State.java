/*
 * Records each call made on the card-to-card form view as a Moxy command and forwards it to every
 * attached view. A view that attaches later, for example after being recreated, can then be
 * brought up to date from the queue that Moxy keeps. Each interface method builds its nested
 * command and hands it to viewCommands.beforeApply so the command's strategy can store it. It then
 * calls the same method on each view in views, and finally calls afterApply. Commands using
 * AddToEndSingleStrategy keep only the latest call per tag, so a reattached view sees the current
 * state. Commands using OneExecutionStateStrategy are dropped after one delivery, so dialogs and
 * navigation are not repeated.
 */
package ru.drarerex.bank.ui.transfer.card2card.form;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.BankP2P;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Extends MvpViewState with the view type, which gives the typed views collection and the
 * viewCommands queue used by every method below.
 */
public class ITransferCard2CardFormFragment$$State extends MvpViewState<ITransferCard2CardFormFragment> implements ITransferCard2CardFormFragment {

    /**
     * Uses a one-shot strategy so a navigation step is not replayed when a view reattaches and
     * receives the stored queue again.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final TransferCard2CardNavigation action;

        MakeNavigationActionCommand(TransferCard2CardNavigation action) {
            // The tag string is the key that strategies use to match this command against earlier
            // queued commands of the same kind.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    /**
     * Carries the current amount together with its lower and upper bounds, so the view opens the
     * amount entry with all three values from a single call.
     */
    public class OpenAmountEnterCommand extends ViewCommand<ITransferCard2CardFormFragment> {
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
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.openAmountEnter(amount, minAmount, maxAmount);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command per tag: if true and then false arrive
     * while no view is attached, only false is replayed, so the error ends up hidden.
     */
    public class ShowAmountEmptyFieldErrorCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final boolean isVisible;

        ShowAmountEmptyFieldErrorCommand(boolean isVisible) {
            super("showAmountEmptyFieldError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showAmountEmptyFieldError(isVisible);
        }
    }

    /**
     * Takes no payload and runs once, so a reattached view does not show the error dialog a second
     * time.
     */
    public class ShowCalculateCommissionErrorDialogCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        ShowCalculateCommissionErrorDialogCommand() {
            super("showCalculateCommissionErrorDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showCalculateCommissionErrorDialog();
        }
    }

    /**
     * Stores only the newest flag, so a reattached view shows the card number's latest correctness
     * rather than any earlier one.
     */
    public class ShowCardNumberCorrectCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final boolean isCorrect;

        ShowCardNumberCorrectCommand(boolean isCorrect) {
            super("showCardNumberCorrect", AddToEndSingleStrategy.class);
            this.isCorrect = isCorrect;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showCardNumberCorrect(isCorrect);
        }
    }

    /**
     * Keeps both flags in the order given. The state method passes cardNumberIsCorrect as isValid
     * and showError as isEmpty, and apply hands them back in that same order, so the view gets
     * exactly the call's arguments.
     */
    public class ShowCardNumberErrorCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final boolean isValid;
        public final boolean isEmpty;

        ShowCardNumberErrorCommand(boolean isValid, boolean isEmpty) {
            super("showCardNumberError", AddToEndSingleStrategy.class);
            this.isValid = isValid;
            this.isEmpty = isEmpty;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showCardNumberError(isValid, isEmpty);
        }
    }

    /**
     * A single tag covers all five values. A new call therefore replaces the whole queued form
     * state at once rather than merging with an earlier call.
     */
    public class ShowInputsCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final BankP2P payee;
        public final BigDecimal amount;
        public final BigDecimal minAmount;
        public final CreateOrUpdateTransfer transfer;
        public final AmountErrorType amountErrorType;

        ShowInputsCommand(BankP2P payee, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
            super("showInputs", AddToEndSingleStrategy.class);
            this.payee = payee;
            this.amount = amount;
            this.minAmount = minAmount;
            this.transfer = transfer;
            this.amountErrorType = amountErrorType;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showInputs(payee, amount, minAmount, transfer, amountErrorType);
        }
    }

    public class ShowLimitsErrorCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        /**
         * Holds whatever string is passed to showLimitsError as its description argument.
         */
        public final String limitType;

        ShowLimitsErrorCommand(String limitType) {
            super("showLimitsError", AddToEndSingleStrategy.class);
            this.limitType = limitType;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showLimitsError(limitType);
        }
    }

    /**
     * Its tag differs from the transfer creating or updating command's tag, so both loading states
     * stay queued side by side, each at its own latest value.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowPayeeBankDetailsCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        /**
         * Holds the payeeBankLogoUrl argument exactly as passed to showPayeeBankDetails.
         */
        public final String bankLogo;

        ShowPayeeBankDetailsCommand(String bankLogo) {
            super("showPayeeBankDetails", AddToEndSingleStrategy.class);
            this.bankLogo = bankLogo;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showPayeeBankDetails(bankLogo);
        }
    }

    public class ShowPayerBankDetailsCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        /**
         * Replays only the most recent payer card details to a reattached view.
         */
        public final CardDetails details;

        ShowPayerBankDetailsCommand(CardDetails details) {
            super("showPayerBankDetails", AddToEndSingleStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showPayerBankDetails(details);
        }
    }

    /**
     * Runs once, so a view that reattaches after the session-end notice does not receive it again.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Keeps the latest creating or updating state independently of the metadata loading state,
     * because the two commands use separate tags.
     */
    public class ShowTransferCreatingOrUpdatingStateCommand extends ViewCommand<ITransferCard2CardFormFragment> {
        public final LoadingState loadingState;

        ShowTransferCreatingOrUpdatingStateCommand(LoadingState loadingState) {
            super("showTransferCreatingOrUpdatingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferCard2CardFormFragment mvpView) {
            mvpView.showTransferCreatingOrUpdatingState(loadingState);
        }
    }

    /**
     * Every view method follows the same sequence: queue the command, stop if no view is attached,
     * deliver it, then let the strategy clean up.
     */
    @Override
    public void makeNavigationAction(TransferCard2CardNavigation action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        // Queuing comes before the view check, so a call made while no view is attached is still
        // stored for the next view that attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and consumes it.
        if (hasNotView()) {
            return;
        }

        // Calls the view method directly rather than through command.apply, with the same argument
        // the command holds.
        for (ITransferCard2CardFormFragment each : views) {
            each.makeNavigationAction(action);
        }

        // For this one-shot command, afterApply removes it from the queue now that the attached
        // views have received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount) {
        OpenAmountEnterCommand command = new OpenAmountEnterCommand(amount, minAmount, maxAmount);
        // Bounds are queued with the amount, so a reattached view opens the entry with the same
        // limits.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.openAmountEnter(amount, minAmount, maxAmount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAmountEmptyFieldError(boolean error) {
        ShowAmountEmptyFieldErrorCommand command = new ShowAmountEmptyFieldErrorCommand(error);
        // If this call arrives while detached, it replaces any earlier queued command with the
        // same tag.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showAmountEmptyFieldError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCalculateCommissionErrorDialog() {
        ShowCalculateCommissionErrorDialogCommand command = new ShowCalculateCommissionErrorDialogCommand();
        // Stays queued until delivered when no view is present, so the error dialog is shown once
        // a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showCalculateCommissionErrorDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCardNumberCorrect(boolean isCardNumberCorrect) {
        ShowCardNumberCorrectCommand command = new ShowCardNumberCorrectCommand(isCardNumberCorrect);
        // Queued under its own tag, separate from the card number error command.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showCardNumberCorrect(isCardNumberCorrect);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCardNumberError(boolean cardNumberIsCorrect, boolean showError) {
        // The arguments go into the command in call order and are later passed back to the view in
        // that same order.
        ShowCardNumberErrorCommand command = new ShowCardNumberErrorCommand(cardNumberIsCorrect, showError);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showCardNumberError(cardNumberIsCorrect, showError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInputs(BankP2P payeeDetails, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
        // Replaces any earlier queued showInputs command, so a reattached view receives one
        // consistent set of payee, amounts, transfer and error type.
        ShowInputsCommand command = new ShowInputsCommand(payeeDetails, amount, minAmount, transfer, amountErrorType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showInputs(payeeDetails, amount, minAmount, transfer, amountErrorType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLimitsError(String description) {
        ShowLimitsErrorCommand command = new ShowLimitsErrorCommand(description);
        // Only the latest description stays queued for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showLimitsError(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
        // Because queuing happens first, a detached view still receives the last metadata loading
        // state when it attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPayeeBankDetails(String payeeBankLogoUrl) {
        ShowPayeeBankDetailsCommand command = new ShowPayeeBankDetailsCommand(payeeBankLogoUrl);
        // A later call with a different URL replaces the queued one.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showPayeeBankDetails(payeeBankLogoUrl);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPayerBankDetails(CardDetails cardDetails) {
        ShowPayerBankDetailsCommand command = new ShowPayerBankDetailsCommand(cardDetails);
        // Only the newest card details stay queued for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showPayerBankDetails(cardDetails);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        // While no view is attached, this one-shot command waits in the queue until a view
        // attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTransferCreatingOrUpdatingState(LoadingState loadingState) {
        ShowTransferCreatingOrUpdatingStateCommand command = new ShowTransferCreatingOrUpdatingStateCommand(loadingState);
        // Queued separately from the metadata loading command, so replay restores both states.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCard2CardFormFragment each : views) {
            each.showTransferCreatingOrUpdatingState(loadingState);
        }

        viewCommands.afterApply(command);
    }
}
