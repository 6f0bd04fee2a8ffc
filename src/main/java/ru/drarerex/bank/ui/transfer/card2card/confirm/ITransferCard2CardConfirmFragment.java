/*
 * Confirmation-step view for a card-to-card transfer: shows details, an error and the action
 * loading state, and performs navigation actions.
 */
package ru.drarerex.bank.ui.transfer.card2card.confirm;

import org.jetbrains.annotations.NotNull;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.bank.model.TransferP2PDetails;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferCard2CardConfirmFragment extends BankMvpView {
    /**
     * These unannotated methods run under AddToEndSingleStrategy in the matching view state, so
     * their latest values replay on reattach.
     */
    void showTransferDetails(@NotNull TransferP2PDetails details);

    void showTransferError();

    void showActionLoadingState(@NotNull LoadingState loadingState);

    @OneExecution
    void makeNavigationAction(@NotNull TransferCard2CardNavigation action);
}
