// Stand-in for Yandex Mobile Ads' ImpressionData (com.yandex.android:mobileads, not served here).
package com.yandex.mobile.ads.common

interface ImpressionData {
    val rawData: String
}
