/*
 * Bottom-sheet dialog that lists complaint reasons for one review and reports the chosen one to
 * its caller. The review id travels in the arguments and reaches the presenter in onCreate. Row
 * clicks go to processRadioClick and come back as updateRadioGroup. The action button ends the
 * flow through setResult.
 */
package ru.drarerex.le_click.ui.card.comments.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.LeClickComplain
import ru.drarerex.core.model.network.LeClickComplainMetadata
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.le_click.databinding.DialogLeClickComplainBinding
import ru.drarerex.le_click.databinding.ItemLeClickComplainBinding

internal class ComplainDialogFragment : BaseMvpBottomSheetDialogFragment(), IComplainDialogFragment {

    companion object {

        private const val ARG_REVIEW_ID = "review_id"

        /**
         * Keeps the id in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(reviewId: Long) = ComplainDialogFragment().apply {
            arguments = Bundle().apply { putLong(ARG_REVIEW_ID, reviewId) }
        }
    }

    private var _binding: DialogLeClickComplainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<ComplainDialogPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the id on every creation; when arguments are missing the presenter gets null.
        presenter.reviewId = arguments?.getLong(ARG_REVIEW_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLeClickComplainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showData(data: LeClickComplainMetadata) {
        binding.titleTextView.text = data.title
        // Rows are cleared first so a repeated or replayed showData rebuilds the list instead of
        // appending duplicates; null reasons leave it empty.
        binding.complainContainer.removeAllViews()
        data.reasons?.forEach {
            addBoundComplainItem(binding.complainContainer, it)
        }
    }

    override fun updateRadioGroup(selectedComplainId: Long) {
        val radioGroup = binding.complainContainer
        // Checks only the row whose tag equals the selection: rows tagged 3, 7 and 9 with
        // selection 7 leave only the middle row checked.
        for (i in 0 until radioGroup.childCount) {
            val view = radioGroup.getChildAt(i)
            ItemLeClickComplainBinding.bind(view).apply {
                radioButton.isChecked = root.tag == selectedComplainId
            }
        }
        // Enabled once any reason has been picked.
        binding.actionButton.isEnabled = true
    }

    override fun setResult(reviewId: Long?, selectedComplainId: Long?) {
        // Callers listen under this key; either id may be null in the bundle.
        setFragmentResult(
            "le_click_complain",
            bundleOf(
                "review_id" to reviewId,
                "complain_id" to selectedComplainId,
            )
        )
        dismiss()
    }

    private fun addBoundComplainItem(container: ViewGroup, complain: LeClickComplain) {
        ItemLeClickComplainBinding.inflate(layoutInflater, container, false).apply {
            nameTextView.text = complain.name
            root.setOnClickListener {
                presenter.processRadioClick(complain.id)
            }
            // The tag carries the reason id so updateRadioGroup can match rows without a separate
            // list.
            root.tag = complain.id
            container.addView(root)
        }
    }
}
