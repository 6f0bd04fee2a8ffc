/*
 * Shows a subscription management screen: one RecyclerView lists payment-method items above a
 * paged payment history, and the screen is driven by LiveData from SettingsViewModel. The fragment
 * observes the view model's state streams (metadata, lists, loading states, error text) and its
 * event streams, and renders each one or turns it into a dialog, a YooKassa activity launch, a
 * toast or a navigation action for the management host. User input goes back to the view model:
 * refresh, retry, load more, the action button, links and cards. So do activity results and child
 * dialog results under five request keys. View-bound objects are created in onViewCreated and
 * released in onDestroyView.
 */
package ru.drarerex.subsription.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SubscriptionCancelConfirmation
import ru.drarerex.core.model.network.SubscriptionCancelForm
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentHistory
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.FragmentSubscriptionSettingsBinding
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.subsription.ui.cancel_confirm.CancelConfirmDialogFragment
import ru.drarerex.subsription.ui.cancel_form.CancelFormDialogFragment
import ru.drarerex.subsription.ui.managment.IManagementSubscreen
import ru.drarerex.subsription.ui.new_payment.NewPaymentDialogFragment
import ru.drarerex.subsription.ui.payments.PaymentsDialogFragment
import ru.drarerex.subsription.ui.settings.adapter.OperationsAdapter
import ru.drarerex.subsription.ui.settings.adapter.SettingsAdapter
import ru.drarerex.subsription.ui.subscribe_confirm.SubscribeConfirmationDialogFragment
import ru.drarerex.subsription.ui.yookassa.YooKassaActivity

class SettingsFragment : Fragment(), IManagementSubscreen {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentSubscriptionSettingsBinding? = null
    /**
     * Throws if read outside the view lifecycle, so every render method must only be called while
     * the view exists, which the viewLifecycleOwner observers ensure.
     */
    private val binding get() = _binding!!

    private val helpRouter by inject<IHelpRouter>()

    private val viewModel by viewModel<SettingsViewModel>()

    /**
     * Kept so the pager can be unbound from the RecyclerView when the view is destroyed.
     */
    private var paging: Paging2? = null

    private var managementAdapter: SettingsAdapter? = null
    private var operationsAdapter: OperationsAdapter? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state; the YooKassa activity's result is handed
     * straight to the view model.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.processResultScreenResult(result)
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments Bundle; no arguments are read here.
         */
        fun newInstance() = SettingsFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Also stops the pull-to-refresh spinner on every metadata state change, including LOADING, so
     * the metadata StateView takes over as the progress indicator.
     */
    internal fun showMetadataLoadingState(loadingState: LoadingState) = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    internal fun showMetadataErrorMessage(errorText: String?) = with(binding) {
        metadataStateView.errorText = (errorText)
    }

