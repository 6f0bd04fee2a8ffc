package ru.drarerex.bank.ui.main_screens.installment.current_installment;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICurrentInstallmentActivity extends BankMvpView {
    /**
     * This has no strategy annotation and is queued as add-to-end-single, so the latest initial
     * fragment is replayed on reattach.
     */
    void showInitFragment(Fragment fragment);

    /**
     * This runs once, so a reattached view does not push the same fragment again.
     */
    @OneExecution
    void pushFragment(Fragment fragment);
}
