package ru.drarerex.bank.ui.transfer.card2card.otp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Each call builds a fresh, empty view state for the presenter (Moxy's generated provider, missing
 * from the tree).
 */
public class TransferCard2CardOtpPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferCard2CardOtpFragment$$State();
    }
}
