/*
 * Records every view call of the credit card replenish form as a command object and forwards it to
 * each attached view, so the screen can be rebuilt after its view detaches and reattaches. Each
 * interface method builds its command and hands it to viewCommands.beforeApply. It returns early
 * when no view is attached, otherwise it calls the method on every view in views and finishes with
 * viewCommands.afterApply. Commands using AddToEndSingleStrategy stay queued for replay through
 * their apply method, with a newer command of the same class replacing the older one, while
 * OneExecutionStateStrategy commands run once and are then dropped.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.form;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.BankP2P;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * The views list and the viewCommands queue come from MvpViewState; this class adds one command
 * class and one forwarding method per interface method, and every forwarding method follows the
 * same order of steps.
 */
public class ITransferCreditCardReplenishFormFragment$$State extends MvpViewState<ITransferCreditCardReplenishFormFragment> implements ITransferCreditCardReplenishFormFragment {

    /**
     * Carries the three correctness flags: the card number flag is a primitive, while the expiry
     * and CVC flags are boxed Booleans that may hold null and are passed back unchanged on replay.
     */
    public class ShowInputCorrectCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isCardNumberCorrect;
        public final Boolean isCardExpireCorrect;
        public final Boolean isCvcCorrect;

        ShowInputCorrectCommand(boolean isCardNumberCorrect, Boolean isCardExpireCorrect, Boolean isCvcCorrect) {
            // The first argument is the command tag; AddToEndSingleStrategy keeps only the latest
            // command of this class in the queue, so a view that attaches later sees only the last
            // reported correctness.
            super("showInputCorrect", AddToEndSingleStrategy.class);
            this.isCardNumberCorrect = isCardNumberCorrect;
            this.isCardExpireCorrect = isCardExpireCorrect;
            this.isCvcCorrect = isCvcCorrect;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showInputCorrect(isCardNumberCorrect, isCardExpireCorrect, isCvcCorrect);
        }
    }

    @Override
    public void showInputCorrect(boolean isCardNumberCorrect, Boolean isCardExpireCorrect, Boolean isCvcCorrect) {
        ShowInputCorrectCommand command = new ShowInputCorrectCommand(isCardNumberCorrect, isCardExpireCorrect, isCvcCorrect);
        // Recording comes before the view check so that the command is queued even when nothing is
        // attached; without this step a later view would never receive this state.
        viewCommands.beforeApply(command);

        // With no attached view the method stops after queuing, and the stored command is applied
        // once a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same arguments, in list order.
        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showInputCorrect(isCardNumberCorrect, isCardExpireCorrect, isCvcCorrect);
        }

        // For AddToEndSingleStrategy this leaves the command queued; for OneExecutionStateStrategy
        // commands the same step removes them after they ran.
        viewCommands.afterApply(command);
    }

    /**
     * Bundles payer, amount, minimum amount, transfer and amount error into one command, so the
     * whole input block is restored in a single call rather than field by field.
     */
    public class ShowInputsCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final BankP2P payer;
        public final BigDecimal amount;
        public final BigDecimal minAmount;
        public final CreateOrUpdateTransfer transfer;
        public final AmountErrorType amountErrorType;

        ShowInputsCommand(BankP2P payer, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
            super("showInputs", AddToEndSingleStrategy.class);
            this.payer = payer;
            this.amount = amount;
            this.minAmount = minAmount;
            this.transfer = transfer;
            this.amountErrorType = amountErrorType;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showInputs(payer, amount, minAmount, transfer, amountErrorType);
        }
    }

    @Override
    public void showInputs(BankP2P payer, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType) {
        ShowInputsCommand command = new ShowInputsCommand(payer, amount, minAmount, transfer, amountErrorType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showInputs(payer, amount, minAmount, transfer, amountErrorType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each field error has its own command class, so a new card number error replaces only the
     * previous card number error and leaves the expiry and CVC errors queued.
     */
    public class ShowCardNumberErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isEmpty;
        public final boolean isValid;

        ShowCardNumberErrorCommand(boolean isEmpty, boolean isValid) {
            // Both flags travel together: calling with (true, false) and then with (false, true)
            // leaves only the second pair in the queue.
            super("showCardNumberError", AddToEndSingleStrategy.class);
            this.isEmpty = isEmpty;
            this.isValid = isValid;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showCardNumberError(isEmpty, isValid);
        }
    }

    @Override
    public void showCardNumberError(boolean isEmpty, boolean isValid) {
        ShowCardNumberErrorCommand command = new ShowCardNumberErrorCommand(isEmpty, isValid);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showCardNumberError(isEmpty, isValid);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same shape as the card number error but kept apart by class, so an expiry error survives
     * updates to the other fields.
     */
    public class ShowCardExpireErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isEmpty;
        public final boolean isValid;

        ShowCardExpireErrorCommand(boolean isEmpty, boolean isValid) {
            super("showCardExpireError", AddToEndSingleStrategy.class);
            this.isEmpty = isEmpty;
            this.isValid = isValid;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showCardExpireError(isEmpty, isValid);
        }
    }

    @Override
    public void showCardExpireError(boolean isEmpty, boolean isValid) {
        ShowCardExpireErrorCommand command = new ShowCardExpireErrorCommand(isEmpty, isValid);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showCardExpireError(isEmpty, isValid);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same shape as the other field errors, for the CVC field.
     */
    public class ShowCardCvcErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isEmpty;
        public final boolean isValid;

        ShowCardCvcErrorCommand(boolean isEmpty, boolean isValid) {
            super("showCardCvcError", AddToEndSingleStrategy.class);
            this.isEmpty = isEmpty;
            this.isValid = isValid;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showCardCvcError(isEmpty, isValid);
        }
    }

    @Override
    public void showCardCvcError(boolean isEmpty, boolean isValid) {
        ShowCardCvcErrorCommand command = new ShowCardCvcErrorCommand(isEmpty, isValid);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showCardCvcError(isEmpty, isValid);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds only visibility; passing false also queues a command and replaces an earlier true, so
     * a reattached view does not show an error that was already cleared.
     */
    public class ShowAmountEmptyFieldErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isVisible;

        ShowAmountEmptyFieldErrorCommand(boolean isVisible) {
            super("showAmountEmptyFieldError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showAmountEmptyFieldError(isVisible);
        }
    }

    @Override
    public void showAmountEmptyFieldError(boolean isVisible) {
        ShowAmountEmptyFieldErrorCommand command = new ShowAmountEmptyFieldErrorCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showAmountEmptyFieldError(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Loading state of creating or updating the transfer, tracked separately from the metadata
     * loading state below so that neither replaces the other.
     */
    public class ShowTransferCreatingOrUpdatingStateCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final LoadingState loadingState;

        ShowTransferCreatingOrUpdatingStateCommand(LoadingState loadingState) {
            super("showTransferCreatingOrUpdatingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showTransferCreatingOrUpdatingState(loadingState);
        }
    }

    @Override
    public void showTransferCreatingOrUpdatingState(LoadingState loadingState) {
        ShowTransferCreatingOrUpdatingStateCommand command = new ShowTransferCreatingOrUpdatingStateCommand(loadingState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showTransferCreatingOrUpdatingState(loadingState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Payee card details replayed to a reattached view; only the latest details are kept.
     */
    public class ShowPayeeBankDetailsCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final CardDetails details;

        ShowPayeeBankDetailsCommand(CardDetails details) {
            super("showPayeeBankDetails", AddToEndSingleStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showPayeeBankDetails(details);
        }
    }

    @Override
    public void showPayeeBankDetails(CardDetails details) {
        ShowPayeeBankDetailsCommand command = new ShowPayeeBankDetailsCommand(details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showPayeeBankDetails(details);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Metadata loading state; only the latest value is replayed.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments and uses OneExecutionStateStrategy, so the error dialog reaches the views
     * attached now, or the next view to attach if there are none, and is then removed from the
     * queue.
     */
    public class ShowCalculateCommissionErrorDialogCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {

        ShowCalculateCommissionErrorDialogCommand() {
            super("showCalculateCommissionErrorDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showCalculateCommissionErrorDialog();
        }
    }

    @Override
    public void showCalculateCommissionErrorDialog() {
        // Each call shows the dialog once; a view that attaches after it was shown does not see it
        // again.
        ShowCalculateCommissionErrorDialogCommand command = new ShowCalculateCommissionErrorDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showCalculateCommissionErrorDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-off navigation: the command is removed from the queue after it runs, so a reattached
     * view does not navigate a second time.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final TransferCreditCardReplenishNavigation action;

        MakeNavigationActionCommand(TransferCreditCardReplenishNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void makeNavigationAction(TransferCreditCardReplenishNavigation action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Session end is signalled once, under the same one-execution rule as navigation.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Opening the amount entry is a one-off action carrying the current amount and the minimum.
     */
    public class OpenAmountEnterCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final BigDecimal amount;
        public final BigDecimal minAmount;

        OpenAmountEnterCommand(BigDecimal amount, BigDecimal minAmount) {
            super("openAmountEnter", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.minAmount = minAmount;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.openAmountEnter(amount, minAmount);
        }
    }

    @Override
    public void openAmountEnter(BigDecimal amount, BigDecimal minAmount) {
        OpenAmountEnterCommand command = new OpenAmountEnterCommand(amount, minAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.openAmountEnter(amount, minAmount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Payer card number text, kept as the latest value so a reattached view shows the same number.
     */
    public class SetPayerCardNumberCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final String number;

        SetPayerCardNumberCommand(String number) {
            super("setPayerCardNumber", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.setPayerCardNumber(number);
        }
    }

    @Override
    public void setPayerCardNumber(String number) {
        SetPayerCardNumberCommand command = new SetPayerCardNumberCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.setPayerCardNumber(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the payer bank's logo string is passed, and the latest value is replayed.
     */
    public class ShowPayerBankDetailsCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final String bankLogo;

        ShowPayerBankDetailsCommand(String bankLogo) {
            super("showPayerBankDetails", AddToEndSingleStrategy.class);
            this.bankLogo = bankLogo;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showPayerBankDetails(bankLogo);
        }
    }

    @Override
    public void showPayerBankDetails(String bankLogo) {
        ShowPayerBankDetailsCommand command = new ShowPayerBankDetailsCommand(bankLogo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showPayerBankDetails(bankLogo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A limit error identified by a string type; only the latest is replayed, so a later call
     * replaces an earlier limit error.
     */
    public class ShowLimitsErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final String limitType;

        ShowLimitsErrorCommand(String limitType) {
            super("showLimitsError", AddToEndSingleStrategy.class);
            this.limitType = limitType;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showLimitsError(limitType);
        }
    }

    @Override
    public void showLimitsError(String limitType) {
        ShowLimitsErrorCommand command = new ShowLimitsErrorCommand(limitType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showLimitsError(limitType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A single flag for this error; both true and false are queued, and the newest replaces the
     * older one.
     */
    public class ShowRbTransferErrorCommand extends ViewCommand<ITransferCreditCardReplenishFormFragment> {
        public final boolean isRb;

        ShowRbTransferErrorCommand(boolean isRb) {
            super("showRbTransferError", AddToEndSingleStrategy.class);
            this.isRb = isRb;
        }

        @Override
        public void apply(ITransferCreditCardReplenishFormFragment mvpView) {
            mvpView.showRbTransferError(isRb);
        }
    }

    @Override
    public void showRbTransferError(boolean isRb) {
        ShowRbTransferErrorCommand command = new ShowRbTransferErrorCommand(isRb);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ITransferCreditCardReplenishFormFragment view : views) {
            view.showRbTransferError(isRb);
        }

        viewCommands.afterApply(command);
    }
}
