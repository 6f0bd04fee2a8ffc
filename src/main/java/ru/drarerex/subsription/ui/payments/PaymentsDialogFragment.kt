/*
 * Shows a bottom sheet listing the user's saved payment methods in either a manage or a delete
 * mode, with all texts and rows built from metadata held by PaymentsViewModel. The fragment
 * observes the view model's LiveData streams and renders them. Metadata rebuilds the list, two
 * loading states drive separate StateViews, and one-shot events open dialogs, the YooKassa
 * activity or a new-payment modal. User input goes back to the view model as calls: the action
 * label, row taps, the YooKassa activity result and the "new_payment" fragment result. Updated
 * method lists are handed to the parent through the "payments" fragment result.
 */
package ru.drarerex.subsription.ui.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.PaymentsManagement
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.DialogSubscriptionPaymentMethodsBinding
import ru.drarerex.subscription.databinding.ItemSubscriptionPaymentMethodBinding
import ru.drarerex.subsription.ui.new_payment.NewPaymentDialogFragment
import ru.drarerex.subsription.ui.yookassa.YooKassaActivity

class PaymentsDialogFragment : BaseBottomSheetDialogFragment<BaseView>(), IMainSubscreen {

    private var _binding: DialogSubscriptionPaymentMethodsBinding? = null
    /**
     * The getter throws if used while no view exists, so it is valid only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: PaymentsViewModel by viewModel()

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started; the raw result is forwarded to the view model
     * without inspection.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.processResultScreenResult(it)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DialogSubscriptionPaymentMethodsBinding.inflate(
                inflater, container,
                false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the destroyed view hierarchy, since the
        // fragment instance can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed and never touch the null binding.
        viewModel.metadata.observe(viewLifecycleOwner) { showMetadata(it) }
        viewModel.metadataLoadingState.observe(viewLifecycleOwner) { showMetadataLoadingState(it) }
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner) {
            showMetadataErrorMessage(
                    it
            )
        }
        viewModel.actionLoadingState.observe(viewLifecycleOwner) { showActionLoadingState(it) }
        viewModel.openYooKassa.observe(viewLifecycleOwner) { openYooKassa(it) }
        viewModel.processErrorEvent.observe(viewLifecycleOwner) { showError(it) }
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) { makeNavigationAction(it) }
        viewModel.openNewPaymentModal.observe(viewLifecycleOwner) { openNewPaymentModal(it) }
        viewModel.deleteConfirmEvent.observe(viewLifecycleOwner) { showDeleteConfirmation(it) }
        // Null emissions are ignored, so only a real list reaches the parent.
        viewModel.resultPaymentEvent.observe(viewLifecycleOwner) { it?.let(::processPaymentsEvent) }
        viewModel.maxPaymentsEvent.observe(viewLifecycleOwner) { showMaxPaymentsInfo(it) }

        binding.actionTextView.setOnClickListener { viewModel.processActionClick() }

        // Both the request key and the bundle go to the view model, which decides how to read
        // them.
        setFragmentResultListener(
                "new_payment"
        ) { requestKey, bundle -> viewModel.processDialogResult(requestKey, bundle) }
    }

    /**
     * A null data half skips the whole update, so the previous texts and rows stay on screen. The
     * mode picks the manage or delete section, and a missing section leaves the labels null.
     */
    private fun showMetadata(metadata: Pair<SubscriptionPaymentMethodsModal?, PaymentsManagement>) {
        val (data, state) = metadata
        if (data == null) return
        when (state) {
            PaymentsManagement.MANAGE -> {
                binding.titleTextView.text = data.manage?.title
                binding.subtitleTextView.text = data.manage?.subtitle
                binding.actionTextView.text = data.manage?.switchLabel
            }
            PaymentsManagement.DELETE -> {
                binding.titleTextView.text = data.delete?.title
                binding.subtitleTextView.text = data.delete?.subtitle
                binding.actionTextView.text = data.delete?.switchLabel
            }
        }
        // Clearing first keeps repeated metadata emissions from stacking duplicate rows.
        binding.paymentMethodsContainer.removeAllViews()
        data.methods?.forEach { item ->
            addBoundPaymentMethod(
                    binding.paymentMethodsContainer,
                    item,
                    state,
            )
        }
    }

