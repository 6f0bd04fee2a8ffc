/*
 * Hosts a full-size SurfaceView and starts the CameraSource on its holder once both a source and a
 * surface exist, whichever arrives second. start throws IOException when the camera fails. A start
 * triggered by surface creation only logs the failure.
 */
package ru.drarerex.core_ui.ui.barcode_detection.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.io.IOException

/** Shows the camera preview; the camera starts once the surface exists. */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Only the flag is cleared; the camera keeps running until stop is called.
                surfaceAvailable = false
            }
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
        // Dropping the source means a later surfaceCreated will not restart the camera.
        cameraSource = null
    }

    private fun startIfReady() {
        // CameraSource.start returns early when a camera is already open, so reaching this from
        // both start and surfaceCreated does not open the camera twice.
        if (surfaceAvailable) cameraSource?.start(surfaceView.holder)
    }
}
