/*
 * View contract for the credit card screen, driven by its presenter through the generated view
 * state. Methods marked @OneExecution are one-off actions such as opening chat, a phone number,
 * settings, transfers or a dialog. Moxy runs these once and does not replay them. Unannotated
 * methods describe screen content and loading states. The generated state records them with
 * AddToEndSingleStrategy, so the newest call for each method is restored when the view attaches
 * again.
 */
package ru.drarerex.bank.ui.main_screens.credit_card;

import androidx.fragment.app.DialogFragment;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import installment.InstallmentBanner;

import java.util.List;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

public interface ICreditCardActivity extends BankMvpView {

    void showData(
            List<MenuType> menu,
            CreditAccountData creditAccountData,
            CreditCardData creditCardData,
            String contactPhone
    );

    void showInstallmentBanner(InstallmentBanner banner);

    @OneExecution
    void openBonuses(String id);

    @OneExecution
    void openChat();

    @OneExecution
    void openCreditAccount();

    @OneExecution
    void openInstallment(String productId);

    @OneExecution
    void openInstallmentSuccess(InstallmentSuccessData modalData);

    @OneExecution
    void openOperationDetails(String uid);

    @OneExecution
    void openPhone(String phone);

    @OneExecution
    void openProductDetails(
            String creditAccountId,
            String creditCardId,
            String itemType
    );

    @OneExecution
    void openSettings(String creditCardId, List<String> availableSettings);

    @OneExecution
    void openTransferCard2Card(CardDetails cardDetails);

    @OneExecution
    void openTransferCreditCardReplenish(CardDetails cardDetails);

    @OneExecution
    void openTransferWithPhone(AccountDetails accountDetails);

    /**
     * The loyalty items and bank metadata arrive together and are restored together as one
     * recorded call.
     */
    void showBonusesBanner(List<LoyaltyItem> loyalty, BankMetadata bankMetadata);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    /**
     * hasMore comes with the list so the view can tell whether more pages exist. Paging progress
     * arrives separately through updatePagingState.
     */
    void showHistory(List<? extends HistoryItem> operations, boolean hasMore);

    void showInstallmentsLoadingState(LoadingState loadingState);

    void showMetadataLoadingState(LoadingState loadingState);

    void updatePagingState(LoadingState state);
}
