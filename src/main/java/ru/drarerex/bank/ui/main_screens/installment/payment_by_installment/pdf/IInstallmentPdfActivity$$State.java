/*
 * Queues the PDF screen's view calls as Moxy commands and forwards them to the attached views.
 * Each method wraps its arguments in a command and lets the command's strategy adjust the queue.
 * It returns early when no view is attached; otherwise it calls every attached view and then runs
 * the strategy's afterApply. PDF bytes and the metadata loading state use add-to-end-single, so
 * the latest of each is replayed to a view that attaches later. Link opening and session end use
 * one-execution, so each is delivered once and then dropped.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.drarerex.core.model.entity.LoadingState;

public class IInstallmentPdfActivity$$State extends MvpViewState<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity> implements ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity {
    @Override
    public void openLink(String uri) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.OpenLinkCommand openLinkCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.OpenLinkCommand(uri);
        // beforeApply comes before the view check, so a link requested while the screen is
        // detached is still opened on the next attach.
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView : views) {
            mView.openLink(uri);
        }

        // afterApply removes this one-execution command, so recreating the activity does not open
        // the link a second time.
        viewCommands.afterApply(openLinkCommand);
    }

    @Override
    public void showData(byte[] data) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowDataCommand showDataCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowDataCommand(data);
        // Replaces any earlier queued showData, so the queue never holds more than one PDF
        // payload.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView : views) {
            // Every attached view gets the same array instance.
            mView.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowMetadataLoadingStateCommand(loadingState);
        // The latest loading state replaces the previous one. It is kept apart from showData, so
        // both the last bytes and the last state survive a reattach.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView : views) {
            mView.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showSessionEnd() {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowSessionEndCommand showSessionEndCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity$$State.ShowSessionEndCommand();
        // Session end follows the same one-shot delivery as openLink.
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView : views) {
            mView.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class OpenLinkCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity> {
        public final String uri;

        OpenLinkCommand(String uri) {
            super("openLink", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.uri = uri;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView) {
            mView.openLink(uri);
        }
    }

    public class ShowDataCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity> {
        /**
         * The array is stored as passed, not copied; any later change the caller makes to it shows
         * up when the command is replayed.
         */
        public final byte[] data;

        ShowDataCommand(byte[] data) {
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.data = data;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView) {
            mView.showData(data);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.loadingState = loadingState;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView) {
            mView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.IInstallmentPdfActivity mView) {
            mView.showSessionEnd();
        }
    }
}
