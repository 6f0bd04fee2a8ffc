/*
 * Shows a bottom sheet that renders a subscription modal's title, body and buttons, and reports
 * which button was chosen. The modal travels in the fragment arguments and is handed to the view
 * model through Koin. The view model feeds it back through LiveData to fill the views. A button
 * click goes through the view model's close event, and the fragment then posts the "new_payment"
 * fragment result and dismisses itself.
 */
package ru.drarerex.subsription.ui.new_payment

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
import ru.drarerex.core.model.network.SubscriptionButton
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.DialogSubscriptionNewPaymentBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionButtonBinding

internal class NewPaymentDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {
        /**
         * Stores the modal under "modal_data", the same key the view model factory below reads, so
         * instances should be created here rather than with the bare constructor.
         */
        fun newInstance(modal: SubscriptionResultModal) =
            NewPaymentDialogFragment().apply {
                arguments = bundleOf(Pair("modal_data", modal))
            }
    }

    private var _binding: DialogSubscriptionNewPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily on first access, in onViewCreated. The parcelable from the arguments becomes
     * the constructor parameter of the view model.
     */
    private val viewModel by viewModel<NewPaymentViewModel> {
        parametersOf(
            arguments?.let {
                // The typed getParcelable overload is only available from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("modal_data", Parcelable::class.java)
                } else {
                    it.getParcelable<Parcelable>("modal_data")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSubscriptionNewPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is never touched while it is null.
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }

        viewModel.closeResultEvent.observe(viewLifecycleOwner) {
            closeResult(it)
        }
    }

    private fun showMetadata(metadata: SubscriptionResultModal) {
        binding.run {
            titleTextView.text = metadata.title
            subtitleTextView.text = metadata.body

            // LiveData replays its last value when the view is recreated, so the old buttons are
            // cleared first to avoid duplicates.
            buttonsContainer.removeAllViews()
            metadata.buttons.forEach { button ->
                addBoundButtonItem(buttonsContainer, button)
            }
        }
    }

    private fun addBoundButtonItem(container: ViewGroup, item: SubscriptionButton) {
        // The view is inflated without attaching it to the parent so layout params come from the
        // container, and it is added explicitly at the end.
        val binding = ItemSubscriptionButtonBinding.inflate(layoutInflater, container, false)

        binding.root.apply {
            text = item.label

            // The flag is nullable, so null counts as a secondary button.
            if (item.primary == true) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
            } else {
                background = null
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }

            setOnClickListener {
                // The click does not close the dialog directly; the view model's event triggers
                // closeResult.
                viewModel.processButtonClick(item.paymentMethodId)
            }
        }

        container.addView(binding.root)
    }

    private fun closeResult(paymentMethodId: Long?) {
        // The listener reads the "id" key, which may hold null when the chosen button has no
        // payment method.
        setFragmentResult("new_payment", bundleOf("id" to paymentMethodId))
        dismiss()
    }

}
