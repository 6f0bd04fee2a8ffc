/*
 * Shows an activation error as a bottom sheet built from a ResultModal passed in the fragment
 * arguments. onCreate reads the modal and hands it to the presenter, which sends it back through
 * the view state to showData when the view is first attached. showData fills the title, the HTML
 * body and one button per modal button, and each button click goes to the presenter, which either
 * closes the dialog or requests navigation. When the dialog is dismissed, a parent fragment that
 * is a Workflow is moved back to DETECTING.
 */
package ru.drarerex.sim.ui.activation.error

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.ui.barcode_detection.camera.Workflow
import ru.drarerex.core_ui.ui.barcode_detection.camera.WorkflowState
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.DialogSimActivationErrorBinding
import ru.drarerex.sim.databinding.ItemSimInsufficientButtonBinding
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.IActivationSubscreen

class ActivationErrorDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IActivationErrorDialogFragment,
    IActivationSubscreen {

    private val presenter: ActivationErrorDialogPresenter by moxyPresenter {
        get()
    }

    private var _binding: DialogSimActivationErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelable overload, and older versions fall back to
        // the deprecated one. A missing bundle or missing key both reach the throw below.
        val modal = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_MODAL_DATA, ResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<ResultModal>(ARG_MODAL_DATA)
            }
        } ?: throw IllegalArgumentException("ModalData argument required")

        // Must be set before the view is attached, because the presenter's onFirstViewAttach reads
        // this lateinit property.
        presenter.modal = modal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSimActivationErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? Workflow)?.onWorkflowStateChange(WorkflowState.DETECTING)
        super.onDismiss(dialog)
    }

    override fun showData(modal: ResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = requireContext().fromHtml(modal.body)

        // Clears earlier buttons so that a repeated showData, for example one replayed after view
        // recreation, does not add duplicates.
        binding.shortLayout.removeAllViews()
        val buttons = modal.buttons
        if (!buttons.isNullOrEmpty()) {
            buttons.forEach { item -> addBoundButtonItem(binding.shortLayout, item) }
            binding.shortLayout.visible()
        } else {
            binding.shortLayout.gone()
        }
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun makeNavigationAction(action: ActivationNavigationAction) {
        getActivationNavigation(this)?.onNavigationAction(action)
        // Navigation is delegated first, then the dialog closes. The state-loss variant allows
        // dismissal even after the host state has been saved.
        dismissAllowingStateLoss()
    }

    private fun addBoundButtonItem(
        parent: ViewGroup,
        item: ResultModalButton
    ) {
        val binding = ItemSimInsufficientButtonBinding
            .inflate(layoutInflater, parent, false)

        binding.root.text = item.label
        // A null primary flag counts as not primary, so that button gets no background and dark
        // text.
        if (item.primary == true) {
            binding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
        binding.root.setOnClickListener {
            // The link may be null, and the presenter then simply closes the dialog.
            presenter.processButtonClick(item.link)
        }

        parent.addView(binding.root)
    }

    companion object {
        private const val ARG_MODAL_DATA = "modal_data"

        /**
         * Use this factory so the modal reaches onCreate; a fragment created without it throws
         * there.
         */
        fun newInstance(modal: ResultModal): ActivationErrorDialogFragment {
            val fragment = ActivationErrorDialogFragment()

            val args = Bundle()
            args.putParcelable(ARG_MODAL_DATA, modal)
            fragment.arguments = args

            return fragment
        }
    }
}
