package ru.drarerex.bank.ui.transfer.phone_enter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Each call builds a fresh, empty view state for the presenter (Moxy's generated provider, missing
 * from the tree).
 */
public class TransferPhoneEnterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferPhoneEnterActivity$$State();
    }
}
