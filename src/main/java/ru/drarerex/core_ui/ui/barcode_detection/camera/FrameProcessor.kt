package ru.drarerex.core_ui.ui.barcode_detection.camera

/** Gets the camera's NV21 preview frames. */
interface FrameProcessor {
    fun process(data: ByteArray, width: Int, height: Int, rotationDegrees: Int)
    fun stop()
}
