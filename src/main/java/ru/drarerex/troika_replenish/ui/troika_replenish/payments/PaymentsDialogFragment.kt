/*
 * Shows a bottom sheet listing a Troika card's saved payment methods in either a manage mode or a
 * delete mode, and hands a chosen method back to the caller as a fragment result. The card number
 * and selector prefix travel from the arguments into PaymentsViewModel, whose LiveData streams
 * drive everything drawn here. Each metadata emission rebuilds the whole list. Card clicks and the
 * action label are forwarded to the view model, and the confirmation dialog, limit alert, fragment
 * result and dismissal happen only in response to its events. The binding exists only between
 * onCreateView and onDestroyView, so all rendering must fall inside that window.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import coil3.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.PaymentsManagement
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodAlert
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethods
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishPaymentMethodsBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishPaymentMethodBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishPaymentMethodGroupBinding

internal class PaymentsDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    /**
     * Created lazily on first access with both argument strings as parameters. Either string is
     * null if the fragment was created without arguments rather than through newInstance.
     */
    private val viewModel by viewModel<PaymentsViewModel> {
        parametersOf(
            arguments?.getString(ARG_TROIKA_NUMBER),
            arguments?.getString(ARG_SELECTOR_PREFIX)
        )
    }

    private var _binding: DialogTroikaReplenishPaymentMethodsBinding? = null
    /**
     * Throws if read outside the view lifecycle. Observers are tied to viewLifecycleOwner, so they
     * stop before onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    companion object {

        private const val ARG_TROIKA_NUMBER = "troika_number"
        private const val ARG_SELECTOR_PREFIX = "prefix"

        /**
         * Storing the values in arguments rather than fields lets them survive fragment
         * recreation, so the view model's parameters are rebuilt from the same data.
         */
        fun newInstance(troikaNumber: String, selectorPrefix: String): PaymentsDialogFragment {
            return PaymentsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TROIKA_NUMBER, troikaNumber)
                    putString(ARG_SELECTOR_PREFIX, selectorPrefix)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTroikaReplenishPaymentMethodsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive until the
        // fragment itself is released.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are registered on every view creation. Tying them to viewLifecycleOwner
        // removes them with the view, so they do not pile up.
        with(viewModel) {
            metadata.observe(viewLifecycleOwner) {
                showMetadata(it)
            }
            metadataLoadingState.observe(viewLifecycleOwner) {
                showMetadataLoadingState(it)
            }
            metadataErrorMessage.observe(viewLifecycleOwner) {
                showMetadataErrorMessage(it)
            }
            actionLoadingState.observe(viewLifecycleOwner) {
                showActionLoadingState(it)
            }
            deleteConfirmEvent.observe(viewLifecycleOwner) {
                showDeleteConfirmation(it)
            }
            maxPaymentsEvent.observe(viewLifecycleOwner) {
                // A null event is ignored, so only a non-null alert opens a dialog.
                it?.let(::showMaxPaymentsInfo)
            }
            resultPaymentEvent.observe(viewLifecycleOwner) {
                processPaymentsEvent(it)
            }
            exit.observe(viewLifecycleOwner) {
                dismissModal()
            }
        }

        binding.actionTextView.setOnClickListener {
            viewModel.processActionClick()
        }

        viewModel.log()
    }

    /**
     * If the metadata is null the current views stay as they are. Otherwise the container is
     * emptied before rows are added, so repeated emissions replace the list instead of appending
     * to it.
     */
    private fun showMetadata(pair: Triple<TroikaReplenishPaymentMethods?, PaymentsManagement, String?>) {
        val (data, mode, selector) = pair
        val metadata = data ?: return
        when (mode) {
            PaymentsManagement.MANAGE -> {
                binding.titleTextView.text = metadata.manage?.title
                if (metadata.manage?.subtitle != null) {
                    binding.subtitleTextView.text = metadata.manage?.subtitle
                    binding.subtitleTextView.visible()
                } else {
                    binding.subtitleTextView.gone()
                }
                binding.actionTextView.text = metadata.manage?.switchLabel

                // Only deletable == true counts here: false and null both leave the switch to
                // delete mode hidden.
                if (metadata.elements.orEmpty().any { it.deletable == true }) {
                    binding.actionTextView.visible()
                } else {
                    binding.actionTextView.gone()
                }

                // groupBy keeps groups in first-seen order. For example, elements in groups A, B,
                // A give two group views, [first, third] and then [second]. A null element list
                // yields no groups.
                val grouped = metadata.elements?.groupBy { it.group }.orEmpty()
                binding.paymentMethodsContainer.removeAllViews()
                grouped.values.forEach { group ->
                    addBoundPaymentMethodGroup(binding.paymentMethodsContainer, group, selector, mode)
                }
            }

            PaymentsManagement.DELETE -> {
                binding.titleTextView.text = metadata.delete?.title
                if (metadata.delete?.subtitle != null) {
                    binding.subtitleTextView.text = metadata.delete?.subtitle
                    binding.subtitleTextView.visible()
                } else {
                    binding.subtitleTextView.gone()
                }
                binding.actionTextView.text = metadata.delete?.switchLabel

                binding.paymentMethodsContainer.removeAllViews()
                // Only deletable == false is skipped, so elements with a null flag still appear in
                // delete mode. Each element gets its own one-item group container instead of
                // sharing one by group.
                metadata.elements?.forEach { element ->
                    if (element.deletable == false) return@forEach
                    addBoundPaymentMethodGroup(
                        binding.paymentMethodsContainer,
                        listOf(element),
                        selector,
                        mode
                    )
                }
            }
        }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING shows progress. NONE and ERROR both map to NOT_LOADING, so an action error
        // is not shown on this view.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    /**
     * The id reaches deletePaymentMethod unchanged, and only when the positive button is pressed.
     * The negative button just closes the dialog.
     */
    private fun showDeleteConfirmation(id: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.troika_replenish_delete_card_confirm)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                viewModel.deletePaymentMethod(id)
            }
            .setNegativeButton(R.string.button_no) { _, _ ->
            }
            .show()
    }

    private fun showMaxPaymentsInfo(alert: TroikaReplenishPaymentMethodAlert) {
        AlertDialog.Builder(requireContext())
            .setTitle(alert.title)
            .setMessage(alert.body)
            .setPositiveButton(alert.btnLabel) { _, _ -> }
            .show()
    }

    private fun processPaymentsEvent(result: TroikaReplenishPaymentMethod?) {
        // The listener must use request key "payments" and read "payment_method". bundleOf throws
        // at runtime if the value's type cannot be stored in a Bundle, for example when it is
        // neither Parcelable nor Serializable. A null result is stored as null.
        setFragmentResult("payments", bundleOf("payment_method" to result))
    }

    private fun dismissModal() {
        dismiss()
    }

    private fun addBoundPaymentMethodGroup(
        parent: ViewGroup,
        paymentMethodGroup: List<TroikaReplenishPaymentMethod>,
        prefix: String?,
        mode: PaymentsManagement,
    ) {
        val view = ItemTroikaReplenishPaymentMethodGroupBinding.inflate(layoutInflater, parent, false)
        // The inflated group layout's own children are removed, so the group holds only the method
        // rows added next.
        view.root.removeAllViews()
        paymentMethodGroup.forEach { addBoundPaymentMethod(view.root, it, prefix, mode) }

        parent.addView(view.root)
    }

    private fun addBoundPaymentMethod(
        parent: ViewGroup,
        paymentMethod: TroikaReplenishPaymentMethod,
        prefix: String?,
        mode: PaymentsManagement,
    ) {
        val card = ItemTroikaReplenishPaymentMethodBinding.inflate(layoutInflater, parent, false)

        with(card) {
            cardImageView.load(paymentMethod.logo)

            nameTextView.text = paymentMethod.name
            nameTextView.setTextColor(
                when (paymentMethod.disabled) {
                    true -> requireContext().getColor(R.color.grey_707c9b)
                    else -> requireContext().getColor(R.color.grey_1d1d1b)
                }
            )

            if (paymentMethod.subtitle != null) {
                subtitleTextView.text = paymentMethod.subtitle
                subtitleTextView.visible()
            } else {
                subtitleTextView.gone()
            }

            // The selected method is marked only in manage mode
            if ("${paymentMethod.type}${paymentMethod.id}" == prefix && mode == PaymentsManagement.MANAGE) {
                // The match compares type and id joined together with the selector. For example,
                // type "card" and id "42" match the selector "card42". A null type or id is joined
                // as the text "null".
                checkImageView.visible()
            } else {
                checkImageView.gone()
            }

            // The trash icon is visible only in delete mode and hidden in manage mode.
            trashImageView.isGone = mode != PaymentsManagement.DELETE

            // Every row gets this listener, disabled ones included. The click is routed to the
            // view model no matter which mode is shown.
            root.setOnClickListener {
                viewModel.processCardClick(paymentMethod)
            }

            parent.addView(root)
        }
    }
}
