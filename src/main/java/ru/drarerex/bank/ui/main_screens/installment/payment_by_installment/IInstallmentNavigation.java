/*
 * A host implements this callback to receive navigation actions from installment screens.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import ru.drarerex.bank.model.InstallmentNavigationAction;

public abstract interface IInstallmentNavigation {
    void onNavigationAction(InstallmentNavigationAction action);
}
