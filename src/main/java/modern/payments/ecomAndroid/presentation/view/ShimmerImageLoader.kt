/*
 * Default image loading with a shimmer: implementers only supply the loader. loadImage hands the
 * URL to the loadImage extension with a listener that drives the shimmer layout and the image
 * view. The shimmer runs and stays visible from the request start until success or error, when it
 * is stopped and hidden.
 */
package modern.payments.ecomAndroid.presentation.view

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import app.core.ImageLoadLauncher
import app.ecom.ext.loadImage

interface ShimmerImageLoader {
    fun getCoilImpl(): ImageLoadLauncher?

    fun loadImage(
        url: String,
        view: ImageView,
        layout: ShimmerFrameLayout,
        placeholderDrawable: Drawable?
    ) {
        view.loadImage(
            coilImpl = getCoilImpl(),
            imageUrl = url,
            listener = object : ImageRequest.Listener {

                override fun onStart(request: ImageRequest) {
                    layout.startShimmer()
                    layout.visibility = View.VISIBLE
                    // Each callback runs its own steps before the default listener method.
                    super.onStart(request)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    layout.stopShimmer()
                    layout.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    super.onSuccess(request, result)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    Log.i("ShimmerImage", "A famous Shimmer case")

                    layout.stopShimmer()
                    layout.visibility = View.GONE
                    // On error the placeholder, which may be null, replaces the image, and the
                    // view is made visible just as on success.
                    view.setImageDrawable(placeholderDrawable)
                    view.visibility = View.VISIBLE
                    super.onError(request, result)
                }
            })
    }
}
