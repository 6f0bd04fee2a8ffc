/*
 * Holds the payer and payee accounts for a transfer between accounts and drives the host activity:
 * on first attach it opens the form fragment for the two accounts, and later it turns navigation
 * actions from the form into push or result commands. Both accounts must be set before the first
 * view attaches.
 */
package ru.drarerex.bank.ui.transfer.between_accounts;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;
import ru.drarerex.bank.ui.base.BankMvpPresenter;
import ru.drarerex.bank.ui.transfer.between_accounts.form.TransferBetweenAccountsFormFragment;

public final class TransferBetweenAccountsPresenter extends BankMvpPresenter<ITransferBetweenAccountsActivity> {
    private AccountDetails payerAccount;
    private AccountDetails payeeAccount;

    public final AccountDetails getPayeeAccount() {
        return payeeAccount;
    }

    public final AccountDetails getPayerAccount() {
        return payerAccount;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        AccountDetails payer = payerAccount;

        // onFirstViewAttach runs once per presenter, so if either account is still null here the
        // form fragment is never shown, even if the setter is called afterwards.
        if (payer == null) {
            return;
        }

        AccountDetails payee = payeeAccount;

        if (payee == null) {
            return;
        }

        getViewState().showInitFragment(TransferBetweenAccountsFormFragment.Companion.newInstance(payer, payee));
    }

    /**
     * Any action type other than the two checked below is ignored without effect.
     */
    public final void processNavigationAction(TransferBetweenAccountsNavigation action) {
        if (action instanceof TransferBetweenAccountsNavigation.PushFragment) {
            getViewState().pushFragment(((TransferBetweenAccountsNavigation.PushFragment) action).getFragment());
        } else if (action instanceof TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts) {
            getViewState().processTransferBetweenAccounts(((TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts) action).getResult());
        }
    }

    public final void setPayeeAccount(AccountDetails accountDetails) {
        payeeAccount = accountDetails;
    }

    public final void setPayerAccount(AccountDetails accountDetails) {
        payerAccount = accountDetails;
    }
}
