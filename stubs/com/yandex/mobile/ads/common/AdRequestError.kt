// Stand-in for Yandex Mobile Ads' AdRequestError (com.yandex.android:mobileads, not served here).
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }
}
