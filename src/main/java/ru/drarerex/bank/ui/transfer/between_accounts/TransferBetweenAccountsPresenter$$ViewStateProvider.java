/*
 * Supplies Moxy with a fresh activity view state whenever the transfer presenter is created, so
 * each presenter gets its own command queue.
 */
package ru.drarerex.bank.ui.transfer.between_accounts;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferBetweenAccountsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferBetweenAccountsActivity$$State();
    }
}
