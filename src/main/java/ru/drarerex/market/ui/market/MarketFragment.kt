/*
 * Hosts the shop screen. It copies the requested tab id, category ids and payment methods from its
 * arguments into the presenter, shows a horizontal strip of menu section names, and swaps the
 * selected section's fragment into a child container. The presenter loads the shop metadata and
 * drives the view through showMetadata, showMetadataLoadingState, showSelectedTabPosition and
 * showSelectedTabContent. Taps on the strip, the orders menu item and the retry button all go back
 * to the presenter. Main-screen navigation actions are forwarded to whatever getMainNavigation
 * returns for this fragment.
 */
package ru.drarerex.market.ui.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketBinding
import ru.drarerex.market.model.MarketNavigationAction
import ru.drarerex.market.ui.market.adapter.MenuAdapter

class MarketFragment : MvpAppCompatFragment(), IMarketFragment, IMarketNavigation, IMainSubscreen {

    /**
     * Koin builds the presenter, and Moxy keeps it across view recreation, so the argument fields
     * and the loaded metadata live there rather than in the fragment.
     */
    private val presenter by moxyPresenter { get<MarketPresenter>() }

    private var _binding: FragmentMarketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var menuAdapter: MenuAdapter

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If no main navigation is found, the action is dropped without notice.
        getMainNavigation(this)?.onNavigationAction(action)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked, and
        // the orders item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_market_orders, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here to stop it holding on
        // to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onNavigationAction(action: MarketNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_orders -> {
                presenter.processOrdersClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong returns 0 for a missing key, so containsKey is checked first. An absent tab id
        // therefore stays null, and the presenter falls back to the first tab.
        presenter.tabId = if (arguments?.containsKey("tab_id") == true) arguments?.getLong("tab_id") else null
        presenter.partnerCategoryIds = arguments?.getLongArray("categories")
        presenter.paymentMethods = arguments?.getStringArrayList("payment_methods")
        setSupportActionBarToActivity(binding.toolbar, R.string.market_title)

        // The adapter reports the tapped position. The presenter ignores a tap on the position
        // that is already selected.
        menuAdapter = MenuAdapter(presenter::processMenuItemClick)
        binding.menuRecyclerView.adapter = menuAdapter
        // A horizontal layout makes the section names a scrollable tab strip.
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.metadataStateView.onRetryClick = { presenter.processRetry() }
    }

    override fun showMetadata(metadata: ShopMetadata) {
        requireActivity().title = metadata.shop?.title

        // Names keep the menu's order, so an adapter position matches the presenter's index into
        // metadata.menu.
        menuAdapter.setItems(metadata.menu?.map { it.name.toString() } ?: emptyList())
        // The tab strip is only shown when there is more than one section
        binding.menuRecyclerView.isVisible = metadata.menu?.isNotEmpty() == true && (metadata.menu?.size ?: 0) > 1
    }

    override fun showMetadataLoadingState(state: LoadingState, stateDescription: String?) {
        // The error text is set before the state, so an ERROR state already shows the current
        // description.
        binding.metadataStateView.errorText = (stateDescription)
        binding.metadataStateView.state = (when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        })
    }

    override fun showSelectedTabContent(fragment: Fragment) {
        // replace removes the previous tab's fragment. Using childFragmentManager keeps the tab
        // fragments scoped to this fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    override fun showSelectedTabPosition(position: Int) {
        menuAdapter.setSelectedPosition(position)
        // While Moxy replays the saved state to a recreated view, scrolling is skipped so the
        // strip's restored scroll offset is not overridden.
        if (!presenter.isInRestoreState(this)) binding.menuRecyclerView.scrollToPosition(position)
    }

    companion object {
        /**
         * Only non-null values are put into the bundle. For example, newInstance(null, listOf(1,
         * 2), null) stores only "categories", and onViewCreated then reads tabId and
         * paymentMethods as null.
         */
        fun newInstance(tabId: Long?, categories: List<Long>?, paymentMethods: List<String>?) = MarketFragment().apply {
            arguments = Bundle().apply {
                if (tabId != null) putLong("tab_id", tabId)
                if (categories != null) putLongArray("categories", categories.toLongArray())
                if (paymentMethods != null) putStringArrayList("payment_methods", ArrayList(paymentMethods))
            }
        }
    }
}
