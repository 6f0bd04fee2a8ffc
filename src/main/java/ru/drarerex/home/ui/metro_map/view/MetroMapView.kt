/*
 * Shows a metro map SVG in a WebView and drives it by queuing JavaScript calls that place start
 * and end markers, draw or clear a route and return bounding boxes. initMap loads the page and
 * creates a fresh WebViewCommandQueue. The page-finished callback and the onMapReady bridge pass
 * page-load and JavaScript-ready state to that queue, and onPause and onResume pass pause state.
 * updateMap is the public entry that turns a station pair and a route into queued commands.
 * Bounding boxes come back as JSON and go to centerOnBox, which zooms and animates the scroll.
 */
package ru.drarerex.home.ui.metro_map.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import kotlin.math.min
import org.json.JSONObject
import ru.drarerex.core.model.network.MetroMapBoundingBox
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core_ui.widgets.WebViewCommandQueue
import ru.drarerex.home.R
import ru.drarerex.home.model.BoundingBox
import ru.drarerex.home.ui.metro_map.utils.toHtmlWrapSvg

class MetroMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs), IWebMapInterface {
    /**
     * Null until initMap runs and again after detach; every command method uses a safe call, so
     * work requested while it is null is silently skipped.
     */
    private var commandQueue: WebViewCommandQueue? = null
    /**
     * Run through the queue; initMap enqueues it ahead of the initial centering command.
     */
    var onMapReadyToDisplay: (() -> Unit)? = null

    companion object {
        /**
         * Element id passed to the bounding-box JavaScript functions to measure the drawn route.
         */
        private const val MAP_ROUTE_ID = "Route"
    }