    /**
     * Unlike the metadata state, ERROR maps to NOT_LOADING here, so a failed action only hides the
     * action overlay and leaves no error state on screen.
     */
    internal fun showActionLoadingState(loadingState: LoadingState) = with(binding) {
        actionStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.NOT_LOADING
        }
    }

    /**
     * Sets the activity title and hands the metadata to the settings adapter. The bottom action
     * button and its background image are shown only when button.primary is exactly true; a null
     * button or a false or null primary hides both.
     */
    internal fun showMetadata(metadata: SubscriptionManagement) {
        requireActivity().title = metadata.title

        managementAdapter?.metadata = metadata

        with(binding) {
            if (metadata.button?.primary == true) {
                actionButton.text = metadata.button?.label
                actionButton.visible()
                buttonBackgroundImageView.visible()
            } else {
                actionButton.gone()
                buttonBackgroundImageView.gone()
            }
        }
    }

    /**
     * A null list becomes empty, which clears the history rows rather than keeping stale ones.
     */
    internal fun showOperations(operations: List<SubscriptionPaymentHistory>?) {
        operationsAdapter?.items = operations.orEmpty()
    }

    /**
     * Same null-to-empty rule for the payment-method items in the upper adapter.
     */
    internal fun showPaymentsMetadata(paymentsMetadata: List<SubscriptionPaymentMethod>?) {
        managementAdapter?.items = paymentsMetadata.orEmpty()
    }

    /**
     * A null argument still launches the activity, with a null confirmation URL and empty success
     * and return URL lists. The outcome arrives in the resultLauncher callback.
     */
    internal fun openYooKassa(yooKasssa: YooKasssa?) {
        resultLauncher.launch(
            YooKassaActivity.makeIntent(requireContext(), yooKasssa?.confirmationUrl, ArrayList(yooKasssa?.successUrls.orEmpty()), ArrayList(yooKasssa?.returnUrls.orEmpty()))
        )
    }

    /**
     * Like the other open methods, this shows the dialog through showParentDialogFragment; the
     * view model receives dialog results through the fragment result listeners registered in
     * onViewCreated.
     */
    internal fun openNewPaymentModal(resultModal: SubscriptionResultModal) {
        showParentDialogFragment(NewPaymentDialogFragment.newInstance(resultModal))
    }

    internal fun openCancelConfirm(cancelConfirmation: SubscriptionCancelConfirmation) {
        showParentDialogFragment(CancelConfirmDialogFragment.newInstance(cancelConfirmation))
    }

    internal fun openCancelForm(cancelForm: SubscriptionCancelForm) {
        showParentDialogFragment(CancelFormDialogFragment.newInstance(cancelForm))
    }

    internal fun openRegulations(symName: String) {
        showParentDialogFragment(helpRouter.getRegulationsDialogFragment(symName))
    }

    /**
     * If getManagementNavigation returns null for this fragment, the action is silently dropped.
     */
    internal fun makeNavigationAction(navigationAction: ManagementNavigationAction) {
        getManagementNavigation(this)?.onNavigationAction(navigationAction)
    }

    /**
     * Falls back to the generic connection error string when the view model supplies no message.
     */
    internal fun showError(errorMessage: String?) {
        toast(errorMessage ?: getString(R.string.toast_connection_error))
    }

    internal fun showSubscribeConfirmationModal(subscribeConfirmationModal: SubscriptionStartPaymentMethods) {
        showParentDialogFragment(SubscribeConfirmationDialogFragment.newInstance(subscribeConfirmationModal))
    }

    /**
     * Uses only the first button's label, or an empty label when there are no buttons; the null
     * listener means the positive button just dismisses the dialog.
     */
    internal fun showMaxPaymentsInfo(result: ResultModal) {
        val confirmLabel: String =
            result.buttons?.firstOrNull()?.label ?: ""

        AlertDialog.Builder(requireContext())
            .setTitle(result.title)
            .setMessage(result.body)
            .setPositiveButton(confirmLabel, null)
            .show()
    }

    private fun openPayments() {
        showParentDialogFragment(PaymentsDialogFragment.newInstance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentSubscriptionSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        with(binding) {
            swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
            swipeRefreshLayout.setOnRefreshListener { viewModel.processRefresh() }

            actionButton.setOnClickListener { viewModel.processActionButtonClick() }

            // Link clicks with a null value are ignored; action and cards clicks go directly to
            // the view model.
            managementAdapter = SettingsAdapter(
                onLinkClick = { it?.let(viewModel::processLinkClick) },
                onActionClick = viewModel::processActionButtonClick,
                onCardsClick = viewModel::processCardsClick
            )
            operationsAdapter = OperationsAdapter()

            val linearLayoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = linearLayoutManager
            // ConcatAdapter puts all management items first and the operations after them, so both
            // scroll as one list.
            recyclerView.adapter = ConcatAdapter(managementAdapter, operationsAdapter)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Pages the combined list through processLoadMore, with a loading trigger threshold of
            // 3.
            paging = Paging2.Builder(
                recyclerView,
                viewModel::processLoadMore
            )
                .setLoadingTriggerThreshold(3)
                .build()

            // Retry from the metadata error state goes to the view model's retry handler, separate
            // from swipe refresh.
            metadataStateView.onRetryClick = (viewModel::processRetryClick)
        }

        // Observers are bound to viewLifecycleOwner so they are removed in onDestroyView and added
        // again when the view is recreated, never touching a null binding. The lambda forms that
        // wrap calls in let skip null emissions.
        with(viewModel) {
            metadata.observe(viewLifecycleOwner, { it?.let(this@SettingsFragment::showMetadata) })
            paymentsMetadata.observe(
                viewLifecycleOwner,
                this@SettingsFragment::showPaymentsMetadata
            )

            metadataLoadingState.observe(
                viewLifecycleOwner,
                this@SettingsFragment::showMetadataLoadingState
            )
            metadataErrorMessage.observe(
                viewLifecycleOwner,
                this@SettingsFragment::showMetadataErrorMessage
            )
            actionLoadingState.observe(
                viewLifecycleOwner,
                this@SettingsFragment::showActionLoadingState
            )

            makeNavigationActionEvent.observe(
                viewLifecycleOwner,
                { it?.let(this@SettingsFragment::makeNavigationAction) }
            )
            openRegulations.observe(
                viewLifecycleOwner,
                this@SettingsFragment::openRegulations
            )

            operations.observe(viewLifecycleOwner, this@SettingsFragment::showOperations)

            processErrorEvent.observe(viewLifecycleOwner, this@SettingsFragment::showError)

            openYooKassa.observe(viewLifecycleOwner, this@SettingsFragment::openYooKassa)
            openNewPaymentModal.observe(
                viewLifecycleOwner,
                { it?.let(this@SettingsFragment::openNewPaymentModal) }
            )
            openCancelConfirm.observe(
                viewLifecycleOwner,
                { it?.let(this@SettingsFragment::openCancelConfirm) }
            )
            openCancelForm.observe(viewLifecycleOwner, { it?.let(this@SettingsFragment::openCancelForm) })
            // The emitted value is ignored; any emission opens the payments dialog.
            openPaymentsModal.observe(viewLifecycleOwner) { openPayments() }
            maxPaymentsEvent.observe(viewLifecycleOwner, { it?.let(this@SettingsFragment::showMaxPaymentsInfo) })
            openSubscribeConfirmationModal.observe(
                viewLifecycleOwner,
                { it?.let(this@SettingsFragment::showSubscribeConfirmationModal) }
            )
        }

        // All five request keys route to the same processDialogResult, which receives the key and
        // bundle to tell the dialogs apart. The androidx setFragmentResultListener extension
        // registers on parentFragmentManager, so results must be set on that manager to arrive
        // here.
        with(viewModel) {
            setFragmentResultListener(
                "new_payment",
                this::processDialogResult
            )
            setFragmentResultListener(
                "cancel_confirm",
                this::processDialogResult
            )
            setFragmentResultListener(
                "cancel_form",
                this::processDialogResult
            )
            setFragmentResultListener(
                "payments",
                this::processDialogResult
            )
            setFragmentResultListener(
                "payments_confirmation",
                this::processDialogResult
            )
        }

        viewModel.log()
    }

    /**
     * Unbinds the pager before clearing the binding so it stops reacting to the RecyclerView.
     * Nulling the binding and pager releases the views while the fragment instance may survive on
     * the back stack.
     */
    override fun onDestroyView() {
        paging?.unbind()
        paging = null
        _binding = null

        super.onDestroyView()
    }
}
