/*
 * Animation listener that keeps the dots loader running by restarting its animation each time one
 * run ends. Start and repeat events are ignored, so the loop continues for as long as runs keep
 * finishing.
 */
package app.payment;

import android.view.animation.Animation;

import spay.sdk.view.SpayDotsLoaderView;

public final class LoaderAnimationListener implements Animation.AnimationListener {

    public final SpayDotsLoaderView loaderView;

    public LoaderAnimationListener(SpayDotsLoaderView loaderView) {
        this.loaderView = loaderView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        loaderView.restartAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
