/*
 * Callback an activity implements to receive navigation actions from the replenish flow.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish;

import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;

public interface ITransferCreditCardReplenishNavigation {
    void onMakeNavigationAction(TransferCreditCardReplenishNavigation transferCreditCardReplenishNavigation);
}
