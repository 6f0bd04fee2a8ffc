/*
 * Moxy view contract for installment details. Unannotated methods get AddToEndSingleStrategy in
 * the generated state, so data and loading state are restored on reattach, while the dialog and
 * PDF calls fire once.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.detail;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import installment.CurrentInstallment;

public interface ICurrentInstallmentDetailFragment extends BankMvpView {
    void showData(CurrentInstallment installment);

    void showMetadataLoadingState(LoadingState loadingState);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    @OneExecution
    void showPdf(String fullTermsUrl);
}
