package ru.drarerex.bank.ui.main_screens.installment.current_installment;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICurrentInstallmentActivity extends BankMvpView {
    /**
     * This runs once, so a reattached view does not add the initial fragment again.
     */
    @OneExecution
    void showInitFragment(Fragment fragment);

    /**
     * This runs once, so a reattached view does not push the same fragment again.
     */
    @OneExecution
    void pushFragment(Fragment fragment);
}
