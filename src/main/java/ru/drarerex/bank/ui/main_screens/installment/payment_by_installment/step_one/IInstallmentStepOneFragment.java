/*
 * View contract for the first installment step: show metadata with selected positions, the
 * selected sum and the loading state; update checkboxes; show dialogs; and navigate.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one;

import androidx.fragment.app.DialogFragment;

import java.math.BigDecimal;
import java.util.Set;

import moxy.viewstate.strategy.alias.OneExecution;

import installment.InstallmentMetaData;

import ru.drarerex.bank.model.InstallmentNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IInstallmentStepOneFragment extends BankMvpView {

    void showData(InstallmentMetaData data, Set<Integer> selectedPositions);

    /**
     * The selected amount comes as a BigDecimal and the limit as ready text.
     */
    void updateSelectedSum(BigDecimal selectedAmount, String maxSum);

    @OneExecution
    void updateSelectedCheckBoxes(Set<Integer> selectedPositions);

    @OneExecution
    void showDialogFragment(DialogFragment dialogFragment);

    @OneExecution
    void makeNavigationAction(InstallmentNavigationAction action);

    void showMetadataLoadingState(LoadingState loadingState);

}
