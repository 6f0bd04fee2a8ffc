package ru.drarerex.market.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopProductCategory
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketProductsBinding
import ru.drarerex.market.ui.adapter.ProductsAdapter
import ru.drarerex.core_ui.ui.main.mainNavigation

/**
 * Shows a market product grid with optional category tabs and forwards tab selections, product
 * clicks and scroll-driven paging to a presenter. It reads its group and tab ids from its
 * arguments and copies them into the presenter in onCreate, before the presenter's first view
 * attach loads the categories. The views are built in onViewCreated and released in onDestroyView,
 * while the presenter outlives them. Presenter callbacks either rebuild the tabs or replace the
 * adapter data with the presenter's full product list. Navigation requests go to the hosting main
 * navigation.
 */
class MarketProductsFragment : MvpAppCompatFragment(), IMarketProductsFragment, IMainSubscreen {

    companion object {
        /**
         * tab_id is stored only when non-null, so an absent key lets onCreate read it back as
         * null.
         */
        fun newInstance(groupId: String?, tabId: Long?): MarketProductsFragment {
            return MarketProductsFragment().apply {
                arguments = Bundle().apply {
                    putString("group_id", groupId)
                    if (tabId != null) {
                        putLong("tab_id", tabId)
                    }
                }
            }
        }
    }

    /**
     * The presenter is resolved from the Koin default scope and held by Moxy, so it survives view
     * recreation and keeps its loaded lists.
     */
    private val presenter by moxyPresenter {
        getDefaultScope().get<MarketProductsPresenter>()
    }

    private var _binding: FragmentMarketProductsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws if read outside that window.
     */
    private val binding: FragmentMarketProductsBinding
        get() = _binding!!
    private var adapter: ProductsAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var scrollListener: PaginationScrollListener? = null
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return

            // The tab index equals the category index because tabs are added in category order.
            presenter.processCategorySelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        presenter.groupId = args?.getString("group_id")
        // Read with a safe cast from the generic getter, so a missing key gives null instead of a
        // default 0.
        presenter.tabId = args?.get("tab_id") as? Long
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // Two columns; the same manager is shared with the paging listener, which needs it to know
        // how far the list has scrolled.
        layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = ProductsAdapter(presenter::processProductClick, isGrid = true)
        scrollListener = PaginationScrollListener(
            loadMore = {
                presenter.loadProducts(isReload = false)
            },
            layoutManager = layoutManager!!,
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared, so a recreated view does not keep
        // a listener from the old tab bar.
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        _binding = null
        super.onDestroyView()
    }

    override fun showCategories(categories: List<ShopProductCategory>) {
        // With two or fewer categories, the tab bar is hidden and no tabs are built, so the first
        // category is selected directly from here.
        if (categories.size <= 2) {
            binding.tabLayout.gone()
            if (categories.isNotEmpty()) {
                presenter.processCategorySelected(0)
            }
            return
        }

        binding.tabLayout.visible()
        // Clearing and re-adding lets TabLayout select the first new tab, which fires
        // onTabSelected and loads products for category 0.
        binding.tabLayout.removeAllTabs()
        for (category in categories) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name))
        }
    }

    override fun showProducts(products: List<ShopProduct>, isReload: Boolean) {
        // Receives the presenter's whole accumulated list, not just the new page, so the adapter
        // always shows every loaded item.
        adapter?.setData(products)
        if (isReload) {
            layoutManager?.scrollToPositionWithOffset(
                0,
                0
            )
        }
        // Reset after every delivery so the paging listener can request the next page once the
        // user scrolls near the end again.
        scrollListener?.reset()
    }

    override fun showError(message: String?) {
        // Suppresses the toast while Moxy is replaying state into this view.
        if (presenter.isInRestoreState(this)) return

        // A null message, as the presenter sends for non-client errors, falls back to the generic
        // connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun openMoneta(productId: Long) {
        // If no main navigation is reachable from this fragment, the action is dropped.
        mainNavigation?.onNavigationAction(MainNavigationAction.OpenMoneta(productId))
    }

    override fun openProduct(fragment: Fragment) {
        mainNavigation?.onNavigationAction(MainNavigationAction.PushFragment(fragment))
    }
}
