/*
 * Shows a bottom-sheet dialog for a ResultModal passed in its arguments, with a title, an HTML
 * body and a column of buttons. onCreate gives the parcelled modal to the presenter, which sends
 * showData when the view first attaches. Every button click goes back to the presenter. The
 * presenter then either closes the dialog or returns the button's link. The link is posted as a
 * fragment result under "sim_next_step" before the dialog dismisses itself.
 */
package ru.drarerex.sim.ui.packages.next_step

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.DialogSimPackageNextStepBinding
import ru.drarerex.sim.databinding.ItemSimInsufficientButtonBinding

class PackageNextStepDialogFragment : BaseMvpBottomSheetDialogFragment(), IPackageNextStepDialogFragment {

    private val presenter by moxyPresenter { getKoin().get<PackageNextStepPresenter>() }

    private var _binding: DialogSimPackageNextStepBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The "modal_data" key must match the key read in onCreate.
         */
        fun newInstance(nextStep: ResultModal): PackageNextStepDialogFragment {
            val fragment = PackageNextStepDialogFragment()
            fragment.arguments = bundleOf("modal_data" to nextStep)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter reads modal in its first attach, logging and click handling, so it is set
        // here first. If there are no arguments or no modal, creation fails with
        // IllegalArgumentException.
        presenter.modal = arguments?.let {
            // API 33 and above use the typed getParcelable overload; older versions fall back to
            // the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("modal_data", ResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ResultModal>("modal_data")
            }
        } ?: throw IllegalArgumentException("Modal argument required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSimPackageNextStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped so the fragment does not hold views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // This runs on every view creation, so a recreated view logs the open event again.
            presenter.log()
        }
    }

    /**
     * The inflated layout's root is itself the button, so its text, colours and listener are set
     * directly on it.
     */
    private fun addBoundButtonItem(container: ViewGroup, item: ResultModalButton) {
        val binding = ItemSimInsufficientButtonBinding.inflate(layoutInflater, container, false)
        binding.root.text = item.label
        // Only primary == true gets the purple background and white text; false or null gives a
        // plain grey-text button.
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
        // The link may be null; the presenter then closes the dialog without posting a result.
        binding.root.setOnClickListener { presenter.onButtonClick(item.link) }
        container.addView(binding.root)
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun showData(modal: ResultModal) {
        with(binding) {
            titleTextView.text = modal.title
            subtitleTextView.text = fromHtml(requireContext(), modal.body)

            // The old buttons are removed first so that showData delivered again after view
            // recreation does not stack duplicates. An empty or null button list hides the layout.
            shortLayout.removeAllViews()
            if (!modal.buttons.isNullOrEmpty()) {
                modal.buttons?.forEach { addBoundButtonItem(shortLayout, it) }
                shortLayout.visible()
            } else {
                shortLayout.gone()
            }
        }
    }

    override fun setResult(link: Link) {
        // The listener must use the same "sim_next_step" request key and "link" bundle key. The
        // result is set before dismissing so it is posted even though the dialog closes.
        setFragmentResult("sim_next_step", bundleOf(
            "link" to link
        ))
        dismiss()
    }

}
