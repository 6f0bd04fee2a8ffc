/*
 * Lists the calls a presenter makes on the region chooser sign-up screen. Unannotated methods are
 * recorded with AddToEndSingleStrategy, as ISignUpRegionChooserFragment$$State shows.
 */
package ru.drarerex.auth.ui.sign_up.region_chooser;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegion;
import ru.drarerex.core.model.network.AuthRegistrationRegionMetadata;

public interface ISignUpRegionChooserFragment extends MvpView {

    void showData(AuthRegistrationRegionMetadata metadata);

    void showMetadataLoadingState(LoadingState loadingState, String message);

    void showRegionSendingState(LoadingState loadingState, String message);

    void showRegion(AuthRegion region);

    @OneExecution
    void showRegionSelector(List<String> regions);

    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);
}
