/*
 * Shows a camera preview that looks for a barcode and returns its display value to the caller as
 * the "barcode" extra. On each resume it resets the live flag and the state, attaches a new
 * BarcodeProcessor that reports back to this activity as its Workflow, and moves the state to
 * DETECTING, which starts the preview. A DETECTED state stops the preview. A detected barcode ends
 * the activity with RESULT_OK and the value. The manual-entry button also ends it with RESULT_OK
 * but with no data, and the caller tells the two apart by the missing extra.
 */
package ru.drarerex.cashback.ui.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.mlkit.vision.barcode.common.Barcode

import java.io.IOException

import ru.drarerex.cashback.databinding.ActivityCashbackBarcodeBinding
import ru.drarerex.core_ui.ui.barcode_detection.BarcodeProcessor
import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSource
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.ui.base.BaseActivity

class BarcodeActivity : BaseActivity<IBarcodeActivity>(), IBarcodeActivity, Workflow {

    private lateinit var binding: ActivityCashbackBarcodeBinding

    private var cameraSource: CameraSource? = null
    /**
     * True from the moment a preview start begins until it is stopped or the start fails; the
     * start and stop helpers check it so neither runs twice in a row.
     */
    override var isCameraLive = false
    override var workflowState: WorkflowState? = null

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, BarcodeActivity::class.java)
        }
    }

    override fun getMvpView() = this

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityCashbackBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built on the graphic overlay; it is released in onDestroy and replaced after a failed
        // preview start.
        cameraSource = CameraSource(binding.cameraGraphicOverlay)

        binding.apply {
            closeButton.setOnClickListener { onBackPressed() }
            enterManuallyButton.setOnClickListener(this@BarcodeActivity::onEnterManuallyClick)
        }
    }

    override fun onResume() {
        super.onResume()

        isCameraLive = false
        // Resetting to NOT_STARTED lets the DETECTING change below get past the equality check in
        // onWorkflowStateChange; otherwise a state left at DETECTING would skip starting the
        // preview.
        workflowState = WorkflowState.NOT_STARTED
        // A fresh processor is attached on every resume, and it reports detections and state
        // changes back through this Workflow.
        cameraSource?.setFrameProcessor(BarcodeProcessor(this))

        onWorkflowStateChange(WorkflowState.DETECTING)
    }

    override fun onPause() {
        workflowState =
            WorkflowState.NOT_STARTED
        stopCameraPreview()

        super.onPause()
    }

    override fun onDestroy() {
        cameraSource?.release()
        cameraSource = null

        super.onDestroy()
    }

    override fun onBarcodeDetected(barcode: Barcode) {
        val data = Intent().apply {
            // displayValue can be null; the presenter treats a missing value the same as manual
            // entry.
            putExtra("barcode", barcode.displayValue)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onWorkflowStateChange(workflowState: WorkflowState) {
        // A repeated report of the current state is ignored, so the preview is not started or
        // stopped again for it.
        if (this.workflowState == workflowState) return
        this.workflowState = workflowState

        when (workflowState) {
            WorkflowState.DETECTING -> {
                startCameraPreview()
            }

            WorkflowState.DETECTED -> {
                stopCameraPreview()
            }

            else -> {
            }

        }
    }

    private fun onEnterManuallyClick(view: View) {
        // There is no data intent here, so the caller gets RESULT_OK without a "barcode" extra and
        // switches the page to manual entry.
        setResult(RESULT_OK)
        finish()
    }

    private fun startCameraPreview() {
        val cameraSource = cameraSource ?: return
        if (!isCameraLive) {
            try {
                // The flag is set before starting and cleared again in the catch block if the
                // start throws.
                isCameraLive = true
                binding.cameraSourcePreview.start(cameraSource)
            } catch (e: IOException) {
                // After a failed start the source is replaced with a fresh one, so the next
                // resume tries to start the preview again.
                Log.e("BarcodeActivity", "Failed to start camera preview", e)
                isCameraLive = false
                cameraSource.release()
                this.cameraSource = CameraSource(binding.cameraGraphicOverlay)
            }
        }
    }

    private fun stopCameraPreview() {
        if (isCameraLive) {
            isCameraLive = false
            binding.cameraSourcePreview.stop()
        }
    }
}
