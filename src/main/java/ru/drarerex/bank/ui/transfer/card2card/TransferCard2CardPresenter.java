/*
 * Presenter for the card-to-card host screen. On the first attach it shows the transfer form built
 * from the stored card details as the initial fragment. After that it turns navigation actions
 * from subscreens into one-time view commands.
 */
package ru.drarerex.bank.ui.transfer.card2card;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.TransferCard2CardNavigation;
import ru.drarerex.bank.ui.base.BankMvpPresenter;
import ru.drarerex.bank.ui.transfer.card2card.form.TransferCard2CardFormFragment;

public final class TransferCard2CardPresenter extends BankMvpPresenter<ITransferCard2CardActivity> {
    @Nullable
    private CardDetails cardDetails;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        CardDetails cardDetails = this.cardDetails;
        // If the details were not set before the first attach, no initial fragment is shown, and
        // nothing here retries it later.
        if (cardDetails == null) return;

        getViewState().showInitFragment(TransferCard2CardFormFragment.Companion.newInstance(cardDetails));
    }

    public final void processNavigationAction(@NotNull TransferCard2CardNavigation action) {
        // Any action that is neither of these two kinds is ignored.
        if (action instanceof TransferCard2CardNavigation.PushFragment) {
            getViewState().pushFragment(((TransferCard2CardNavigation.PushFragment) action).getFragment());
        } else if (action instanceof TransferCard2CardNavigation.ProcessTransferCard2Card) {
            getViewState().processTransferCard2Card(((TransferCard2CardNavigation.ProcessTransferCard2Card) action).getResult());
        }
    }

    @Nullable
    public final CardDetails getCardDetails() {
        return cardDetails;
    }

    public final void setCardDetails(@Nullable CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }
}
