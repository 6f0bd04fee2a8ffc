/*
 * Drives the credit-card replenish activity. It opens the form fragment when the first view
 * attaches and turns navigation actions into view-state commands. cardDetails has to be set before
 * that first attach, because onFirstViewAttach reads it only at that moment.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;
import ru.drarerex.bank.ui.base.BankMvpPresenter;
import ru.drarerex.bank.ui.transfer.credit_card_replenish.form.TransferCreditCardReplenishFormFragment;

public final class TransferCreditCardReplenishPresenter extends BankMvpPresenter<ITransferCreditCardReplenishActivity> {
    private CardDetails cardDetails;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // If cardDetails is still null, no initial fragment is shown, and no later step here
        // retries it.
        if (cardDetails != null) {
            getViewState().showInitFragment(TransferCreditCardReplenishFormFragment.Companion.newInstance(cardDetails));
        }
    }

    public final void processNavigationAction(TransferCreditCardReplenishNavigation action) {
        if (action instanceof TransferCreditCardReplenishNavigation.PushFragment) {
            getViewState().pushFragment(((TransferCreditCardReplenishNavigation.PushFragment) action).getFragment());
        } else if (action instanceof TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish) {
            getViewState().processTransferCreditCardReplenish(((TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish) action).getResult());
        }
    }

    public final CardDetails getCardDetails() {
        return cardDetails;
    }

    public final void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }
}
