package ru.drarerex.core_ui.ui.barcode_detection.camera

import com.google.mlkit.vision.barcode.common.Barcode

/** The screen side of barcode detection: state changes and the barcode found. */
interface Workflow {
    var isCameraLive: Boolean
    var workflowState: WorkflowState?
    fun onBarcodeDetected(barcode: Barcode)
    fun onWorkflowStateChange(workflowState: WorkflowState)
}
