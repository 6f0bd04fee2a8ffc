/*
 * View contract for the PIN-change success dialog; it declares no methods of its own.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.success;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IChangePinSuccessDialogFragment extends BankMvpView {
}
