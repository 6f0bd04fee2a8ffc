/*
 * Contract for the market screen, covering metadata with its loading state, selected tab, tab
 * content and navigation. Unannotated methods are replayed with the add-to-end-single strategy, as
 * the state class shows.
 */
package ru.drarerex.market.ui.market;

import androidx.fragment.app.Fragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ShopMetadata;

public interface IMarketFragment extends MvpView {

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showMetadata(ShopMetadata metadata);

    /**
     * Runs once and is never replayed, so rotating the screen does not repeat the navigation.
     */
    @OneExecution
    void makeNavigationAction(MainNavigationAction navigationAction);

    @OneExecution
    void showSelectedTabContent(Fragment fragment);

    void showSelectedTabPosition(int position);
}
