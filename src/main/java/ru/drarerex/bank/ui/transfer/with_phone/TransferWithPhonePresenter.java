/*
 * Presenter for the phone transfer host screen. It opens the flow with a form fragment built for
 * the payer account, and it turns navigation actions from sub-screens into view commands.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.bank.ui.base.BankMvpPresenter;
import ru.drarerex.bank.ui.transfer.with_phone.form.TransferWithPhoneFormFragment;

public final class TransferWithPhonePresenter extends BankMvpPresenter<ITransferWithPhoneActivity> {

    /**
     * Must be set before the first view attaches, because onFirstViewAttach reads it to build the
     * form fragment.
     */
    public AccountDetails payerAccount;

    public final AccountDetails getPayerAccount() {
        return payerAccount;
    }

    public final void setPayerAccount(AccountDetails value) {
        payerAccount = value;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only on the first attach, so a recreated view gets the starting fragment from the
        // view state's replay instead of a second call.
        getViewState().showInitFragment(TransferWithPhoneFormFragment.Companion.newInstance(getPayerAccount()));
    }

    /**
     * Any action other than PushFragment or ProcessTransferWithPhone is ignored.
     */
    public final void processNavigationAction(TransferWithPhoneNavigation action) {
        if (action instanceof TransferWithPhoneNavigation.PushFragment) {
            getViewState().pushFragment(((TransferWithPhoneNavigation.PushFragment) action).getFragment());
        } else if (action instanceof TransferWithPhoneNavigation.ProcessTransferWithPhone) {
            getViewState().processTransferWithPhone(((TransferWithPhoneNavigation.ProcessTransferWithPhone) action).getResult());
        }
    }
}
