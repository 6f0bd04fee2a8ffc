/*
 * Presenter for the PIN-change success dialog; it adds nothing to BankMvpPresenter.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.success;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class ChangePinSuccessPresenter extends BankMvpPresenter<IChangePinSuccessDialogFragment> {
}
