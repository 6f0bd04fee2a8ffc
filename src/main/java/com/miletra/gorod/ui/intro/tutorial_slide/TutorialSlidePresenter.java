/*
 * This presenter drives one tutorial slide. Loading starts when the first view attaches and again
 * on retry, each time by setting LOADING and then asking the view to show the slide. The image
 * callbacks then set NONE or ERROR, and a click on the image asks the view to open the next slide.
 */
package com.miletra.gorod.ui.intro.tutorial_slide;

import com.bumptech.glide.load.engine.GlideException;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class TutorialSlidePresenter extends BaseMvpPresenter<ITutorialSlideFragment> {

    /**
     * Set this before the first view attaches, because onFirstViewAttach passes it straight to
     * showData; a null value is forwarded as is.
     */
    private IntroSplashScreenSlide slide;

    /**
     * Getters & Setters
     */

    public final IntroSplashScreenSlide getSlide() {
        return slide;
    }

    public final void setSlide(IntroSplashScreenSlide slide) {
        this.slide = slide;
    }

    /**
     * End: Getters & Setters
     */

    /**
     * Public Functions
     */

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showMetadataLoadingState(LoadingState.LOADING);
        getViewState().showData(slide);
    }

    public final void processRetryClick() {
        // Retry uses the same order as the first attach, marking LOADING before the slide is shown
        // again.
        getViewState().showMetadataLoadingState(LoadingState.LOADING);
        getViewState().showData(slide);
    }

    public final void processImageReady() {
        getViewState().showMetadataLoadingState(LoadingState.NONE);
    }

    public final void processImageFailed(GlideException e) {
        getViewState().showMetadataLoadingState(LoadingState.ERROR);
    }

    public final void processImageClick() {
        getViewState().openNext();
    }

    /**
     * End: Public Functions
     */

}
