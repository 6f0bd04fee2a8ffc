/*
 * View contract for one slide: display its content, and move on, where moving on is never
 * replayed.
 */
package com.miletra.gorod.ui.intro.regular_slide;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public interface IIntroSlideFragment extends MvpView {

    void showSlide(IntroSplashScreenSlide item);

    @Skip
    void openNext();
}