    /**
     * Inflates one row and styles it by mode. For example, in MANAGE a default card gets the
     * purple check and the visible status, a new entry gets the grey arrow, and any other card
     * gets no action icon.
     */
    private fun addBoundPaymentMethod(
            container: ViewGroup,
            item: SubscriptionPaymentMethod,
            state: PaymentsManagement,
    ) {
        val binding = ItemSubscriptionPaymentMethodBinding.inflate(
                layoutInflater, container,
                false
        )
        binding.nameTextView.text = item.name
        when (state) {
            PaymentsManagement.MANAGE -> {
                if (item.isDefault == true) {
                    binding.nameTextView.text = item.name
                    binding.cardImageView.setBackgroundResource(R.drawable.pict_card_black_32)
                    binding.actionImageView.setBackgroundResource(R.drawable.pict_check_mark_purple_24)
                    binding.statusTextView.visible()
                } else if (item.isNew == true) {
                    binding.nameTextView.text = item.name
                    binding.cardImageView.setBackgroundResource(R.drawable.pict_cards_black_32)
                    binding.actionImageView.setBackgroundResource(R.drawable.pict_arrow_right_grey_tertiary_24)
                    binding.statusTextView.gone()
                } else {
                    binding.nameTextView.text = item.name
                    binding.cardImageView.setBackgroundResource(R.drawable.pict_card_black_32)
                    // Resource id 0 clears any background left on the action icon.
                    binding.actionImageView.setBackgroundResource(0)
                    binding.statusTextView.gone()
                }
            }
            else -> {
                // Returning here skips both the click listener and addView, so a "new" entry is
                // never shown in delete mode.
                if (item.isNew == true) return
                binding.nameTextView.text = item.name
                binding.cardImageView.setBackgroundResource(R.drawable.pict_card_black_32)
                if (item.isDefault == true) {
                    binding.statusTextView.visible()
                } else {
                    binding.statusTextView.gone()
                }
                // A non-deletable card only gets the disabled trash icon and stays clickable; the
                // view model decides what its tap does.
                binding.actionImageView.setBackgroundResource(
                        if (item.deletable == true) R.drawable.pict_trash_grey_secondary_24
                        else R.drawable.pict_trash_grey_disabled_24
                )
            }
        }
        // Taps in both modes go to the same view model method, which receives the item and chooses
        // the action.
        binding.root.setOnClickListener { viewModel.processCardClick(item) }
        container.addView(binding.root)
    }

    /**
     * Only the positive button triggers deletion of the given id; the negative button just
     * dismisses the dialog.
     */
    private fun showDeleteConfirmation(id: Long) {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.subscription_delte_card_confirm)
                .setPositiveButton(R.string.button_yes) { _, _ -> viewModel.deletePaymentMethod(id) }
                .setNegativeButton(R.string.button_no) { _, _ -> }
                .show()
    }

    /**
     * Uses the first button's label, or an empty label when the list is null or empty.
     */
    private fun showMaxPaymentsInfo(modal: ResultModal) {
        AlertDialog.Builder(requireContext())
                .setTitle(modal.title)
                .setMessage(modal.body)
                .setPositiveButton(modal.buttons?.getOrNull(0)?.label ?: "") { _, _ -> }
                .show()
    }

    private fun processPaymentsEvent(items: List<SubscriptionPaymentMethod>) {
        // The parent reads the list under request key "payments" and bundle key "payment_methods".
        setFragmentResult("payments", bundleOf("payment_methods" to items))
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
                when (loadingState) {
                    // A one-to-one mapping, so metadata errors show the error state with the text
                    // set by showMetadataErrorMessage.
                    LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                    LoadingState.LOADING -> StateView.Companion.State.LOADING
                    LoadingState.ERROR -> StateView.Companion.State.ERROR
                }
        )
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
                when (loadingState) {
                    // The action indicator only tracks LOADING; both NONE and ERROR hide it.
                    LoadingState.LOADING -> StateView.Companion.State.LOADING
                    else -> StateView.Companion.State.NOT_LOADING
                }
        )
    }

    private fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun openYooKassa(yooKasssa: YooKasssa?) {
        // A null argument still launches the activity, with a null confirmation URL and empty URL
        // lists. The lists are copied into ArrayList because makeIntent takes that type.
        resultLauncher.launch(
                YooKassaActivity.makeIntent(
                        requireContext(),
                        yooKasssa?.confirmationUrl,
                        ArrayList(yooKasssa?.successUrls ?: emptyList()),
                        ArrayList(yooKasssa?.returnUrls ?: emptyList()),
                )
        )
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the action is dropped silently.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    private fun openNewPaymentModal(modal: SubscriptionResultModal) {
        // The modal data from the view model is passed unchanged into the new dialog's factory.
        showParentDialogFragment(NewPaymentDialogFragment.newInstance(modal))
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance(): PaymentsDialogFragment {
            val args = Bundle()
            val fragment = PaymentsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
