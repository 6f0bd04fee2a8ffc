/*
 * Transfer actions that a hosting activity can offer to credit account subscreens.
 */
package ru.drarerex.bank.ui.main_screens.credit_account;

public interface ICreditAccountNavigation {
    void processTransferBetweenAccounts();
    void processTransferWithPhone();
}
