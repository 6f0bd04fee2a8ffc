/*
 * Adds no calls of its own, so the dialog gets only inherited ones.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentSumInfoDialogFragment extends BankMvpView {

}
