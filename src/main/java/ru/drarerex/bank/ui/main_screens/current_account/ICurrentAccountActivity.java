/*
 * Declares what the current account presenter can ask of its screen. It can show account data,
 * history, settings availability and loading states, and it can trigger one-time navigation to
 * chat, settings, phone, operation details, the two transfer flows or a dialog.
 */
package ru.drarerex.bank.ui.main_screens.current_account;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import ru.dorlevan.mbdg.android.finance.CurrentAccountData;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ICurrentAccountActivity extends BankMvpView {

    /**
     * Methods without an annotation get the add-to-end-single strategy in the state class, so
     * their latest call is kept and replayed.
     */
    void showData(List<MenuType> menu, CurrentAccountData currentAccountData, String bankPhone);

    void showHistory(List<? extends HistoryItem> operations, boolean hasMore);

    @OneExecution
    void openChat();

    @OneExecution
    void openSettings(String accountId);

    @OneExecution
    void openPhone(String phone);

    @OneExecution
    void openOperationDetails(String uid);

    @OneExecution
    void openTransferBetweenAccounts(AccountDetails payerAccount, AccountDetails payeeAccount);

    @OneExecution
    void openTransferWithPhone(AccountDetails accountDetails);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    void showSettings(boolean showSettings);

    void showMetadataLoadingState(LoadingState loadingState);

    void updatePagingState(LoadingState nextPageLoadingState);
}
