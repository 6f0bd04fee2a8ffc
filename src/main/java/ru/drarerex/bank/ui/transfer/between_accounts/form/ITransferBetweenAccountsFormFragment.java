/*
 * Declares what the transfer form presenter can ask its fragment to show: amount entry, account
 * details, inputs, loading states and errors, plus navigation up to the host. Methods marked
 * OneExecution are delivered once, while the view state keeps the others with the
 * add-to-end-single strategy and replays them.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.form;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferBetweenAccountsFormFragment extends BankMvpView {
    @OneExecution
    void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount);

    /**
     * No annotation here; the view state gives this method and the other unmarked ones the
     * add-to-end-single strategy.
     */
    void showAccountsDetails(AccountDetails payerAccount, AccountDetails payeeAccount);

    @OneExecution
    void makeNavigationAction(TransferBetweenAccountsNavigation action);

    void showInputs(BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType);

    void showLimitsLoadingState(LoadingState loadingState);

    void showTransferCreatingOrUpdatingState(LoadingState loadingState);

    void showTransferExecuteState(LoadingState loadingState);

    void showAmountEmptyFieldError(boolean isVisible);

    @OneExecution
    void showCalculateCommissionErrorDialog();

    /**
     * The limit type arrives as a string and the view state passes it through unchanged.
     */
    void showLimitsError(String limitType);

    void showTransferAntifraudError();

    void showTransferError();
}
