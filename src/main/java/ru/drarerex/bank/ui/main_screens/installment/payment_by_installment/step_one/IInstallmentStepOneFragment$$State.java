/*
 * Moxy view state for the first installment step, which shows metadata with selected positions, a
 * selected sum and checkbox updates. Every method wraps its arguments in a command and passes it
 * through the strategy's beforeApply. It returns if no view is attached; otherwise it calls each
 * attached view and then afterApply. showData, the selected sum and the metadata loading state use
 * add-to-end-single, so the newest of each kind is replayed on reattach. Checkbox updates,
 * dialogs, navigation and session end use one-execution and are delivered once, possibly to a view
 * that attaches later.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one;

import androidx.fragment.app.DialogFragment;

import java.math.BigDecimal;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import installment.InstallmentMetaData;

import ru.drarerex.bank.model.InstallmentNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

public class IInstallmentStepOneFragment$$State extends MvpViewState<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> implements ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment {
    @Override
    public void showData(InstallmentMetaData data, Set<Integer> selectedPositions) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowDataCommand showDataCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowDataCommand(data, selectedPositions);
        // The command is queued before the view check, so data sent while detached is shown on the
        // next attach, and any older showData in the queue is dropped.
        viewCommands.beforeApply(showDataCommand);

        // With no view attached, the loop over views is skipped and the command stays queued.
        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            // Every attached view receives the same set instance.
            mView.showData(data, selectedPositions);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void makeNavigationAction(InstallmentNavigationAction action) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.MakeNavigationActionCommand(action);
        // A navigation action issued while detached waits in the queue and fires once on the next
        // attach.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.makeNavigationAction(action);
        }

        // afterApply removes this one-execution command, so a recreated fragment does not navigate
        // again.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowDialogFragmentCommand showDialogFragmentCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowDialogFragmentCommand(dialogFragment);
        // The DialogFragment is held in the queue by reference until it is delivered.
        viewCommands.beforeApply(showDialogFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.showDialogFragment(dialogFragment);
        }

        // afterApply removes the command once the views have been asked to show the dialog.
        viewCommands.afterApply(showDialogFragmentCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowMetadataLoadingStateCommand(loadingState);
        // The newest loading state replaces any queued one, independent of the queued data
        // command.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.showMetadataLoadingState(loadingState);
        }

        // The command is left queued, so a new view starts with the last known loading state.
        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowSessionEndCommand showSessionEndCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.ShowSessionEndCommand();
        // Session end is one-shot, like navigation.
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.showSessionEnd();
        }

        // The command is dropped after delivery, so session end is not reported twice.
        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void updateSelectedCheckBoxes(Set<Integer> selectedPositions) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.UpdateSelectedCheckBoxesCommand updateSelectedCheckBoxesCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.UpdateSelectedCheckBoxesCommand(selectedPositions);
        // Checkbox changes use one-execution and are not replayed. After a reattach, the view only
        // sees the selections captured in the last showData command.
        viewCommands.beforeApply(updateSelectedCheckBoxesCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.updateSelectedCheckBoxes(selectedPositions);
        }

        // afterApply drops this command, so a checkbox update made while detached reaches the next
        // view once and is then gone.
        viewCommands.afterApply(updateSelectedCheckBoxesCommand);
    }

    @Override
    public void updateSelectedSum(BigDecimal selectedAmount, String maxSum) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.UpdateSelectedSumCommand updateSelectedSumCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment$$State.UpdateSelectedSumCommand(selectedAmount, maxSum);
        // The amount and the maximum sum are replayed together; a later call replaces both.
        viewCommands.beforeApply(updateSelectedSumCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView : views) {
            mView.updateSelectedSum(selectedAmount, maxSum);
        }

        // afterApply leaves this command in place, so the last sum is shown again after a
        // reattach.
        viewCommands.afterApply(updateSelectedSumCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            // Add-to-end-single also moves the command to the end of the queue, so replay order
            // follows the order of the last call of each kind. For example, if a loading state was
            // sent after data, the state is applied second.
            super("showMetadataLoadingState", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.loadingState = loadingState;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowDataCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        public final InstallmentMetaData data;

        /**
         * The set is stored as passed. If the caller later mutates it, a replayed showData sees
         * the changed contents.
         */
        public final Set<Integer> selectedPositions;

        ShowDataCommand(InstallmentMetaData data, Set<Integer> selectedPositions) {
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.data = data;
            this.selectedPositions = selectedPositions;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.showData(data, selectedPositions);
        }
    }

    public class UpdateSelectedSumCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        public final BigDecimal selectedAmount;

        /**
         * The maximum arrives already as text, while the selected amount stays a BigDecimal; the
         * view gets both unchanged.
         */
        public final String maxSum;

        UpdateSelectedSumCommand(BigDecimal selectedAmount, String maxSum) {
            // A new call replaces the queued pair as a whole; both fields always come from the
            // same call.
            super("updateSelectedSum", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.selectedAmount = selectedAmount;
            this.maxSum = maxSum;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.updateSelectedSum(selectedAmount, maxSum);
        }
    }

    public class UpdateSelectedCheckBoxesCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        /**
         * The set is stored as passed, like the one in ShowDataCommand.
         */
        public final Set<Integer> selectedPositions;

        UpdateSelectedCheckBoxesCommand(Set<Integer> selectedPositions) {
            super("updateSelectedCheckBoxes", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.selectedPositions = selectedPositions;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.updateSelectedCheckBoxes(selectedPositions);
        }
    }

    public class ShowDialogFragmentCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        /**
         * The fragment is kept only until delivery, so a reattached view is not asked to show the
         * same dialog again.
         */
        public final DialogFragment dialogFragment;

        ShowDialogFragmentCommand(DialogFragment dialogFragment) {
            super("showDialogFragment", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.showDialogFragment(dialogFragment);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        /**
         * The action is passed to the view unchanged, with no null check here.
         */
        public final InstallmentNavigationAction action;

        MakeNavigationActionCommand(InstallmentNavigationAction action) {
            // Each navigation call is its own command, so two calls made while detached both stay
            // queued and fire in order on attach.
            super("makeNavigationAction", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.makeNavigationAction(action);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment> {
        ShowSessionEndCommand() {
            // Carries no arguments; apply only signals the view.
            super("showSessionEnd", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.IInstallmentStepOneFragment mView) {
            mView.showSessionEnd();
        }
    }
}
