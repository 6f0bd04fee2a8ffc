/*
 * Shows a camera preview that scans CODE_128 barcodes and passes each hit to ScannerPresenter,
 * which sends the value as an ICCID and calls back through IScannerFragment. The Workflow state
 * machine links lifecycle and presenter calls to the camera: onResume asks for DETECTING, which
 * starts the preview, and onPause or an error modal leads to a stop. cameraSource lives from
 * onViewCreated to onDestroyView and is shared by the start, stop and torch paths. An error dialog
 * found by tag blocks both a restart of the preview and a second dialog.
 */
package ru.drarerex.sim.ui.activation.scanner

import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.io.IOException

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.barcode_detection.BarcodeProcessor
import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSource
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.FragmentSimScannerBinding
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.IActivationSubscreen
import ru.drarerex.sim.ui.activation.error.ActivationErrorDialogFragment

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode

class ScannerFragment : MvpAppCompatFragment(), IScannerFragment, Workflow,
    IActivationSubscreen {

    /**
     * Uses the default implementation from IActivationSubscreen.
     */
    override fun getActivationNavigation(fragment: Fragment) =
        super<IActivationSubscreen>.getActivationNavigation(fragment)

    companion object {
        fun newInstance() = ScannerFragment().apply {
            arguments = Bundle()
        }
    }

    private val presenter by moxyPresenter { get<ScannerPresenter>() }

    /**
     * Backed by _isCameraLive, so the Workflow property and the private start and stop helpers
     * read and write one flag.
     */
    override var isCameraLive: Boolean
        get() = _isCameraLive
        set(value) {
            _isCameraLive = value
        }

    /**
     * Null until the first pause or resume sets it.
     */
    override var workflowState: WorkflowState? = null

    private var _binding: FragmentSimScannerBinding? = null
    private val binding: FragmentSimScannerBinding
        get() = _binding!!

    private var _isCameraLive = false
    private var cameraSource: CameraSource? = null

    /**
     * True while a child fragment with the error dialog's class simple name as tag exists.
     */
    private fun isBlockedByDialog() =
        childFragmentManager.findFragmentByTag(ActivationErrorDialogFragment::class.java.simpleName) != null

    private fun startCameraPreview() {
        val cameraSource = this.cameraSource
        // Does nothing when preview is already live or when no source exists, such as after the
        // view is destroyed.
        if (cameraSource != null && !_isCameraLive) {
            try {
                _isCameraLive = true
                _binding?.cameraPreview?.start(cameraSource)
            } catch (e: IOException) {
                // A source that failed to start is released and replaced with a fresh one, so the
                // next resume tries to start the preview again.
                _isCameraLive = false
                cameraSource.release()
                this.cameraSource = CameraSource(binding.cameraGraphicOverlay)
            }
        }
    }

    /**
     * The lightning button is deselected on every call, even when the preview was not live.
     */
    private fun stopCameraPreview() {
        if (_isCameraLive) {
            _isCameraLive = false
            _binding?.cameraPreview?.stop()
        }
        _binding?.lightningButton?.isSelected = false
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        getActivationNavigation(this)?.onNavigationAction(action)
    }

    override fun onBarcodeDetected(barcode: Barcode) {
        presenter.processBarcodeDetected(barcode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSimScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before the source is released; the start and stop helpers use
        // _binding?. so they tolerate this.
        _binding = null
        super.onDestroyView()
        cameraSource?.release()
        cameraSource = null
    }

    override fun onLightingClick() {
        // The button's selected flag is the only record of torch state: selected turns flash off,
        // otherwise torch on.
        if (binding.lightningButton?.isSelected == true) {
            cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            binding.lightningButton?.isSelected = false
        } else {
            cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
            binding.lightningButton?.isSelected = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Reset to NOT_STARTED so that the DETECTING request on the next resume passes the change
        // check in onWorkflowStateChange.
        workflowState = WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // Cleared so that startCameraPreview does not skip the start on resume.
        _isCameraLive = false
        workflowState = WorkflowState.NOT_STARTED

        // A new processor is attached on each resume and only reports CODE_128 barcodes to
        // onBarcodeDetected.
        cameraSource?.setFrameProcessor(BarcodeProcessor(this, BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODE_128).build()))

        // While the error dialog is open the preview stays off and workflowState remains
        // NOT_STARTED.
        if (!isBlockedByDialog()) {
            onWorkflowStateChange(WorkflowState.DETECTING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh source for each view, released in onDestroyView.
        cameraSource = CameraSource(binding.cameraGraphicOverlay)

        binding.backButton?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.lightningButton?.setOnClickListener {
            presenter.processLightButtonClick()
        }

        presenter.log()
    }

    override fun onWorkflowStateChange(state: WorkflowState) {
        // Acts only on a change: DETECTING starts the preview, DETECTED stops it, other states are
        // only recorded, and a repeated DETECTED does nothing.
        if (workflowState != state) {
            workflowState = state

            when (state) {
                WorkflowState.DETECTING -> {
                    startCameraPreview()
                }
                WorkflowState.DETECTED -> {
                    stopCameraPreview()
                }
                else -> {}
            }
        }
    }

    override fun showErrorModal(modal: ResultModal) {
        if (!isBlockedByDialog()) {
            // Moves to DETECTED, which stops the preview before the dialog opens; the blocking
            // check keeps a second modal from stacking.
            onWorkflowStateChange(WorkflowState.DETECTED)
            showChildDialogFragment(ActivationErrorDialogFragment.newInstance(modal))
        }
    }

    override fun showIccidSendingState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows the spinner; NONE and ERROR both hide it.
        binding.actionStateView?.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // isInRestoreState is true while Moxy replays queued commands, so a replayed ERROR state
        // after recreation shows no new toast. A server message is shown when one is present,
        // otherwise the generic connection error string.
        if (loadingState == LoadingState.ERROR && errorMessage != null && !presenter.isInRestoreState(
                this
            )
        ) {
            toast(errorMessage)
        }

        if (loadingState == LoadingState.ERROR && errorMessage == null && !presenter.isInRestoreState(
                this
            )
        ) {
            toast(R.string.toast_connection_error)
        }
    }

}
