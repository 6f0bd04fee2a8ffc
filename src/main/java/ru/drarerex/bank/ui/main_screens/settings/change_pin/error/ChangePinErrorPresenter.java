/*
 * Presenter for the change-PIN error dialog, adding nothing to BankMvpPresenter.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.error;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class ChangePinErrorPresenter extends BankMvpPresenter<IChangePinErrorDialogFragment> {
}
