/*
 * View contract for the phone transfer confirm screen: it shows transfer details, the loading
 * state of the confirm action with a message, and a transfer error, and it passes navigation
 * actions on.
 */
package ru.drarerex.bank.ui.transfer.with_phone.confirm;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferWithPhoneConfirmDetails;
import ru.drarerex.bank.model.TransferWithPhoneNavigation;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferWithPhoneConfirmFragment extends BankMvpView {

    @OneExecution
    void makeNavigationAction(TransferWithPhoneNavigation action);

    void showTransferDetails(TransferWithPhoneConfirmDetails data);

    void showActionLoadingState(LoadingState state, String message);

    void showTransferError();
}
