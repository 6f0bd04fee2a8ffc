/*
 * Tariff details view contract: it shows product details with a set of expanded ids and a link,
 * opens URLs, shows dialogs and shows the metadata loading state.
 */
package ru.drarerex.bank.ui.main_screens.product_details.tariff_details;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Set;

import ru.dorlevan.mbdg.android.finance.dto.ProductDetailsLink;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ProductDetail;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITariffDetailsActivity extends BankMvpView {

    void showData(List<ProductDetail> data, Set<String> openedItems, ProductDetailsLink productDetailsLink);

    @OneExecution
    void openUrl(String url);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    void showMetadataLoadingState(LoadingState loadingState);
}
