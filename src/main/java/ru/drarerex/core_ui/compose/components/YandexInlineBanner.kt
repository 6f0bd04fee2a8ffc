/*
 * Shows a Yandex inline banner ad inside Compose by wrapping the SDK's BannerAdView in an
 * AndroidView. Width and maximum height come from the current screen width in dp and the aspect
 * ratio in the given BannerYandex. The factory builds the view, configures it and starts loading
 * the ad. It also stores the view in bannerAd so the DisposableEffect can destroy it when the
 * composable leaves composition.
 */
package ru.drarerex.core_ui.compose.components

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import ru.drarerex.core.model.entity.BannerYandex

@Composable
fun YandexInlineBanner(
    modifier: Modifier = Modifier,
    yandex: BannerYandex,
) {
    var bannerAd: BannerAdView? = remember { null }
    val parentViewWidth = LocalConfiguration.current.screenWidthDp.dp
    val horizontalPadding = 16.dp
    // The width is the screen width minus 16dp on each side, so a 360dp screen gives 328dp.
    val screenWidth = remember { parentViewWidth - horizontalPadding * 2 }
    // The height is scaled from the full screen width, not the padded width: a 360dp screen with a
    // 16:9 ratio gives 360 * 9 / 16 = 202.5dp.
    val adHeight = remember {
        parentViewWidth * yandex.ratio.height / yandex.ratio.width
    }

    AndroidView(
        modifier = modifier,
        factory = {
            with(BannerAdSize) {
                // inlineSize takes whole dp values, so toInt truncates them: 328 wide with at most
                // 202 high in the example above.
                val bannerSize = inlineSize(
                    context = it,
                    width = screenWidth.value.toInt(),
                    maxHeight = adHeight.value.toInt(),
                )
                BannerAdView(it).apply {
                    // The view is kept here so the disposal block below can reach it.
                    bannerAd = this
                    // The view fills the parent's width, and its height follows the loaded ad.
                    setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    setAdUnitId(yandex.adId)
                    setAdSize(bannerSize)

                    setBannerAdEventListener(object : BannerAdEventListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdFailedToLoad(error: AdRequestError) {
                        }

                        override fun onAdClicked() {
                        }

                        override fun onLeftApplication() {
                        }

                        override fun onReturnedToApplication() {
                        }

                        override fun onImpression(impressionData: ImpressionData?) {
                        }
                    })

                    // The load starts inside the factory, which AndroidView runs when it creates
                    // the view, not on every recomposition.
                    loadAd(AdRequest.Builder().build())
                }
            }
        },
    )

    // The Unit key makes this effect start once, and onDispose runs when the banner leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            bannerAd?.destroy()
            bannerAd = null
        }
    }
}
