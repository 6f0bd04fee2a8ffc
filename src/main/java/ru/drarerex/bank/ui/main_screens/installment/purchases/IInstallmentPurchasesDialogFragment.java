/*
 * Declares the purchases dialog's one own call. Its replay strategy comes from the matching state
 * class.
 */
package ru.drarerex.bank.ui.main_screens.installment.purchases;

import java.util.List;

import ru.drarerex.bank.model.InstallmentPurchase;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface IInstallmentPurchasesDialogFragment extends BankMvpView {

    void showData(List<InstallmentPurchase> purchases);

}
