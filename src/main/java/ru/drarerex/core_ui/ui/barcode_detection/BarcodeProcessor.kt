package ru.drarerex.core_ui.ui.barcode_detection

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import ru.drarerex.core_ui.ui.barcode_detection.camera.FrameProcessor
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState

/**
 * Scans camera frames for barcodes with ML Kit, one frame at a time (frames arriving meanwhile are
 * skipped). The first barcode found moves the workflow to DETECTED and is handed to it.
 */
class BarcodeProcessor @JvmOverloads constructor(
    private val workflow: Workflow,
    options: BarcodeScannerOptions = BarcodeScannerOptions.Builder().build(),
) : FrameProcessor {

    private val scanner = BarcodeScanning.getClient(options)
    private var busy = false
    private var stopped = false

    override fun process(data: ByteArray, width: Int, height: Int, rotationDegrees: Int) {
        if (busy || stopped) return
        busy = true
        val image = InputImage.fromByteArray(data, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull()
                if (barcode != null && !stopped) {
                    workflow.onWorkflowStateChange(WorkflowState.DETECTED)
                    workflow.onBarcodeDetected(barcode)
                }
            }
            .addOnCompleteListener { busy = false }
    }

    override fun stop() {
        stopped = true
        scanner.close()
    }
}
