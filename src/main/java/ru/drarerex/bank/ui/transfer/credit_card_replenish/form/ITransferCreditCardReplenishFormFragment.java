/*
 * View contract for the credit card replenish form: the presenter calls these methods, and the
 * $$State class records them and forwards them to the attached fragment. Methods marked
 * @OneExecution run once and are not replayed, while the others are recorded with
 * AddToEndSingleStrategy, which keeps the latest call of each for replay.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.form;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AmountErrorType;
import ru.drarerex.bank.model.BankP2P;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.CreateOrUpdateTransfer;
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferCreditCardReplenishFormFragment extends BankMvpView {

    /**
     * The card number flag is a primitive and so is always given, while the expiry and CVC flags
     * are boxed and may be null.
     */
    void showInputCorrect(boolean isCardNumberCorrect, Boolean isCardExpireCorrect, Boolean isCvcCorrect);

    void showInputs(BankP2P payer, BigDecimal amount, BigDecimal minAmount, CreateOrUpdateTransfer transfer, AmountErrorType amountErrorType);

    void showCardNumberError(boolean isEmpty, boolean isValid);

    void showCardExpireError(boolean isEmpty, boolean isValid);

    void showCardCvcError(boolean isEmpty, boolean isValid);

    void showAmountEmptyFieldError(boolean isVisible);

    void showTransferCreatingOrUpdatingState(LoadingState loadingState);

    void showPayeeBankDetails(CardDetails details);

    void showMetadataLoadingState(LoadingState loadingState);

    /**
     * The dialog, navigation and amount entry below are one-off actions, so a view that reattaches
     * does not repeat them.
     */
    @OneExecution
    void showCalculateCommissionErrorDialog();

    @OneExecution
    void makeNavigationAction(TransferCreditCardReplenishNavigation action);

    @OneExecution
    void openAmountEnter(BigDecimal amount, BigDecimal minAmount);

    void setPayerCardNumber(String number);

    void showPayerBankDetails(String bankLogo);

    void showLimitsError(String limitType);

    void showRbTransferError(boolean isRb);
}
