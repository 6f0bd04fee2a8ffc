/*
 * Shows a live camera preview that scans QR, EAN-8, EAN-13 and UPC-A codes, forwards each detected
 * barcode to the presenter, and renders what the presenter sends back: preview and result dialogs,
 * the history strip, tooltips, a help screen and errors. The fragment is also the Workflow handed
 * to BarcodeProcessor, so workflowState and isCameraLive are exposed through that interface as
 * well as driven by the lifecycle methods. Call order matters: onViewCreated builds the
 * CameraSource, onResume attaches a new frame processor and starts detection only when camera
 * permission is granted and no preview or result dialog is open, and onPause and onDestroyView
 * stop and release the camera. Switching to DETECTED stops the preview before a dialog is shown,
 * and switching to DETECTING starts it again.
 */
package ru.drarerex.goods.ui.scanner

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.IOException
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.barcode_detection.BarcodeProcessor
import ru.drarerex.core_ui.ui.barcode_detection.camera.CameraSource
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.AnimationEndListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsScannerBinding
import ru.drarerex.goods.ui.more.GoodsMoreDialogFragment
import ru.drarerex.goods.ui.policy.GoodsPolicyActivity
import ru.drarerex.goods.ui.preview.GoodsPreviewDialogFragment
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment
import ru.drarerex.goods.ui.scanner.adapter.HistoryAdapter

