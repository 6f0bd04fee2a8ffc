/*
 * Shows a subscription screen as one list of subscription details followed by coupon items, with
 * pull-to-refresh, paging, a management menu item and payment flows. The fragment forwards every
 * user action to SubscriptionViewModel, and it renders the view model's LiveData streams. Those
 * streams also open dialogs, launch a YooKassa activity for a result and trigger main navigation.
 * Results from dialogs and other screens come back through fragment result listeners and go to the
 * view model. View-bound state is created in onViewCreated and released in onDestroyView, so all
 * observers use viewLifecycleOwner.
 */
package ru.drarerex.subsription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.navigation.IMultiStackFragment
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.FragmentSubscriptionBinding
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.subsription.ui.adapter.CouponsAdapter
import ru.drarerex.subsription.ui.adapter.SubscriptionAdapter
import ru.drarerex.subsription.ui.new_payment.NewPaymentDialogFragment
import ru.drarerex.subsription.ui.subscribe_confirm.SubscribeConfirmationDialogFragment
import ru.drarerex.subsription.ui.yookassa.YooKassaActivity

internal class SubscriptionFragment : Fragment(), IMainSubscreen, IMultiStackFragment {

    companion object {

        /**
         * The "autostart" key is written only for a non-null autoStart. When it is omitted, the
         * read in the viewModel delegate gets false, because Bundle.getBoolean defaults to false.
         * That read yields null only if the fragment has no arguments at all.
         */
        fun newInstance(autoStart: Boolean?): SubscriptionFragment {
            val arguments = Bundle()

            if (autoStart != null) {
                arguments.putBoolean("autostart", autoStart)
            }

            val fragment = SubscriptionFragment()

            fragment.arguments = arguments

            return fragment
        }
    }

    private val helpRouter: IHelpRouter by inject()

