package ru.drarerex.bank.ui.transfer.between_accounts;

import ru.drarerex.bank.model.TransferBetweenAccountsNavigation;

/**
 * Implemented by the host activity so its form fragments can hand navigation actions up to it.
 */
public interface ITransferBetweenAccountsNavigation {
    void onMakeNavigationAction(TransferBetweenAccountsNavigation action);
}
