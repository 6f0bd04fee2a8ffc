/*
 * Bottom-sheet dialog that shows confirmation content loaded by ConfirmationViewModel: a title, a
 * body and a row of buttons built at runtime from the loaded data. On the view lifecycle, the
 * fragment observes the view model's loading state, error message, content and close event. Button
 * taps and retry taps go back to the view model. When the view model emits the close event, the
 * fragment posts a "confirmation" fragment result carrying a "proceed" flag and dismisses itself.
 */
package ru.drarerex.expiring_bonuses.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ExpiringBonusesButton
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.widgets.custom_views.StateView.Companion.State
import ru.drarerex.expiring_bonuses.R
import ru.drarerex.expiring_bonuses.databinding.DialogExpiringBonusesConfirmationBinding
import ru.drarerex.expiring_bonuses.databinding.ItemExpiringButtonBinding

class ConfirmationDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {
        fun newInstance(): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var _binding: DialogExpiringBonusesConfirmationBinding? = null
    /**
     * This getter throws if used after onDestroyView or before onCreateView, so it is only valid
     * while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ConfirmationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogExpiringBonusesConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.metadataStateView.onRetryClick = {
            viewModel.processRetryClick()
        }

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // When the view is recreated, LiveData delivers its latest value again.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { metadataLoadingState ->
            showMetadataLoadingState(metadataLoadingState)
        }

        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) { metadataErrorMessage ->
            showMetadataErrorMessage(metadataErrorMessage)
        }

        viewModel.metadata.observe(viewLifecycleOwner) { metadata ->
            showData(metadata)
        }

        viewModel.closeResultEvent.observe(viewLifecycleOwner) { proceed ->
            closeResult(proceed)
        }

        // This runs on every view creation, so the open event is logged again after the view is
        // recreated.
        viewModel.log()
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: ExpiringBonusesButton) {
        val itemBinding = ItemExpiringButtonBinding.inflate(layoutInflater, parent, false)

        itemBinding.root.text = item.label

        // primary is nullable, so a null value is styled the same as false.
        if (item.primary == true) {
            itemBinding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            itemBinding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            itemBinding.root.background = null
            itemBinding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }

        itemBinding.root.setOnClickListener {
            // A null proceed flag is sent as false, which takes the close path rather than the
            // proceed path.
            viewModel.processButtonClick(item.proceed == true)
        }
        parent.addView(itemBinding.root)
    }

    private fun closeResult(proceed: Boolean) {
        // The caller must register a result listener under the same "confirmation" key and read
        // the boolean "proceed" from the bundle.
        setFragmentResult("confirmation", bundleOf("proceed" to proceed))
        dismiss()
    }

    private fun showMetadataErrorMessage(message: String?) {
        binding.metadataStateView.errorText = message
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // The mapping is exhaustive over LoadingState, so adding an enum value forces an update
        // here.
        binding.metadataStateView.state = when (loadingState) {
                LoadingState.NONE -> State.NOT_LOADING
                LoadingState.LOADING -> State.LOADING
                LoadingState.ERROR -> State.ERROR
            }
    }

    private fun showData(data: ExpiringBonusesConfirmation) {
        binding.run {
            titleTextView.text = data.title
            subtitleTextView.text = data.body

            // Clearing first keeps buttons from piling up when metadata is redelivered after view
            // recreation or set again after a retry. A null buttons list leaves the container
            // empty.
            buttonsContainer.removeAllViews()
            data.buttons?.forEach { button ->
                addBoundButtonItem(buttonsContainer, button)
            }
        }
    }
}