    /**
     * The parameter lambda reads the fragment arguments, so the value stored by newInstance
     * becomes the view model's constructor parameter.
     */
    private val viewModel: SubscriptionViewModel by viewModel {
        val autostart = arguments?.getBoolean("autostart")
        return@viewModel parametersOf(autostart)
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentSubscriptionBinding? = null
    private val binding: FragmentSubscriptionBinding
        get() = _binding!!

    /**
     * Bound to the recycler view in onViewCreated and unbound in onDestroyView, so each view
     * instance gets its own pager.
     */
    private var paging: Paging2? = null

    private var subscriptionAdapter: SubscriptionAdapter? = null
    private var couponsAdapter: CouponsAdapter? = null

    /**
     * Cached flag read by onPrepareMenu. It starts false, so the management item stays hidden
     * until metadata reports it available.
     */
    private var isManagementAvailable = false

    /**
     * Added with Lifecycle.State.RESUMED and viewLifecycleOwner, so the menu is present only while
     * the fragment is resumed. It is removed together with the view.
     */
    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.options_subscription_magement, menu)
        }

        override fun onMenuItemSelected(item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.item_management -> {
                    viewModel.processManagementClick()
                    true
                }
                else -> false
            }
        }

        // Visibility is recomputed each time the menu is prepared. setManagementAvailable forces
        // this by invalidating the options menu.
        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.item_management)?.isVisible = isManagementAvailable
            super.onPrepareMenu(menu)
        }
    }

    /**
     * Declared as a property initializer so it is registered when the fragment is constructed. The
     * Activity Result API requires registration before the fragment is started. The YooKassa
     * activity's result is passed unchanged to the view model.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processResultScreenResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.subscription_title)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.purple_5725BF)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.processRefresh()
        }

        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        subscriptionAdapter = SubscriptionAdapter(
            onActionClick = viewModel::processActionButtonClick,
            onLinkClick = viewModel::processLinkClick,
        )

        couponsAdapter = CouponsAdapter(
            viewModel::processPartnerClick,
            viewModel::processPartnerCouponClick,
            viewModel::processPartnerCouponsMoreClick,
            viewModel::processPartnerCouponLikeClick,
            viewModel::processCouponClick,
            viewModel::processCouponLikeClick,
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Subscription rows come first, then coupon rows, inside one scrolling list.
        binding.recyclerView.adapter = ConcatAdapter(subscriptionAdapter!!, couponsAdapter!!)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        paging = Paging2.Builder(binding.recyclerView, viewModel::processLoadMore)
            .setLoadingTriggerThreshold(1)
            .build()

        binding.metadataStateView.onRetryClick = (viewModel::processRetryClick)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. The
        // observers are registered again when the view is recreated.
        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.openRegulations.observe(viewLifecycleOwner, ::openRegulations)
        viewModel.actionLoadingState.observe(viewLifecycleOwner, ::showActionLoadingState)
        viewModel.processErrorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.openYooKassa.observe(viewLifecycleOwner, ::openYooKassa)
        viewModel.openNewPaymentModal.observe(viewLifecycleOwner, ::openNewPaymentModal)
        viewModel.couponsItems.observe(viewLifecycleOwner, ::showCouponsItems)
        viewModel.openSubscribeConfirmationModal.observe(viewLifecycleOwner, ::showSubscribeConfirmationModal)
        // The event's payload is ignored. Every coupon row is redrawn.
        viewModel.updateLikesEvent.observe(viewLifecycleOwner) { updateLikes() }

        // "new_payment" and "payments_confirmation" both go to processDialogResult, which receives
        // the requestKey to tell them apart. "management" goes to processScreenResult.
        setFragmentResultListener("new_payment") { requestKey, bundle ->
            viewModel.processDialogResult(requestKey, bundle)
        }
        setFragmentResultListener("management") { requestKey, bundle ->
            viewModel.processScreenResult(requestKey, bundle)
        }
        setFragmentResultListener("payments_confirmation") { requestKey, bundle ->
            viewModel.processDialogResult(requestKey, bundle)
        }

        viewModel.log()
    }

    /**
     * The pager is unbound before the binding is cleared, because it was built on the binding's
     * recycler view.
     */
    override fun onDestroyView() {
        paging?.unbind()
        paging = null

        _binding = null
        super.onDestroyView()
    }

    /**
     * Only LOADING shows the action progress. NONE and ERROR both hide it.
     */
    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
    }

    private fun showCouponsItems(items: List<CouponsDashboardItem>) {
        couponsAdapter?.items = items
    }

    /**
     * A null message falls back to the generic connection error text.
     */
    private fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * Management is enabled only when actions.manage.available is exactly true. A null anywhere in
     * that chain hides the menu item.
     */
    private fun showMetadata(subscription: Subscription) {
        requireActivity().title = subscription.title
        setManagementAvailable(subscription.actions?.manage?.available == true)
        subscriptionAdapter?.setData(subscription)
    }

    /**
     * The swipe spinner is stopped for every state, including LOADING. During a reload, progress
     * is therefore shown only by the metadata StateView.
     */
    private fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.swipeRefreshLayout.isRefreshing = false
        // This when is an expression without an else branch, so it must cover every LoadingState.
        // Adding a state fails to compile until a branch is added here.
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    /**
     * Stores the flag before invalidating, so the onPrepareMenu call that follows reads the new
     * value.
     */
    private fun setManagementAvailable(isManagementAvailable: Boolean) {
        this.isManagementAvailable = isManagementAvailable
        requireActivity().invalidateOptionsMenu()
    }

    private fun openRegulations(symName: String) {
        showParentDialogFragment(
            helpRouter.getRegulationsDialogFragment(symName)
        )
    }

    /**
     * A null yooKasssa still launches the activity, with a null confirmation URL and empty success
     * and return lists. Present lists are copied into ArrayLists.
     */
    private fun openYooKassa(yooKasssa: YooKasssa?) {
        resultLauncher.launch(
            YooKassaActivity.makeIntent(
                requireContext(),
                yooKasssa?.confirmationUrl,
                ArrayList(yooKasssa?.successUrls ?: emptyList()),
                ArrayList(yooKasssa?.returnUrls ?: emptyList()),
            )
        )
    }

    private fun openNewPaymentModal(modal: SubscriptionResultModal) {
        showParentDialogFragment(
            NewPaymentDialogFragment.newInstance(modal)
        )
    }

    /**
     * If getMainNavigation returns null, the action is dropped.
     */
    private fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    private fun showSubscribeConfirmationModal(modal: SubscriptionStartPaymentMethods) {
        showParentDialogFragment(
            SubscribeConfirmationDialogFragment.newInstance(modal)
        )
    }

    private fun updateLikes() {
        couponsAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the interface's default behaviour.
     */
    override fun isBottomNavigationHidden(): Boolean = super.isBottomNavigationHidden()

    /**
     * Returns a fixed identifier for this screen in the multi-stack navigation.
     */
    override fun getIdentifierInStack(): Int? = 105

    /**
     * Delegates to the interface default. makeNavigationAction uses it to reach the main
     * navigation.
     */
    override fun getMainNavigation(fragment: Fragment): IMainNavigation? = super.getMainNavigation(fragment)

    /**
     * Keeps the interface's default handling when the stack is cleared.
     */
    override fun onStackCleared(isCleared: Boolean) = super.onStackCleared(isCleared)
}
