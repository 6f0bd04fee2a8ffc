/*
 * Builds the image-loading entry point. provideApiService wraps a Coil ImageLoader inside an
 * ImageLoadLauncher bound to the same Context, and that loader reuses the caller's OkHttpClient
 * and adds an SVG decoder.
 */
package app.di2

import android.content.Context
import app.core.ImageLoadLauncher
import coil.ImageLoader
import coil.decode.SvgDecoder
import okhttp3.OkHttpClient

class ApiModule {
    /**
     * Coil calls this lambda lazily and gets back the passed-in client, so image requests run
     * through that same client's configuration.
     */
    private fun buildApiClient(context: Context, okHttpClient: OkHttpClient): ImageLoader {
        return ImageLoader.Builder(context).okHttpClient { okHttpClient }
            .components {
                // Регистрация поддержки SVG
                add(SvgDecoder.Factory())
            }.build()
    }

    /**
     * Создает экземпляр [ImageLoadLauncher] с загрузчиком изображений, поддерживающим SVG
     */
    fun provideApiService(context: Context, okHttpClient: OkHttpClient): ImageLoadLauncher {
        return ImageLoadLauncher(context, buildApiClient(context, okHttpClient))
    }
}
