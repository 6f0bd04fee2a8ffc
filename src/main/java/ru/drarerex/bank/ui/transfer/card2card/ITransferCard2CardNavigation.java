/*
 * Callback through which card-to-card subscreens hand a navigation action to their hosting
 * activity.
 */
package ru.drarerex.bank.ui.transfer.card2card;

import org.jetbrains.annotations.NotNull;

import ru.drarerex.bank.model.TransferCard2CardNavigation;

public interface ITransferCard2CardNavigation {
    void onMakeNavigationAction(@NotNull TransferCard2CardNavigation action);
}
