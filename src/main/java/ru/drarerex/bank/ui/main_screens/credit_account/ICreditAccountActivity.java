/*
 * Declares what a presenter can ask the credit account screen to do: open bonuses, installments,
 * operations, transfers, settings, chat and the phone, and show account data, history, banners,
 * dialogs and loading states. Methods marked @OneExecution are delivered once and never replayed.
 * The unannotated ones keep only their latest call and replay it to a view that attaches later, as
 * the matching state class shows with AddToEndSingleStrategy.
 */
package ru.drarerex.bank.ui.main_screens.credit_account;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;

import installment.InstallmentBanner;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

public interface ICreditAccountActivity extends BankMvpView {

    @OneExecution
    void openBonuses(String creditAccountId);

    @OneExecution
    void openCreditCard();

    @OneExecution
    void openInstallment(String installmentId);

    @OneExecution
    void openInstallmentSuccess(InstallmentSuccessData modalData);

    @OneExecution
    void openOperationDetails(String historyItemUid);

    @OneExecution
    void openPhone(String phone);

    @OneExecution
    void openProductDetails(String productId, String productType);

    @OneExecution
    void openSettings(String creditAccountId);

    @OneExecution
    void openTransferBetweenAccounts(AccountDetails from, AccountDetails to);

    @OneExecution
    void openTransferCreditCardReplenish(CardDetails from);

    @OneExecution
    void openTransferWithPhone(AccountDetails from);

    @OneExecution
    void showBlockedDialog();

    /**
     * Declared apart from the other openers but still one-shot, so chat opens once per call.
     */
    @OneExecution
    void openChat();

    /**
     * Unannotated, so only the latest banner call is kept and replayed when a view attaches.
     */
    void showBonusesBanner(List<LoyaltyItem> details, BankMetadata rbMetadata);

    @OneExecution
    void showDialog(DialogFragment fragment);

    /**
     * Only the newest call is replayed, so transactions must be the whole list to display and not
     * only the latest page.
     */
    void showHistory(List<? extends HistoryItem> transactions, boolean hasMore);

    void showInstallmentBanner(InstallmentBanner installmentBanner);

    void showInstallmentsLoadingState(LoadingState isLoading);

    void showMetadataLoadingState(LoadingState isLoading);

    void showSettings(boolean isSettingsAvailable);

    /**
     * Replayed as one unit on restore, which keeps menu, account, card and phone from the same
     * call together.
     */
    void showData(List<MenuType> menu,
                  CreditAccountData creditAccountData,
                  CreditCardData creditCardData,
                  String contactPhone);

    void updatePagingState(LoadingState isPaginationLoading);
}
