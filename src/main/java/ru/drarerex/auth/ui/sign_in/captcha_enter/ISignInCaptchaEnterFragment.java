/*
 * Lists what the captcha step of sign-in must display: captcha metadata and image, typed input,
 * loading and sending states, the action button state, and navigation.
 */
package ru.drarerex.auth.ui.sign_in.captcha_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthCaptchaMetadata;

public interface ISignInCaptchaEnterFragment extends MvpView {

    void showMetadata(AuthCaptchaMetadata data);

    void updateCaptcha(String base64OfImage);

    void showInput(String input);

    void clearInput();

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showCaptchaSendingState(LoadingState loadingState, String errorMessage);

    void enableActionButton(boolean value);

    /**
     * This is the only one-shot method here; the other, unannotated methods are queued as
     * add-to-end-single by the generated state class.
     */
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);

}
