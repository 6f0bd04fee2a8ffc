/*
 * Receives navigation actions from screens inside the phone transfer flow.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import ru.drarerex.bank.model.TransferWithPhoneNavigation;

public interface ITransferWithPhoneNavigation {
    void onNavigationAction(TransferWithPhoneNavigation action);
}
