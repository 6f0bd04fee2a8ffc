/*
 * Lists what a presenter can ask the password-entry view to do: show input, metadata, and loading
 * or error states for metadata and for password sending, clear the code, and navigate.
 */
package ru.drarerex.auth.ui.sign_up.password_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata;

public interface ISignUpPasswordEnterFragment extends MvpView {
    void showInput(String input);
    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);
    void showMetadata(AuthRegistrationPasswordMetadata data);
    void showPasswordSendingState(LoadingState loadingState, String errorMessage);
    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);
    /**
     * Like navigation, clearing runs once and is not replayed to a view that attaches later.
     */
    @OneExecution
    void clearCode();
}
