/*
 * Owns one Camera from Camera.open, sets it to NV21 preview and wires it so each preview frame
 * goes to the current frame processor. start and stop are synchronized, and start does nothing
 * while a camera is open. release also stops the processor.
 */
package ru.drarerex.core_ui.ui.barcode_detection.camera

import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException

/**
 * The back camera's preview, fed frame by frame to the frame processor. Frames arrive only after
 * start and until stop or release.
 */
@Suppress("DEPRECATION")
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private var camera: Camera? = null
    private var frameProcessor: FrameProcessor? = null

    val context get() = graphicOverlay.context

    fun setFrameProcessor(processor: FrameProcessor) {
        frameProcessor?.stop()
        frameProcessor = processor
    }

    @Throws(IOException::class)
    @Synchronized
    fun start(surfaceHolder: SurfaceHolder) {
        if (camera != null) return
        // Camera.open returns null when there is no back-facing camera and throws RuntimeException
        // when it cannot connect. Both cases become IOException.
        val opened = try { Camera.open() } catch (e: RuntimeException) { throw IOException(e) }
            ?: throw IOException("No back camera")
        try {
            opened.parameters = opened.parameters.apply { previewFormat = ImageFormat.NV21 }
            opened.setPreviewDisplay(surfaceHolder)
            opened.setPreviewCallback { data, cam ->
                val size = cam.parameters.previewSize
                if (data != null) frameProcessor?.process(data, size.width, size.height, 90)
            }
            opened.startPreview()
        } catch (e: RuntimeException) {
            // The camera is released when setup fails, so it is not left held. camera stays null,
            // so start can be tried again.
            opened.release()
            throw IOException(e)
        }
        camera = opened
    }

    @Synchronized
    fun stop() {
        camera?.apply {
            // The callback is removed before the preview stops, so no frame reaches the processor
            // after release.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun release() {
        stop()
        frameProcessor?.stop()
        frameProcessor = null
    }

    /** Camera.Parameters.FLASH_MODE_OFF or FLASH_MODE_TORCH. */
    fun updateFlashMode(flashMode: String) {
        camera?.let { it.parameters = it.parameters.apply { this.flashMode = flashMode } }
    }
}
