/*
 * A bottom sheet dialog that hosts child screens in its content container, plus a logger dialog
 * opened by a shake detector's listener. From the logger dialog the user can swap the content to
 * LoggerFragment or share the SDK log folder through a FileProvider URI. Lifecycle calls are
 * forwarded to callback objects. The dismiss and onDismiss pair shares a flag so that
 * DismissCallback and the Valid dispatch run once per dismissal. Answers to the biometric
 * suggestion are written to the event state's flow holder before a Dismiss event is sent.
 */
package app.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import java.io.File

import spay.sdk.domain.model.BiometricSuggestionModel

class LoggerBottomSheetFragment : ToolSelectionFragment<SpaySdkViewModel, BottomSheetBinding>() {

    companion object {
        const val SHOW_FLAG = 0

        /**
         * Must run after the fragment is attached, since requireContext throws otherwise. Reading
         * sensorHolder.value creates the ShakeDetector on first use, and its listener opens the
         * logger dialog. A missing sensor service leaves both sensorManager and stateFlow null.
         */
        fun LoggerBottomSheetFragment.launchSensor() {
            val systemService = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            sensorManager = systemService
            stateFlow = systemService?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorHolder.value.listener = { showLoggerDialog() }
        }

        /**
         * Replaces the content with LoggerFragment, which does nothing if that screen is already
         * shown. The logger dialog is closed either way.
         */
        private fun LoggerBottomSheetFragment.onShowLoggerClicked(dialog: Dialog, _view: View?) {
            replaceChildFragment(LoggerFragment(), "LoggerFragment")
            dialog.dismiss()
        }

        private fun LoggerBottomSheetFragment.onSendLogClicked(dialog: Dialog, _view: View?) {
            sendLogFile()
            dialog.dismiss()
        }

        /**
         * Runs when the dialog appears. The sheet opens fully expanded, and with skipCollapsed a
         * downward drag hides it instead of stopping at the collapsed height.
         */
        private fun Dialog.onSheetShown(fragment: LoggerBottomSheetFragment, dialogInterface: DialogInterface?) {
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = true
                skipCollapsed = true
            }
        }
    }

    /**
     * Lazy, so the ShakeDetector is created only when value is first read, as launchSensor does.
     */
    val sensorHolder = lazy { ShakeDetector() }

    /**
     * Despite its name, stores the accelerometer Sensor found by launchSensor, or null when none
     * is available.
     */
    var stateFlow: Sensor? = null
    /**
     * Cached so that showLoggerDialog builds the logger dialog once and reuses it afterwards.
     */
    var loggerDialog: Dialog? = null
    var sensorManager: SensorManager? = null
    /**
     * Assigned only in loadConfig when a config exists; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewHolder: SheetHelper

    /**
     * With a null ConfigHolder.config, neither clickStream nor viewHolder is assigned.
     */
    override fun loadConfig() {
        ConfigHolder.config?.let {
            clickStream = it.component.clickStream()
            viewHolder = dagger.internal.Preconditions.checkNotNullFromProvides(SheetHelper())
        }
    }

    /**
     * Views are checked in a fixed order: background, content container, then indicator. missingId
     * always names the view being checked, so the exception reports the first one that is absent.
     * The indicator must exist and be an AppCompatImageView, but the binding keeps only the root
     * and the background.
     */
    override fun createBinding(): BottomSheetBinding {
        val view = layoutInflater.inflate(spay.sdk.R.layout.spay_bottom_sheet_sdk, null, false)
        var missingId = spay.sdk.R.id.sbss_aciv_background
        val background = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (background != null) {
            missingId = spay.sdk.R.id.sbss_fcv_content
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
                missingId = spay.sdk.R.id.sbss_include_indicator
                val indicator = ViewBindings.findChildViewById<View>(view, missingId)
                if (indicator != null) {
                    indicator as AppCompatImageView
                    return BottomSheetBinding(view as ConstraintLayout, background)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each flow gets its own collector, which starts when the fragment reaches STARTED and is
     * cancelled when it drops below. The collect bodies are empty, so these only keep the flows
     * subscribed while visible; nulls are filtered out of cancelFlow first.
     */
    override fun observeFlows() {
        val stateUpdates = getEventState().stateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateUpdates.collect { }
            }
        }
        val authUpdates = getEventState().authFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authUpdates.collect { }
            }
        }
        val cancelUpdates = getEventState().cancelFlow.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cancelUpdates.collect { }
            }
        }
    }

    /**
     * The create, pause and resume callbacks each run after the matching superclass handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CreateCallback(this)
    }

    /**
     * Whether a tap outside cancels follows outsideTouchCancelling as read when the dialog is
     * created; later changes to that value do not reach this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(getEventState().outsideTouchCancelling)
        dialog.setOnShowListener { dialog.onSheetShown(this, it) }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        PauseCallback(this)
    }

    override fun onResume() {
        super.onResume()
        ResumeCallback(this)
    }

    /**
     * Added to the back stack, so Back removes the EmptyFragment again.
     */
    override fun showEmptyFragment() {
        childFragmentManager.beginTransaction()
            .add(spay.sdk.R.id.sbss_fcv_content, EmptyFragment())
            .addToBackStack("EmptyFragment")
            .commit()
    }

    /**
     * Expects at least one child fragment with a created view, since fragments[0] throws on an
     * empty list. Returns early when that fragment's tag already equals the requested one, so the
     * same screen is not recreated. The outgoing view becomes the shared element, which enters
     * over 0 ms for BaseFragment2Slide and 600 ms for anything else.
     */
    fun replaceChildFragment(fragment: BaseFragment2<*, *>, tag: String) {
        if (childFragmentManager.fragments[0].tag == tag) {
            return
        }
        val sharedView = childFragmentManager.fragments[0].requireView()
        val transition = childFragmentManager
            .beginTransaction()
            .addSharedElement(sharedView, sharedView.transitionName)
            .setReorderingAllowed(true)
        fragment.sharedElementEnterTransition =
            if (fragment is BaseFragment2Slide) DurationTransition(0L) else DurationTransition(600L)
        transition.replace(spay.sdk.R.id.sbss_fcv_content, fragment, tag)
            .commit()
    }

    fun sendLogFile() {
        // Shares the SDK log folder from the app's external files directory.
        val file = ps.n_2.i0(ContextCompat.getExternalFilesDirs(requireContext(), null))
        val folder = File(file, "SDK_logs")
        if (!folder.exists()) {
            folder.mkdir()
        }
        val mFile = File(folder, "")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file's path.
        val file3 = "${requireContext().applicationContext.packageName}.fileprovider"
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            file3,
            mFile
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // startActivity throws ActivityNotFoundException when no app handles ACTION_SEND for
        // text/plain.
        startActivity(shareIntent)
    }

    /**
     * The first call builds, wires and caches the dialog. Later calls only reshow the cached
     * dialog when it is hidden, so its click listeners are attached just once.
     */
    fun showLoggerDialog() {
        loggerDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        } ?: run {
            val dialog = Dialog(requireContext(), spay.sdk.R.style.SpayLoggerDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(spay.sdk.R.layout.spay_layout_logger_dialog)
            val cvShowLogger = dialog.findViewById<CardView>(spay.sdk.R.id.show_logger)
            cvShowLogger.setOnClickListener { onShowLoggerClicked(dialog, it) }
            val cvSendLoggerFile = dialog.findViewById<CardView>(spay.sdk.R.id.send_logger_file)
            cvSendLoggerFile.setOnClickListener { onSendLogClicked(dialog, it) }
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            loggerDialog = dialog
        }
    }

    /**
     * A positive answer stores true and a negative answer stores false in the flow holder, and
     * then Dismiss is sent. Cancelling the dialog sends DialogCancelled and leaves the holder
     * untouched.
     */
    fun showBiometricSuggestion(suggestion: BiometricSuggestionModel) {
        MaterialAlertDialogBuilder(requireActivity(), spay.sdk.R.style.Spay_ThemeOverlay_MaterialAlertDialog)
            .setTitle(suggestion.title)
            .setMessage(suggestion.message)
            .setNegativeButton(suggestion.negativeButtonText) { _, _ ->
                (getEventState().flowHolder as FlowHolder).set(false)
                (getEventState().event as EventDispatcher).send(Dismiss)
            }
            .setPositiveButton(suggestion.positiveButtonText) { _, _ ->
                (getEventState().flowHolder as FlowHolder).set(true)
                (getEventState().event as EventDispatcher).send(Dismiss)
            }
            .setOnCancelListener {
                (getEventState().event as EventDispatcher).send(DialogCancelled)
            }
            .show()
    }

    /**
     * True only between dismiss() and the onDismiss that follows. onDismiss always clears it, so a
     * later dismissal that reaches onDismiss without going through dismiss() still runs the
     * callbacks.
     */
    private var dismissDispatched = false

    /**
     * Runs DismissCallback and dispatches Valid before the superclass dismisses; the onDismiss
     * that follows then skips them.
     */
    override fun dismiss() {
        DismissCallback(this)
        getEventState().dispatch(Valid)
        dismissDispatched = true
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissDispatched) {
            DismissCallback(this)
            getEventState().dispatch(Valid)
        }
        dismissDispatched = false
        super.onDismiss(dialog)
    }
}
