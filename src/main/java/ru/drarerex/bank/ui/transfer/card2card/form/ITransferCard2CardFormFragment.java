/*
 * Defines the calls a presenter can make on the card-to-card transfer form view, and the companion
 * $$State class queues each one as a command. The unannotated methods here are stored in that
 * class with AddToEndSingleStrategy, which keeps only the latest call per method.
 */
package ru.drarerex.bank.ui.transfer.card2card.form;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.BankP2P;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferCard2CardFormFragment extends BankMvpView {

    void showPayerBankDetails(CardDetails cardDetails);

    void showPayeeBankDetails(String payeeBankLogoUrl);

    void showInputs(BankP2P payeeDetails, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType);

    /**
     * The first flag reaches the state's command as isValid and the second as isEmpty.
     */
    void showCardNumberError(boolean cardNumberIsCorrect, boolean showError);

    void showCardNumberCorrect(boolean isCardNumberCorrect);

    void showAmountEmptyFieldError(boolean error);

    void showMetadataLoadingState(LoadingState loadingState);

    void showTransferCreatingOrUpdatingState(LoadingState loadingState);

    @OneExecution
    void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount);

    @OneExecution
    void showCalculateCommissionErrorDialog();

    @OneExecution
    void makeNavigationAction(TransferCard2CardNavigation action);

    /**
     * Not annotated, so the state class keeps the most recent description for replay to a
     * reattached view.
     */
    void showLimitsError(String description);
}
