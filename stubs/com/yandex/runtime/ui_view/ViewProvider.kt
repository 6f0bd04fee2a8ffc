// Stand-in for Yandex MapKit's runtime (com.yandex.runtime, not served here): only the members the
// code calls; it holds the view a placemark would draw.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View) {
    fun snapshot() {}
}
