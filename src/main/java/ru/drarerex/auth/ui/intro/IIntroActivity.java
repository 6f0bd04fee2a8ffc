/*
 * Declares the calls the intro screen's presenter makes on its view: the slide list, two loading
 * states with a message, and three navigation calls.
 */
package ru.drarerex.auth.ui.intro;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public interface IIntroActivity extends MvpView {
    void showSlides(List<IntroSplashScreenSlide> slides);

    void showSlidesLoadingState(LoadingState loadingState, String message);

    void showActionProcessingState(LoadingState loadingState, String message);

    /**
     * Marked to run once, so navigation is not repeated when the view is recreated.
     */
    @OneExecution
    void openSignIn(GorodAction action);

    @OneExecution
    void openSignUp(GorodAction action);

    @OneExecution
    void openIntroWithoutSlides(GorodAction action);
}
