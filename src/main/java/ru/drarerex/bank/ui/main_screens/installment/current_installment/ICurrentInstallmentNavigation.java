/*
 * Callback through which current-installment subscreens hand navigation actions to their host.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment;

import ru.drarerex.bank.model.CurrentInstallmentNavigationAction;

public interface ICurrentInstallmentNavigation {
    void onNavigationAction(CurrentInstallmentNavigationAction navigationAction);
}
