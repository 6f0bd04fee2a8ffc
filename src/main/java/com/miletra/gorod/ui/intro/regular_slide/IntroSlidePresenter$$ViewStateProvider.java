/*
 * Creates a fresh IIntroSlideFragment$$State on each call, giving the slide presenter its command
 * queue.
 */
package com.miletra.gorod.ui.intro.regular_slide;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class IntroSlidePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IIntroSlideFragment$$State();
    }
}
