/*
 * Turns each call the presenter makes on the transfer-by-phone form view into a Moxy command
 * object, so that a fragment that attaches later can have its state replayed. Each override builds
 * its command and passes it to viewCommands.beforeApply, where the command's strategy updates the
 * stored queue. It then forwards the call to every attached view, but only if at least one is
 * attached, and finally calls afterApply. Commands built with AddToEndSingleStrategy keep only
 * their latest instance and are applied again on each attach, so the form gets back its last
 * inputs, errors and loading states. Commands built with OneExecutionStateStrategy run once and
 * are then dropped, so navigation, dialogs and the session-end screen are not repeated.
 */
package ru.drarerex.bank.ui.transfer.with_phone.form;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.Payee;
import ru.drarerex.bank.model.PayeeErrorType;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * views holds the currently attached fragments, and viewCommands holds one command queue shared by
 * all of them. A command recorded while no view is attached stays in the queue and reaches the
 * next fragment that attaches.
 */
public class ITransferWithPhoneFormFragment$$State extends MvpViewState<ITransferWithPhoneFormFragment> implements ITransferWithPhoneFormFragment {

    @Override
    public void showPayerAccount(AccountDetails accountDetails) {
        ShowPayerAccountCommand showPayerAccountCommand = new ShowPayerAccountCommand(accountDetails);
        // beforeApply has to run before the early return so the command is queued even when no
        // view is attached. Under AddToEndSingle it first removes any earlier command of this
        // class, so a reattached view sees only the latest account.
        viewCommands.beforeApply(showPayerAccountCommand);

        // With no view attached the method stops here, afterApply is skipped, and the queued
        // command is the only record of the call.
        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showPayerAccount(accountDetails);
        }

