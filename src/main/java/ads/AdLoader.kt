/*
 * Loads the ad unit attached to a request. It first clears the downloader and downloads the unit's
 * assets by ad type, passing a result lambda through MainThread.get().wrap. When the download
 * succeeds, resolveState chooses the state that is reported to the asset callback; a failed
 * download reports FAILURE. resolveState runs only after a successful download.
 */
package ads

import android.os.Handler

import java.util.concurrent.atomic.AtomicInteger

import com.chartboost.sdk.Mediation

class AdLoader(
    private val downloader: Downloader,
    private val timeSource: TimeSource,
    private val videoRepository: VideoRepository,
    private var uiHandler: Handler?,
    private var adTypeTraits: AdTypeTraits?,
    private val mediation: Mediation?
)  : AdLoaderContract {

    override fun load(
        appRequest: AppRequest,
        adTypeTraitsName: String,
        assetDownloadedCallback: AssetDownloadedCallback,
        adUnitLoaderCallback: AdUnitLoaderCallback
    ) {
        // If the request has no ad unit, load returns at once, so neither callback is invoked and
        // nothing is downloaded.
        val adUnit = appRequest.adUnit ?: return
        val onResult: (Boolean) -> Unit = { success: Boolean ->
            assetDownloadedCallback.onResult(
                appRequest,
                if (success) resolveState(appRequest, adUnit, adUnitLoaderCallback) else ResolveResult.FAILURE
            )
        }
        // The downloader is cleared before every download that load starts.
        downloader.clear()
        downloader.download(Priority.NORMAL, adUnit.adTypeId, AtomicInteger(), MainThread.get().wrap(onResult), adTypeTraitsName)
    }

    /**
     * Calls onStart and then picks the state. A video unit gives SUCCESS after its video is
     * registered, and any other unit gives READY_TO_SHOW.
     */
    fun resolveState(
        appRequest: AppRequest,
        adUnit: AdUnit,
        callback: AdUnitLoaderCallback
    ): ResolveResult {
        callback.onStart(appRequest)
        if (adUnit.isVideo()) {
            // The video is added only when its id is absent, so loading the same video unit again
            // adds no duplicate entry.
            if (!videoRepository.contains(adUnit.videoId)) {
                videoRepository.add(adUnit.videoUrl, adUnit.videoId, false, null)
            }
            return ResolveResult.SUCCESS
        }
        return ResolveResult.READY_TO_SHOW
    }
}
