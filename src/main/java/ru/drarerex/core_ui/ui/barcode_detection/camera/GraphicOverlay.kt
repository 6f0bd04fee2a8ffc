package ru.drarerex.core_ui.ui.barcode_detection.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view laid over the camera preview; CameraSource takes its context from it. */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
