/*
 * Sits between the product-details presenter and its views: each call becomes a command that Moxy
 * queues, sends to every attached view, and replays to views that attach later. showData and the
 * metadata loading state use AddToEndSingle, so the queue holds only the newest of each, which is
 * the state a recreated screen must redraw. Navigation calls (PDF, current installments, card
 * info, tariff details), dialogs and session end use OneExecution, so each is delivered once and
 * then removed. All methods share one order: create the command, beforeApply, stop if no view is
 * attached, call the views, afterApply.
 */
package ru.drarerex.bank.ui.main_screens.product_details;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ProductDetail;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

import installment.InstallmentInfo;

public class IProductDetailsActivity$$State extends MvpViewState<IProductDetailsActivity> implements IProductDetailsActivity {
    public class ShowDataCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final List<ProductDetail> details;

        /**
         * The set is stored by reference, so any change made to it after the call is also seen
         * when the command is replayed.
         */
        public final Set<String> expandedIds;

        public final InstallmentInfo productDetails;

        public final boolean isCardInfoAvailable;

        public final BankMetadata metadata;

        ShowDataCommand(List<ProductDetail> details, Set<String> expandedIds, InstallmentInfo productDetails, boolean isCardInfoAvailable, BankMetadata metadata) {
            // With AddToEndSingle a new showData replaces the one already queued. For example, two
            // calls before a view attaches leave only the second call's five arguments to replay.
            super("showData", AddToEndSingleStrategy.class);
            this.details = details;
            this.expandedIds = expandedIds;
            this.productDetails = productDetails;
            this.isCardInfoAvailable = isCardInfoAvailable;
            this.metadata = metadata;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            // The queue calls apply when replaying to a newly attached view. The live path in
            // showData below calls the views directly instead, with the same arguments.
            viewImpl.showData(details, expandedIds, productDetails, isCardInfoAvailable, metadata);
        }
    }

    @Override
    public void showData(List<ProductDetail> details, Set<String> expandedIds, InstallmentInfo productDetails, boolean isCardInfoAvailable, BankMetadata metadata) {
        ShowDataCommand showDataCommand = new ShowDataCommand(details, expandedIds, productDetails, isCardInfoAvailable, metadata);
        // Queued before the view check, so data sent while no view is attached is not lost.
        viewCommands.beforeApply(showDataCommand);

        // When there is no view, the method returns here and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.showData(details, expandedIds, productDetails, isCardInfoAvailable, metadata);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class OpenPdfCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final String pdfUrl;

        OpenPdfCommand(String pdfUrl) {
            // OneExecution adds the command on beforeApply and takes it off on afterApply. A PDF
            // link sent with no view attached is therefore opened once, when a view next attaches.
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfUrl = pdfUrl;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.openPdf(pdfUrl);
        }
    }

    @Override
    public void openPdf(String pdfUrl) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(pdfUrl);
        viewCommands.beforeApply(openPdfCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.openPdf(pdfUrl);
        }

        // Reached only after delivery. This is where the one-shot command leaves the queue, so a
        // recreated view does not reopen the PDF.
        viewCommands.afterApply(openPdfCommand);
    }

    public class OpenCurrentInstallmentsCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final String creditAccountId;

        /**
         * Boxed Integer, so the count may be null and is passed on unchanged.
         */
        public final Integer installmentsCount;

        public final String productType;

        OpenCurrentInstallmentsCommand(String creditAccountId, Integer installmentsCount, String productType) {
            // Each call gets its own queued entry. Two calls made with no view attached both reach
            // the view, in call order, once it attaches.
            super("openCurrentInstallments", OneExecutionStateStrategy.class);
            this.creditAccountId = creditAccountId;
            this.installmentsCount = installmentsCount;
            this.productType = productType;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.openCurrentInstallments(creditAccountId, installmentsCount, productType);
        }
    }

    @Override
    public void openCurrentInstallments(String creditAccountId, Integer installmentsCount, String productType) {
        OpenCurrentInstallmentsCommand openCurrentInstallmentsCommand = new OpenCurrentInstallmentsCommand(creditAccountId, installmentsCount, productType);
        viewCommands.beforeApply(openCurrentInstallmentsCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.openCurrentInstallments(creditAccountId, installmentsCount, productType);
        }

        viewCommands.afterApply(openCurrentInstallmentsCommand);
    }

    public class OpenCardInfoScreenCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final String id;

        OpenCardInfoScreenCommand(String id) {
            super("openCardInfoScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.openCardInfoScreen(id);
        }
    }

    @Override
    public void openCardInfoScreen(String id) {
        OpenCardInfoScreenCommand openCardInfoScreenCommand = new OpenCardInfoScreenCommand(id);
        viewCommands.beforeApply(openCardInfoScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.openCardInfoScreen(id);
        }

        viewCommands.afterApply(openCardInfoScreenCommand);
    }

    public class OpenTariffDetailsScreenCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final String id;

        public final String productType;

        OpenTariffDetailsScreenCommand(String id, String productType) {
            super("openTariffDetailsScreen", OneExecutionStateStrategy.class);
            this.id = id;
            this.productType = productType;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.openTariffDetailsScreen(id, productType);
        }
    }

    @Override
    public void openTariffDetailsScreen(String id, String productType) {
        OpenTariffDetailsScreenCommand openTariffDetailsScreenCommand = new OpenTariffDetailsScreenCommand(id, productType);
        viewCommands.beforeApply(openTariffDetailsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.openTariffDetailsScreen(id, productType);
        }

        viewCommands.afterApply(openTariffDetailsScreenCommand);
    }

    public class ShowDialogCommand
            extends ViewCommand<IProductDetailsActivity> {
        /**
         * The DialogFragment instance itself is queued, so while no view is attached the queue
         * keeps a reference to it until delivery.
         */
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.showDialog(dialogFragment);
        }
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.showDialog(dialogFragment);
        }

        // Removing the command after delivery stops the same DialogFragment from being shown again
        // when the view is recreated.
        viewCommands.afterApply(showDialogCommand);
    }

    public class ShowMetadataLoadingStateCommand
            extends ViewCommand<IProductDetailsActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            // Only the latest loading state is kept. For example, two calls with states A then B
            // leave only B for replay.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowSessionEndCommand
            extends ViewCommand<IProductDetailsActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProductDetailsActivity viewImpl) {
            viewImpl.showSessionEnd();
        }
    }

    /**
     * Comes from BankMvpView; IProductDetailsActivity does not declare it.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (IProductDetailsActivity viewImpl : views) {
            viewImpl.showSessionEnd();
        }

        // Skipped on the early return, so a session end sent with no view attached stays queued
        // until a view attaches and receives it.
        viewCommands.afterApply(showSessionEndCommand);
    }

}
