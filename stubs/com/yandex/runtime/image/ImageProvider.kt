// Stand-in for Yandex MapKit's runtime (com.yandex.runtime, not served here): only the members the
// code calls; the image is only named, never drawn.
package com.yandex.runtime.image

import android.content.Context

class ImageProvider private constructor(val resourceId: Int) {
    companion object {
        @JvmStatic
        fun fromResource(context: Context, resourceId: Int) = ImageProvider(resourceId)
    }
}