class GoodsScannerFragment :
    MvpAppCompatFragment(),
    IGoodsScannerFragment,
    Workflow {

    companion object {
        /**
         * Result key registered in onCreate; any fragment result posted under it is passed to
         * presenter.processDialogResult.
         */
        private const val REQUEST_KEY_MORE = "goods_more"

        /**
         * Arguments are set to an empty Bundle, so the fragment carries no startup parameters.
         */
        fun newInstance(): GoodsScannerFragment {
            val args = Bundle()

            val fragment = GoodsScannerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val presenter by moxyPresenter {
        get<GoodsScannerPresenter>()
    }

    /**
     * Stays null until the first onResume or onPause; onWorkflowStateChange compares against it,
     * so a repeated state is ignored.
     */
    override var workflowState: WorkflowState? = null

    private var cameraSource: CameraSource? = null
    /**
     * True while the preview is started; start and stop check it so each runs at most once per
     * transition.
     */
    override var isCameraLive = false

    private var _binding: FragmentGoodsScannerBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why delayed callbacks below
     * use _binding?. instead.
     */
    private val binding get() = _binding!!

    /**
     * The trailing lambda passes !result to showPermissionDenialSnackbar. On grant, detection
     * starts right away without the isBlockedByDialog check that onResume makes.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            showPermissionDenialSnackbar(
                binding.root,
                R.string.permission_text_camera
            ) { !result }
            if (result) {
                binding.permissionLayout.gone()
                onWorkflowStateChange(WorkflowState.DETECTING)
            }
        }
    /**
     * The whole ActivityResult from the policy screen is passed to the presenter unchanged.
     */
    private val policyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processPolicyResult(result = it)
        }

    private var historyAdapter: HistoryAdapter? = null

    /**
     * Looks up the result and preview dialogs by their simple class name as tag; while either is
     * present, detection is not restarted and new dialogs are not stacked.
     */
    private val isBlockedByDialog: Boolean
        get() {
            return childFragmentManager.findFragmentByTag(GoodsResultDialogFragment::class.java.simpleName) != null ||
                    childFragmentManager.findFragmentByTag(GoodsPreviewDialogFragment::class.java.simpleName) != null
        }

    override fun onBarcodeDetected(barcode: Barcode) {
        presenter.processBarcodeDetected(barcode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it is set once per fragment
        // instance and survives view recreation.
        setFragmentResultListener(REQUEST_KEY_MORE, presenter::processDialogResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGoodsScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The camera source is released with the view, and onViewCreated creates a new one for the
        // next view.
        _binding = null
        super.onDestroyView()
        if (cameraSource != null) {
            cameraSource?.release()
            cameraSource = null
        }
    }

    override fun onLightingClick() {
        // Flash state is read from the button's selection. stopCameraPreview clears that
        // selection, so after a pause the next click turns the torch on.
        if (binding.lightningButton.isSelected) {
            cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            binding.lightningButton.isSelected = false
        } else {
            cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
            binding.lightningButton.isSelected = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Resetting to NOT_STARTED here means the DETECTING request in onResume differs from the
        // stored state and is not dropped by the equality check.
        workflowState = WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // Cleared so startCameraPreview is not skipped on resume.
        isCameraLive = false
        workflowState = WorkflowState.NOT_STARTED
        // A new BarcodeProcessor limited to four formats is attached on every resume; this does
        // nothing if the camera source does not exist yet.
        cameraSource?.setFrameProcessor(
            BarcodeProcessor(
                this,
                BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_QR_CODE,
                        Barcode.FORMAT_EAN_8,
                        Barcode.FORMAT_EAN_13,
                        Barcode.FORMAT_UPC_A
                    )
                    .build()
            )
        )

        // Without camera permission, only the permission prompt is shown and the preview stays off
        // until the launcher reports a grant.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.permissionLayout.visible()
        } else if (!isBlockedByDialog) {
            onWorkflowStateChange(WorkflowState.DETECTING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Item clicks go straight to the presenter; the list scrolls horizontally.
        historyAdapter = HistoryAdapter(presenter::processHistoryItemClick)
        binding.historyRecyclerView.adapter = historyAdapter
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        super.onViewCreated(view, savedInstanceState)
        // Created here, before onResume, so the frame processor and preview have a source to use.
        cameraSource = CameraSource(binding.cameraGraphicOverlay)

        binding.lightningButton.setOnClickListener {
            presenter.onLightingClick()
        }
        binding.moreButton.setOnClickListener { presenter.processMoreClick() }
        binding.helpActionTextView.setOnClickListener {
            presenter.processHelpActionClick()
        }
        binding.topTooltipCloseButton.setOnClickListener {
            presenter.processTopTooltipCloseClick()
        }
        binding.historyTooltipCloseButton.setOnClickListener {
            presenter.processHistoryTooltipClick()
        }
        binding.permissionActionTextView.setOnClickListener {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        presenter.log()
    }

    override fun onWorkflowStateChange(workflowState: WorkflowState) {
        // Only real transitions act. For example, a second DETECTED call while already DETECTED
        // does nothing, so the preview is stopped once. States other than DETECTING and DETECTED
        // change nothing on the camera.
        if (this.workflowState != workflowState) {
            this.workflowState = workflowState
            when (workflowState) {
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

    override fun openGoodsPolicy(symName: String?) {
        // symName goes into the launch intent; the activity's result comes back through
        // policyLauncher.
        policyLauncher.launch(GoodsPolicyActivity.makeIntent(requireContext(), symName))
    }

    override fun openMore(options: GoodsScanner?, policyRequired: Boolean) {
        // options must be non-null here, because !! throws otherwise.
        showParentDialogFragment(
            GoodsMoreDialogFragment.newInstance(
                options = options!!,
                policyRequired = policyRequired
            )
        )
    }

    override fun openPreview(
        product: GoodsProduct?,
        images: List<String>?,
        tooltip: String?,
        token: String?
    ) {
        // A detection that arrives while a dialog is open is dropped. Otherwise the camera stops
        // before the dialog appears, so the same code is not decoded again behind it.
        if (isBlockedByDialog) return
        onWorkflowStateChange(WorkflowState.DETECTED)
        showChildDialogFragment(
            GoodsPreviewDialogFragment.newInstance(
                product,
                images!!,
                tooltip,
                token
            )
        )
    }

    override fun openResult(modal: ResultModal?, token: String?) {
        if (isBlockedByDialog) return
        onWorkflowStateChange(WorkflowState.DETECTED)
        showChildDialogFragment(
            GoodsResultDialogFragment.newInstance(
                modal,
                token
            )
        )
    }

    override fun showError(message: String?) {
        // Restarts the preview directly and falls back to the connection-error string when no
        // message is given.
        startCameraPreview()
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showHistory(
        items: List<GoodsSessionItem>,
        historyTooltip: String?,
    ) {
        historyAdapter?.setItems(items)
        // The strip is hidden when the history is empty.
        binding.historyRecyclerView.visibility = if (items.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // A non-null tooltip cancels any fade-out in progress and restores full opacity. It is
        // shown only if its text is non-blank and the list is not empty. A null tooltip fades out
        // over 300 ms and is then set to gone.
        if (historyTooltip != null) {
            binding.historyTooltipLayout.animate().cancel()
            binding.historyTooltipLayout.alpha = 1F
            binding.historyTooltipLayout.visibility =
                if (historyTooltip.isBlank() || items.isEmpty()) View.GONE else View.VISIBLE
            binding.historyTooltipTextView.text = fromHtml(requireContext(), historyTooltip)
        } else {
            binding.historyTooltipLayout
                .animate()
                .alpha(0F)
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Uses _binding because the view may have been destroyed before the
                        // animation ends.
                        _binding?.historyTooltipLayout?.gone()
                    }
                })
                .start()
        }
    }

    override fun showScannerInterface(data: GoodsScanner?) {
        // When help screen data is present, it replaces the scanner interface entirely and no
        // tooltip is shown.
        val helpScreenData = data?.metadata?.helpScreen
        if (helpScreenData != null) {
            binding.interfaceLayout.gone()
            binding.helpLayout.visible()
            binding.helpTitleTextView.text = helpScreenData.title
            binding.helpBodyTextView.text = fromHtml(requireContext(), helpScreenData.body)
            binding.helpActionTextView.text = helpScreenData.btnLabel
        } else {
            binding.interfaceLayout.visible()
            binding.helpLayout.gone()
            binding.scannerAreaTextView.text = data?.metadata?.placeholder ?: ""
            if (data?.metadata?.tooltip != null) {
                // Timeline: fade in from 0 to 300 ms, hold, then fade out from 7000 to 7300 ms.
                // When the set ends, presenter.processBottomTooltipEnded is called.
                val fadeInAnimation = AlphaAnimation(0F, 1F).apply {
                    duration = 300L
                }
                val fadeOutAnimation = AlphaAnimation(1F, 0F).apply {
                    duration = 300L
                    startOffset = 7000L
                }
                val animation = AnimationSet(true).apply {
                    setAnimationListener(AnimationEndListener(presenter::processBottomTooltipEnded))
                    addAnimation(fadeInAnimation)
                    addAnimation(fadeOutAnimation)
                }
                binding.bottomTooltipTextView.text = fromHtml(requireContext(), data?.metadata?.tooltip)
                binding.bottomTooltipTextView.startAnimation(animation)
            } else {
                // With no tooltip, the presenter is told right away, so it reaches the same step
                // as after the animation.
                presenter.processBottomTooltipEnded()
            }
        }
    }

    override fun showTopTooltip(tooltip: String?) {
        // Only alpha is animated over 300 ms; the layout keeps its visibility and space.
        if (tooltip != null) {
            binding.topTooltipTextView.text = fromHtml(requireContext(), tooltip)
            binding.topTooltipLayout
                .animate()
                .alpha(1F)
                .setDuration(300L)
                .start()
        } else {
            binding.topTooltipLayout
                .animate()
                .alpha(0F)
                .setDuration(300L)
                .start()
        }
    }

    /**
     * isCameraLive is set before start so repeated calls do not start the preview twice. If start
     * throws IOException, the source is released and replaced with a fresh one, so the next resume
     * tries to start the preview again.
     */
    private fun startCameraPreview() {
        // Does nothing while cameraSource is null, which is before onViewCreated and after
        // onDestroyView.
        cameraSource?.let { source ->
            if (!isCameraLive) {
                try {
                    isCameraLive = true
                    _binding?.cameraPreview?.start(source)
                } catch (e: IOException) {
                    isCameraLive = false
                    source.release()
                    cameraSource = CameraSource(binding.cameraGraphicOverlay)
                }
            }
        }
    }

    private fun stopCameraPreview() {
        // Stops only a live preview, but the flash button is deselected on every call.
        if (isCameraLive) {
            isCameraLive = false
            _binding?.cameraPreview?.stop()
        }
        _binding?.lightningButton?.isSelected = false
    }
}
