package app.payment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Listener for image loading requests, used to control a shimmer placeholder view.
 *
 * @property shimmerLayout The shimmer layout shown during loading.
 * @property imageView The view where the loaded image (or fallback) is set.
 * @property fallbackDrawable Fallback image shown when loading fails.
 */
public final class ShimmerImageListener implements coil.request.ImageRequest.Listener {
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView imageView;
    public final Drawable fallbackDrawable;

    public ShimmerImageListener(ShimmerFrameLayout shimmerFrameLayout, ImageView imageView, Drawable drawable) {
        this.shimmerLayout = shimmerFrameLayout;
        this.imageView = imageView;
        this.fallbackDrawable = drawable;
    }

    /**
     * When loading starts, the shimmer placeholder is made visible while the image loads.
     */
    @Override
    public void onStart(coil.request.ImageRequest imageRequest) {
        this.shimmerLayout.startShimmer();
        this.shimmerLayout.setVisibility(0);
        // The interface's default handling still runs after the views are updated.
        coil.request.ImageRequest.Listener.super.onStart(imageRequest);
    }

    @Override
    public void onSuccess(coil.request.ImageRequest imageRequest, coil.request.SuccessResult successResult) {
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(8);
        this.imageView.setVisibility(0);
        coil.request.ImageRequest.Listener.super.onSuccess(imageRequest, successResult);
    }

    @Override
    public void onError(coil.request.ImageRequest imageRequest, coil.request.ErrorResult errorResult) {
        // On failure the error is logged, the shimmer is hidden, and the fallback drawable is
        // shown in the image view instead.
        timber.log.Timber.Forest.tag("IMAGE REQUEST LISTENER EXCEPTION").d(errorResult.getThrowable());
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(8);
        this.imageView.setImageDrawable(this.fallbackDrawable);
        this.imageView.setVisibility(0);
        coil.request.ImageRequest.Listener.super.onError(imageRequest, errorResult);
    }
}
