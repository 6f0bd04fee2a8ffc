/*
 * Contract for the market dashboard screen: show the block list and its loading state, refresh a
 * single block, report action errors, show dialogs, open a web service by id, and navigate.
 * Navigation has two overloads, one for app-wide actions and one for market actions. Only the
 * dashboard list and its loading state are replayed.
 */
package ru.drarerex.market.ui.market.dashboard;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.market.model.MarketDashboardItem;
import ru.drarerex.market.model.MarketNavigationAction;

public interface IMarketDashboardFragment extends MvpView {

    void showDashboardLoadingState(LoadingState loadingState, String errorMessage);

    void showDashboard(List<? extends MarketDashboardItem> items);

    /**
     * Refreshes one block by position, once, and is not replayed to a recreated view.
     */
    @OneExecution
    void showBlockChanged(int position);

    @OneExecution
    void showActionError(String errorMessage);

    @OneExecution
    void makeNavigationAction(MainNavigationAction navigationAction);

    /**
     * Overload for market-specific actions; the state class queues it under the same tag as the
     * app-wide overload, and both are one-shot.
     */
    @OneExecution
    void makeNavigationAction(MarketNavigationAction navigationAction);

    @OneExecution
    void showDialogFragment(DialogFragment dialogFragment);

    @OneExecution
    void openWebService(long serviceId);
}
