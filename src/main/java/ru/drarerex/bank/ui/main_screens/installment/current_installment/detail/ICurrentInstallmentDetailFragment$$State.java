/*
 * Moxy view state for the installment detail screen, queuing each view call as a command before
 * forwarding it to every attached view. Loaded data and the metadata loading state use
 * AddToEndSingleStrategy, which keeps only the latest command with a given tag. A view that
 * attaches or reattaches is therefore restored to the current data and loading state. Dialogs, PDF
 * opening and session end are one-execution and are dropped after first delivery, so recreating
 * the view does not reopen a dialog or the PDF.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.detail;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

import installment.CurrentInstallment;

public class ICurrentInstallmentDetailFragment$$State extends MvpViewState<ICurrentInstallmentDetailFragment> implements ICurrentInstallmentDetailFragment {
    @Override
    public void showData(CurrentInstallment installment) {
        // beforeApply replaces any earlier showData command in the queue with this one, so after
        // three loads only the third installment is replayed to a new view.
        ShowDataCommand command = new ShowDataCommand(installment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentDetailFragment view : views) {
            view.showData(installment);
        }
        // Add-to-end-single commands stay queued after afterApply; that is what lets a recreated
        // view get the data again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // The dialog instance stays in the command until a view applies it; if none is attached
        // now, the first view to attach shows it once.
        ShowDialogCommand command = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentDetailFragment view : views) {
            view.showDialog(dialogFragment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentDetailFragment view : views) {
            view.showMetadataLoadingState(loadingState);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPdf(String fullTermsUrl) {
        ShowPdfCommand command = new ShowPdfCommand(fullTermsUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentDetailFragment view : views) {
            view.showPdf(fullTermsUrl);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ICurrentInstallmentDetailFragment view : views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The queue keeps this command and replaces older ones with the same tag, so a reattached view
     * sees the current loading state rather than replaying every state change.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<ICurrentInstallmentDetailFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ICurrentInstallmentDetailFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    /**
     * Holds the installment passed in; later showData calls replace this command, so only the most
     * recent installment is restored.
     */
    public class ShowDataCommand extends ViewCommand<ICurrentInstallmentDetailFragment> {
        public final CurrentInstallment installment;

        ShowDataCommand(CurrentInstallment installment) {
            super("showData", AddToEndSingleStrategy.class);
            this.installment = installment;
        }

        @Override
        public void apply(ICurrentInstallmentDetailFragment mvpView) {
            mvpView.showData(installment);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ICurrentInstallmentDetailFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(ICurrentInstallmentDetailFragment mvpView) {
            mvpView.showDialog(dialogFragment);
        }
    }

    /**
     * The URL is passed through unchanged; opening it happens once, so returning to the screen
     * does not reopen the PDF.
     */
    public class ShowPdfCommand extends ViewCommand<ICurrentInstallmentDetailFragment> {
        public final String fullTermsUrl;

        ShowPdfCommand(String fullTermsUrl) {
            super("showPdf", OneExecutionStateStrategy.class);
            this.fullTermsUrl = fullTermsUrl;
        }

        @Override
        public void apply(ICurrentInstallmentDetailFragment mvpView) {
            mvpView.showPdf(fullTermsUrl);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICurrentInstallmentDetailFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICurrentInstallmentDetailFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
