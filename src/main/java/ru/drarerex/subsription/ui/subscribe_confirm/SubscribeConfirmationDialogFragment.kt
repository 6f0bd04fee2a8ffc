/*
 * Shows a bottom sheet that renders a SubscriptionStartPaymentMethods passed in the arguments: its
 * title, body, button label and one row for each saved payment method, with the default one
 * marked. The fragment only renders and forwards input. Card taps go to processCardClick, and the
 * button goes to processActionClick. The fragment observes four view model streams and reports
 * back to the parent through the fragment results "payments" (updated list) and
 * "payments_confirmation" (confirm). The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.subsription.ui.subscribe_confirm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.DialogSubscribeConfrimationBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionPaymentMethodBinding

class SubscribeConfirmationDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    companion object {

        /**
         * The model is stored under "modal_data", the same key the view model factory reads.
         * Renaming one side without the other makes the view model receive null.
         */
        fun newInstance(modal: SubscriptionStartPaymentMethods) = SubscribeConfirmationDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("modal_data", modal) }
        }
    }

    /**
     * Created lazily on first access. The parcelable read back from the arguments, or null when
     * there are none, is handed to Koin as the injection parameter. API 33 and later use the typed
     * getParcelable overload; older versions use the untyped one.
     */
    private val viewModel: SubscribeConfirmationViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("modal_data", Parcelable::class.java)
            } else {
                arguments?.getParcelable<Parcelable>("modal_data")
            }
        )
    }

    private var _binding: DialogSubscribeConfrimationBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Items with isNew true get no row; false or null both produce one. The default item shows the
     * status text and check mark, while any other item hides the status and clears the action
     * background with resource 0.
     */
    private fun addBoundPaymentMethod(container: ViewGroup, item: SubscriptionPaymentMethod) {
        if (item.isNew == true) {
            return
        }
        val iBinding = ItemSubscriptionPaymentMethodBinding.inflate(layoutInflater, container, false)
        iBinding.nameTextView.text = item.name
        iBinding.cardImageView.setBackgroundResource(R.drawable.pict_card_black_32)
        iBinding.actionImageView.setBackgroundResource(R.drawable.pict_check_mark_purple_24)
        if (item.isDefault == true) {
            iBinding.statusTextView.visible()
            iBinding.actionImageView.setBackgroundResource(R.drawable.pict_check_mark_purple_24)
        } else {
            iBinding.statusTextView.gone()
            iBinding.actionImageView.setBackgroundResource(0)
        }
        // The view model ignores taps on the current default or on items without an id.
        iBinding.root.setOnClickListener {
            viewModel.processCardClick(item)
        }
        container.addView(iBinding.root)
    }

    /**
     * The parent receives an empty bundle as the confirmation signal, then the sheet closes.
     */
    private fun processConfirmEvent() {
        setFragmentResult(
            "payments_confirmation",
            bundleOf()
        )
        dismiss()
    }

    /**
     * Unlike confirmation, this keeps the sheet open, so the parent can see each successful
     * default change while the user stays here.
     */
    private fun processPaymentsEvent(items: List<SubscriptionPaymentMethod>) {
        setFragmentResult(
            "payments",
            bundleOf("payment_methods" to items)
        )
    }

    /**
     * Only LOADING shows progress. NONE and ERROR both map to NOT_LOADING, so a failed request
     * simply stops the spinner.
     */
    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showMetadata(metadata: SubscriptionStartPaymentMethods) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.body
        binding.actionButton.text = metadata.btnLabel
        // Metadata is emitted again after every default change, so old rows must be cleared first
        // or the list would duplicate. Null methods leave the container empty.
        binding.paymentMethodsContainer.removeAllViews()
        metadata.methods?.forEach { method ->
            addBoundPaymentMethod(binding.paymentMethodsContainer, method)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSubscribeConfrimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cleared so the binding does not outlive the destroyed view; the next onCreateView inflates a
     * new one.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties every subscription to the current view, so
        // nothing touches a null binding after onDestroyView.
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }
        viewModel.actionLoadingState.observe(viewLifecycleOwner) {
            showActionLoadingState(it)
        }
        viewModel.resultPaymentEvent.observe(viewLifecycleOwner) {
            processPaymentsEvent(it)
        }
        viewModel.resultConfirmEvent.observe(viewLifecycleOwner) {
            processConfirmEvent()
        }
        binding.actionButton.setOnClickListener {
            viewModel.processActionClick()
        }
    }
}