        // afterApply lets the strategy act once delivery is done. An AddToEndSingle command stays
        // queued so it can be replayed on later attaches.
        viewCommands.afterApply(showPayerAccountCommand);
    }

    @Override
    public void showInputs(Payee payee, BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount, CreateOrUpdateTransfer createOrUpdateTransfer, PayeeErrorType payeeErrorType, AmountErrorType amountErrorType) {
        // All seven arguments go into a single command, so a reattached view gets the whole form
        // back in one call. A later showInputs replaces it: calling with amount 100 and then with
        // 250 leaves only the 250 command in the queue.
        ShowInputsCommand showFieldsCommand = new ShowInputsCommand(payee, amount, minAmount, maxAmount, createOrUpdateTransfer, payeeErrorType, amountErrorType);
        viewCommands.beforeApply(showFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showInputs(payee, amount, minAmount, maxAmount, createOrUpdateTransfer, payeeErrorType, amountErrorType);
        }

        viewCommands.afterApply(showFieldsCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        // Only the most recent loading state is kept, so a view that attaches after a change sees
        // the final state rather than each step.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showLimitsError(String s) {
        // The string is stored unchanged in the command's limitType field and reaches every view
        // as given.
        ShowLimitsErrorCommand showLimitsErrorCommand = new ShowLimitsErrorCommand(s);
        viewCommands.beforeApply(showLimitsErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showLimitsError(s);
        }

        viewCommands.afterApply(showLimitsErrorCommand);
    }

    @Override
    public void showPhoneNumberEmptyFieldError(boolean isVisible) {
        // A call with isVisible false is recorded too and replaces an earlier true, so a
        // reattached view keeps the error hidden instead of showing it again.
        ShowPhoneNumberEmptyFieldErrorCommand showPhoneNumberEmptyFieldErrorCommand = new ShowPhoneNumberEmptyFieldErrorCommand(isVisible);
        viewCommands.beforeApply(showPhoneNumberEmptyFieldErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showPhoneNumberEmptyFieldError(isVisible);
        }

        viewCommands.afterApply(showPhoneNumberEmptyFieldErrorCommand);
    }

    @Override
    public void showAmountEmptyFieldError(boolean isVisible) {
        // Works the same way as the phone-number error: the last flag wins, whether it is true or
        // false.
        ShowAmountEmptyFieldErrorCommand showAmountEmptyFieldErrorCommand = new ShowAmountEmptyFieldErrorCommand(isVisible);
        viewCommands.beforeApply(showAmountEmptyFieldErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showAmountEmptyFieldError(isVisible);
        }

        viewCommands.afterApply(showAmountEmptyFieldErrorCommand);
    }

    @Override
    public void showTransferCreatingOrUpdatingState(LoadingState loadingState) {
        // This command has its own class, separate from the metadata loading command, and each
        // class replaces only earlier commands of the same class. Both loading states therefore
        // survive a reattach side by side.
        ShowTransferCreatingOrUpdatingStateCommand showTransferCreatingOrUpdatingStateCommand = new ShowTransferCreatingOrUpdatingStateCommand(loadingState);
        viewCommands.beforeApply(showTransferCreatingOrUpdatingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showTransferCreatingOrUpdatingState(loadingState);
        }

        viewCommands.afterApply(showTransferCreatingOrUpdatingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        // Uses OneExecutionStateStrategy. If no view is attached, the command waits in the queue,
        // runs on the next attach and is then removed, so the session end is shown at most once.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showSessionEnd();
        }

        // Removes the one-time command once it has been delivered, so a later reattach does not
        // show the session end again.
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void openPhoneEnter(String temPayeePhoneNumber, Bank bank) {
        // The phone number and bank are stored exactly as passed in and are kept until the
        // one-time command is delivered.
        OpenPhoneEnterCommand openPhoneEnterCommand = new OpenPhoneEnterCommand(temPayeePhoneNumber, bank);
        viewCommands.beforeApply(openPhoneEnterCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.openPhoneEnter(temPayeePhoneNumber, bank);
        }

        viewCommands.afterApply(openPhoneEnterCommand);
    }

    @Override
    public void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount) {
        // The current amount and its min and max bounds travel together, so the entry screen opens
        // once with all three. A reattach after delivery does not open it again.
        OpenAmountEnterCommand openAmountEnterCommand = new OpenAmountEnterCommand(amount, minAmount, maxAmount);
        viewCommands.beforeApply(openAmountEnterCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.openAmountEnter(amount, minAmount, maxAmount);
        }

        viewCommands.afterApply(openAmountEnterCommand);
    }

    @Override
    public void showCalculateCommissionErrorDialog() {
        // The error dialog is delivered to one attach only; after that, recreating the view does
        // not bring it back.
        ShowCalculateCommissionErrorDialogCommand showCalculateCommissionErrorDialogCommand = new ShowCalculateCommissionErrorDialogCommand();
        viewCommands.beforeApply(showCalculateCommissionErrorDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.showCalculateCommissionErrorDialog();
        }

        viewCommands.afterApply(showCalculateCommissionErrorDialogCommand);
    }

    @Override
    public void makeNavigationAction(TransferWithPhoneNavigation action) {
        // The navigation action is applied once and then removed, so returning to the form or
        // reattaching it does not run the same navigation again.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ITransferWithPhoneFormFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * apply only calls the matching view method; this is how a queued state reaches a fragment
     * that attaches later.
     */
    public class ShowPayerAccountCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final AccountDetails payerAccount;

        ShowPayerAccountCommand(AccountDetails payerAccount) {
            // The string is the command's tag, and the class argument picks the strategy that
            // beforeApply and afterApply use for this command.
            super("showPayerAccount", AddToEndSingleStrategy.class);
            this.payerAccount = payerAccount;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showPayerAccount(payerAccount);
        }
    }

    /**
     * The transfer field holds the createOrUpdateTransfer argument. apply passes all fields back
     * in the order the interface declares them.
     */
    public class ShowInputsCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final Payee payee;
        public final BigDecimal amount;
        public final BigDecimal minAmount;
        public final BigDecimal maxAmount;
        public final CreateOrUpdateTransfer transfer;
        public final PayeeErrorType payeeErrorType;
        public final AmountErrorType amountErrorType;

        ShowInputsCommand(Payee payee,
                BigDecimal amount,
                BigDecimal minAmount,
                BigDecimal maxAmount,
                CreateOrUpdateTransfer transfer,
                PayeeErrorType payeeErrorType,
                AmountErrorType amountErrorType) {
            super("showInputs", AddToEndSingleStrategy.class);
            this.payee = payee;
            this.amount = amount;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.transfer = transfer;
            this.payeeErrorType = payeeErrorType;
            this.amountErrorType = amountErrorType;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showInputs(payee, amount, minAmount, maxAmount, transfer, payeeErrorType, amountErrorType);
        }
    }

    /**
     * Replays the last metadata loading state to a reattached view.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    /**
     * Replays the last limits message; the showLimitsError parameter s is stored here as
     * limitType.
     */
    public class ShowLimitsErrorCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final String limitType;

        ShowLimitsErrorCommand(String limitType) {
            super("showLimitsError", AddToEndSingleStrategy.class);
            this.limitType = limitType;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showLimitsError(limitType);
        }
    }

    /**
     * Holds the last visibility flag for the phone-number empty-field error.
     */
    public class ShowPhoneNumberEmptyFieldErrorCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final boolean isVisible;

        ShowPhoneNumberEmptyFieldErrorCommand(boolean isVisible) {
            super("showPhoneNumberEmptyFieldError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showPhoneNumberEmptyFieldError(isVisible);
        }
    }

    /**
     * Holds the last visibility flag for the amount empty-field error.
     */
    public class ShowAmountEmptyFieldErrorCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final boolean isVisible;

        ShowAmountEmptyFieldErrorCommand(boolean isVisible) {
            super("showAmountEmptyFieldError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showAmountEmptyFieldError(isVisible);
        }
    }

    /**
     * Replays the last state of creating or updating the transfer.
     */
    public class ShowTransferCreatingOrUpdatingStateCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final LoadingState loadingState;

        ShowTransferCreatingOrUpdatingStateCommand(LoadingState loadingState) {
            super("showTransferCreatingOrUpdatingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showTransferCreatingOrUpdatingState(loadingState);
        }
    }

    /**
     * Carries no data, so only the one-time strategy keeps it from being shown again.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferWithPhoneFormFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Keeps the phone number and bank until the single delivery.
     */
    public class OpenPhoneEnterCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final String phoneNumber;
        public final Bank bank;

        OpenPhoneEnterCommand(String phoneNumber, Bank bank) {
            super("openPhoneEnter", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.bank = bank;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.openPhoneEnter(phoneNumber, bank);
        }
    }

    /**
     * Keeps the amount and both bounds until the single delivery.
     */
    public class OpenAmountEnterCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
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
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.openAmountEnter(amount, minAmount, maxAmount);
        }
    }

    /**
     * Carries no data; it only triggers the dialog once.
     */
    public class ShowCalculateCommissionErrorDialogCommand extends ViewCommand<ITransferWithPhoneFormFragment> {

        ShowCalculateCommissionErrorDialogCommand() {
            super("showCalculateCommissionErrorDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.showCalculateCommissionErrorDialog();
        }
    }

    /**
     * Keeps the navigation action until it is applied to one view.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferWithPhoneFormFragment> {
        public final TransferWithPhoneNavigation action;

        MakeNavigationActionCommand(TransferWithPhoneNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferWithPhoneFormFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
