// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.MobileAds (the ads SDK is not
// served here). Only what App calls: initialize, which loads no ads and reports completion at once.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
