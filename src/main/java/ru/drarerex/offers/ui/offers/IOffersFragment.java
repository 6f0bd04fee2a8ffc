/*
 * Declares what the offers screen can be told to show: filters, the selected category and filter,
 * the block list with its loading state, query focus and clearing, dialogs, errors and navigation.
 * Methods marked @OneExecution run once, even when called with no view attached. @Skip methods
 * reach only views attached at call time. Unannotated methods keep their latest call for replay,
 * matching the strategies in IOffersFragment$$State.
 */
package ru.drarerex.offers.ui.offers;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CategoryResponse;
import ru.drarerex.core.model.network.OffersFilter;
import ru.drarerex.offers.model.OffersItem;

public interface IOffersFragment extends MvpView {

    void showFilters(List<OffersFilter> items);

    @OneExecution
    void focusOnQuery();

    @OneExecution
    void showDialog(DialogFragment dialog);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void showError(String message);

    @OneExecution
    void showBlocksChanges();

    void showBlocks(List<? extends OffersItem> items);

    @Skip
    void showBlockChanged(int position);

    void showBlocksLoadingState(LoadingState loadingState, boolean isReload, String errorMessage);

    void showSelectedCategory(CategoryResponse category);

    void showSelectedFilter(OffersFilter filter);

    void showClearQueryAvailability(boolean isAvailable);

}
