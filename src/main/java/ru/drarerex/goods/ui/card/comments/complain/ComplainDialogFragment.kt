/*
 * Shows a bottom sheet where the user picks one complaint reason for a review and confirms it. The
 * review id arrives in the arguments and is handed to the presenter in onCreate. The presenter
 * loads the reason metadata, and showData builds one row per reason. A row click goes to the
 * presenter, which calls updateRadioGroup back. The action button makes the presenter call
 * setResult, which publishes both ids under "goods_complain" and closes the dialog.
 */
package ru.drarerex.goods.ui.card.comments.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GoodsComplain
import ru.drarerex.core.model.network.GoodsComplainMetadata
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.goods.databinding.DialogGoodsComplainBinding
import ru.drarerex.goods.databinding.ItemGoodsComplainBinding

class ComplainDialogFragment : BaseMvpBottomSheetDialogFragment(), IComplainDialogFragment {

    private var _binding: DialogGoodsComplainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<ComplainDialogPresenter>() }

    companion object {
        /**
         * The id is stored under "review_id", the same key that onCreate reads back into the
         * presenter.
         */
        fun newInstance(reviewId: Long): ComplainDialogFragment {
            val fragment = ComplainDialogFragment()
            val bundle = Bundle()
            bundle.putLong("review_id", reviewId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun addBoundComplainItem(parent: ViewGroup, item: GoodsComplain) {
        // Inflated without attaching so that addView below inserts it exactly once.
        val itemBinding = ItemGoodsComplainBinding.inflate(layoutInflater, parent, false).apply {
            nameTextView.text = item.name

            root.setOnClickListener {
                presenter.processRadioClick(item.id)
            }
            // updateRadioGroup compares this tag with the selected id to find which row to check.
            root.tag = item.id
        }

        parent.addView(itemBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments this sets null, and setResult then sends a null review id.
        presenter.reviewId = arguments?.getLong("review_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGoodsComplainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps no destroyed views alive, while the presenter lives on past
        // the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun setResult(reviewId: Long?, selectedComplainId: Long?) {
        setFragmentResult(
            requestKey = "goods_complain",
            result = bundleOf(
                "review_id" to reviewId,
                "complain_id" to selectedComplainId
            )
        )
        dismiss()
    }

    override fun showData(data: GoodsComplainMetadata) {
        val reasons = data.reasons

        binding.apply {
            titleTextView.text = data.title

            // Clearing first stops a repeated showData, such as a replay on reattach, from adding
            // duplicate rows.
            complainContainer.removeAllViews()
            reasons?.forEach { item ->
                addBoundComplainItem(complainContainer, item)
            }
        }
    }

    override fun updateRadioGroup(selectedComplainId: Long) {
        val container = binding.complainContainer
        // Each row is rebound and checked only if its tag equals the selection: with ids 1, 2, 3
        // and selection 2, only the second row is checked.
        for (i in 0 until container.childCount) {
            val itemBinding = ItemGoodsComplainBinding.bind(container.getChildAt(i)).apply {
                radioButton.isChecked = root.tag == selectedComplainId
            }
        }
        // Set on every selection, so the action becomes available once any reason has been picked.
        binding.actionButton.isEnabled = true
    }
}
