/*
 * Supplies the view state for the phone transfer presenter, returning a new
 * ITransferWithPhoneActivity$$State on each call.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferWithPhonePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferWithPhoneActivity$$State();
    }
}
