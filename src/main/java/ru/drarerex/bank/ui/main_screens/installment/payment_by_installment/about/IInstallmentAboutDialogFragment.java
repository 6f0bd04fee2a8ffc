/*
 * View contract for the installment about dialog: render the given HTML text.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentAboutDialogFragment extends BankMvpView {

    void showData(String textHtml);

}
