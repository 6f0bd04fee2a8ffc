package app.core

import android.content.Context
import android.widget.ImageView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * A lightweight utility class that wraps the image loader [ImageLoader] to conveniently
 * load and display images into an [ImageView].
 *
 * This class simplifies image loading operations by managing the creation of
 * an image request [ImageRequest] using the given context.
 *
 * @param context The Android Context used to create the request builder.
 * @param imageLoader The image loader responsible for executing the image request.
 */
class ImageLoadLauncher(
    private val context: Context,
    private val imageLoader: ImageLoader
) {
    /**
     * Loads an image from the provided [data] into the specified [targetView].
     *
     * @param data The data of the image to be loaded.
     * @param targetView The destination [ImageView] where the image will be rendered.
     * @param imageRequestBuilder A lambda used to further customize the request builder.
     * By default, it does nothing.
     * @return The [Disposable] returned by the image loader for this request.
     */
    fun load(
        data: Any,
        targetView: ImageView,
        imageRequestBuilder: (ImageRequest.Builder) -> Unit = {}
    ): Disposable {
        // 1. Start the request building process using the context and the target data.
        val request = ImageRequest.Builder(context)
            .data(data)             // Set the image data source
            .target(targetView)       // Specify the ImageView where the image will be displayed
            .apply {
                // 2. Allow the caller to customize the request
                imageRequestBuilder(this)
            }.build() // 3. Build the final request object

        // 4. Execute the request using the image loader instance and return the result
        return imageLoader.enqueue(request)
    }
}
