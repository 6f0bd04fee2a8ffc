/*
 * Lets tab fragments ask the hosting activity to start either transfer flow.
 */
package ru.drarerex.bank.ui.main_screens.current_account;

public interface ICurrentAccountNavigation {

    void processTransferBetweenAccounts();

    void processTransferWithPhone();
}
