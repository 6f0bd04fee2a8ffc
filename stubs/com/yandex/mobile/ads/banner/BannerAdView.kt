// Stand-in for Yandex Mobile Ads' BannerAdView (com.yandex.android:mobileads, not served here): an
// empty view; there is no ad network here, so every load fails and nothing is shown.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdView(context: Context) : FrameLayout(context) {

    private var listener: BannerAdEventListener? = null

    fun setAdUnitId(adUnitId: String?) = Unit

    fun setAdSize(size: BannerAdSize) = Unit

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "No ad network"))
    }

    fun destroy() {
        listener = null
        removeAllViews()
    }
}
