/*
 * Lists the calls the accounts presenter can make on its dialog view. Methods marked @OneExecution
 * run once per call. showData and showMetadataLoadingState have no annotation here, and
 * IAccountsDialogFragment$$State queues them with AddToEndSingleStrategy, so views that attach
 * later get their latest values.
 */
package ru.drarerex.bank.ui.main_screens.accounts;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;
import ru.dorlevan.mbdg.android.finance.CurrentAccountData;

public interface IAccountsDialogFragment extends BankMvpView {

    void showData(
            CreditAccountData creditAccountData,
            CreditCardData creditCardData,
            CurrentAccountData currentAccount
    );

    void showMetadataLoadingState(LoadingState loadingState);

    @OneExecution
    void showResult(boolean isSuccess);

    @OneExecution
    void openDeepLink(String deepLink);

    @OneExecution
    void openCreditCard();

    @OneExecution
    void openCurrentAccount();

    @OneExecution
    void openCreditAccount();

}
