package app.core

import android.content.Context
import android.widget.ImageView
import ga.d_2
import oa.e_2
import oa.h_2

/**
 * A lightweight utility class that wraps the image loader [d_2] to conveniently
 * load and display images into an [ImageView].
 *
 * This class simplifies image loading operations by managing the creation of
 * an image request [h_2] using the given context.
 *
 * @param context The Android Context used to create the request builder.
 * @param imageLoader The image loader responsible for executing the image request.
 */
class ImageLoadLauncher(
    private val context: Context,
    private val imageLoader: d_2
) {
    /**
     * Loads an image from the provided [data] into the specified [targetView].
     *
     * @param data The data of the image to be loaded.
     * @param targetView The destination [ImageView] where the image will be rendered.
     * @param imageRequestBuilder A lambda used to further customize the request builder.
     * By default, it does nothing.
     * @return The [e_2] returned by the image loader for this request.
     */
    fun load(
        data: Any,
        targetView: ImageView,
        imageRequestBuilder: (h_2.a_2) -> Unit = {}
    ): e_2 {
        // 1. Start the request building process using the context and the target data.
        val request = h_2.a_2(context)
            .b(data)             // Set the image data source
            .j(targetView)       // Specify the ImageView where the image will be displayed
            .apply {
                // 2. Allow the caller to customize the request
                imageRequestBuilder(this)
            }.a() // 3. Build the final request object

        // 4. Execute the request using the image loader instance and return the result
        return imageLoader.c(request)
    }
}
