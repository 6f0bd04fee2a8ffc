/*
 * Supplies a fresh, empty command-queue view state for the card-to-card activity view whenever one
 * is requested.
 */
package ru.drarerex.bank.ui.transfer.card2card;

import org.jetbrains.annotations.NotNull;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferCard2CardPresenter$$ViewStateProvider extends ViewStateProvider {
    @NotNull
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITransferCard2CardActivity$$State();
    }
}
