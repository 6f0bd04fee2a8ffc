/*
 * Presents one slide. setSlide must run before the first view attaches, because onFirstViewAttach
 * sends the slide once. Action clicks forward openNext.
 */
package com.miletra.gorod.ui.intro.regular_slide;

import ru.drarerex.core.model.network.IntroSplashScreenSlide;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class IntroSlidePresenter extends BaseMvpPresenter<IIntroSlideFragment> {
    public IntroSplashScreenSlide slide;

    public final IntroSplashScreenSlide getSlide() {
        return this.slide;
    }

    public final void setSlide(IntroSplashScreenSlide introSplashScreenSlide) {
        this.slide = introSplashScreenSlide;
    }

    @Override
    protected void onFirstViewAttach() {
        // With no slide set this sends null. Later attaches receive the stored command instead of
        // a new call.
        getViewState().showSlide(getSlide());
    }

    public final void processActionClick() {
        getViewState().openNext();
    }
}
