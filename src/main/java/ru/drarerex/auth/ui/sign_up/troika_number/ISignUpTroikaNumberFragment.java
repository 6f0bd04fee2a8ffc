/*
 * Lists the calls a presenter makes on the sign-up screen for entering a troika number. Methods
 * without an annotation are recorded with AddToEndSingleStrategy, as the $$State class shows.
 */
package ru.drarerex.auth.ui.sign_up.troika_number;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationTroikaMetadata;

public interface ISignUpTroikaNumberFragment extends MvpView {

    void showMetadata(AuthRegistrationTroikaMetadata metadata);

    void showMetadataLoadingState(LoadingState loadingState, String message);

    void showTroikaNumberSendingState(LoadingState loadingState, String message);

    void showInput(String troikaNumber);

    /**
     * Delivered once and not replayed when a view reattaches.
     */
    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);
}
