/*
 * Supplies TutorialSlidePresenter's view state, returning a new ITutorialSlideFragment$$State with
 * an empty command queue on each call.
 */
package com.miletra.gorod.ui.intro.tutorial_slide;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TutorialSlidePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITutorialSlideFragment$$State();
    }
}
