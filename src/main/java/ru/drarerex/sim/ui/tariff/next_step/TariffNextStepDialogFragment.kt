/*
 * Shows a tariff-change bottom sheet: a title, an HTML body, a list of text items and a row of
 * link buttons, all taken from a TariffChange passed in the fragment arguments. onCreate hands
 * that argument to the presenter, which pushes it back through showData. Button clicks go to the
 * presenter, which either closes the sheet or calls setResult. setResult posts the chosen Link as
 * a fragment result under sim_next_step and then dismisses.
 */
package ru.drarerex.sim.ui.tariff.next_step

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core.model.network.TariffChange
import ru.drarerex.core.model.network.TariffChangeItem
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.DialogSimTariffNextStepBinding
import ru.drarerex.sim.databinding.ItemSimInsufficientButtonBinding
import ru.drarerex.sim.databinding.ItemSimTextSubtitleBinding

class TariffNextStepDialogFragment : BaseMvpBottomSheetDialogFragment(), ITariffNextStepDialogFragment {

    companion object {

        private const val modalArgKey = "tariff_next_step"

        /**
         * Builds the sheet with its required argument; TariffChange must be Parcelable for
         * bundleOf and for the read in onCreate.
         */
        fun newInstance(data: TariffChange): TariffNextStepDialogFragment {
            return TariffNextStepDialogFragment().apply {
                arguments = bundleOf(modalArgKey to data)
            }
        }
    }

    private var _binding: DialogSimTariffNextStepBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: DialogSimTariffNextStepBinding
        get() = _binding!!

    private val presenter: TariffNextStepPresenter by moxyPresenter {
        get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.apply {
            val args = arguments
            if (args != null) {
                // API 33 added the typed getParcelable; older versions use the untyped call.
                val modalArg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(modalArgKey, TariffChange::class.java)
                } else {
                    args.getParcelable<TariffChange>(modalArgKey)
                }
                if (modalArg != null) {
                    // Set on every onCreate, and it must be set before the presenter's
                    // onFirstViewAttach reads the lateinit value.
                    modal = modalArg
                    // Returns from onCreate itself because apply is inline, so the throw below is
                    // reached only when the arguments or the value are null.
                    return
                }
            }
            throw IllegalArgumentException("TariffNextStep argument required")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSimTariffNextStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated sheet logs the open event again.
        presenter.log()
    }

    private fun addBoundTextItem(parent: ViewGroup, item: TariffChangeItem) {
        val binding = ItemSimTextSubtitleBinding.inflate(
            LayoutInflater.from(requireContext()), parent, false
        )

        binding.titleTextView.text = item.name
        binding.subtitleTextView.text = fromHtml(
            requireContext(), item.body.orEmpty()
        )

        parent.apply {
            addView(binding.root)
        }
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: ResultModalButton) {
        val binding = ItemSimInsufficientButtonBinding.inflate(
            layoutInflater, parent, false
        )

        binding.root.text = item.label
        // A null primary counts as not primary.
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.rect_purple_10
            )
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white_ffffff
                )
            )
        } else {
            // Non-primary buttons get no background, only dark text.
            binding.root.background = null
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.grey_1d1d1b
                )
            )
        }
        binding.root.setOnClickListener {
            // The presenter treats a null link as cancel.
            presenter.onButtonClick(item.link)
        }

        parent.apply {
            addView(binding.root)
        }
    }

    override fun showData(data: TariffChange) {
        binding.apply {
            titleTextView.text = data.title
            subtitleTextView.text = fromHtml(requireContext(), data.body)
            // Clearing first stops a replayed showData from duplicating the rows.
            shortLayout.removeAllViews()
            if (!data.items.isNullOrEmpty()) {
                for (item in data.items!!) {
                    addBoundTextItem(shortLayout, item)
                }
                shortLayout.visible()
            } else shortLayout.gone()
            buttonsShortLayout.removeAllViews()
            if (!data.buttons.isNullOrEmpty()) {
                for (item in data.buttons!!) {
                    addBoundButtonItem(buttonsShortLayout, item)
                }
                buttonsShortLayout.visible()
            } else buttonsShortLayout.gone()
        }
    }

    override fun setResult(link: Link?) {
        // The receiver reads the Link under the key link from the sim_next_step result; a null
        // link is stored as null.
        val result = bundleOf("link" to link)
        setFragmentResult("sim_next_step", result)
        dismiss()
    }

    override fun closeDialog() {
        dismiss()
    }
}
