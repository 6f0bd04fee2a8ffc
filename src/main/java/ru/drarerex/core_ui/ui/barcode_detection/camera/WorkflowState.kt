package ru.drarerex.core_ui.ui.barcode_detection.camera

/**
 * States of the barcode detection workflow, from not started to a barcode found.
 */
enum class WorkflowState {

    /** The workflow is not started. */
    NOT_STARTED,

    /** The workflow started. But the barcode is not detected yet. */
    DETECTING,

    /** A barcode is detected. */
    DETECTED,
}
