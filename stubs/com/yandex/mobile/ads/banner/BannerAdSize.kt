// Stand-in for Yandex Mobile Ads' BannerAdSize (com.yandex.android:mobileads, not served here):
// an inline banner size in dp.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        fun inlineSize(context: Context, width: Int, maxHeight: Int): BannerAdSize = BannerAdSize(width, maxHeight)
    }
}
