/*
 * Declares what the presenter can ask the transfer-by-phone form screen to show or do. In the
 * matching state class, the four methods marked @OneExecution are queued for a single delivery,
 * and only the latest call of each other method here is kept for replay on reattach.
 */
package ru.drarerex.bank.ui.transfer.with_phone.form;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.Payee;
import ru.drarerex.bank.model.PayeeErrorType;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferWithPhoneFormFragment extends BankMvpView {

    /**
     * The account is replayed whenever a view attaches, because it is kept as state.
     */
    void showPayerAccount(AccountDetails accountDetails);

    void showInputs(Payee payee,
            BigDecimal amount,
            BigDecimal minAmount,
            BigDecimal maxAmount,
            CreateOrUpdateTransfer createOrUpdateTransfer,
            PayeeErrorType payeeErrorType,
            AmountErrorType amountErrorType);

    void showMetadataLoadingState(LoadingState loadingState);

    void showLimitsError(String limitType);

    void showPhoneNumberEmptyFieldError(boolean isVisible);

    void showAmountEmptyFieldError(boolean isVisible);

    void showTransferCreatingOrUpdatingState(LoadingState loadingState);

    @OneExecution
    void openPhoneEnter(String phoneNumber, Bank bank);

    @OneExecution
    void openAmountEnter(BigDecimal amount, BigDecimal minAmount, BigDecimal maxAmount);

    @OneExecution
    void showCalculateCommissionErrorDialog();

    /**
     * Also one-time, so a navigation step is never repeated on reattach.
     */
    @OneExecution
    void makeNavigationAction(TransferWithPhoneNavigation action);

}
