package ru.drarerex.bank.ui.transfer.card2card;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.TransferResult;
import ru.drarerex.bank.ui.base.BankMvpView;

/**
 * Host view for the card-to-card transfer; the initial fragment, fragment pushes and transfer
 * results run once and are not replayed on reattach.
 */
public interface ITransferCard2CardActivity extends BankMvpView {
    @OneExecution
    void showInitFragment(@NotNull Fragment fragment);

    @OneExecution
    void pushFragment(@NotNull Fragment fragment);

    @OneExecution
    void processTransferCard2Card(@NotNull TransferResult result);
}
