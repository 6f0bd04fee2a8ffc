/*
 * Declares what the categories dialog presenter may ask its view to do: show categories,
 * selection, clear button and loading state, plus deliver one-time completion and errors.
 */
package ru.drarerex.market.ui.coupons_dashboard.categories;

import java.util.List;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.CategoryResponse;

public interface ICouponsCategoriesDialogFragment extends MvpView {

    void showClearButton(boolean isVisible);
    void showData(List<CategoryResponse> categories, Set<Long> selectedCategories);
    void showMetadataLoadingState(LoadingState loadingState);

    /**
     * Completion and errors are marked one-execution, so neither is replayed when the dialog
     * attaches again.
     */
    @OneExecution
    void complete(Set<Long> selectedCategories);

    @OneExecution
    void showError(String string);
}
