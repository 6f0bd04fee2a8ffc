/*
 * Bottom-sheet dialog that shows a result modal passed in its arguments. It delegates button
 * clicks to ResultPresenter and carries out the navigation the presenter chooses. Content arrives
 * through showData, which builds the title, the HTML body, an optional list of inline buttons and
 * an optional single action button. Each navigation method starts an activity and then dismisses
 * the dialog.
 */
package ru.drarerex.sim.ui.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.DialogSimResultBinding
import ru.drarerex.sim.databinding.ItemSimInsufficientButtonBinding
import ru.drarerex.sim.ui.order_history.OrderHistoryActivity

class ResultDialogFragment : BaseMvpBottomSheetDialogFragment(), IResultDialogFragment {

    private var _binding: DialogSimResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The presenter is created through Koin, and moxyPresenter keeps it across view recreation.
     */
    private val presenter by moxyPresenter { get<ResultPresenter>() }

    private val livetexRouter: ILivetexRouter by inject()
    private val helpRouter: IHelpRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The modal must be assigned here, before the presenter's first view attach, because
        // onFirstViewAttach reads the lateinit modal. API 33 and higher use the typed
        // getParcelable; a missing "modal_data" argument throws, so the dialog should be built
        // through newInstance.
        presenter.modal =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "modal_data",
                ResultModal::class.java
            )
            else arguments?.getParcelable<ResultModal>("modal_data"))
                ?: throw IllegalArgumentException("Modal argument required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSimResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the open event is logged again each time the view is
        // recreated.
        presenter.log()
    }

    /**
     * The target activity is started before the dialog is dismissed, so the launch uses a context
     * that is still attached.
     */
    override fun openLivetex() {
        startActivity(livetexRouter.getLivetexActivity(requireContext()))
        closeDialog()
    }

    override fun openFeedBack() {
        startActivity(helpRouter.getFeedBackActivity(requireContext()))
        closeDialog()
    }

    override fun openHistory() {
        startActivity(OrderHistoryActivity.makeIntent(requireContext()))
        closeDialog()
    }

    override fun showData(modal: ResultModal) = binding.run {
        titleTextView.text = modal.title
        subtitleTextView.text = fromHtml(requireContext(), modal.body)
        // Clearing first means that a replayed showData does not add the inline buttons twice.
        shortLayout.removeAllViews()
        // A null or empty button list hides the container entirely.
        if (!modal.buttons.isNullOrEmpty()) {
            modal.buttons?.forEach { addBoundButtonItem(shortLayout, it) }
            shortLayout.visible()
        } else {
            shortLayout.gone()
        }
        if (modal.button != null) {
            actionButton.text = modal.button?.label
            // The click listener reads modal.button again. A null link reaches the presenter's
            // default branch, which only closes the dialog.
            actionButton.setOnClickListener { presenter.processButtonClick(modal.button?.link) }
            actionButton.visible()
        } else {
            actionButton.gone()
        }
    }

    private fun addBoundButtonItem(container: ViewGroup, item: ResultModalButton) {
        val binding = ItemSimInsufficientButtonBinding.inflate(layoutInflater, container, false)

        binding.root.text = item.label
        // Only an explicit true counts as primary; null or false gets the plain style.
        if (item.primary == true) {
            binding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            // The background is cleared so that a plain button shows no drawable.
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }

        binding.root.setOnClickListener { presenter.processButtonClick(item.link) }

        container.addView(binding.root)
    }

    override fun closeDialog() {
        dismiss()
    }

    companion object {

        /**
         * Packs the modal under the same "modal_data" key that onCreate reads back.
         */
        fun newInstance(modal: ResultModal) = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("modal_data", modal)
            }
        }
    }
}
