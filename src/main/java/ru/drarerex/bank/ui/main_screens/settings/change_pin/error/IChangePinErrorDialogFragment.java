/*
 * Error dialog view contract, with all of its calls coming from BankMvpView.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.error;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IChangePinErrorDialogFragment extends BankMvpView {
}