    init {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            setEnableSmoothTransition(true)
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        isLongClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        // Consumes long presses so the WebView's default long-press handling does not run.
        setOnLongClickListener { true }

        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff))

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Marks the page as loaded on the queue; onMapReady separately reports that the
                // page script is ready.
                commandQueue?.setPageLoaded(true)
            }
        }
        // Exposes this view to page JavaScript under the name Gorod, so the script can call
        // onMapReady.
        addJavascriptInterface(this, "Gorod")
    }

    /**
     * Zooms so the box fits the view, then animates the scroll to the box's centre. Station boxes
     * get a fixed margin of 400 on each dimension; other boxes are scaled by paddingFactor.
     * Example: a 1000x500 view and a 100x50 station box give content of 500x450, scales of 2 and
     * about 1.11, so targetScale is about 1.11.
     */
    private fun centerOnBox(box: BoundingBox, paddingFactor: Float = 1.2f, isStation: Boolean = false) {
        // Posted so that measuredWidth, measuredHeight and the current scale are read after
        // layout.
        post {
            val viewWidth = measuredWidth.toFloat()
            val viewHeight = measuredHeight.toFloat()

            val mapContentWidth = if (isStation) box.width + 400 else box.width * paddingFactor
            val mapContentHeight = if (isStation) box.height + 400 else box.height * paddingFactor

            val scaleX = viewWidth / mapContentWidth
            val scaleY = viewHeight / mapContentHeight
            val targetScale = min(scaleX, scaleY)

            // zoomBy takes a relative factor, so dividing by the current scale turns the absolute
            // target into a relative one; a current scale of 2 and a target of 1 give 0.5.
            val zoomFactor = targetScale / scale

            zoomBy(zoomFactor)

            val centerX = box.x + box.width / 2f
            val centerY = box.y + box.height / 2f

            // Converts the box centre from page units to pixels, assuming the zoom has reached
            // targetScale.
            val scaledCenterX = centerX * targetScale
            val scaledCenterY = centerY * targetScale
            // Clamped at 0 so a box near the top or left edge does not produce a negative scroll.
            val targetScrollX = (scaledCenterX - viewWidth / 2f).toInt().coerceAtLeast(0)
            val targetScrollY = (scaledCenterY - viewHeight / 2f).toInt().coerceAtLeast(0)

            val startX = scrollX
            val startY = scrollY
            val deltaX = targetScrollX - startX
            val deltaY = targetScrollY - startY

            // Moves from the scroll position read at the start to the target over 600 ms, slowing
            // down towards the end.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 600
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    scrollTo((startX + deltaX * fraction).toInt(), (startY + deltaY * fraction).toInt())
                }
            }.start()
        }
    }

    private fun clearRoute() {
        commandQueue?.enqueueJs("javascript:clearRoute();")
    }

    private fun createStationA(station: MetroMapStation) {
        val colorHex = station.line.color
        // The marker takes the colour of the station's line.
        commandQueue?.enqueueJs("javascript:showStartMarker('${station.svgId}', '$colorHex')")
    }

    private fun createStationB(station: MetroMapStation) {
        val colorHex = station.line.color
        commandQueue?.enqueueJs("javascript:showEndMarker('${station.svgId}', '$colorHex')")
    }

    private fun focusStation(station: MetroMapStation) {
        // The callback receives the JavaScript result as JSON text; a result of null or the text
        // "null" is ignored and nothing is centred.
        commandQueue?.enqueueJs("javascript:calculateBoundingBoxById('${station.svgId}')") { boxJson ->
            if (boxJson != null && boxJson != "null") {
                val json = JSONObject(boxJson)
                val box = BoundingBox(
                    json.getDouble("x").toFloat(), json.getDouble("y").toFloat(),
                    json.getDouble("width").toFloat(), json.getDouble("height").toFloat()
                )
                centerOnBox(box, isStation = true)
            }
        }
    }

    /**
     * Replaces any previous queue and loads the SVG wrapped in HTML with no base URL. It then
     * queues the ready callback and, if a box is given, an initial centering that uses
     * paddingFactor scaling.
     */
    fun initMap(svgMapRaw: String, boundingBox: MetroMapBoundingBox? = null) {
        commandQueue = WebViewCommandQueue(this).apply { clear() }
        loadDataWithBaseURL(null, svgMapRaw.toHtmlWrapSvg(), "text/html", "UTF-8", null)
        commandQueue?.enqueue { onMapReadyToDisplay?.invoke() }
        boundingBox?.let {
            commandQueue?.enqueue {
                centerOnBox(
                    BoundingBox(
                        it.x,
                        it.y,
                        it.width,
                        it.height
                    ), isStation = false
                )
            }
        }
    }

    private fun removeStationA() {
        commandQueue?.enqueueJs("javascript:removeMarker('a')")
    }

    private fun removeStationB() {
        commandQueue?.enqueueJs("javascript:removeMarker('b')")
    }

    private fun updatePreviewRoute(
        route: MetroMapRoute, stationFrom: MetroMapStation?, stationTo: MetroMapStation?
    ) {
        // Each path entry is quoted; a path of s1 and s2 gives makeRoute(['s1','s2']).
        val pathSegments = route.path.joinToString(",") { "'$it'" }
        val jsCall = "javascript:makeRoute([$pathSegments])"
        commandQueue?.enqueueJs(jsCall)

        // A null station becomes the text null inside the quoted JavaScript argument.
        val fromId = stationFrom?.svgId
        val toId = stationTo?.svgId

        // The preview measures the route together with both station ids, whereas updateRoute
        // measures the route alone.
        commandQueue?.enqueueJs("javascript:calculatePreviewBoundingBoxById('${MAP_ROUTE_ID}', '$fromId', '$toId')") { boxJson ->
            if (boxJson != null && boxJson != "null") {
                val json = JSONObject(boxJson)
                val box = BoundingBox(
                    json.getDouble("x").toFloat(), json.getDouble("y").toFloat(),
                    json.getDouble("width").toFloat(), json.getDouble("height").toFloat()
                )
                centerOnBox(box, isStation = false)
            }
        }
    }

    private fun updateRoute(route: MetroMapRoute) {
        val pathSegments = route.path.joinToString(",") { "'$it'" }
        val jsCall = "javascript:makeRoute([$pathSegments])"
        commandQueue?.enqueueJs(jsCall)
        commandQueue?.enqueueJs("javascript:calculateBoundingBoxById('${MAP_ROUTE_ID}')") { boxJson ->
            if (boxJson != null && boxJson != "null") {
                val json = JSONObject(boxJson)
                val box = BoundingBox(
                    json.getDouble("x").toFloat(), json.getDouble("y").toFloat(),
                    json.getDouble("width").toFloat(), json.getDouble("height").toFloat()
                )
                centerOnBox(box, isStation = false)
            }
        }
    }

    /**
     * Drops pending commands and the queue, so later calls do nothing until initMap runs again.
     */
    override fun onDetachedFromWindow() {
        commandQueue?.clear()
        commandQueue = null
        super.onDetachedFromWindow()
    }

    @JavascriptInterface
    override fun onMapReady() {
        // JavaScript interface methods run on a background thread, so the queue update is posted
        // to the main thread.
        Handler(Looper.getMainLooper()).post {
            commandQueue?.setJsReady(true)
        }
    }

    /**
     * The queue is paused before the WebView pauses and is resumed only after the WebView resumes.
     */
    override fun onPause() {
        commandQueue?.setPaused(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        commandQueue?.setPaused(false)
    }

    /**
     * Parameter order is stationTo before stationFrom. Markers are set or removed first, then the
     * route is drawn or cleared, then a lone station is focused. With a route and just one
     * station, both the route centering and the station centering are queued.
     */
    fun updateMap(
        route: MetroMapRoute?, stationTo: MetroMapStation?, stationFrom: MetroMapStation?,
        isPreview: Boolean,
    ) {
        if (stationFrom != null) createStationA(stationFrom)
        else removeStationA()

        if (stationTo != null) createStationB(stationTo)
        else removeStationB()

        if (route == null) clearRoute()
        else {
            if (isPreview) updatePreviewRoute(route, stationFrom, stationTo)
            else updateRoute(route)
        }

        // Focuses only when exactly one station is set; with both or neither set, nothing is
        // focused here.
        if (stationFrom != null && stationTo == null) focusStation(stationFrom)
        else if (stationFrom == null && stationTo != null) focusStation(stationTo)
    }
}
