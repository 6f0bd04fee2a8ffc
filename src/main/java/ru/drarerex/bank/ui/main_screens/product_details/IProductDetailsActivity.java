/*
 * View contract for the product-details screen. One call draws the details with their expanded
 * ids, installment info, card-info availability and metadata, and another reports the metadata
 * loading state. Navigation to the PDF, installments, card info and tariff screens, and showing a
 * dialog, are marked OneExecution.
 */
package ru.drarerex.bank.ui.main_screens.product_details;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Set;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ProductDetail;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

import installment.InstallmentInfo;

public interface IProductDetailsActivity extends BankMvpView {

    /**
     * No strategy annotation here; the state class queues this call with AddToEndSingle.
     */
    void showData(List<ProductDetail> details, Set<String> expandedIds, InstallmentInfo productDetails, boolean isCardInfoAvailable, BankMetadata metadata);

    @OneExecution
    void openPdf(String pdfUrl);

    @OneExecution
    void openCurrentInstallments(String creditAccountId, Integer installmentsCount, String productType);

    @OneExecution
    void openCardInfoScreen(String id);

    @OneExecution
    void openTariffDetailsScreen(String id, String productType);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    void showMetadataLoadingState(LoadingState loadingState);
}
