/*
 * Adds no behaviour and only binds the base presenter to the sum-info view.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class InstallmentSumInfoPresenter extends BankMvpPresenter<IInstallmentSumInfoDialogFragment> {
}
