/*
 * Shows a bottom sheet asking the user to confirm a subscription cancellation, built from a
 * SubscriptionCancelConfirmation passed in the arguments. newInstance stores the model under
 * MODAL_DATA, and the view model is created with that parcelable and publishes it as metadata. The
 * fragment then renders the title, the body and one button per entry. A click goes through the
 * view model, which emits a boolean on closeResultEvent; the fragment posts it as the
 * "cancel_confirm" result and dismisses itself.
 */
package ru.drarerex.subsription.ui.cancel_confirm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.SubscriptionCancelButton
import ru.drarerex.core.model.network.SubscriptionCancelConfirmation
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.DialogSubscriptionCancelConfirmBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionButtonBinding

class CancelConfirmDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {
    companion object {
        private const val MODAL_DATA = "modal_data"

        fun newInstance(cancelConfirm: SubscriptionCancelConfirmation): CancelConfirmDialogFragment {
            return CancelConfirmDialogFragment().apply {
                arguments = bundleOf(MODAL_DATA to cancelConfirm)
            }
        }
    }

    private var _binding: DialogSubscriptionCancelConfirmBinding? = null
    private val binding get() = _binding!!

    /**
     * Reads the parcelable back and hands it, or null when there are no arguments, to Koin as the
     * view model's constructor parameter; API 33 and later use the class-taking getParcelable
     * overload.
     */
    private val viewModel: CancelConfirmViewModel by viewModel {
        parametersOf(
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(MODAL_DATA, Parcelable::class.java)
                } else {
                    args.getParcelable<Parcelable>(MODAL_DATA)
                }
            }
        )
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: SubscriptionCancelButton) {
        val buttonBinding = ItemSubscriptionButtonBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        buttonBinding.root.text = item.label
        // primary is nullable, so null is styled the same as false.
        if (item.primary == true) {
            buttonBinding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            buttonBinding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_ffffff
                )
            )
        } else {
            buttonBinding.root.background = null
            buttonBinding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b
                )
            )
        }

        buttonBinding.root.setOnClickListener {
            // The click does not close the dialog here; the result comes back through
            // closeResultEvent.
            viewModel.processButtonClick(item.proceed)
        }

        parent.addView(buttonBinding.root)
    }

    private fun closeResult(proceed: Boolean) {
        // Listeners registered for "cancel_confirm" read the boolean under "proceed"; the result
        // is set before dismissing.
        setFragmentResult("cancel_confirm", bundleOf("proceed" to proceed))
        dismiss()
    }

    private fun showMetadata(data: SubscriptionCancelConfirmation) {
        binding.titleTextView.text = data.title
        binding.subtitleTextView.text = data.body

        // The view model outlives the view, so metadata is delivered again when the view is
        // recreated; clearing first keeps the buttons from being added twice.
        binding.buttonsContainer.removeAllViews()
        // A null buttons list leaves the container empty.
        data.buttons?.forEach { item ->
            addBoundButtonItem(binding.buttonsContainer, item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSubscriptionCancelConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // After this, binding throws until onCreateView inflates again.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they stop with the view.
        viewModel.metadata.observe(viewLifecycleOwner) { data ->
            showMetadata(data!!)
        }
        viewModel.closeResultEvent.observe(viewLifecycleOwner) { proceed ->
            closeResult(proceed!!)
        }
    }
}
