/*
 * Lists the updates a favourite partners screen view accepts. The three @OneExecution methods are
 * delivered once, while the other two keep their latest call for replay to views that attach
 * later.
 */
package ru.drarerex.profile.ui.favourite_partners;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.Partner;

public interface IFavouritePartnersFragment extends MvpView {

    void showMetadataLoadingState(LoadingState loadingState);

    void onPartnersLoaded(List<Partner> items);

    @OneExecution
    void showError(String message);

    @OneExecution
    void showFavouritesChanges();

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

}
