/*
 * Contract the presenter uses to drive the step-two installment screen. Calls marked OneExecution
 * are one-shot events, delivered once and forgotten; the unmarked ones are screen state, of which
 * the State class keeps the latest and replays it on re-attach.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.strategy.alias.OneExecution;

import installment.InstallmentInfo;

import ru.drarerex.bank.model.InstallmentNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IInstallmentStepTwoFragment extends BankMvpView {
    void showData(InstallmentInfo data, int selectedPosition);
    void updateSelectedRadio(int selectedPosition);
    /**
     * Navigating, opening a PDF or showing a dialog must not repeat when the screen is re-created,
     * hence one execution.
     */
    @OneExecution
    void makeNavigationAction(InstallmentNavigationAction action);
    @OneExecution
    void openPdf(String installmentId, int selectedTerm);
    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);
    void showActionLoadingState(LoadingState loadingState);
    @OneExecution
    void showDialog(DialogFragment dialogFragment);
}
