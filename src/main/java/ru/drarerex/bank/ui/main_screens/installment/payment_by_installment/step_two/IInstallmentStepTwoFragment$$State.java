/*
 * Sits between a presenter and the step-two installment screen. Each view method wraps its
 * arguments in a command, passes it through the Moxy command queue and forwards the call to every
 * attached view. The queue lets the screen survive re-creation: AddToEndSingleStrategy commands
 * keep only the latest call per tag, while OneExecutionStateStrategy commands are delivered once
 * and then dropped. With no view attached a call is only queued, so the order beforeApply, view
 * check, forward, afterApply decides what a view sees when it later attaches and the queue is
 * replayed.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two;

import androidx.fragment.app.DialogFragment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import installment.InstallmentInfo;

import ru.drarerex.bank.model.InstallmentNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * Presenters call this object as if it were the view; the views list and viewCommands queue come
 * from MvpViewState, and every override below repeats the same four steps.
 */
public class IInstallmentStepTwoFragment$$State extends MvpViewState<IInstallmentStepTwoFragment> implements IInstallmentStepTwoFragment {
    @Override
    public void showData(InstallmentInfo data, int selectedPosition) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data, selectedPosition);
        // beforeApply runs even with no view so the strategy can edit the queue: calling showData
        // twice while detached leaves only the second data and position queued.
        this.viewCommands.beforeApply(showDataCommand);
        // With no view attached the command stays queued and afterApply is skipped; it is replayed
        // when a view attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, not just the first.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).showData(data, selectedPosition);
        }
        // For AddToEndSingleStrategy the command stays in the queue here, so a re-created view is
        // redrawn with the latest data.
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void updateSelectedRadio(int selectedPosition) {
        // Its tag is separate from showData, so showData(info, 0) then updateSelectedRadio(2) and
        // updateSelectedRadio(3) while detached leaves showData(info, 0) and
        // updateSelectedRadio(3) queued, replayed in that order.
        UpdateSelectedRadioCommand updateSelectedRadioCommand = new UpdateSelectedRadioCommand(selectedPosition);
        this.viewCommands.beforeApply(updateSelectedRadioCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).updateSelectedRadio(selectedPosition);
        }
        this.viewCommands.afterApply(updateSelectedRadioCommand);
    }

    @Override
    public void makeNavigationAction(InstallmentNavigationAction action) {
        // If no view is attached the action waits in the queue and runs on the next attach;
        // afterApply then removes it, so a later re-creation does not navigate again.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(makeNavigationActionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).makeNavigationAction(action);
        }
        // Only reached with a view attached; this is where the one-shot navigation leaves the
        // queue.
        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void openPdf(String installmentId, int selectedTerm) {
        // The id and term are captured in the command, so a request made while detached still
        // opens with those values once a view attaches, and only once.
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(installmentId, selectedTerm);
        this.viewCommands.beforeApply(openPdfCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).openPdf(installmentId, selectedTerm);
        }
        this.viewCommands.afterApply(openPdfCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // Loading state and error message share one command and one tag, so a newer pair replaces
        // an older pair as a whole instead of mixing the two.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).showMetadataLoadingState(loadingState, errorMessage);
        }
        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showActionLoadingState(LoadingState loadingState) {
        // Tagged apart from the metadata state, so action progress and metadata progress are each
        // kept and replayed independently.
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(loadingState);
        this.viewCommands.beforeApply(showActionLoadingStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).showActionLoadingState(loadingState);
        }
        this.viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // The command keeps a reference to the DialogFragment until it is delivered;
        // OneExecutionStateStrategy then drops it.
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        this.viewCommands.beforeApply(showDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).showDialog(dialogFragment);
        }
        this.viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void showSessionEnd() {
        // Not declared in IInstallmentStepTwoFragment itself but in its parent view interface; it
        // takes no arguments and is delivered once.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((IInstallmentStepTwoFragment) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * Each nested command stores the arguments of one call so apply can replay it on a view that
     * attaches later; the string passed to super is the tag the strategy matches on.
     */
    public class MakeNavigationActionCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final InstallmentNavigationAction action;

        MakeNavigationActionCommand(InstallmentNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.makeNavigationAction(this.action);
        }
    }

    public class OpenPdfCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final int selectedTerm;
        public final String installmentId;

        OpenPdfCommand(String installmentId, int selectedTerm) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.installmentId = installmentId;
            this.selectedTerm = selectedTerm;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.openPdf(this.installmentId, this.selectedTerm);
        }
    }

    public class ShowActionLoadingStateCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final LoadingState loadingState;

        ShowActionLoadingStateCommand(LoadingState loadingState) {
            // Same strategy as showData but its own tag, so it never displaces queued data.
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.showActionLoadingState(this.loadingState);
        }
    }

    public class ShowDataCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final InstallmentInfo data;
        public final int selectedPosition;

        ShowDataCommand(InstallmentInfo data, int selectedPosition) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.showData(this.data, this.selectedPosition);
        }
    }

    public class ShowDialogCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.showDialog(this.dialogFragment);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.showMetadataLoadingState(this.loadingState, this.errorMessage);
        }
    }

    /**
     * Carries no state, so its replay depends only on whether it is still queued.
     */
    public class ShowSessionEndCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.showSessionEnd();
        }
    }

    public class UpdateSelectedRadioCommand extends ViewCommand<IInstallmentStepTwoFragment> {
        public final int selectedPosition;

        UpdateSelectedRadioCommand(int selectedPosition) {
            // Only the position is stored; the data it refers to comes from the separately queued
            // showData.
            super("updateSelectedRadio", AddToEndSingleStrategy.class);
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(IInstallmentStepTwoFragment viewMvp) {
            viewMvp.updateSelectedRadio(this.selectedPosition);
        }
    }
}
