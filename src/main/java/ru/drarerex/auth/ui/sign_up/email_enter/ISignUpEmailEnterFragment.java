/*
 * Lists what a presenter can ask the email-entry view to show: input validity, metadata, loading
 * or error states for metadata and for email sending, and navigation.
 */
package ru.drarerex.auth.ui.sign_up.email_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationEmailMetadata;

public interface ISignUpEmailEnterFragment extends MvpView {
    void showInputCorrectness(boolean isInputValid);
    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);
    void showEmailSendingState(LoadingState loadingState, String errorMessage);
    void showMetadata(AuthRegistrationEmailMetadata data);
    /**
     * Delivered once and never replayed to a view that attaches later.
     */
    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);
}
