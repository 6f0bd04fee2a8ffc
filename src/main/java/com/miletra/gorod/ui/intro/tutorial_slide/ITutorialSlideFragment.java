/*
 * Views of one tutorial slide implement this contract. Only openNext is marked one-shot, while
 * ITutorialSlideFragment$$State gives the other two calls AddToEndSingleStrategy.
 */
package com.miletra.gorod.ui.intro.tutorial_slide;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public interface ITutorialSlideFragment extends MvpView {
    @OneExecution
    void openNext();

    void showMetadataLoadingState(LoadingState loadingState);

    void showData(IntroSplashScreenSlide slide);
}
