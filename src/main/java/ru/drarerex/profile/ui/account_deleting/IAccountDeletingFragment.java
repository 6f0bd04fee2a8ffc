/*
 * Declares the calls a presenter makes on the account-deleting screen. Unannotated methods are
 * kept as latest state, as the matching view state shows, and navigation is marked for single
 * delivery.
 */
package ru.drarerex.profile.ui.account_deleting;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileDeletingMetadata;

public interface IAccountDeletingFragment extends MvpView {
    void showMetadata(ProfileDeletingMetadata metadata);

    void showMetadataLoadingState(LoadingState loadingState, String error);

    void showActionProcessingState(LoadingState loadingState, String error);

    /**
     * Marked one-execution so a navigation action is not replayed when a view reattaches.
     */
    @OneExecution
    void makeNavigationAction(MainNavigationAction action);
}
